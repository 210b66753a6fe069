/*
 * Second tab, showing the same blank view as TabOneAFragment.
 */
package com.zalvolin.project.base.app.fragment.tabtwo;

import com.zalvolin.project.base.app.fragment.tabone.TabOneAFragment;

public class TabTwoAFragment extends TabOneAFragment {
}
