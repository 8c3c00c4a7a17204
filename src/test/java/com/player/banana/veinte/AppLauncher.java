/*
 * Drives the app once from its launcher entry to the main screen. It then prints the toolbar
 * title, every tab title with the open one marked, and the rows of the open tab's list.
 */
package com.player.banana.veinte;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.cubic.tv.gratis.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (left out of the test run): the stand-in answers, the launcher's SplashActivity opens
 * MainActivity in Robolectric, and what its screen shows is printed.
 */
public class AppLauncher extends AppTest {

	@Test
	public void start() throws InterruptedException {
		SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
		// MainActivity is built from the intent the splash really started, so whatever the splash
		// puts into that intent reaches the main screen.
		MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
		// This delivers the first download results so that the lists have rows to print.
		idle();
		System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			System.out.println((i == pager.getCurrentItem() ? "Tab (open): " : "Tab: ") + pager.getAdapter().getPageTitle(i));
		}
		for (String row : rows((ListView) tab(main, pager.getCurrentItem()).getView().findViewById(R.id.list))) {
			System.out.println("  " + row);
		}
	}
}
