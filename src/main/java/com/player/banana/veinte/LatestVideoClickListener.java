/*
 * Bridges a row tap in LatestFragment to the player: it reads the tapped item and the nine
 * parallel arrays from the fragment and passes them as arguments to a new VideoPlayFragment added
 * over the list.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.cubic.tv.gratis.R;
import com.example.item.ItemLatest;

/**
 * Opens VideoPlayFragment for the tapped row of the latest-videos list.
 */
class LatestVideoClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Only the fragment is kept, and every value is read from its fields at tap time, so the arrays
   * must be filled before the first tap.
   */
  final LatestFragment latestFragment;

  LatestVideoClickListener(LatestFragment latestFragment)
  {
    this.latestFragment = latestFragment;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes arrayOfLatestVideo directly, so the list must show the items in that order.
    latestFragment.selectedItem = latestFragment.arrayOfLatestVideo.get(position);
    // POSITION carries the item's id from getId, not the row index.
    int pos = latestFragment.selectedItem.getId();
    Bundle bundle = new Bundle();
    // Tapping the first fallback row, for example, sends POSITION 59, not 0.
    bundle.putInt("POSITION", pos);
    // The arrays are parallel, filled together in LatestTask, so one index describes one item across
    // all of them.
    bundle.putStringArray("VIDEO_ID", latestFragment.allArrayVideo);
    // VIDEO_ID carries the text ids from getVideoId and VIDEO_CID the numeric ids from getId, both
    // as strings.
    bundle.putStringArray("VIDEO_CATNAME", latestFragment.allArrayVideoCatName);
    bundle.putStringArray("VIDEO_CATID", latestFragment.allArrayVideoCatId);
    bundle.putStringArray("VIDEO_URL", latestFragment.allArrayVideourl);
    bundle.putStringArray("VIDEO_NAME", latestFragment.allArrayVideoName);
    bundle.putStringArray("VIDEO_CID", latestFragment.allArrayVideoId);
    bundle.putStringArray("VIDEO_DURATION", latestFragment.allArrayVideoDuration);
    bundle.putStringArray("VIDEO_DISCRIPTION", latestFragment.allArrayVideoDesc);
    bundle.putStringArray("VIDEO_IMAGE_URL", latestFragment.allArrayImageUrl);
    FragmentManager fragmentManager = latestFragment.getActivity().getSupportFragmentManager();
    Fragment fragment = new VideoPlayFragment();
    fragment.setArguments(bundle);
    // add rather than replace keeps the list underneath, and the back stack entry lets Back remove
    // the player.
    fragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
  }
}
