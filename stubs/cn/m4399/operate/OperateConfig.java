// Stand-in for the anti-addiction SDK's config (the SDK is not served): only holds the values set.
package cn.m4399.operate;

import android.content.Context;

public final class OperateConfig {
    final String gameKey;
    final int orientation;
    final boolean supportExcess;
    final boolean debugEnabled;
    final boolean compatNotch;

    private OperateConfig(Builder b) {
        gameKey = b.gameKey;
        orientation = b.orientation;
        supportExcess = b.supportExcess;
        debugEnabled = b.debugEnabled;
        compatNotch = b.compatNotch;
    }

    public static final class Builder {
        private String gameKey;
        private int orientation;
        private boolean supportExcess;
        private boolean debugEnabled;
        private boolean compatNotch;

        public Builder(Context context) {
        }

        public Builder setGameKey(String gameKey) {
            this.gameKey = gameKey;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            this.supportExcess = supportExcess;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder compatNotch(boolean compatNotch) {
            this.compatNotch = compatNotch;
            return this;
        }

        public OperateConfig build() {
            return new OperateConfig(this);
        }
    }
}
