package com.renvenix.diagnose.module.base;

import android.os.Bundle;

/** What a presenter hands back: the result, or a failure code. */
public interface PresenterCallback {
    void onSuccess(Bundle bundle);

    void onFailure(int code);
}
