package com.player.banana.veinte;

import android.content.DialogInterface;

class MainActivity$1
  implements DialogInterface.OnClickListener
{
  final MainActivity mainActivity;

  MainActivity$1(MainActivity mainActivity)
  {
    this.mainActivity = mainActivity;
  }
  
  /**
   * Runs onBackPressed on the object _access$000 returns, then closes this activity.
   */
  public void onClick(DialogInterface dialog, int whichButton)
  {
    MainActivity._access$000(mainActivity).onBackPressed();
    mainActivity.finish();
  }
}
