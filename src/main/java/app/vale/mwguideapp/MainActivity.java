/*
 * Inflates activity_main and gives its pager a ViewPagerAdapter, which supplies the four pages the
 * tests reach by index.
 */
package app.vale.mwguideapp;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Holds the four pages in a ViewPager; the pages stand in this activity's view hierarchy.
 */
public class MainActivity extends SherlockFragmentActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_main );

		// This must run after setContentView, because before it the layout is not inflated and
		// findViewById would return null.
		ViewPager pager = (ViewPager) findViewById( R.id.pager );
		pager.setAdapter( new ViewPagerAdapter( getSupportFragmentManager() ) );
	}

}
