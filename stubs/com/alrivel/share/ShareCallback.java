// Stand-in for the share library com.alrivel.share (not available): the outcome of a share.
package com.alrivel.share;

public interface ShareCallback {
    void onShareSuccess(SharePlatform platform);

    void onShareError(SharePlatform platform, Throwable t);

    void onShareCancel(SharePlatform platform);
}
