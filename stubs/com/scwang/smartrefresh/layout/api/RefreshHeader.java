// Stand-in for SmartRefreshLayout 1.0.5 (not served): the RefreshHeader interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
