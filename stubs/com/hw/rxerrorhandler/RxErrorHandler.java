// Stand-in for the repackaged RxErrorHandler library (com.hw.rxerrorhandler): holds the context and
// the app's ResponseErroListener that the app's Dagger module builds it with (the app hands it no error).
package com.hw.rxerrorhandler;

import android.content.Context;

import com.hw.rxerrorhandler.listener.ResponseErroListener;

public class RxErrorHandler {
    private final Context context;
    private final ResponseErroListener listener;

    private RxErrorHandler(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private ResponseErroListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErroListener(ResponseErroListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
