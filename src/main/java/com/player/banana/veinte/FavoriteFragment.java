/*
 * Lists saved favourites from DatabaseHandler by the fifth value of each row, and opens
 * VideoPlayFragment over them on a tap. The database handle and the back-stack listener are
 * created in onCreateView and released in onDestroyView, so both last as long as the view.
 * onBackStackChanged rebuilds favorites and the adapter from one read, which keeps row positions
 * aligned with the list. onResume runs it, and so does every back-stack change, such as the player
 * being popped.
 */
package com.player.banana.veinte;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cubic.tv.gratis.R;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;

import java.util.List;

/**
 * The third tab: the saved favourites, read again whenever the tab is shown or the player closes.
 */
public class FavoriteFragment extends Fragment implements FragmentManager.OnBackStackChangedListener, AdapterView.OnItemClickListener {
	private ListView lsv_favorite;
	private List<Pojo> favorites;
	private DatabaseHandler db;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		lsv_favorite = rootView.findViewById(R.id.list);
		lsv_favorite.setOnItemClickListener(this);
		db = new DatabaseHandler(getActivity());
		getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
		db.close();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		onBackStackChanged();
	}

	@Override
	public void onBackStackChanged() {
		favorites = db.getAllData();
		String[] names = new String[favorites.size()];
		for (int i = 0; i < names.length; i++) {
			// Index 4 of getValues supplies the row text; with no rows the adapter is empty.
			names[i] = favorites.get(i).getValues()[4];
		}
		lsv_favorite.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
	}

	/** Opens the player over the favourites, at the tapped one. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// POSITION is the tapped row's VId parsed as an int, not the row index; a non-numeric VId
		// throws NumberFormatException.
		bundle.putInt("POSITION", Integer.parseInt(favorites.get(position).getVId()));
		// Transposes the rows: for each key k, one array holds value k of every favourite, so
		// index i across all arrays is favourite i.
		for (int k = 0; k < Pojo.KEYS.length; k++) {
			String[] values = new String[favorites.size()];
			for (int i = 0; i < values.length; i++) {
				values[i] = favorites.get(i).getValues()[k];
			}
			bundle.putStringArray(Pojo.KEYS[k], values);
		}
		Fragment fragment = new VideoPlayFragment();
		fragment.setArguments(bundle);
		getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
	}
}
