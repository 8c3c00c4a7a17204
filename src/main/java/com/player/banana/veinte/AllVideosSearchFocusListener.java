/*
 * Resets the categories search box when it loses focus by collapsing its action view and clearing
 * the text.
 */
package com.player.banana.veinte;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

/**
 * Collapses the search action view when the search box loses focus.
 */
class AllVideosSearchFocusListener implements View.OnFocusChangeListener {
    final AllVideosFragment outer;
    final MenuItem searchItem;
    final SearchView searchView;

    AllVideosSearchFocusListener(AllVideosFragment outer, MenuItem searchItem, SearchView searchView) {
        this.outer = outer;
        this.searchItem = searchItem;
        this.searchView = searchView;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            MenuItemCompat.collapseActionView(this.searchItem);
            // Passing false clears the text without submitting it, so collapsing never runs a
            // search.
            this.searchView.setQuery("", false);
        }
    }
}
