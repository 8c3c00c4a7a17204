/*
 * Shows the categories tab. The first onCreateView starts AllVideosTask for page 1. That task
 * appends each page to arrayOfAllvideos and to parallel id, name and image lists, then resets the
 * adapter. The load-more footer requests later pages until totalPages, and taps go to
 * AllVideosCategoryClickListener. The requested flag stops a recreated view from fetching page 1
 * again.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.cubic.tv.gratis.R;
import com.example.item.ItemAllVideos;

import java.util.ArrayList;
import java.util.List;

/**
 * The second tab: the categories, a page at a time, loaded by AllVideosTask.
 */
public class AllVideosFragment extends Fragment {
	ListView lsv_allvideos;
	View loadMoreView;
	List<ItemAllVideos> arrayOfAllvideos = new ArrayList<>();
	ItemAllVideos selectedItem;
	/**
	 * Parallel lists, where index j refers to the same category in each. The arrays below mirror
	 * them after every page.
	 */
	List<String> allListCatid = new ArrayList<>(), allListCatName = new ArrayList<>(), allListCatImageUrl = new ArrayList<>();
	String[] allArrayCatid = {}, allArrayCatname = {}, allArrayCatImageurl = {};
	/**
	 * totalPages and TOTAL_LIST_ITEMS stay 0 until a response parses; page is the last page
	 * requested.
	 */
	int NUM_ITEMS_PAGE = 10, page = 1, totalPages, TOTAL_LIST_ITEMS;
	/**
	 * Set on the first view creation, so later view creations only re-show what was already
	 * loaded.
	 */
	private boolean requested;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		setHasOptionsMenu(true);
		lsv_allvideos = rootView.findViewById(R.id.list);
		lsv_allvideos.setOnItemClickListener(new AllVideosCategoryClickListener(this));
		// The footer is added before any setAdapter call, because older ListView versions reject
		// addFooterView once an adapter is set.
		loadMoreView = addLoadMore(lsv_allvideos, new AllVideosLoadMoreListener(this));
		if (requested) {
			setAdapterToListview();
		} else {
			requested = true;
			new AllVideosTask(this).execute("http://videos.example/home/api.php?page=" + page);
		}
		return rootView;
	}

	public void setAdapterToListview() {
		// A new adapter is built over the current name array on each call, because the array field
		// is replaced rather than grown.
		lsv_allvideos.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, allArrayCatname));
	}

	/** Adds a "Cargar más" button under list that runs onClick, and returns it. */
	static View addLoadMore(ListView list, View.OnClickListener onClick) {
		Button loadMore = new Button(list.getContext());
		loadMore.setText("Cargar más");
		loadMore.setOnClickListener(onClick);
		list.addFooterView(loadMore);
		return loadMore;
	}

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The factory gives the shared search setup a focus listener that collapses the search
		// view on blur.
		LatestFragment.addSearch(menu, lsv_allvideos, (searchItem, searchView) -> new AllVideosSearchFocusListener(this, searchItem, searchView));
	}
}
