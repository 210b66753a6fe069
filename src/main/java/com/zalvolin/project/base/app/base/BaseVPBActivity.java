/*
 * Base activity that sets the layout from getMainContentViewId and then calls initComponents and
 * initData in that order. mContext and mActivity are set before any of these run.
 */
package com.zalvolin.project.base.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseVPBActivity extends Activity {
	protected Context mContext;
	protected Activity mActivity;
	/**
	 * Not assigned in this class; dismissProgressDialog skips it while it is null.
	 */
	protected ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		this.mActivity = this;
		// The layout must be set before initComponents so that findViewById can find its views.
		setContentView(getMainContentViewId());
		initComponents();
		initData();
	}

	protected abstract int getMainContentViewId();

	protected abstract void initComponents();

	protected abstract void initData();

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
