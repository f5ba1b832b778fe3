/*
 * Web view screen that opens the URL from ApiPath.getSignUrl. On finish it first loads
 * about:blank, so the page is replaced before the activity closes.
 */
package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.BaseWebViewActivity;
import com.alrivel.superemployee.http.ApiPath;

public class UserContactActivity extends BaseWebViewActivity  {
    private static final String TAG = "UserContactActivity";

    @Override
    public String getUrl() {
        return ApiPath.getSignUrl();
    }

    @Override
    public void finish() {
        webView.loadUrl("about:blank");
        super.finish();
    }
}
