/*
 * Supplies the pager with four section fragments, new ones for positions 0 to 3 and null for any
 * other position. getCount fixes the count at 4, so the pager only asks for those positions;
 * FragmentPagerAdapter keeps each fragment it gets and calls getItem again only when none exists
 * for a position.
 */
package app.vale.mwguideapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter
{

	final int PAGE_COUNT;

	public ViewPagerAdapter(FragmentManager fm)
	{
		super( fm );
		PAGE_COUNT = 4;
	}

	@Override
	public Fragment getItem(int i)
	{
		SherlockFragment fragment;

		// Case order sets the page order: guide, boss, refresh, egg.
		switch ( i )
		{
			case 0:
			{
				fragment = new GuideSectionFragment();

				break;
			}

			case 1:
			{
				fragment = new BossSectionFragment();

				break;
			}

			case 2:
			{
				fragment = new RefreshSectionFragment();

				break;
			}
				
				case 3:
				{
					fragment = new EggSectionFragment();
					
					break;
				}

			default:
			{
				fragment = null;

				break;
			}

		}// end of switch

		return fragment;
	}

	@Override
	public int getCount()
	{
		return PAGE_COUNT;
	}

}
