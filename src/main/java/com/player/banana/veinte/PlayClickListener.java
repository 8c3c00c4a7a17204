/*
 * Starts playback for one pager page: it stores the page's text id on the fragment as VideoPlayId
 * and opens one of two player activities, chosen by that id.
 */
package com.player.banana.veinte;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.example.play.DailyMotionPlay;
import com.example.play.OpenYouTubePlayerActivity;

class PlayClickListener
  implements View.OnClickListener
{
  final VideoPlayFragment.ImagePagerAdapter adapter;
  final int position;

  PlayClickListener(VideoPlayFragment.ImagePagerAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public void onClick(View v)
  {
    Log.e("video_id", "" + adapter.videoPlay.allArrayVideo[position]);
    Log.e("video_id", "" + adapter.videoPlay.allArrayVideoId[position]);
	  
    // position is fixed when the page's view is built, so it indexes the arrays for that page.
    adapter.videoPlay.VideoPlayId = adapter.videoPlay.allArrayVideo[position];
    String VideoUrl = adapter.videoPlay.allArrayVideourl[position];
    // One fixed id takes the other route: the page's URL becomes a file URI, given as intent data
    // to the first player activity.
    if (adapter.videoPlay.VideoPlayId.equals("000q1w2"))
    {
      Intent lVideoIntent = new Intent(null, Uri.parse("file://" + VideoUrl), adapter.videoPlay.getActivity(), OpenYouTubePlayerActivity.class);
      adapter.videoPlay.startActivity(lVideoIntent);
      return;
    }
    // Every other id goes to the second player activity, with the id in the did extra; the URL is
    // not used on this path.
    Intent lVideoIntent = new Intent(adapter.videoPlay.getActivity(), DailyMotionPlay.class);
    lVideoIntent.putExtra("did", adapter.videoPlay.VideoPlayId);
    adapter.videoPlay.startActivity(lVideoIntent);
  }
}
