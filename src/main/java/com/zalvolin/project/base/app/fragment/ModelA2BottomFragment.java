/*
 * Builds the bottom tab bar, where every child of the inflated layout is a tab. A tap marks only
 * that tab selected and reports its view id to the host activity.
 */
package com.zalvolin.project.base.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvolin.project.base.R;
import com.zalvolin.project.base.interfaces.TabChangeListener;

public class ModelA2BottomFragment extends Fragment {
	private ViewGroup bar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		bar = (ViewGroup) inflater.inflate(R.layout.frag_bottom, container, false);
		for (int i = 0; i < bar.getChildCount(); i++) {
			// The host activity must implement TabChangeListener, or the cast throws
			// ClassCastException on the first tap.
			bar.getChildAt(i).setOnClickListener(v -> {
				select(v);
				((TabChangeListener) getActivity()).onTabChange(v.getId());
			});
		}
		return bar;
	}

	public void onMenuRecordBtn() {
		// Selects the first tab without telling the activity; bar is null until onCreateView has
		// run.
		select(bar.findViewById(R.id.tab_bottom_one_btn));
	}

	private void select(View button) {
		for (int i = 0; i < bar.getChildCount(); i++) {
			// Exactly one child ends up selected if button is one of them, and none if it is not.
			bar.getChildAt(i).setSelected(bar.getChildAt(i) == button);
		}
	}
}
