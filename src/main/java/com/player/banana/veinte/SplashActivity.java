/*
 * Shows the splash layout, waits about two seconds on a background thread, then opens MainActivity
 * and finishes itself so Back does not return here.
 */
package com.player.banana.veinte;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cubic.tv.gratis.R;

public class SplashActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.splash);

		Thread logoTimer = new Thread() {


			public void run() {
				try {
					int logoTimer = 0;
					// Twenty 100 ms sleeps add up to the 2000 ms wait.
					while (logoTimer < 2000) {
						sleep(100);
						logoTimer = logoTimer + 100;
					}

				} catch (InterruptedException e) {
					// do nothing
				} finally {

					// Placed in finally so an interrupted wait still moves on to the main screen.
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(i);
					finish();
				}
			}
		};

		logoTimer.start();
	}
}
