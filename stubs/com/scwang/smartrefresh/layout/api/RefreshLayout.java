// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh:SmartRefreshLayout, not served): the RefreshLayout
// interface, handed to listeners and headers; the app calls none of it.
package com.scwang.smartrefresh.layout.api;

/**
 * This interface is empty here, while SmartRefreshLayout's declares the finish, auto and setter
 * methods that this stub has only on its class.
 */
public interface RefreshLayout {
}
