// Stand-in for SmartRefreshLayout 1.0.5 (not served): RefreshKernel, handed to headers in onInitialized; the app calls none of it.
package com.scwang.smartrefresh.layout.api;

/**
 * This interface is empty here, while SmartRefreshLayout's RefreshKernel has methods a header
 * calls to move the spinner or set the state.
 */
public interface RefreshKernel {
}
