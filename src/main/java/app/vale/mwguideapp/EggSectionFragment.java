/*
 * Simulates cracking an egg. A random number from 1 to 100 and the level picked in a spinner
 * decide the rank shown, and each draw is stored as a row in the eggcracker table. After each
 * draw, and after the table is cleared, setTextforTextView counts the rows for every rank and
 * shows the totals. The db field is shared between onClick, setTextforTextView and removeRecords,
 * so it must be opened before those two methods run and is closed after each action. An
 * interstitial ad is requested once, after enough draws.
 */
package app.vale.mwguideapp;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class EggSectionFragment extends SherlockFragment implements View.OnClickListener, AdListener {

	EggDBHelper dbhelper;
	SQLiteDatabase db;
	/**
	 * Spinner position from 0 to 4; each step moves all four result tiers up by one rank.
	 */
	int selectedLevel;
	TextView txt_resultUncommonEgg;
	TextView txt_resultRareEgg;
	TextView txt_resultEpicEgg;
	TextView txt_resultLegendEgg;
	TextView txt_resultAncientEgg;
	TextView txt_resultChaosEgg;
	TextView txt_resultUltimateEgg;
	TextView txt_resultGodEgg;
	TextView txt_resultSGodEgg;
	
	/**
	 * adRequested stops a second ad request for the lifetime of this fragment instance.
	 */
	int counterForAds = 0;
	boolean adRequested = false;
	
	private InterstitialAd interstitial;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_egg, container, false);
		
		// Only the helper is kept across clicks; a connection is opened and closed around each
		// draw or clear.
		dbhelper = new EggDBHelper (getActivity());
		
		
		
		Spinner spn_listOfLevels = (Spinner) rootView.findViewById(R.id.spn_listOfLevels);
		spn_listOfLevels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				selectedLevel = position;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				
				
			}
			
		});
		
		Button btn_generate = (Button) rootView.findViewById(R.id.btn_generateEgg);
		btn_generate.setOnClickListener(this);
		
		Button btn_clearRecord = (Button) rootView.findViewById(R.id.btn_clearRecordEgg);
		btn_clearRecord.setOnClickListener(this);
		
		
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.btn_clearRecordEgg:
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());

			// set title
			alertDialogBuilder.setTitle("Clear Record");

			// set dialog message
			alertDialogBuilder
				.setMessage("Do you want to clear the records?")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Runs later, when Yes is pressed, after onClick has already returned. So
						// it opens its own connection for removeRecords and the refresh, and then
						// closes it.
						db = dbhelper.getWritableDatabase();
						removeRecords();
						setTextforTextView();
						db.close();
					}
				  })
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();		

			break;
		case R.id.btn_generateEgg:
			
			// Math.random() is in [0, 1), so the value lies in [1, 101) and the cast leaves an
			// integer from 1 to 100.
			int jackpotNumber = (int) ((Math.random() * 100) + 1);
			
			TextView txt_resultEgg = (TextView) getView().findViewById(R.id.txt_resultEgg);
			TextView txt_resultTextEgg = (TextView) getView().findViewById(R.id.txt_resultTextEgg);
			
			txt_resultTextEgg.setText("You have won a/an");
			
			// At every level the bands are 1–70 (70%), 71–95 (25%), 96–99 (4%) and 100 (1%). For a
			// selectedLevel outside 0–4, no case runs and txt_resultEgg keeps its earlier text.
			switch (selectedLevel) {
			case 0:
				if(jackpotNumber >=1 && jackpotNumber <= 70) {
					txt_resultEgg.setText("Uncommon");
				} else if (jackpotNumber >=71 && jackpotNumber <= 95) {
					txt_resultEgg.setText("Rare");
				} else if (jackpotNumber >=96 && jackpotNumber <= 99) {
					txt_resultEgg.setText("Epic");
				} else if (jackpotNumber == 100) {
					txt_resultEgg.setText("Legend");
				}
				break;
			case 1:
				if(jackpotNumber >=1 && jackpotNumber <= 70) {
					txt_resultEgg.setText("Rare");
				} else if (jackpotNumber >=71 && jackpotNumber <= 95) {
					txt_resultEgg.setText("Epic");
				} else if (jackpotNumber >=96 && jackpotNumber <= 99) {
					txt_resultEgg.setText("Legend");
				} else if (jackpotNumber == 100) {
					txt_resultEgg.setText("Ancient");
				}
				break;
			case 2:
				if(jackpotNumber >=1 && jackpotNumber <= 70) {
					txt_resultEgg.setText("Epic");
				} else if (jackpotNumber >=71 && jackpotNumber <= 95) {
					txt_resultEgg.setText("Legend");
				} else if (jackpotNumber >=96 && jackpotNumber <= 99) {
					txt_resultEgg.setText("Ancient");
				} else if (jackpotNumber == 100) {
					txt_resultEgg.setText("Chaos");
				}
				break;
			case 3:
				if(jackpotNumber >=1 && jackpotNumber <= 70) {
					txt_resultEgg.setText("Legend");
				} else if (jackpotNumber >=71 && jackpotNumber <= 95) {
					txt_resultEgg.setText("Ancient");
				} else if (jackpotNumber >=96 && jackpotNumber <= 99) {
					txt_resultEgg.setText("Chaos");
				} else if (jackpotNumber == 100) {
					txt_resultEgg.setText("Ultimate");
				}
				break;
			case 4:
				if(jackpotNumber >=1 && jackpotNumber <= 70) {
					txt_resultEgg.setText("Chaos");
				} else if (jackpotNumber >=71 && jackpotNumber <= 95) {
					txt_resultEgg.setText("Ultimate");
				} else if (jackpotNumber >=96 && jackpotNumber <= 99) {
					txt_resultEgg.setText("God");
				} else if (jackpotNumber == 100) {
					txt_resultEgg.setText("S God");
				}
				break;
			}
			
			// The stored rank is read back from the view, so it must match the exact strings that
			// setTextforTextView queries for, such as "S God".
			String rank = txt_resultEgg.getText().toString();
			
			
			// Opened before the insert and the refresh because setTextforTextView queries through
			// this same field.
			db = dbhelper.getWritableDatabase();
			
			ContentValues newRecord = new ContentValues();
			newRecord.put("rank", rank);
			db.insert("eggcracker", null, newRecord);
			
			setTextforTextView();
						
			
			
			
			db.close();
			
			// The counter is checked before it is incremented, so the 11th draw finds it at 10 and
			// starts the request. After that, adRequested blocks any further request.
			if(counterForAds==10 && !adRequested) {
				interstitial = new InterstitialAd(getActivity(), "YOUR_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);
				// The listener's onReceiveAd shows the interstitial once loading has finished.
				interstitial.setAdListener(this);
				adRequested = true;
				counterForAds = 0;
			} 
			
			counterForAds++;
			
			break;
		
		}
		
		// Closes a connection still open from either branch. The isOpen check skips one already
		// closed, such as the connection closed after a draw.
		if(db != null && db.isOpen()) {
			db.close();
		}
	}
	
	/**
	 * Runs one query per rank, in a fixed order, and writes each row count into that rank's label.
	 * The caller must have db open. Each cursor is closed as soon as it has been counted.
	 */
	public void setTextforTextView() {
		Cursor cursor = null;
		
		try {
			txt_resultUncommonEgg = (TextView) getView().findViewById(R.id.txt_resultUncommonEgg);
			txt_resultRareEgg = (TextView) getView().findViewById(R.id.txt_resultRareEgg);
			txt_resultEpicEgg = (TextView) getView().findViewById(R.id.txt_resultEpicEgg);
			txt_resultLegendEgg = (TextView) getView().findViewById(R.id.txt_resultLegendEgg);
			txt_resultAncientEgg = (TextView) getView().findViewById(R.id.txt_resultAncientEgg);
			txt_resultChaosEgg = (TextView) getView().findViewById(R.id.txt_resultChaosEgg);
			txt_resultUltimateEgg = (TextView) getView().findViewById(R.id.txt_resultUltimateEgg);
			txt_resultGodEgg = (TextView) getView().findViewById(R.id.txt_resultGodEgg);
			txt_resultSGodEgg = (TextView) getView().findViewById(R.id.txt_resultSGodEgg);
			
			for (int i=1; i<=9;i++) {
				switch (i) {
				case 1:
					// Selects every row whose rank equals the label; getCount on the cursor gives
					// the number of times that rank was drawn.
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Uncommon'", null, null, null, null);
					int resultUncommonInt = cursor.getCount();
					cursor.close();
					txt_resultUncommonEgg.setText(Integer.toString(resultUncommonInt) + " Uncommon/s");
					break;
				case 2:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Rare'", null, null, null, null);
					int resultRareInt = cursor.getCount();
					cursor.close();
					txt_resultRareEgg.setText(Integer.toString(resultRareInt) + " Rare/s");
					break;
				case 3:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Epic'", null, null, null, null);
					int resultEpicInt = cursor.getCount();
					cursor.close();
					txt_resultEpicEgg.setText(Integer.toString(resultEpicInt) + " Epic/s");
					break;
				case 4:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Legend'", null, null, null, null);
					int resultLegendInt = cursor.getCount();
					cursor.close();
					txt_resultLegendEgg.setText(Integer.toString(resultLegendInt) + " Legend/s");
					break;
				case 5:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Ancient'", null, null, null, null);
					int resultAncientInt = cursor.getCount();
					cursor.close();
					txt_resultAncientEgg.setText(Integer.toString(resultAncientInt) + " Ancient/s");
					break;
				case 6:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Chaos'", null, null, null, null);
					int resultChaosInt = cursor.getCount();
					cursor.close();
					txt_resultChaosEgg.setText(Integer.toString(resultChaosInt) + " Chaos");
					break;
				case 7:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'Ultimate'", null, null, null, null);
					int resultUltimateInt = cursor.getCount();
					cursor.close();
					txt_resultUltimateEgg.setText(Integer.toString(resultUltimateInt) + " Ultimate/s");
					break;
				case 8:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'God'", null, null, null, null);
					int resultGodInt = cursor.getCount();
					cursor.close();
					txt_resultGodEgg.setText(Integer.toString(resultGodInt) + " God/s");
					break;
				case 9:
					cursor = db.query("eggcracker", new String[] {"*"}, "rank = 'S God'", null, null, null, null);
					int resultSGodInt = cursor.getCount();
					cursor.close();
					txt_resultSGodEgg.setText(Integer.toString(resultSGodInt) + " S God/s");
					break;
				}
			}
			
		} finally {
			// Closes a cursor left open when a query or view lookup threw before its own close
			// ran.
			if(cursor!=null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		
	}

	/**
	 * A null where clause deletes every row in the table, so all counts drop to 0. The caller must
	 * have db open.
	 */
	public void removeRecords() {
		db.delete("eggcracker", null, null);
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
		
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Only the interstitial created in onClick is shown; any other ad passed to this listener
		// is ignored.
		if(ad == interstitial) {
			interstitial.show();
		}
		
	}
	
}
