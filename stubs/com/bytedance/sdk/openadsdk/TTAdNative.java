// Stand-in for the ad SDK's loader (the SDK is not served): "loads" an ad made from the AdSlot,
// answering on the main looper as the real loader answers asynchronously; no network.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {

    /** Results of one loadRewardVideoAd request. */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** Code answered for a slot without a code id. */
    public static final int ERROR_CODE_BLANK_SLOT = 40006;

    TTAdNative() {
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String codeId = adSlot.getCodeId();
                if (codeId == null || codeId.trim().isEmpty()) {
                    listener.onError(ERROR_CODE_BLANK_SLOT, "code id is blank");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
