/*
 * Base class for the Robolectric tests. Before each test it routes HTTP through the local server
 * and makes AsyncTasks run inline. It then offers helpers that build activities, reach tabs, the
 * player and its favourite item, and read list rows. Helpers that act on the UI call idle
 * afterwards, because fragment transactions and task results arrive only when the main looper is
 * idled.
 */
package com.player.banana.veinte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.cubic.tv.gratis.R;
import com.sun.net.httpserver.HttpServer;

import stubs.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in Robolectric against stubs/ApiServer, reached as the app's HTTP proxy; the
 * AsyncTasks run at once, their results on the next idle of the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	private static HttpServer server;

	@Before
	public void answering() throws IOException {
		if (server == null) {
			server = ApiServer.start(0);
		}
		// These properties are set again for every test because noAnswer changes the port. HTTP
		// through java.net honours these proxy properties.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// The executor is reset for every test because a test may install its own executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Points the app at a closed port, so that it gets no answer. */
	static void noAnswer() throws IOException {
		// The socket closes when the try block ends, so nothing is left listening on the port
		// taken from it.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
	}

	/** The intent that the manifest's launcher entry starts. */
	static Intent launchIntent() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** Waits up to five seconds for activity to start another one, and returns its intent. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent next = null;
		// This checks every 50 ms. getNextStartedActivity removes the intent it returns, and after
		// five seconds with no intent the method gives null.
		for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			next = shadowOf(activity).getNextStartedActivity();
		}
		return next;
	}

	static void idle() {
		// Runs every task that is due on the paused main looper, including AsyncTask results and
		// posted fragment transactions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static MainActivity main() {
		// setup takes the activity to resumed, and the idle then delivers its first downloads.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/** The fragment of tab index of activity's pager. */
	static Fragment tab(MainActivity activity, int index) {
		// FragmentPagerAdapter tags each page fragment with this pattern, using the position as
		// the item id. The lookup therefore finds only tabs the pager has already created.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
	}

	/** Taps row of the Latest tab and returns the player that it opens. */
	static VideoPlayFragment openFromLatest(MainActivity activity, int row) {
		// The idle commits the transaction that puts the player into R.id.container.
		shadowOf(((LatestFragment) tab(activity, 0)).lsv_latest).performItemClick(row);
		idle();
		return (VideoPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** The player's favourite item in activity's toolbar. */
	static MenuItem favourite(MainActivity activity) {
		// Item id 3 is the item VideoPlayFragment adds.
		return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(3);
	}

	/** Taps the player's favourite item and returns it. */
	static MenuItem tapFavourite(MainActivity activity) {
		((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(3, 0);
		return favourite(activity);
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		// Footers are left out of the count. Each row is its item's String.valueOf text, so a null
		// item gives the text "null".
		for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
			rows.add(String.valueOf(list.getItemAtPosition(i)));
		}
		return rows;
	}
}
