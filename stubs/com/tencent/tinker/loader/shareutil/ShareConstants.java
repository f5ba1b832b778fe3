// Stand-in for Tinker's com.tencent.tinker.loader.shareutil.ShareConstants (tinker-android-loader, not served).
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    /** dex, library and resource patches all enabled (0x1 | 0x2 | 0x4). */
    public static final int TINKER_ENABLE_ALL = 0x7;
}
