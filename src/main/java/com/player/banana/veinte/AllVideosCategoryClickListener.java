/*
 * Handles taps on the categories list. It stores the tapped category in the fragment and in the
 * static Constant fields, then starts CategoryItem, which reads those fields to title itself and
 * load that category's videos.
 */
package com.player.banana.veinte;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.util.Constant;

/**
 * Opens the category screen for a tapped row. The chosen category is passed through static
 * Constant fields, not Intent extras.
 */
class AllVideosCategoryClickListener implements AdapterView.OnItemClickListener {
    final AllVideosFragment outer;

    AllVideosCategoryClickListener(AllVideosFragment outer) {
        this.outer = outer;
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long l) {
        Log.v("setOnItemClickListener", "fragment");
        // position indexes arrayOfAllvideos directly, which stays in the same order as the
        // adapter's names because both are appended together per page.
        this.outer.selectedItem = this.outer.arrayOfAllvideos.get(position);
        int Catid = this.outer.selectedItem.getCategoryId();
        // Set this before startActivity, because the category paging request reads
        // Constant.CATEGORY_ID.
        Constant.CATEGORY_ID = this.outer.selectedItem.getCategoryId();
        Log.e("cat_id", "" + Catid);
        // CategoryItem.showContent reads this as the screen title.
        Constant.CATEGORY_TITLE = this.outer.selectedItem.getCategoryName();
        // No extras are attached; the receiving screen depends only on the Constant fields set
        // above.
        Intent intcat = new Intent(this.outer.getActivity(), CategoryItem.class);
        this.outer.startActivity(intcat);
    }
}
