/*
 * Tests the categories tab (tab 1) of MainActivity and CategoryItem. It covers paging with the
 * load-more footer, the tap that stores the category in Constant and opens CategoryItem, the
 * category's own paged list and back, and the alert shown when the server gives no answer.
 */
package com.player.banana.veinte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cubic.tv.gratis.R;
import com.example.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

public class CategoryTest extends AppTest {

	@Test
	public void theTabLoadsMorePagesUntilTheEnd() {
		AllVideosFragment categories = (AllVideosFragment) tab(main(), 1);
		// The first page holds ten rows.
		assertEquals(10, rows(categories.lsv_allvideos).size());
		categories.loadMoreView.performClick();
		idle();
		// After one more page, rows 9 to 11 span the last row of the first page and the two rows
		// of the second, so there are 12 rows in all.
		assertEquals(Arrays.asList("Ciencia", "Humor", "Tecnología"), rows(categories.lsv_allvideos).subList(9, 12));
		assertEquals(12, categories.allArrayCatname.length);
		// There is no idle here: once every row is loaded, the toast and the hidden footer follow
		// from the click itself.
		categories.loadMoreView.performClick();
		assertEquals("¡Completado!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, categories.loadMoreView.getVisibility());
	}

	@Test
	public void aTapOpensTheCategory() throws InterruptedException {
		MainActivity activity = main();
		AllVideosFragment categories = (AllVideosFragment) tab(activity, 1);
		shadowOf(categories.lsv_allvideos).performItemClick(2);
		// Position 2 gives id 3 and its name. Both go into the static Constant fields that
		// CategoryItem shows.
		assertEquals(3, Constant.CATEGORY_ID);
		assertEquals("Música", Constant.CATEGORY_TITLE);
		assertEquals(CategoryItem.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void categoryItemShowsAndPagesTheCategorysVideos() {
		// Constant is static and outlives each test, so the category is set here instead of being
		// left over from another test.
		Constant.CATEGORY_ID = 1;
		Constant.CATEGORY_TITLE = "Noticias";
		CategoryItem activity = Robolectric.buildActivity(CategoryItem.class).setup().get();
		idle();
		assertEquals("Noticias", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		// CategoryItem's pager has no adapter; its list is a fragment in R.id.container instead.
		assertNull(((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
		CategoryFragment category = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		assertEquals("Informativo de la mañana", rows(category.lsv_cat).get(0));
		assertEquals(10, rows(category.lsv_cat).size());
		category.loadMoreView.performClick();
		idle();
		assertEquals(Arrays.asList("Sucesos", "Directo del canal"), rows(category.lsv_cat).subList(10, 12));
		assertEquals(12, category.allArrayVideoName.length);
		// Unlike MainActivity, back here finishes at once without the exit dialog.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertFalse(activity.exitDialog.isShowing());
	}

	@Test
	public void withNoAnswerTheCategoryShowsTheAlert() throws IOException {
		noAnswer();
		Robolectric.buildActivity(CategoryItem.class).setup();
		idle();
		assertEquals("Server Connection Error", ShadowToast.getTextOfLatestToast());
		assertEquals("Server Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
