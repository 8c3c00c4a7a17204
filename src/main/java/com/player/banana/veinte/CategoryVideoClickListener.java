/*
 * Opens the player for a tapped category video. It bundles the fragment's nine parallel arrays
 * under the same key strings as Pojo.KEYS, plus the item's server id. It adds VideoPlayFragment
 * over the container on the back stack.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;


class CategoryVideoClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment outer;

    CategoryVideoClickListener(CategoryFragment outer) {
        this.outer = outer;
    }

    /**
     * Opens the player over the container and adds it to the back stack, so Back returns to this
     * list.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        Log.v("**********************", "****************");
        // position indexes arrayOfLatestVideo directly, because the list has no header rows and
        // the adapter's names follow the same order.
        this.outer.selectedItem = this.outer.arrayOfLatestVideo.get(position);
        // POSITION holds the item's server id, not the tapped row position.
        int pos = this.outer.selectedItem.getId();
        Bundle intplay = new Bundle();
        intplay.putInt("POSITION", pos);
        // All these arrays share one index order, as filled in CategoryTask. VIDEO_ID
        // carries video_id strings, and VIDEO_CID carries item ids.
        intplay.putStringArray("VIDEO_ID", this.outer.allArrayVideo);
        intplay.putStringArray("VIDEO_CATNAME", this.outer.allArrayVideoCatName);
        intplay.putStringArray("VIDEO_CATID", this.outer.allArrayVideoCatId);
        intplay.putStringArray("VIDEO_URL", this.outer.allArrayVideourl);
        intplay.putStringArray("VIDEO_NAME", this.outer.allArrayVideoName);
        intplay.putStringArray("VIDEO_CID", this.outer.allArrayVideoId);
        intplay.putStringArray("VIDEO_DURATION", this.outer.allArrayVideoDuration);
        intplay.putStringArray("VIDEO_DISCRIPTION", this.outer.allArrayVideoDesc);
        intplay.putStringArray("VIDEO_IMAGE_URL", this.outer.allArrayImageUrl);
        // During a click the fragment is attached, so getActivity is not null here.
        FragmentManager fragmentManager = this.outer.getActivity().getSupportFragmentManager();
        Fragment fragment = new VideoPlayFragment();
        fragment.setArguments(intplay);
        // add keeps the list fragment underneath instead of replacing it, and the unnamed back
        // stack entry lets CategoryItem's Back pop the player first.
        fragmentManager.beginTransaction().add(com.cubic.tv.gratis.R.id.container, fragment).addToBackStack(null).commit();
    }
}
