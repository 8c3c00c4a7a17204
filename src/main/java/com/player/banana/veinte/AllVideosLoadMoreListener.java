/*
 * Handles the categories list's "Cargar más" footer by either fetching the next page or ending
 * paging.
 */
package com.player.banana.veinte;

import android.view.View;

class AllVideosLoadMoreListener implements View.OnClickListener {
    final AllVideosFragment outer;

    AllVideosLoadMoreListener(AllVideosFragment outer) {
        this.outer = outer;
    }

    /**
     * Requests the next page until page reaches totalPages. After that it hides the load-more view
     * and shows "¡Completado!".
     */
    public void onClick(View arg0) {
        // Example: with totalPages 3, taps request pages 2 and 3, and a fourth tap hides the
        // footer. Before any response parses, totalPages is 0, so the first tap hides it.
        if (this.outer.page >= this.outer.totalPages) {
            this.outer.showToast("¡Completado!");
            this.outer.loadMoreView.setVisibility(View.GONE);
            return;
        }
        // Incremented before the request, so the URL asks for the new page number.
        this.outer.page = this.outer.page + 1;
        new AllVideosTask(this.outer).execute("http://videos.example/home/api.php?page=" + this.outer.page);
    }
}
