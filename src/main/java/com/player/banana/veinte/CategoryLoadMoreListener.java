/*
 * Handles the category list's "Cargar más" footer by fetching the next page or ending paging.
 */
package com.player.banana.veinte;

import android.view.View;

import com.example.util.Constant;

class CategoryLoadMoreListener implements View.OnClickListener {
    final CategoryFragment outer;

    CategoryLoadMoreListener(CategoryFragment outer) {
        this.outer = outer;
    }

    /**
     * Stops at totalPages and hides the load-more view. Otherwise it requests the
     * next page.
     */
    public void onClick(View arg0) {
        // Before any page parses, totalPages is 0, so the first tap hides the footer. With 3
        // pages, taps load pages 2 and 3 and the next tap hides it.
        if (this.outer.page >= this.outer.totalPages) {
            this.outer.showToast("¡Completado!");
            this.outer.loadMoreView.setVisibility(View.GONE);
            return;
        }
        // Incremented before the request so the URL carries the new page number.
        this.outer.page = this.outer.page + 1;
        // The category comes from the static Constant.CATEGORY_ID, which is set when a category
        // row is tapped.
        new CategoryTask(this.outer).execute("http://videos.example/home/api.php?cat_id=" + Constant.CATEGORY_ID + "&page=" + this.outer.page);
    }
}
