/*
 * Fifth tab, showing the same blank view as TabOneAFragment.
 */
package com.zalvolin.project.base.app.fragment.tabfive;

import com.zalvolin.project.base.app.fragment.tabone.TabOneAFragment;

public class TabFiveAFragment extends TabOneAFragment {
}
