/*
 * Plays the intent's data URI in a full-screen VideoView with standard playback controls.
 */
package com.example.play;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at its intent's data URI.
 */
public class OpenYouTubePlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(getIntent().getData());
		setContentView(videoView);
		// start is called before the stream is prepared, so playback begins once preparation
		// completes.
		videoView.start();
	}
}
