// Stand-in for the anti-addiction SDK (the SDK is not served): keeps the config and reports the
// init result at once; it shows no login or time-limit screens.
package cn.m4399.operate;

import android.app.Activity;

public final class AdGame {

    /** Result of init: one method with one parameter, so a Kotlin lambda fits it. */
    public interface OnInitCallback {
        void onInitFinished(boolean success);
    }

    private static OperateConfig sConfig;

    private AdGame() {
    }

    public static void init(Activity activity, OperateConfig config, OnInitCallback callback) {
        sConfig = config;
        boolean success = config != null && config.gameKey != null && !config.gameKey.trim().isEmpty();
        if (callback != null) {
            callback.onInitFinished(success);
        }
    }
}
