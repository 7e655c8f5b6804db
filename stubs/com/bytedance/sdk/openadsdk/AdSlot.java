// Stand-in for the ad SDK's ad request (the SDK is not served): holds the slot's code id and reward.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    private final TTAdLoadType adLoadType;
    private final int rewardAmount;
    private final String rewardName;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adLoadType = b.adLoadType;
        rewardAmount = b.rewardAmount;
        rewardName = b.rewardName;
    }

    public String getCodeId() {
        return codeId;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static final class Builder {
        private String codeId;
        private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
        private int rewardAmount;
        private String rewardName;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
