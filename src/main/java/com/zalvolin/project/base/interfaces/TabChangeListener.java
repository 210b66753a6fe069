/*
 * ModelA2BottomFragment calls this with the view id of the tapped bottom tab.
 */
package com.zalvolin.project.base.interfaces;

public interface TabChangeListener {
	void onTabChange(int selectedTabId);
}
