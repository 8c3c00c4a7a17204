/*
 * Builds a terms-of-use view by reusing the licence layout and loading a fixed URL into its
 * WebView.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cubic.tv.gratis.R;

public class TerminosUsoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses fragment_licencia, so that layout must contain the webView id looked up below.
		View rootView = inflater.inflate(R.layout.fragment_licencia, container, false);
	
		WebView webView=rootView.findViewById(R.id.webView);
		webView.loadUrl("");
		return rootView;
	}
}
