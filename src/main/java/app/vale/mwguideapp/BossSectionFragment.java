/*
 * Estimates the gold a boss fight pays out from the attack and stamina the user types and the boss
 * picked in a spinner. The spinner listener stores the picked position in selectedBoss. The
 * results button uses that position to read the boss's gold rate and gold cap from two
 * string-array resources. It then computes a range of ±20% around attack × stamina × rate / 100
 * and limits that range to the cap. When the cap is reached, calculateMinStamina and
 * calculateMaxStamina read the cap from the bossMaxGold field, so onClick must set that field
 * before calling them.
 */
package app.vale.mwguideapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BossSectionFragment extends SherlockFragment implements View.OnClickListener {

	Button btn_results;
	
	List<String> listOfBosses;
	/**
	 * Spinner position of the chosen boss, used as the index into the bossGoldRate and bossMaxGold
	 * arrays; those arrays must list bosses in the same order as listOfBosses.
	 */
	int selectedBoss;
	ArrayAdapter<CharSequence> listOfBosses_adp;
	
	List<String> arrayRate;
	double dmgToGoldRate;
	/**
	 * Set by onClick just before the stamina searches run, because both searches compare their
	 * running totals against this field, not against a parameter.
	 */
	long bossMaxGold;
	
	/**
	 * Running totals and results of the two stamina searches; each search resets its own pair
	 * before it loops, so earlier clicks leave nothing behind.
	 */
	long totalHigherGold;
	long totalLowerGold;
	int minStamina;
	int maxStamina;
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_boss, container, false);
		
		btn_results = (Button) rootView.findViewById(R.id.btn_resultsBoss);
		btn_results.setOnClickListener(this);
		
		Button btn_clearFieldBoss = (Button) rootView.findViewById(R.id.btn_clearFieldBoss);
		btn_clearFieldBoss.setOnClickListener(this);
		
		Spinner spn_listOfBosses = (Spinner) rootView.findViewById(R.id.spn_listOfBosses);
		spn_listOfBosses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				
				selectedBoss = position;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				
			}

		});
		
		String[] string_listOfBosses = getResources().getStringArray(R.array.listOfBosses);
		listOfBosses = new ArrayList<String>(Arrays.asList(string_listOfBosses));
		
		
		// Built from the same R.array.listOfBosses resource, so each spinner position lines up
		// with the index used for the rate and cap arrays.
		listOfBosses_adp = ArrayAdapter.createFromResource(rootView.getContext(), R.array.listOfBosses, android.R.layout.simple_spinner_item);
		listOfBosses_adp.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spn_listOfBosses.setAdapter(listOfBosses_adp);
		
		
		
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
		
		EditText edt_attack = (EditText) getView().findViewById(R.id.edt_attackBoss);
		EditText edt_stamina = (EditText) getView().findViewById(R.id.edt_staminaBoss);
		
		TextView txt_resultsHeading = (TextView) getView().findViewById(R.id.txt_resultsHeadingBoss);
		TextView txt_resultsGold = (TextView) getView().findViewById(R.id.txt_resultsGoldBoss);
		TextView txt_resultsStaminaHeading = (TextView) getView().findViewById(R.id.txt_resultsStaminaHeadingBoss);
		TextView txt_resultsStamina = (TextView) getView().findViewById(R.id.txt_resultsStaminaBoss);
		
		switch(v.getId()) {
		case R.id.btn_resultsBoss:
			
			try {
				
				// A null Editable ends the case with no output. An empty field reaches parseLong
				// instead and is handled by the catch below.
				if (edt_attack.getText()==null || edt_stamina.getText()==null) {
					break;
				}
				
				long attack = Long.parseLong(edt_attack.getText().toString());
				long stamina = Long.parseLong(edt_stamina.getText().toString());
				
				String[] string_bossGoldRate = getResources().getStringArray(R.array.bossGoldRate);
				dmgToGoldRate = Double.parseDouble(string_bossGoldRate[selectedBoss]);
				
				String[] string_bossMaxGold = getResources().getStringArray(R.array.bossMaxGold);
				bossMaxGold = Long.parseLong(string_bossMaxGold[selectedBoss]);
				
				// Example: attack 100, stamina 10, rate 50 gives 100 × 10 × 0.5 = 500, so the
				// lower estimate is 400 and the higher is 600; the cast truncates any fraction.
				long lowerFinalResultsGold = (long) ((attack * stamina) * (dmgToGoldRate/100) * 0.8);
				
				long higherFinalResultsGold = (long) ((attack * stamina) * (dmgToGoldRate/100) * 1.2);
				
				// With both estimates over the cap, the cap itself is the only payout shown. For
				// non-negative input the higher estimate is never below the lower one, so this
				// branch and the next one cover every case in which the cap is exceeded.
				if (lowerFinalResultsGold>bossMaxGold && higherFinalResultsGold>bossMaxGold) {
					
					// '$' is a literal prefix and the pattern groups digits in threes, so 1234567
					// prints as "$1,234,567".
					DecimalFormat myFormatter = new DecimalFormat("$###,###,###");
					
					String onlyOutput = myFormatter.format(bossMaxGold);
					long minimumStamina = calculateMinStamina(stamina, dmgToGoldRate, attack);
					long maximumStamina = calculateMaxStamina(stamina, dmgToGoldRate, attack);
					
					txt_resultsHeading.setText("The gold you will earn is");
					txt_resultsGold.setText(onlyOutput);
					txt_resultsStaminaHeading.setText("Stamina used");
					txt_resultsStamina.setText(Long.toString(minimumStamina) + " to " + Long.toString(maximumStamina));
				} else if (higherFinalResultsGold>bossMaxGold) {
					// With the example above and a cap of 500, 600 is clipped while 400 is not.
					// The text reads "$400 to $500" and the stamina reads "9 to 10".
					higherFinalResultsGold = bossMaxGold;
					
					DecimalFormat myFormatter = new DecimalFormat("$###,###,###");
					
					String secondOutput = myFormatter.format(higherFinalResultsGold);
					long minimumStamina = calculateMinStamina(stamina, dmgToGoldRate, attack);
					long maximumStamina = calculateMaxStamina(stamina, dmgToGoldRate, attack);
					
					// Only the higher estimate is capped; the lower one still bounds the range.
					txt_resultsHeading.setText("The gold you will earn is in between");
					txt_resultsGold.setText(myFormatter.format(lowerFinalResultsGold) + " to " + secondOutput);
					txt_resultsStaminaHeading.setText("Stamina used");
					txt_resultsStamina.setText(Long.toString(minimumStamina) + " to " + Long.toString(maximumStamina));
				} else {

					DecimalFormat myFormatter = new DecimalFormat("$###,###,###");
					
					String firstOutput = myFormatter.format(lowerFinalResultsGold);
					String secondOutput = myFormatter.format(higherFinalResultsGold);

					
					txt_resultsHeading.setText("The gold you will earn is in between");
					txt_resultsGold.setText(firstOutput + " to " + secondOutput);
					txt_resultsStaminaHeading.setText("Stamina used");
					// The cap is never reached here, so the whole stamina entered is reported as
					// used.
					txt_resultsStamina.setText(Long.toString(stamina));					
				}
				
			} catch (NumberFormatException e) {
				// Reached when a field is empty, is not a whole number, or is outside the long
				// range; the earlier result lines are left as they were.
				txt_resultsHeading.setText("Please make sure you have filled in the fields above.");
			}
			
			
			break;
		case R.id.btn_clearFieldBoss:
			// Empties both inputs and all four result lines, so the screen looks as it did before
			// any calculation.
			edt_attack.setText("");
			edt_stamina.setText("");
			
			txt_resultsHeading.setText("");
			txt_resultsGold.setText("");
			txt_resultsStaminaHeading.setText("");
			txt_resultsStamina.setText("");
			break;
		}
		
	}
	
	/**
	 * Counts how many stamina points, at the +20% gold per point, it takes for the running total
	 * to pass bossMaxGold; this is the fewest points the fight can use. With attack 100 and rate
	 * 50, each point gives (long)(50 × 1.2) = 60. With a cap of 500, eight points make 480 and the
	 * ninth makes 540, so the result is 9. If the cap is not passed within stamina, minStamina
	 * stays 0 and 0 is returned.
	 */
	public int calculateMinStamina (long stamina, double dmgToGoldRate, long attack) {
		
		totalHigherGold = 0;
		minStamina = 0;
		
		for(int i=1; i<=stamina; i++) {
			
			// Gold is truncated per point before it is summed, so the total can fall slightly
			// below the single product computed in onClick.
			long goldPerStamina = (long) ((attack * (dmgToGoldRate/100)) * 1.2);
			totalHigherGold += goldPerStamina;
			
			if(totalHigherGold>bossMaxGold) {
				minStamina = i;
				break;
			}
			
			
		}
		
		return minStamina;
	}
	
	/**
	 * Same as calculateMinStamina, but at −20% per point. With the same numbers each point gives
	 * 40, and 13 points make 520, so the result is 13. If the cap is never passed within stamina,
	 * the worst case spends all of it, so the result is stamina.
	 */
	public int calculateMaxStamina (long stamina, double dmgToGoldRate, long attack) {
		
		totalLowerGold = 0;
		maxStamina = (int) stamina;
		
		for(int j=1; j<=stamina; j++) {
			
			long goldPerStamina = (long) ((attack * (dmgToGoldRate/100)) * 0.8);
			totalLowerGold += goldPerStamina;
			if(totalLowerGold>bossMaxGold) {
				maxStamina = j;
				break;

			}
			
			
		}
		
		return maxStamina;
	}

}
