/*
 * Drives the egg page: each click of generate draws one egg, whose name is checked against the set
 * for the chosen level. The nine count lines and the rows of the eggcracker table are compared
 * with the number of draws made. It also checks that the ad comes once, on the eleventh draw, and
 * that clearing the record asks before it deletes.
 */
package app.vale.mwguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EggSectionFragmentTest
{

	private static final int[] COUNTS = { R.id.txt_resultUncommonEgg, R.id.txt_resultRareEgg,
			R.id.txt_resultEpicEgg, R.id.txt_resultLegendEgg, R.id.txt_resultAncientEgg,
			R.id.txt_resultChaosEgg, R.id.txt_resultUltimateEgg, R.id.txt_resultGodEgg,
			R.id.txt_resultSGodEgg };

	/**
	 * Not final, because the first test swaps in a new activity to see that the counts survive.
	 */
	private Activity activity = MainActivityTest.page( 3 );

	private String draw()
	{
		activity.findViewById( R.id.btn_generateEgg ).performClick();
		return ((TextView) activity.findViewById( R.id.txt_resultEgg )).getText().toString();
	}

	/** The nine counts shown, added up. */
	private int counted()
	{
		int sum = 0;
		for ( int id : COUNTS )
		{
			String shown = ((TextView) activity.findViewById( id )).getText().toString();
			// Each count line starts with its number and a space, so only the first word is
			// parsed.
			sum += Integer.parseInt( shown.split( " " )[0] );
		}
		return sum;
	}

	private long stored()
	{
		// Opens a second helper on the same database to count the rows the page stored.
		return DatabaseUtils.queryNumEntries( new EggDBHelper( activity ).getReadableDatabase(), "eggcracker" );
	}

	@Test
	public void drawsAreStoredCountedAndTheEleventhRequestsOneAd()
	{
		Spinner levels = (Spinner) activity.findViewById( R.id.spn_listOfLevels );
		assertEquals( 5, levels.getCount() );
		assertTrue( Arrays.asList( "Uncommon", "Rare", "Epic", "Legend" ).contains( draw() ) );

		levels.setSelection( 4 );
		shadowOf( Looper.getMainLooper() ).idle();
		List<String> top = Arrays.asList( "Chaos", "Ultimate", "God", "S God" );
		// Draw 1 was made above, so i is the draw's number; the log has no ad line before the 11th
		// draw and still only one after the 12th.
		for ( int i = 2; i <= 12; i++ )
		{
			assertTrue( top.contains( draw() ) );
			// The stub answers loadAd on the main looper, and each show writes one log line under
			// this tag, so idling lets that answer arrive before counting.
			shadowOf( Looper.getMainLooper() ).idle();
			assertEquals( i < 11 ? 0 : 1, ShadowLog.getLogsForTag( "InterstitialAd" ).size() );
		}
		assertEquals( 12, counted() );
		assertEquals( 12, stored() );

		// A new activity shows 13, so the counts are read back from the stored draws rather than
		// kept in the old page.
		activity = MainActivityTest.page( 3 );
		draw();
		assertEquals( 13, counted() );
	}

	@Test
	public void clearRecordKeepsTheRecordsOnNoAndDeletesThemOnYes()
	{
		draw();
		draw();
		activity.findViewById( R.id.btn_clearRecordEgg ).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( 2, stored() );
		assertEquals( 2, counted() );

		activity.findViewById( R.id.btn_clearRecordEgg ).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( 0, stored() );
		assertEquals( 0, counted() );
	}

}
