/*
 * Inflates the licence layout, points its WebView at a fixed URL and returns the inflated view for
 * the fragment to display.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cubic.tv.gratis.R;

public class LicenciaFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the container up to the fragment manager.
		View rootView = inflater.inflate(R.layout.fragment_licencia, container, false);

		WebView webView=rootView.findViewById(R.id.webView);
		webView.loadUrl("");
		
		return rootView;
	}
}
