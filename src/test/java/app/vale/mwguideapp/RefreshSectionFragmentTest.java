/*
 * Drives the refresh page: types minutes, seconds and points, picks stamina or energy, and reads
 * the heading and time shown.
 */
package app.vale.mwguideapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshSectionFragmentTest
{

	private final Activity activity = MainActivityTest.page( 2 );

	private void type(String min, String sec, String points)
	{
		((EditText) activity.findViewById( R.id.edt_timeRefreshMin )).setText( min );
		((EditText) activity.findViewById( R.id.edt_timeRefreshSec )).setText( sec );
		((EditText) activity.findViewById( R.id.edt_staminaOrEnergyRefresh )).setText( points );
	}

	private String shown()
	{
		return text( R.id.txt_resultsHeadingRefresh ) + "|" + text( R.id.txt_resultsRefresh );
	}

	private String text(int id)
	{
		return ((TextView) activity.findViewById( id )).getText().toString();
	}

	@Test
	public void resultsShowTheRefillTimeAndFollowTheRadioChoice()
	{
		type( "5", "30", "20" );
		activity.findViewById( R.id.radio_stamina ).performClick();
		activity.findViewById( R.id.btn_resultsRefresh ).performClick();
		// Worked: 5 min 30 s per point times 20 points is 110 minutes, shown as 1 hour and 50.
		assertEquals( "You will get full stamina/energy in:|1 hour/s and 50 minute/s", shown() );

		activity.findViewById( R.id.radio_energy ).performClick();
		// Choosing energy alone updates the time without pressing results; the same inputs give
		// half, 55 minutes.
		assertEquals( "You will get full stamina/energy in:|0 hour/s and 55 minute/s", shown() );

		type( "10", "0", "100" );
		activity.findViewById( R.id.radio_stamina ).performClick();
		// Worked: 10 minutes times 100 points is 1000 minutes, which is 16 hours 40.
		assertEquals( "You will get full stamina/energy in:|16 hour/s and 40 minute/s", shown() );
	}

	@Test
	public void emptyFieldOrNoChoiceShowsNoTimeAndClearEmptiesThePage()
	{
		type( "5", "30", "20" );
		activity.findViewById( R.id.btn_resultsRefresh ).performClick();
		// With neither radio chosen, results shows nothing, not even the heading.
		assertEquals( "|", shown() );

		type( "5", "", "20" );
		activity.findViewById( R.id.radio_stamina ).performClick();
		activity.findViewById( R.id.btn_resultsRefresh ).performClick();
		// An empty seconds field gives the prompt instead of a time, even though a radio is
		// chosen.
		assertEquals( "Please make sure you have filled in the fields above.|", shown() );

		activity.findViewById( R.id.btn_clearFieldRefresh ).performClick();
		// Clear empties both result lines as well as the three fields.
		assertEquals( "|", shown() );
		assertEquals( "", text( R.id.edt_timeRefreshMin ) + text( R.id.edt_timeRefreshSec )
				+ text( R.id.edt_staminaOrEnergyRefresh ) );
	}

}
