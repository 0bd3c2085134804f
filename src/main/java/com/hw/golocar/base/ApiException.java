/*
 * Carries a server-side error as an IOException, with a numeric code and an optional payload
 * object. getMessage substitutes a fallback text when the message is missing.
 */
package com.hw.golocar.base;

import android.text.TextUtils;

import java.io.IOException;

/**
 * 通用的，来自服务器错误(业务、权限错误等)
 */
public class ApiException extends IOException {
        private int code;
        private Object data;

        public ApiException(String message, int code) {
                super(message);
                this.code = code;
        }

        public ApiException(String message, int code, Object data) {
                super(message);
                this.code = code;
                this.data = data;
        }

        public int getCode() {
                return code;
        }

        public Object getData() {
                return data;
        }

        @Override
        public String getMessage() {
                // A null or empty message becomes "unknown error" with the code appended and no
                // space between them, so code 500 gives "unknown error500".
                if (TextUtils.isEmpty(super.getMessage())) {
                        return "unknown error" + code;
                }
                return super.getMessage();
        }
}
