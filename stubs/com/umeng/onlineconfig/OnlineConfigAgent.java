// Stand-in for Umeng online config (com.umeng.onlineconfig.OnlineConfigAgent, not served): there is no remote config
// here, so updateOnlineConfig fetches nothing and no key has a value (null).
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return null;
    }
}
