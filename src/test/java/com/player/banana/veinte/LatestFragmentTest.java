/*
 * Tests the Latest tab (tab 0) of MainActivity. It covers the served list and the static
 * showPlayButton flag, the fixed channels shown with no answer, and answers that land after the
 * screens close. It also covers the tap that opens the player, search selection, and the toolbar
 * hiding on scroll.
 */
package com.player.banana.veinte;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.cubic.tv.gratis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatestFragmentTest extends AppTest {

	@Test
	public void showsTheServedVideosAndSetsThePlayFlag() {
		// The flag is static and survives earlier tests, so it is cleared first; loading the
		// served list is what sets it.
		MainActivity.showPlayButton = false;
		LatestFragment latest = (LatestFragment) tab(main(), 0);
		assertEquals(15, rows(latest.lsv_latest).size());
		assertEquals(Arrays.asList("Análisis de móviles", "La vida en el océano"), rows(latest.lsv_latest).subList(0, 2));
		assertTrue(MainActivity.showPlayButton);
	}

	@Test
	public void withNoAnswerShowsTheSixChannels() throws IOException {
		MainActivity.showPlayButton = false;
		noAnswer();
		LatestFragment latest = (LatestFragment) tab(main(), 0);
		// With no answer the list shows these six fixed rows and the flag stays false.
		assertEquals(Arrays.asList("Neox", "Divinity", "Boing", "Energy", "Nova", "Nitro"), rows(latest.lsv_latest));
		assertFalse(MainActivity.showPlayButton);
	}

	/** The three lists' downloads run only after their screens have closed. */
	@Test
	public void answersThatArriveAfterTheScreenClosesAreDropped() {
		List<Runnable> downloads = new ArrayList<>();
		// Downloads are collected instead of run, so they run only after the screens are
		// destroyed. The test passes when running them and idling throws nothing.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		Robolectric.buildActivity(CategoryItem.class).setup().pause().stop().destroy();
		downloads.forEach(Runnable::run);
		idle();
	}

	@Test
	public void aTapOpensThePlayerAtTheRowsId() {
		MainActivity activity = main();
		LatestFragment latest = (LatestFragment) tab(activity, 0);
		shadowOf(latest.lsv_latest).performItemClick(1);
		idle();
		Bundle arguments = activity.getSupportFragmentManager().findFragmentById(R.id.container).getArguments();
		// POSITION is the row's Pojo.CID as an int, 701 for row 1. The whole arrays are passed
		// along, so the player can page through the entire list.
		assertEquals(701, arguments.getInt("POSITION"));
		assertArrayEquals(latest.allArrayVideoName, arguments.getStringArray("VIDEO_NAME"));
		assertEquals("x7a7b01", arguments.getStringArray("VIDEO_ID")[1]);
		assertEquals("701", arguments.getStringArray("VIDEO_CID")[1]);
	}

	@Test
	public void aSubmittedQuerySelectsTheFirstMatchingRow() {
		MainActivity activity = main();
		LatestFragment latest = (LatestFragment) tab(activity, 0);
		// Item 4 of the toolbar menu holds the SearchView.
		SearchView search = (SearchView) MenuItemCompat.getActionView(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(4));
		// Passing true submits the query. "DEL" selects "Directo del canal", so matching ignores
		// case, and row 8 is the first title that holds the text.
		search.setQuery("DEL", true);
		idle();
		assertEquals(8, latest.lsv_latest.getSelectedItemPosition());
		assertEquals("Directo del canal", latest.lsv_latest.getSelectedItem());
	}

	@Test
	public void scrollingOffTheFirstRowHidesTheToolbar() {
		MainActivity activity = main();
		LatestFragment latest = (LatestFragment) tab(activity, 0);
		int toolbarHeight = activity.findViewById(R.id.toolbar).getHeight();
		// A zero height would make the translation check below pass trivially.
		assertNotEquals(0, toolbarHeight);
		latest.lsv_latest.setSelection(12);
		// Two seconds lets the hide animation finish before the translation is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(-toolbarHeight, activity.findViewById(android.R.id.content).getTranslationY(), 0);
		latest.lsv_latest.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, activity.findViewById(android.R.id.content).getTranslationY(), 0);
	}
}
