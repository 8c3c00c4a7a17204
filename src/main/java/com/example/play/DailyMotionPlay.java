/*
 * Shows a video by loading an embed page built from the "did" extra into a full-screen WebView.
 */
package com.example.play;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the DailyMotion video whose id is the "did" extra in its embed page.
 */
public class DailyMotionPlay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A missing "did" extra is joined in as the text "null", so the page is still requested.
		webView.loadUrl("https://www.dailymotion.com/embed/video/" + getIntent().getStringExtra("did"));
		setContentView(webView);
	}
}
