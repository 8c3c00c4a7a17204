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
   * Runs onBackPressed on the exit dialog, then closes this activity.
   */
  public void onClick(DialogInterface dialog, int whichButton)
  {
    mainActivity.exitDialog.onBackPressed();
    mainActivity.finish();
  }
}
