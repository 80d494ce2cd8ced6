/*
 * Drives the boss page of a started MainActivity: it types attack and stamina, presses results,
 * and joins the four result lines with | to compare them as one string. JUnit makes a new instance
 * for each test, so the field starts a fresh activity every time. The expected strings pin the
 * gold range, the cap, the stamina needed to reach it and the prompt for an empty field.
 */
package app.vale.mwguideapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossSectionFragmentTest
{

	private final Activity activity = MainActivityTest.page( 1 );

	private String results(String attack, String stamina)
	{
		((EditText) activity.findViewById( R.id.edt_attackBoss )).setText( attack );
		((EditText) activity.findViewById( R.id.edt_staminaBoss )).setText( stamina );
		activity.findViewById( R.id.btn_resultsBoss ).performClick();
		return shown();
	}

	private String shown()
	{
		return text( R.id.txt_resultsHeadingBoss ) + "|" + text( R.id.txt_resultsGoldBoss ) + "|"
				+ text( R.id.txt_resultsStaminaHeadingBoss ) + "|" + text( R.id.txt_resultsStaminaBoss );
	}

	private String text(int id)
	{
		return ((TextView) activity.findViewById( id )).getText().toString();
	}

	@Test
	public void listsTheBossesAndUsesTheChosenOnesRateAndCap()
	{
		Spinner bosses = (Spinner) activity.findViewById( R.id.spn_listOfBosses );
		String[] names = activity.getResources().getStringArray( R.array.listOfBosses );
		assertEquals( names.length, bosses.getCount() );
		assertEquals( names[1], bosses.getItemAtPosition( 1 ) );

		assertEquals( "The gold you will earn is in between|$40 to $60|Stamina used|10",
				results( "100", "10" ) );

		// Boss 2: rate 3, cap 2000.
		bosses.setSelection( 1 );
		// Robolectric posts the spinner's selection callback to the main looper, so idling lets it
		// run before the next click; without it the page would still use the first boss.
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( "The gold you will earn is in between|$240 to $360|Stamina used|10",
				results( "1000", "10" ) );
		// Worked: 240 to 360 over 10 stamina is 24 to 36 gold each, so 100 stamina passes the 2000
		// cap; ceil(2000/36)=56 and ceil(2000/24)=84 are the stamina shown.
		assertEquals( "The gold you will earn is|$2,000|Stamina used|56 to 84",
				results( "1000", "100" ) );
	}

	/**
	 * With the first boss at attack 1000, 10 stamina earns 400 to 600 (40 to 60 each), capped at
	 * 500; 500/60 and 500/40 round up to 9 and 13.
	 */
	@Test
	public void cappedGoldShowsTheStaminaThatReachesTheCap()
	{
		// Both estimates pass the cap.
		assertEquals( "The gold you will earn is|$500|Stamina used|9 to 13", results( "1000", "20" ) );
		// Only the high estimate passes it: the low one still shows, and the worst case spends all
		// the stamina.
		assertEquals( "The gold you will earn is in between|$400 to $500|Stamina used|9 to 10",
				results( "1000", "10" ) );
	}

	@Test
	public void emptyAttackAsksForTheFieldsAndClearEmptiesThePage()
	{
		assertEquals( "Please make sure you have filled in the fields above.",
				results( "", "10" ).split( "\\|" )[0] );

		((EditText) activity.findViewById( R.id.edt_attackBoss )).setText( "1000" );
		activity.findViewById( R.id.btn_clearFieldBoss ).performClick();
		assertEquals( "", text( R.id.edt_attackBoss ) + text( R.id.edt_staminaBoss ) );
		// Clear also blanks the four result lines, so the joined string keeps only its three
		// separators.
		assertEquals( "|||", shown() );
	}

}
