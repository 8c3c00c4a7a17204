/*
 * Supplies the three tab pages. getItem builds a new fragment for positions 0 to 2, and
 * getPageTitle returns the Spanish label for the same position.
 */
package com.player.banana.veinte;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	
	public TabsPagerAdapter(FragmentManager fm){
	super(fm);
	}
	
	@Override
	public Fragment getItem(int index) {
		// Initialize fragment
		Fragment fr = null;

		// Any index outside 0–2 matches no case, so the method returns null.
		switch (index) {
			case 0:
				fr =  new LatestFragment();
				break;
			case 1:
				fr =  new AllVideosFragment();
				break;
			case 2:
				fr =  new FavoriteFragment();
				break;
		}
		return fr;
		}
		
	@Override
	public CharSequence getPageTitle(int index) {
		// Keep this order in line with getItem's cases. An index above 2 throws
		// ArrayIndexOutOfBoundsException.
		return new String[]{"Últimos", "Categorías", "Favoritos"}[index];
	}

	@Override
	public int getCount() {
	// Show 3 total pages.
	return 3;
	}
}
