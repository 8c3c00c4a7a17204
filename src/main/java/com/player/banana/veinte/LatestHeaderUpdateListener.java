/*
 * Applies each frame of HeaderScroll's animation: it shifts the toolbar and the content view by
 * the same offset and enlarges the content and list heights, so their bottom edges stay fixed from
 * frame to frame.
 */
package com.player.banana.veinte;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the content and the header view by the animated offset and resizes them to match.
 */
class LatestHeaderUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final LatestFragment latestFragment;

  LatestHeaderUpdateListener(LatestFragment latestFragment)
  {
    this.latestFragment = latestFragment;
  }

  public void onAnimationUpdate(ValueAnimator animation)
  {
    // Measure the available heights only once, on the first animation frame
    if (!latestFragment.sizeInitialized)
    {
      // Heights are captured on the first frame only, so later frames resize from the unmoved
      // sizes.
      latestFragment.contentHeightAvailable = ((MainActivity)latestFragment.getActivity()).getHeightScreenAvailable();
      latestFragment.listHeight = latestFragment.lsv_latest.getHeight();
      latestFragment.sizeInitialized = true;
    }
    Log.v("mContentHeightAvailable", "" + latestFragment.contentHeightAvailable);
    Log.v("lsv_latest", "" + latestFragment.lsv_latest.getHeight());
    float translationY = ((Float)animation.getAnimatedValue()).floatValue();
    View frag = latestFragment.getActivity().findViewById(android.R.id.content);
    ViewHelper.setTranslationY(latestFragment.headerView, translationY);
    ViewHelper.setTranslationY(frag, translationY);

    // The casts require the list to sit in a FrameLayout and the content view in a LinearLayout;
    // any other parent layout throws ClassCastException.
    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)latestFragment.lsv_latest.getLayoutParams();
    LinearLayout.LayoutParams lParams1 = (LinearLayout.LayoutParams)frag.getLayoutParams();
    // Height grows by as much as the view moves up: translationY -56, available height 1000, top
    // margin 8 gives 1048.
    lParams1.height = ((int)-translationY + latestFragment.contentHeightAvailable - lParams.topMargin);
    // The list follows the same rule, using the height captured on the first frame: translation
    // -56, list 900 and margin 8 give 948.
    lParams.height = ((int)-translationY + latestFragment.listHeight - lParams.topMargin);

    // One layout request on the content view, which contains the list, covers both changed
    // heights.
    frag.requestLayout();
  }
}
