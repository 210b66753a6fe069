/*
 * Fragment whose content is a new blank View, created from the host activity each time its view is
 * built; it keeps no state.
 */
package com.zalvolin.project.base.app.fragment.tabone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A tab: one plain view. The other tabs extend it. */
public class TabOneAFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}
}
