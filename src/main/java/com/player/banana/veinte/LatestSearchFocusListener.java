/*
 * Resets the search action when its text field loses focus, so the collapsed item never keeps an
 * old query.
 */
package com.player.banana.veinte;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

class LatestSearchFocusListener
  implements View.OnFocusChangeListener
{
  /**
   * Both are the objects addSearch created, so collapsing and clearing act on the visible search
   * action.
   */
  final MenuItem searchItem;
  final SearchView searchView;

  LatestSearchFocusListener(LatestFragment latestFragment, MenuItem searchItem, SearchView searchView)
  {
    this.searchItem = searchItem;
    this.searchView = searchView;
  }
  
  /**
   * Losing focus collapses the search action and clears its text; false means the cleared query is
   * not submitted.
   */
  public void onFocusChange(View v, boolean hasFocus)
  {
    if (!hasFocus)
    {
      MenuItemCompat.collapseActionView(searchItem);
      searchView.setQuery("", false);
    }
  }
}
