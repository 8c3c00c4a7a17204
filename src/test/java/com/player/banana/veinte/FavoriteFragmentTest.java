/*
 * Saves two videos from the player, pages 1 and 2 of the Latest list. It checks that the
 * favourites tab (tab 2) lists them in that order and opens the second at its CID. It then removes
 * that video and checks that, after back, the same ListView object no longer holds it.
 */
package com.player.banana.veinte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cubic.tv.gratis.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class FavoriteFragmentTest extends AppTest {

	@Test
	public void listsTheSavedVideosAndOpensThePlayer() {
		MainActivity activity = main();
		VideoPlayFragment player = openFromLatest(activity, 1);
		tapFavourite(activity);
		// Without animation the page change is immediate, so the next tap saves page 2.
		player.viewpager.setCurrentItem(2, false);
		tapFavourite(activity);
		activity.onBackPressed();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
		idle();
		ListView favorites = (ListView) tab(activity, 2).getView().findViewById(R.id.list);
		assertEquals(Arrays.asList("La vida en el océano", "Dibujos de la tarde"), rows(favorites));
		shadowOf(favorites).performItemClick(1);
		idle();
		player = (VideoPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		// 601 is the Pojo.CID of this row, which was page 2 in the first player.
		assertEquals(601, player.getArguments().getInt("POSITION"));
		assertEquals("Dibujos de la tarde", PlayerTest.title(player));
		tapFavourite(activity);
		activity.onBackPressed();
		idle();
		assertEquals(Collections.singletonList("La vida en el océano"), rows(favorites));
	}
}
