/*
 * Types a level, gold and three owned counts on the guide page and checks what submit writes back
 * into the three count fields.
 */
package app.vale.mwguideapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideSectionFragmentTest
{

	private final Activity activity = MainActivityTest.page( 0 );

	private void submit(String level, String gold, String farms, String pens, String storages)
	{
		field( R.id.edt_levelGuide ).setText( level );
		field( R.id.edt_goldGuide ).setText( gold );
		field( R.id.edt_no1 ).setText( farms );
		field( R.id.edt_no2 ).setText( pens );
		field( R.id.edt_no3 ).setText( storages );
		activity.findViewById( R.id.btn_submitGuide ).performClick();
	}

	private EditText field(int id)
	{
		return (EditText) activity.findViewById( id );
	}

	private String counts()
	{
		return field( R.id.edt_no1 ).getText() + " " + field( R.id.edt_no2 ).getText() + " "
				+ field( R.id.edt_no3 ).getText();
	}

	@Test
	public void submitShowsWhatTheGoldBuysFarmFirstOnATie()
	{
		submit( "3", "1000", "0", "0", "0" );
		// The counts come back as doubles: 1000 gold buys 14 farms, and on a tie the farm is
		// chosen over the other two.
		assertEquals( "14.0 0.0 0.0", counts() );

		// The first price is the starting one; later prices follow from the farms owned.
		submit( "3", "500", "5", "0", "0" );
		assertEquals( "7.0 0.0 0.0", counts() );
	}

	@Test
	public void levelSevenOrAnEmptyFieldLeavesTheFieldsAsTyped()
	{
		submit( "7", "1000", "2", "3", "4" );
		// The plain 2 3 4, without .0, shows the fields were not rewritten, both at level 7 and
		// with gold left empty.
		assertEquals( "2 3 4", counts() );

		submit( "3", "", "2", "3", "4" );
		assertEquals( "2 3 4", counts() );
	}

}
