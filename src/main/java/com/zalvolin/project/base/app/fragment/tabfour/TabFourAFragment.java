/*
 * Fourth tab, showing the same blank view as TabOneAFragment.
 */
package com.zalvolin.project.base.app.fragment.tabfour;

import com.zalvolin.project.base.app.fragment.tabone.TabOneAFragment;

public class TabFourAFragment extends TabOneAFragment {
}
