/*
 * Shows simple one-button alert dialogs.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

	/**
	 * Shows a dialog with a title, a message and an OK button; status is not shown.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		// A null listener makes OK only dismiss the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}
}
