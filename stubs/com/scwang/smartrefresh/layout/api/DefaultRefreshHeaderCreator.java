// Stand-in for SmartRefreshLayout 1.0.5 (not served): DefaultRefreshHeaderCreator, for a header given to every layout without one.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
