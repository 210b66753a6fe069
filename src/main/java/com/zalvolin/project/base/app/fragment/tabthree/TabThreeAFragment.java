/*
 * Third tab, showing the same blank view as TabOneAFragment.
 */
package com.zalvolin.project.base.app.fragment.tabthree;

import com.zalvolin.project.base.app.fragment.tabone.TabOneAFragment;

public class TabThreeAFragment extends TabOneAFragment {
}
