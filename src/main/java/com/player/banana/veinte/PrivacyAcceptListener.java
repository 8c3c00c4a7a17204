/*
 * Records the Accept choice of the first-run privacy dialog, so showContent no longer shows it.
 */
package com.player.banana.veinte;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class PrivacyAcceptListener
  implements DialogInterface.OnClickListener
{
  /**
   * These are the preferences showContent reads, so the saved flag is the one it checks.
   */
  final SharedPreferences settings;

  PrivacyAcceptListener(MainActivity mainActivity, SharedPreferences settings)
  {
    this.settings = settings;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    // Stores isFirstRun as false; commit writes synchronously, so the flag is saved before the
    // listener returns.
    settings.edit().putBoolean("isFirstRun", false).commit();
  }
}
