/*
 * Shows the newest videos as a list of names, with a search action and a toolbar that slides away
 * while scrolling. The first onCreateView starts LatestTask, which fills the item list and nine
 * parallel arrays and then binds the list. A later onCreateView on the same instance only rebinds
 * what those fields already hold. Taps go to LatestVideoClickListener, and HeaderScroll drives
 * LatestHeaderUpdateListener to move the toolbar.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cubic.tv.gratis.R;
import com.example.item.ItemLatest;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The first tab: the newest videos, loaded once per fragment by LatestTask.
 */
public class LatestFragment extends Fragment {
	ListView lsv_latest;
	List<ItemLatest> arrayOfLatestVideo = new ArrayList<>();
	/**
	 * LatestTask gathers these per item; the arrays below are their copies handed to the player,
	 * and index j in each one describes item j.
	 */
	List<String> allListVideo = new ArrayList<>(), allListVideoCatName = new ArrayList<>(), allListVideoId = new ArrayList<>(),
			allListVideoCatId = new ArrayList<>(), allListVideoUrl = new ArrayList<>(), allListVideoName = new ArrayList<>(),
			allListVideoDuration = new ArrayList<>(), allListVideoDesc = new ArrayList<>(), allListImageUrl = new ArrayList<>();
	/**
	 * They start empty so the first toArray has a typed array to fill and the adapter can bind
	 * before any data arrives.
	 */
	String[] allArrayVideo = {}, allArrayVideoCatName = {}, allArrayVideoId = {}, allArrayVideoCatId = {}, allArrayVideourl = {},
			allArrayVideoName = {}, allArrayVideoDuration = {}, allArrayVideoDesc = {}, allArrayImageUrl = {};
	ItemLatest selectedItem;
	/**
	 * LatestHeaderUpdateListener writes these on its first frame and reuses them on every later
	 * frame.
	 */
	boolean sizeInitialized;
	int contentHeightAvailable, listHeight;
	View headerView;
	/**
	 * Set before the task starts, so each instance downloads at most once.
	 */
	private boolean requested;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		setHasOptionsMenu(true);
		lsv_latest = rootView.findViewById(R.id.list);
		lsv_latest.setOnItemClickListener(new LatestVideoClickListener(this));
		headerView = getActivity().findViewById(R.id.toolbar);
		lsv_latest.setOnScrollListener(new HeaderScroll(headerView, new LatestHeaderUpdateListener(this)));
		if (requested) {
			setAdapterToListview();
		} else {
			requested = true;
			new LatestTask(this).execute("http://videos.example/home/api.php?latest");
		}
		return rootView;
	}

	public void setAdapterToListview() {
		// Binds the names, so row i shows item i of arrayOfLatestVideo.
		lsv_latest.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, allArrayVideoName));
	}

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The lambda receives the search item and view made inside addSearch, which the focus
		// listener needs.
		addSearch(menu, lsv_latest, (searchItem, searchView) -> new LatestSearchFocusListener(this, searchItem, searchView));
	}

	/**
	 * Adds a search item after the player's favourite item; a submitted query selects the first row
	 * of list whose text contains it, ignoring case, and losing focus runs the listener that
	 * focusListener makes.
	 */
	static void addSearch(Menu menu, ListView list, BiFunction<MenuItem, SearchView, View.OnFocusChangeListener> focusListener) {
		SearchView searchView = new SearchView(list.getContext());
		searchView.setOnQueryTextListener(new Search(list));
		// Order 4 places it after MainActivity's items of order 1 and 2.
		MenuItem searchItem = menu.add(0, 4, 4, "Buscar");
		MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		MenuItemCompat.setActionView(searchItem, searchView);
		searchView.setOnQueryTextFocusChangeListener(focusListener.apply(searchItem, searchView));
	}

	static class Search implements SearchView.OnQueryTextListener {
		private final ListView list;

		Search(ListView list) {
			this.list = list;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Scans from the top and stops at the first match; no match leaves the selection as it
			// was.
			for (int i = 0; i < list.getCount(); i++) {
				if (String.valueOf(list.getItemAtPosition(i)).toLowerCase().contains(query.toLowerCase())) {
					list.setSelection(i);
					break;
				}
			}
			return true;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// Typing alone never moves the selection; false lets the SearchView handle the change
			// in its default way.
			return false;
		}
	}

	/**
	 * Hides the header when the list scrolls off its first row and shows it again back at the first
	 * row, animating the offset through the given update listener.
	 */
	static class HeaderScroll implements AbsListView.OnScrollListener {
		private final View header;
		private final ValueAnimator.AnimatorUpdateListener listener;
		/**
		 * Holds the last applied state, so an animation starts only when the first visible row
		 * crosses between 0 and above 0.
		 */
		private boolean hidden;

		HeaderScroll(View header, ValueAnimator.AnimatorUpdateListener listener) {
			this.header = header;
			this.listener = listener;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (hidden != firstVisibleItem > 0) {
				hidden = firstVisibleItem > 0;
				// Starts from the current offset, so a reversal mid-way continues from there; a
				// header 56 high animates to -56 when hidden and back to 0 when shown.
				ValueAnimator animator = ValueAnimator.ofFloat(ViewHelper.getTranslationY(header), hidden ? -header.getHeight() : 0);
				animator.addUpdateListener(listener);
				animator.start();
			}
		}
	}
}
