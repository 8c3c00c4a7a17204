/*
 * Tests VideoPlayFragment opened from the Latest tab. It covers the starting page and the
 * favourite item's database row and icon as pages change and after reopening. It also covers the
 * play control choosing between the two players, the control hidden without an answer, and the
 * WebView in DailyMotionPlay.
 */
package com.player.banana.veinte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cubic.tv.gratis.R;
import com.example.play.DailyMotionPlay;
import com.example.play.OpenYouTubePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class PlayerTest extends AppTest {

	/** The page that the player's pager shows. */
	static View shownPage(VideoPlayFragment player) {
		// ViewPager keeps more than one page as children, laid side by side. The shown page starts
		// where the pager is scrolled to, so its left edge equals scrollX. The method gives null
		// when no child matches, as before layout.
		for (int i = 0; i < player.viewpager.getChildCount(); i++) {
			if (player.viewpager.getChildAt(i).getLeft() == player.viewpager.getScrollX()) {
				return player.viewpager.getChildAt(i);
			}
		}
		return null;
	}

	static String title(VideoPlayFragment player) {
		return ((TextView) shownPage(player).findViewById(R.id.title)).getText().toString();
	}

	static int icon(MenuItem item) {
		// Gives the resource id the icon drawable was made from, as Robolectric records it.
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	@Test
	public void opensAtTheTappedVideosPage() {
		VideoPlayFragment player = openFromLatest(main(), 1);
		// Row 1 of Latest opens on page 1 because its CID sits at the same index.
		assertEquals(1, player.viewpager.getCurrentItem());
		assertEquals("La vida en el océano", title(player));
	}

	@Test
	public void theFavouriteItemSavesAndRemovesTheVideo() {
		MainActivity activity = main();
		VideoPlayFragment player = openFromLatest(activity, 1);
		MenuItem favourite = tapFavourite(activity);
		// The saved row is keyed by CID 701, and values[4] holds the title because saving follows
		// Pojo.KEYS order.
		assertEquals("La vida en el océano", player.db.getFavRow("701").get(0).getValues()[4]);
		assertEquals(R.drawable.fav_hover, icon(favourite));
		tapFavourite(activity);
		assertTrue(player.db.getFavRow("701").isEmpty());
		assertEquals(R.drawable.fav, icon(favourite));
	}

	@Test
	public void theIconFollowsTheShownVideo() {
		MainActivity activity = main();
		VideoPlayFragment player = openFromLatest(activity, 1);
		MenuItem favourite = tapFavourite(activity);
		// Turning off the animation makes the page change, and the icon that follows it, visible
		// at once.
		player.viewpager.setCurrentItem(2, false);
		assertEquals("Dibujos de la tarde", title(player));
		assertEquals(R.drawable.fav, icon(favourite));
		player.viewpager.setCurrentItem(1, false);
		assertEquals(R.drawable.fav_hover, icon(favourite));
		activity.onBackPressed();
		idle();
		// A new player reads the saved row from the database, so the favourite state outlives the
		// old fragment.
		openFromLatest(activity, 1);
		assertEquals(R.drawable.fav_hover, icon(favourite(activity)));
	}

	@Test
	public void thePlayControlStartsThePlayerOfTheVideo() {
		MainActivity activity = main();
		VideoPlayFragment player = openFromLatest(activity, 1);
		shownPage(player).findViewById(R.id.play).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DailyMotionPlay.class.getName(), started.getComponent().getClassName());
		// Row 1's video opens DailyMotionPlay with its VIDEO_ID value as the did extra.
		assertEquals("x7a7b01", started.getStringExtra("did"));
		activity.onBackPressed();
		idle();
		player = openFromLatest(activity, 8);
		shownPage(player).findViewById(R.id.play).performClick();
		started = shadowOf(activity).getNextStartedActivity();
		// Row 8's video opens OpenYouTubePlayerActivity instead, with a file URI as its data.
		assertEquals(OpenYouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("file:///sdcard/directo.mp4", started.getDataString());
	}

	@Test
	public void thePlayControlIsHiddenUntilTheServerAnswers() throws IOException {
		noAnswer();
		MainActivity activity = main();
		// The flag is static and may still be true from an earlier test, so it is set false before
		// the player builds its pages.
		activity.setShowPlayButton(false);
		assertEquals(View.GONE, shownPage(openFromLatest(activity, 0)).findViewById(R.id.play).getVisibility());
	}

	@Test
	public void dailyMotionPlayLoadsTheEmbedPage() {
		DailyMotionPlay play = Robolectric.buildActivity(DailyMotionPlay.class, new Intent().putExtra("did", "x7a7b01")).setup().get();
		// The WebView is the first child of the activity's content view.
		WebView web = (WebView) ((ViewGroup) play.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.dailymotion.com/embed/video/x7a7b01", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}
}
