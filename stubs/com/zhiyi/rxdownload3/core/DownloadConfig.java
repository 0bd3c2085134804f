// Stand-in for the repackaged RxDownload3 (com.zhiyi.rxdownload3): its process-wide settings, which
// the app sets once at start (the app runs no download through this library).
package com.zhiyi.rxdownload3.core;

import android.content.Context;

public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    private Context context;
    private boolean dbEnabled;
    private boolean debug;

    private DownloadConfig() {
    }

    /**
     * Only these three values are stored and nothing in this stub reads them back, so enableDb and
     * setDebug change no behaviour here.
     */
    public void init(Builder builder) {
        context = builder.context;
        dbEnabled = builder.dbEnabled;
        debug = builder.debug;
    }


    public static final class Builder {
        public static final Companion Companion = new Companion();

        private final Context context;
        private boolean dbEnabled;
        private boolean debug;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder enableDb(boolean enable) {
            dbEnabled = enable;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public static final class Companion {
            private Companion() {
            }

            public Builder create(Context context) {
                return new Builder(context);
            }
        }
    }
}
