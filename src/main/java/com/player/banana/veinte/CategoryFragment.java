/*
 * Shows one category's videos, chosen through Constant.CATEGORY_ID. CategoryTask loads page 1 on
 * the first view creation, and the footer loads more until totalPages. Each page is appended to
 * nine parallel arrays that CategoryVideoClickListener hands to the player. A scroll listener
 * moves the activity toolbar and resizes the content through CategoryHeaderUpdateListener.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cubic.tv.gratis.R;
import com.example.item.ItemCategory;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the category Constant.CATEGORY_ID, a page at a time, loaded by CategoryTask.
 */
public class CategoryFragment extends Fragment {
	ListView lsv_cat;
	/**
	 * headerView is the activity's toolbar, not a list header, so list positions still match
	 * arrayOfLatestVideo.
	 */
	View loadMoreView, headerView;
	AlertDialogManager alert = new AlertDialogManager();
	List<ItemCategory> arrayOfLatestVideo = new ArrayList<>();
	ItemCategory selectedItem;
	/**
	 * Parallel lists, where index j is the same video in each; the arrays below mirror them after
	 * every page.
	 */
	List<String> allListVideo = new ArrayList<>(), allListVideoCatName = new ArrayList<>(), allListVideoId = new ArrayList<>(),
			allListVideoCatId = new ArrayList<>(), allListVideoUrl = new ArrayList<>(), allListVideoName = new ArrayList<>(),
			allListVideoDuration = new ArrayList<>(), allListVideoDesc = new ArrayList<>(), allListImageUrl = new ArrayList<>();
	String[] allArrayVideo = {}, allArrayVideoCatName = {}, allArrayVideoId = {}, allArrayVideoCatId = {}, allArrayVideourl = {},
			allArrayVideoName = {}, allArrayVideoDuration = {}, allArrayVideoDesc = {}, allArrayImageUrl = {};
	/**
	 * contentHeightAvailable and listHeight are measured once, on the first header animation
	 * frame, and then used as base heights.
	 */
	int NUM_ITEMS_PAGE = 10, page = 1, totalPages, TOTAL_LIST_ITEMS, contentHeightAvailable, listHeight;
	boolean sizeInitialized;
	/**
	 * Set on the first view creation, so a recreated view re-shows what was loaded instead of
	 * fetching page 1 again.
	 */
	private boolean requested;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		setHasOptionsMenu(true);
		lsv_cat = rootView.findViewById(R.id.list);
		lsv_cat.setOnItemClickListener(new CategoryVideoClickListener(this));
		// The host activity's layout must contain R.id.toolbar, since the scroll animation moves
		// it.
		headerView = getActivity().findViewById(R.id.toolbar);
		// The scroll listener gets the toolbar and this fragment's update listener, which applies
		// each animation frame.
		lsv_cat.setOnScrollListener(new LatestFragment.HeaderScroll(headerView, new CategoryHeaderUpdateListener(this)));
		loadMoreView = AllVideosFragment.addLoadMore(lsv_cat, new CategoryLoadMoreListener(this));
		if (requested) {
			setAdapterToListview();
		} else {
			requested = true;
			// CATEGORY_ID is read when the view is created, so it must be set before this fragment
			// is created.
			new CategoryTask(this).execute("http://videos.example/home/api.php?cat_id=" + Constant.CATEGORY_ID + "&page=" + page);
		}
		return rootView;
	}

	public void setAdapterToListview() {
		// Only video names are shown; the other arrays serve the player.
		lsv_cat.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, allArrayVideoName));
	}

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		LatestFragment.addSearch(menu, lsv_cat, (searchItem, searchView) -> new CategorySearchFocusListener(this, searchItem, searchView));
	}
}
