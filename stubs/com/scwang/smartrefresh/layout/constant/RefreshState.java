// Stand-in for SmartRefreshLayout 1.0.5 (not served): RefreshState, the states this stand-in goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * SmartRefreshLayout's enum also has pull-up and released states, such as PullUpToLoad and
     * RefreshReleased, which this stub lacks.
     */
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, Loading, LoadFinish
}
