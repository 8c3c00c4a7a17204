/*
 * Hosts the tabbed screen and every page opened over it. onCreate sets the toolbar, prepares the
 * exit dialog and calls showContent. The options menu adds pages to R.id.container with back-stack
 * entries, and Back pops those entries before it asks to exit.
 */
package com.player.banana.veinte;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.cubic.tv.gratis.R;

/**
 * The main screen: a toolbar over R.id.container, which holds the tabs and the pages opened over
 * them.
 */
public class MainActivity extends AppCompatActivity {
	/** Whether the player shows its play control; set once the server has answered, for the whole app. */
	static boolean showPlayButton;

	/**
	 * Built once in onCreate and reused by onBackPressed; ExitListener reads it back through this
	 * field.
	 */
	AlertDialog exitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setSupportActionBar(findViewById(R.id.toolbar));
		exitDialog = new AlertDialog.Builder(this).setMessage("¿Desea salir de la aplicación?")
				.setPositiveButton("Sí", new ExitListener(this)).setNegativeButton("No", null).create();
		showContent();
	}

	/** Shows the tabs and, on the first run, the privacy dialog. */
	protected void showContent() {
		((ViewPager) findViewById(R.id.pager)).setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key counts as a first run, so the dialog appears until a listener saves false.
		if (settings.getBoolean("isFirstRun", true)) {
			new AlertDialog.Builder(this).setTitle("Privacidad")
					.setMessage("Esta aplicación usa Internet para mostrar vídeos. Lea nuestra política de privacidad.")
					.setPositiveButton("Aceptar", new PrivacyAcceptListener(this, settings))
					.setNeutralButton("Privacidad", new PrivacyPolicyListener(this, settings))
					.setNegativeButton("Más tarde", new PrivacyLaterListener(this)).show();
		}
	}

	public void setShowPlayButton(boolean show) {
		showPlayButton = show;
	}

	/** Returns the height of android.R.id.content. */
	public int getHeightScreenAvailable() {
		return findViewById(android.R.id.content).getHeight();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, "Licencia");
		menu.add(0, 2, 2, "Términos de uso");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids 1 and 2 are the items added in onCreateOptionsMenu; any other id, such as the
		// fragment's search item 4, goes to the superclass.
		Fragment page = item.getItemId() == 1 ? new LicenciaFragment() : item.getItemId() == 2 ? new TerminosUsoFragment() : null;
		if (page == null) {
			return super.onOptionsItemSelected(item);
		}
		// add keeps the tabs beneath the page, and the back-stack entry lets Back remove it.
		getSupportFragmentManager().beginTransaction().add(R.id.container, page).addToBackStack(null).commit();
		return true;
	}

	@Override
	public void onBackPressed() {
		// With one page open the count is 1, so Back pops that page; with no pages it is 0 and the
		// dialog asks to exit.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			super.onBackPressed();
		} else {
			exitDialog.show();
		}
	}
}
