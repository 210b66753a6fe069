/*
 * Same startup order as BaseVPBActivity, for a FragmentActivity: mContext and mActivity are set
 * first, then the layout, then initComponents, then initData.
 */
package com.zalvolin.project.base.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseVPBFragmentActivity extends FragmentActivity {
	protected Context mContext;
	protected Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		this.mActivity = this;
		setContentView(getMainContentViewId());
		initComponents();
		initData();
	}

	protected abstract int getMainContentViewId();

	protected abstract void initComponents();

	protected abstract void initData();
}
