/*
 * Handles the Later button; because nothing is saved, showContent asks again on the next onCreate.
 */
package com.player.banana.veinte;

import android.content.DialogInterface;

class PrivacyLaterListener
  implements DialogInterface.OnClickListener
{
  PrivacyLaterListener(MainActivity mainActivity) {}
  
  /**
   * Does nothing; picking this button leaves isFirstRun as stored.
   */
  public void onClick(DialogInterface dialog, int which) {}
}
