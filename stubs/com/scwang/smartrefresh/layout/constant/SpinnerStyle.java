// Stand-in for SmartRefreshLayout 1.0.5 (not served): SpinnerStyle; this stand-in always moves the header with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * SmartRefreshLayout's enum also has Scale, FixedBehind, FixedFront and MatchLayout.
     */
    Translate
}
