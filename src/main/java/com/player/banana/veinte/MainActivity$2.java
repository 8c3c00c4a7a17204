package com.player.banana.veinte;

import android.content.DialogInterface;

class MainActivity$2
  implements DialogInterface.OnClickListener
{
  MainActivity$2(MainActivity mainActivity) {}
  
  /**
   * Does nothing; picking this button leaves isFirstRun as stored.
   */
  public void onClick(DialogInterface dialog, int which) {}
}
