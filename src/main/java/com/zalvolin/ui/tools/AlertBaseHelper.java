/*
 * Shows a two-button confirm dialog and keeps the latest one in a static field for dismissAlert.
 * Blank or null labels fall back to the system OK and Cancel strings.
 */
package com.zalvolin.ui.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zalvolin.android.tools.StringUtil;

public class AlertBaseHelper {
	private static AlertDialog dialog;

	public static void showConfirm(Activity activity, String title, String message, String okText,
			String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
		// The buttons get null listeners here and real ones after show. Listeners set directly on
		// the buttons skip the dialog's own dismissal, so okListener decides whether it closes.
		dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(StringUtil.isEmpty(okText) ? activity.getString(android.R.string.ok) : okText, null)
				.setNegativeButton(StringUtil.isEmpty(cancelText) ? activity.getString(android.R.string.cancel) : cancelText, null)
				.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(okListener);
		// Cancel closes the dialog first, then runs cancelListener, which must not be null.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
			dismissAlert(activity);
			cancelListener.onClick(v);
		});
	}

	public static void dismissAlert(Activity activity) {
		dialog.dismiss();
	}
}
