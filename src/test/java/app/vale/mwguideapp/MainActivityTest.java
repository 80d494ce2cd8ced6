/*
 * Checks that MainActivity's pager holds the guide, boss, refresh and egg fragments in that order,
 * and gives the other tests page, which opens the activity on one of them.
 */
package app.vale.mwguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MainActivity with its four pages. The other tests reach their page through page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	/** Starts MainActivity, moves the pager to page i and returns the activity. */
	static MainActivity page(int i)
	{
		// setup() takes the activity through create, start, resume and visible, so the pager and
		// its adapter exist.
		MainActivity activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
		((ViewPager) activity.findViewById( R.id.pager )).setCurrentItem( i, false );
		// Idling runs the work posted by the jump, so the page's views exist when the caller looks
		// them up.
		shadowOf( Looper.getMainLooper() ).idle();
		return activity;
	}

	@Test
	public void startsWithTheFourPagesInTheAdapterOrder()
	{
		Class<?>[] pages = { GuideSectionFragment.class, BossSectionFragment.class,
				RefreshSectionFragment.class, EggSectionFragment.class };
		int[] buttons = { R.id.btn_submitGuide, R.id.btn_resultsBoss, R.id.btn_resultsRefresh,
				R.id.btn_generateEgg };

		ViewPager pager = (ViewPager) page( 0 ).findViewById( R.id.pager );
		assertEquals( 4, pager.getAdapter().getCount() );
		for ( int i = 0; i < pages.length; i++ )
		{
			// A ViewPager keeps only the pages beside the current one, so the pager moves to each
			// page before its button is sought.
			pager.setCurrentItem( i, false );
			shadowOf( Looper.getMainLooper() ).idle();
			assertEquals( pages[i], ((ViewPagerAdapter) pager.getAdapter()).getItem( i ).getClass() );
			assertNotNull( "page " + i + " inflated", pager.findViewById( buttons[i] ) );
		}
	}

}
