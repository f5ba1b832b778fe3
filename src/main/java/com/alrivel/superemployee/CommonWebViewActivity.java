/*
 * Shows the page whose address arrives in the launching intent's url extra.
 */
package com.alrivel.superemployee;

public class CommonWebViewActivity extends BaseWebViewActivity {

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("com.alrivel.superemployee.url");
    }

}
