// Stand-in for the ad SDK's load-type enum (the SDK is not served); the stand-in loader ignores it.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    LOAD,
    PRELOAD
}
