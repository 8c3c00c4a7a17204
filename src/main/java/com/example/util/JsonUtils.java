/*
 * Downloads a URL's body as text on the calling thread, so callers run it in the background.
 */
package com.example.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JsonUtils {

	/**
	 * Returns the body of an HTTP GET of url, or null when there is no answer.
	 */
	public static String getJSONString(String url) {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// MalformedURLException is an IOException, so a bad URL also gives null.
			return null;
		}
	}
}
