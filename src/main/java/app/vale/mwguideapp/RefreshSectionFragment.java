/*
 * Works out how long stamina or energy takes to refill, from a per-point refresh time in minutes
 * and seconds and a point count, and shows the result as hours and minutes. The results button
 * reads the checked radio button and calls onCheckedChanged directly, and it also registers this
 * fragment as that group's listener, so a later change of selection recomputes at once. The clear
 * button empties the three inputs and both result texts. Both handlers look up the same views from
 * the fragment's root on every call.
 */
package app.vale.mwguideapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class RefreshSectionFragment extends SherlockFragment implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener
{

	public RefreshSectionFragment()
	{
		// nothing needed
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View rootView = inflater.inflate( R.layout.fragment_refresh, container, false );
		Button btn_resultsRefresh = (Button) rootView.findViewById( R.id.btn_resultsRefresh );
		btn_resultsRefresh.setOnClickListener( this );
		
		Button btn_clearFieldRefresh = (Button) rootView.findViewById( R.id.btn_clearFieldRefresh );
		btn_clearFieldRefresh.setOnClickListener( this );

		return rootView;
	}

	@Override
	public void onClick(View v)
	{
		EditText edt_timeMin, edt_timeSec, edt_staminaOrEnergy;
		TextView txt_resultsHeading, txt_results;
		edt_timeMin = (EditText) getView().findViewById(
				R.id.edt_timeRefreshMin );
		edt_timeSec = (EditText) getView().findViewById(
				R.id.edt_timeRefreshSec );
		edt_staminaOrEnergy = (EditText) getView().findViewById(
				R.id.edt_staminaOrEnergyRefresh );
		txt_resultsHeading = (TextView) getView().findViewById( R.id.txt_resultsHeadingRefresh );
		txt_results = (TextView) getView().findViewById( R.id.txt_resultsRefresh );

		switch ( v.getId() )
		{
		case R.id.btn_resultsRefresh:
		{
			// The group comes from the activity while the other views come from getView(). With no
			// button checked the id is -1, which matches no case, so nothing is shown.
			RadioGroup radioGroup = (RadioGroup) getActivity()
					.findViewById( R.id.radiogroup );
			radioGroup.setOnCheckedChangeListener( this );
			int checkedId = radioGroup.getCheckedRadioButtonId();
			

			onCheckedChanged( radioGroup, checkedId );

			break;
		}
			
		case R.id.btn_clearFieldRefresh:
		{
			edt_timeMin.setText( "" );
			edt_timeSec.setText( "" );
			edt_staminaOrEnergy.setText( "" );
			txt_resultsHeading.setText("");
			txt_results.setText("");

			break;
		}

		}// end of switch
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		int staminaOrEnergy;
		double min, sec, minutesTotalRefresh, hoursTotalRefresh, minutesLeft;

		EditText edt_timeMin, edt_timeSec, edt_staminaOrEnergy;
		TextView txt_resultsHeading, txt_results;
		edt_timeMin = (EditText) getView().findViewById(
				R.id.edt_timeRefreshMin );
		edt_timeSec = (EditText) getView().findViewById(
				R.id.edt_timeRefreshSec );
		edt_staminaOrEnergy = (EditText) getView().findViewById(
				R.id.edt_staminaOrEnergyRefresh );
		txt_resultsHeading = (TextView) getView().findViewById( R.id.txt_resultsHeadingRefresh );
		txt_results = (TextView) getView().findViewById( R.id.txt_resultsRefresh );
		

		switch ( checkedId )
		{

		case R.id.radio_stamina:
			try
			{
				if ( edt_timeMin.getText() != null
						&& edt_staminaOrEnergy.getText() != null )
				{
					// refresh time of one point in seconds
					min = Integer.parseInt( edt_timeMin.getText().toString() );
					sec = Integer.parseInt( edt_timeSec.getText().toString() );

					// Holds seconds per point at this step; further down the same variable is
					// reused for the minutes left over after whole hours.
					minutesTotalRefresh = 60 * min + sec;
					staminaOrEnergy = Integer.parseInt( edt_staminaOrEnergy
							.getText().toString() );

					// total refresh time in whole minutes, so the remainder below never shows as 60
					minutesLeft = Math.round( staminaOrEnergy
							* (minutesTotalRefresh / 60d) );

					// split into whole hours and remaining minutes
					minutesTotalRefresh = minutesLeft % 60d;

					// Taking off the remainder first makes the hours whole. Example: 5 min 0 s per
					// point and 30 points give 300 s, 30 * 300 / 60 = 150 minutes, remainder 30,
					// hours (150 - 30) / 60 = 2, shown as "2 hour/s and 30 minute/s".
					hoursTotalRefresh = minutesLeft / 60d
							- minutesTotalRefresh / 60d;


					txt_resultsHeading.setText( "You will get full stamina/energy in:" );
					// Both values are whole, so %.0f prints them without decimals.
					txt_results.setText( String.format( "%.0f", hoursTotalRefresh )
							+ " hour/s and "
							+ String.format( "%.0f", minutesTotalRefresh )
							+ " minute/s" );
				}

			}
			catch ( NumberFormatException e )
			{
				// Reached on empty or non-numeric minute, second or point text; only the heading
				// changes, and any earlier result line stays.
				txt_resultsHeading.setText( "Please make sure you have filled in the fields above." );
			}
			break;

		case R.id.radio_energy:
			try
			{
				if ( edt_timeMin.getText() != null
						&& edt_staminaOrEnergy.getText() != null )
				{
					// refresh time of one point in seconds
					min = Integer.parseInt( edt_timeMin.getText().toString() );
					sec = Integer.parseInt( edt_timeSec.getText().toString() );

					minutesTotalRefresh = 60d * min + sec;
					staminaOrEnergy = Integer.parseInt( edt_staminaOrEnergy
							.getText().toString() );

					// total refresh time in whole minutes, halved for energy
					minutesLeft = Math.round( staminaOrEnergy
							* (minutesTotalRefresh / 60d) / 2d );

					// split into whole hours and remaining minutes
					minutesTotalRefresh = minutesLeft % 60d;

					// Same split as stamina, but the total was halved before rounding: the
					// 30-point example gives 75 minutes, shown as 1 hour and 15 minutes.
					hoursTotalRefresh = minutesLeft / 60d
							- minutesTotalRefresh / 60d;

					
					 
					 txt_resultsHeading.setText( "You will get full stamina/energy in:" );
					 txt_results.setText( String.format( "%.0f", hoursTotalRefresh )
							+ " hour/s and "
							+ String.format( "%.0f", minutesTotalRefresh )
							+ " minute/s" );
				}

			}
			catch ( NumberFormatException e )
			{
				txt_resultsHeading.setText( "Please make sure you have filled in the fields above." );
			}
			break;
		}// end of switch

	}
}
