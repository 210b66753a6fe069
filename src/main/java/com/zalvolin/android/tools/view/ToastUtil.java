/*
 * Shows a short toast through the application context, which is set only once
 * MyApplication.onCreate has run.
 */
package com.zalvolin.android.tools.view;

import android.widget.Toast;

import com.zalvolin.project.base.MyApplication;

public class ToastUtil {
	public static void showShort(String text) {
		Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
	}
}
