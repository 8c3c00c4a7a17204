package com.player.banana.veinte;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MainActivity$3
  implements DialogInterface.OnClickListener
{
  final SharedPreferences settings;

  MainActivity$3(MainActivity mainActivity, SharedPreferences settings)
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
