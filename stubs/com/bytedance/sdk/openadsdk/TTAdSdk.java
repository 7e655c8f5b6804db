// Stand-in for the ad SDK, which is not served: keeps the config and answers in-process; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** Result of start(). */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** Succeeds only after an init whose config carried a non-blank app id. */
    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(4000, "init was not called");
        } else if (sConfig.getAppId() == null || sConfig.getAppId().trim().isEmpty()) {
            callback.fail(4001, "app id is blank");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
