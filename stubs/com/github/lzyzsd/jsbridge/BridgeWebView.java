// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served). When a page has loaded it gets a
// small script that gives it window.WebViewJavascriptBridge (registerHandler, callHandler) and fires the
// WebViewJavascriptBridgeReady event. A page's callHandler reaches the native handler of that name through the
// JavaScript interface "_JsBridge"; the handler's answer goes back to the page's callback. Native callHandler runs
// the page's handler by name (calls made before the page is ready wait for it) and hands its answer to the callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /**
     * The page's bridge here has only registerHandler and callHandler. JsBridge's own script also
     * offers init and send, so a page that calls WebViewJavascriptBridge.init meets an undefined
     * function in this stub.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "window._JsBridge.send(name,str(data),id);},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}},"
            + "_call:function(name,data,id){var fn=handlers[name];if(fn){fn(data,function(r){"
            + "if(id){window._JsBridge.reply(id,str(r));}});}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private boolean bridgeReady;
    private int callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageCalls(), "_JsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Runs the page's handler handlerName with data; callBack (may be null) gets the page's answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "java_" + (++callbackSeq);
            callbacks.put(callbackId, callBack);
        }
        runScript("WebViewJavascriptBridge._call(" + quote(handlerName) + "," + quote(data) + ","
                + quote(callbackId) + ")");
    }

    /**
     * Hands a page's call to the native handler registered as handlerName (an unknown name is dropped). The page's
     * calls come through here; a test can call it to deliver a page call without a JavaScript engine.
     */
    public void dispatch(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler != null) {
            handler.handler(data, callback);
        }
    }

    void onPageStarted() {
        bridgeReady = false;
    }

    void onPageFinished() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        bridgeReady = true;
        for (String script : pendingScripts) {
            evaluateJavascript(script, null);
        }
        pendingScripts.clear();
    }

    private void runScript(final String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    runScript(script);
                }
            });
        } else if (bridgeReady) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private static String quote(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    /** Called by the page's script, on a WebView thread; the work moves to the main thread. */
    private class PageCalls {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                runScript("WebViewJavascriptBridge._reply(" + quote(callbackId) + "," + quote(answer)
                                        + ")");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
