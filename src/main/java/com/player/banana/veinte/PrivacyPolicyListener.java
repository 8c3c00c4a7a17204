/*
 * Handles the policy button of the first-run dialog: it keeps the dialog from coming back and
 * opens the policy page in whichever app handles a VIEW intent for that URI.
 */
package com.player.banana.veinte;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class PrivacyPolicyListener
  implements DialogInterface.OnClickListener
{
  final MainActivity mainActivity;
  final SharedPreferences settings;

  PrivacyPolicyListener(MainActivity mainActivity, SharedPreferences settings)
  {
    this.mainActivity = mainActivity;
    this.settings = settings;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    // The flag is committed before the browser opens, so isFirstRun is already false even if the
    // user never comes back.
    settings.edit().putBoolean("isFirstRun", false).commit();
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.google.com"));
    // startActivity throws ActivityNotFoundException when no app can open the URI.
    mainActivity.startActivity(intent);
  }
}
