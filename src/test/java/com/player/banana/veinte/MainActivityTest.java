/*
 * Tests MainActivity's start-up and exits. It covers the splash the launcher opens, the first-run
 * dialog's three buttons and the preference each stores, the exit dialog on back, and the menu
 * pages pushed on the back stack.
 */
package com.player.banana.veinte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;

import com.cubic.tv.gratis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

	@Test
	public void theLauncherSplashOpensMainActivity() throws InterruptedException {
		SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
		// The splash starts MainActivity within the five seconds nextStarted waits, and finishes
		// itself.
		assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachFirstRunButtonStoresWhatItSays() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL};
		for (int button : buttons) {
			// Clearing the preferences and the dialog record makes each main() show the first-run
			// dialog again, as its first shown dialog.
			settings.edit().clear().commit();
			ShadowDialog.reset();
			MainActivity activity = main();
			((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getButton(button).performClick();
			idle();
			// Negative leaves isFirstRun true, which is also its default when unset. Positive and
			// neutral store false.
			assertEquals(button == AlertDialog.BUTTON_NEGATIVE, settings.getBoolean("isFirstRun", true));
			Intent started = shadowOf(activity).getNextStartedActivity();
			// Only neutral starts an activity, an ACTION_VIEW of a web page; the others start
			// nothing.
			assertEquals(button == AlertDialog.BUTTON_NEUTRAL ? Intent.ACTION_VIEW + " https://privacy.google.com" : null,
					started == null ? null : started.getAction() + " " + started.getDataString());
		}
		ShadowDialog.reset();
		// The neutral run stored false last, so this time only progress dialogs may appear.
		main();
		assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(dialog -> dialog instanceof ProgressDialog));
	}

	@Test
	public void backShowsTheExitDialogWhoseYesFinishes() {
		MainActivity activity = main();
		activity.onBackPressed();
		AlertDialog exit = activity.exitDialog;
		assertTrue(exit.isShowing());
		// Negative only dismisses the dialog, and the activity stays open.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing() || activity.isFinishing());
		activity.onBackPressed();
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMenuItemShowsItsPageAndBackClosesIt() {
		MainActivity activity = main();
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		assertEquals("TV Gratis", toolbar.getTitle());
		// Item 2 puts TerminosUsoFragment into R.id.container and item 1 puts LicenciaFragment
		// there, each on the back stack.
		toolbar.getMenu().performIdentifierAction(2, 0);
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TerminosUsoFragment);
		toolbar.getMenu().performIdentifierAction(1, 0);
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LicenciaFragment);
		// Back pops one page, and while a page is popped the exit dialog stays hidden.
		activity.onBackPressed();
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TerminosUsoFragment);
		assertFalse(activity.exitDialog.isShowing());
	}
}
