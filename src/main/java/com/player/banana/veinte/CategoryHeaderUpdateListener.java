/*
 * Applies each frame of the header animation in CategoryFragment. The first frame stores base
 * heights, then every frame shifts the toolbar and the activity content by the animated offset.
 * The content and list heights grow by the same offset so no gap opens at the bottom.
 */
package com.player.banana.veinte;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the header and the content view up together by the animated offset. Both heights grow to
 * fill the space freed at the bottom. The fragment must be hosted by MainActivity.
 */
class CategoryHeaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CategoryFragment outer;

    CategoryHeaderUpdateListener(CategoryFragment outer) {
        this.outer = outer;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // heights are measured once, on the first animation frame
        if (!this.outer.sizeInitialized) {
            // The cast requires the host to be MainActivity or a subclass such as CategoryItem.
            this.outer.contentHeightAvailable = ((MainActivity) this.outer.getActivity()).getHeightScreenAvailable();
            // Later frames add the offset to this first height instead of the current one, so
            // heights never compound across frames.
            this.outer.listHeight = this.outer.lsv_cat.getHeight();
            this.outer.sizeInitialized = true;
        }
        Log.v("mContentHeightAvailable", "" + this.outer.contentHeightAvailable);
        Log.v("lsv_latest", "" + this.outer.lsv_cat.getHeight());
        // The animator must produce Float values, or this cast fails.
        float translationY = ((Float) animation.getAnimatedValue()).floatValue();
        // android.R.id.content is the activity's root content frame.
        View frag = this.outer.getActivity().findViewById(android.R.id.content);
        ViewHelper.setTranslationY(this.outer.headerView, translationY);
        ViewHelper.setTranslationY(frag, translationY);
        // The casts require the list's parent to be a FrameLayout and the content frame's parent
        // to be a LinearLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.outer.lsv_cat.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) frag.getLayoutParams();
        // The offset is negated, so moving up adds height. For example, translationY -120 with
        // 1000 available and topMargin 50 gives 1000 + 120 - 50 = 1070.
        lp2.height = (this.outer.contentHeightAvailable + ((int) (-translationY))) - lp.topMargin;
        // Example: listHeight 800, translationY -120 and topMargin 50 give 800 + 120 - 50 = 870.
        lp.height = (this.outer.listHeight + ((int) (-translationY))) - lp.topMargin;
        frag.requestLayout();
    }
}
