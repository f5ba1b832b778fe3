// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge, not served): puts the bridge script into
// each page when it has loaded. The bridge talks through a JavaScript interface, so no URL is its own here and
// shouldOverrideUrlLoading stays the plain WebViewClient one (false).
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * There is no shouldOverrideUrlLoading here, while JsBridge's client overrides it to catch its
 * bridge's own URL scheme.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageFinished();
    }
}
