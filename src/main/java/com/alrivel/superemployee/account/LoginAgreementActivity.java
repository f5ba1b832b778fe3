/*
 * Web screen whose address comes from ApiPath.getAgreementUrl(), supplied to BaseWebViewActivity
 * through getUrl.
 */
package com.alrivel.superemployee.account;

import com.alrivel.superemployee.BaseWebViewActivity;
import com.alrivel.superemployee.http.ApiPath;

public class LoginAgreementActivity extends BaseWebViewActivity {
    @Override
    public String getUrl() {
        return ApiPath.getAgreementUrl();
    }
}
