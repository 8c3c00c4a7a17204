/*
 * Keeps the favourite icon in VideoPlayFragment's menu in step with the page the user lands on.
 * Each selection stores the page's video id in the fragment's vid field and asks DatabaseHandler
 * for a matching favourite row.
 */
package com.player.banana.veinte;

import android.support.v4.view.ViewPager;

import com.cubic.tv.gratis.R;
import com.example.favorite.Pojo;

import java.util.List;

class VideoPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final VideoPlayFragment videoPlay;

  VideoPageChangeListener(VideoPlayFragment videoPlay)
  {
    this.videoPlay = videoPlay;
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public void onPageSelected(int position)
  {
	  // The position argument is not used; the pager's current item is read instead.
	  int currentItem = videoPlay.viewpager.getCurrentItem();
        // The video id comes from the pager's current item; allArrayVideoId needs an entry for
        // every page.
        videoPlay.vid = videoPlay.allArrayVideoId[currentItem];

        // Show the favourite icon matching the state of the selected video
        List<Pojo> pojolist = videoPlay.db.getFavRow(videoPlay.vid);
        // Menu item 2 shows fav when no favourite row exists and fav_hover when the first row's id
        // matches; otherwise the icon stays as it was.
        if(pojolist.size()==0){
            // getItem(2) is the third menu item by position, so the menu must hold at least three
            // items or this throws.
            videoPlay.menu.getItem(2).
                    setIcon(videoPlay.getResources().getDrawable(R.drawable.fav));
        }else {
            if (pojolist.get(0).getVId().equals(videoPlay.vid)) {
                videoPlay.menu.getItem(2).
                        setIcon(videoPlay.getResources().getDrawable(R.drawable.fav_hover));

            }
        }
  }
}
