// Stand-in for Umeng online config (com.umeng.onlineconfig.OnlineConfigAgent, not served): there is no remote config
// here, so updateOnlineConfig fetches nothing and a key answers only what setConfigParams gave it (null otherwise).
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private final Map<String, String> params = new HashMap<>();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    /** Gives key a value, as the remote config would have (for a test or a run). */
    public synchronized void setConfigParams(String key, String value) {
        params.put(key, value);
    }

    public synchronized String getConfigParams(Context context, String key) {
        return params.get(key);
    }
}
