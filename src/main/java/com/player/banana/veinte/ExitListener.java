/*
 * Handles the Yes button of the exit dialog: it passes Back to that dialog, then finishes
 * MainActivity.
 */
package com.player.banana.veinte;

import android.content.DialogInterface;

class ExitListener
  implements DialogInterface.OnClickListener
{
  final MainActivity mainActivity;

  ExitListener(MainActivity mainActivity)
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
