/*
 * Builds a ViewPager with one page per entry of the Pojo.CID array found in the arguments, opens
 * it at the entry equal to POSITION, and keeps a favourite menu item in step with the
 * DatabaseHandler. onCreateView must run first, because it fills videos, db and vid, which the
 * menu callbacks and ImagePagerAdapter then read. Column p across all the arrays in videos is one
 * video: it fills page p and, when saved, becomes the Pojo stored as a favourite.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cubic.tv.gratis.R;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;

import java.util.Arrays;

/**
 * The player: a page per video of the list it was opened from (the arrays under Pojo.KEYS), opened
 * at the video whose id is POSITION, with a favourite item in the menu.
 */
public class VideoPlayFragment extends Fragment {
	ViewPager viewpager;
	DatabaseHandler db;
	/**
	 * vid is the Pojo.CID value of the page taken as current, and the favourite item checks and
	 * removes the database row under this value.
	 */
	String vid, VideoPlayId;
	/**
	 * Holds one array per key of Pojo.KEYS, in the same order, and all of them are indexed by page
	 * position.
	 */
	String[][] videos = new String[Pojo.KEYS.length][];
	String[] allArrayVideo, allArrayVideoId, allArrayVideourl;
	Menu menu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This is needed so that onCreateOptionsMenu is called for this fragment at all.
		setHasOptionsMenu(true);
		db = new DatabaseHandler(getActivity());
		for (int k = 0; k < Pojo.KEYS.length; k++) {
			// If a key is missing from the arguments, Bundle gives null and that entry stays null.
			videos[k] = getArguments().getStringArray(Pojo.KEYS[k]);
		}
		allArrayVideo = videos[0];
		allArrayVideourl = videos[3];
		allArrayVideoId = videos[Pojo.CID];
		viewpager = (ViewPager) inflater.inflate(R.layout.fragment_play, container, false);
		viewpager.setAdapter(new ImagePagerAdapter());
		// POSITION is an int while the arrays hold text, so it is turned into a string first. For
		// example, POSITION 701 with "701" at index 1 opens page 1. A value that is not found
		// gives -1, which ViewPager clamps to page 0.
		viewpager.setCurrentItem(Arrays.asList(allArrayVideoId).indexOf(String.valueOf(getArguments().getInt("POSITION"))));
		// This reads the page back from the pager rather than using indexOf, so vid matches the
		// clamped page.
		vid = allArrayVideoId[viewpager.getCurrentItem()];
		viewpager.addOnPageChangeListener(new VideoPageChangeListener(this));
		return viewpager;
	}

	@Override
	public void onDestroyView() {
		// onCreateView opens a new handler each time, so each view closes its own handler here.
		db.close();
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		this.menu = menu;
		// onOptionsItemSelected matches on item id 3. The icon comes from the database when the
		// menu is made: fav when no row exists for vid, fav_hover when one does.
		menu.add(0, 3, 3, "Favorito").setIcon(db.getFavRow(vid).isEmpty() ? R.drawable.fav : R.drawable.fav_hover)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	/** The favourite item saves the current video, or removes it when it is saved. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != 3) {
			return super.onOptionsItemSelected(item);
		}
		if (db.getFavRow(vid).isEmpty()) {
			// This takes column getCurrentItem() of every array, in Pojo.KEYS order. On page 1,
			// for example, values[4] is videos[4][1], the title shown on that page.
			String[] values = new String[Pojo.KEYS.length];
			for (int k = 0; k < values.length; k++) {
				values[k] = videos[k][viewpager.getCurrentItem()];
			}
			db.AddtoFavorite(new Pojo(values));
			// The icon changes only after the database write, so it shows the stored state.
			item.setIcon(R.drawable.fav_hover);
		} else {
			db.RemoveFav(vid);
			item.setIcon(R.drawable.fav);
		}
		return true;
	}

	class ImagePagerAdapter extends PagerAdapter {
		final VideoPlayFragment videoPlay = VideoPlayFragment.this;

		@Override
		public int getCount() {
			// The page count comes from the Pojo.CID array, and instantiateItem indexes arrays 1,
			// 4, 6 and 7 by the same position, so those arrays must be at least as long.
			return allArrayVideoId.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so a plain identity check
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The title comes from videos[4]. The body is videos[1] and videos[6] joined by " · ",
			// then a blank line, then videos[7].
			View page = LayoutInflater.from(container.getContext()).inflate(R.layout.play_item, container, false);
			((TextView) page.findViewById(R.id.title)).setText(videos[4][position]);
			((TextView) page.findViewById(R.id.text)).setText(videos[1][position] + " · " + videos[6][position] + "\n\n" + videos[7][position]);
			View play = page.findViewById(R.id.play);
			// The static flag is read only when a page is built, so a page that already exists
			// keeps its visibility if the flag changes later.
			play.setVisibility(MainActivity.showPlayButton ? View.VISIBLE : View.GONE);
			// The listener gets the adapter and this page's own position, not the pager's current
			// item.
			play.setOnClickListener(new PlayClickListener(this, position));
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// This removes the same view that instantiateItem added and returned as the key.
			container.removeView((View) object);
		}
	}
}
