package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.os.Bundle;

/**
 * Result of a VIN decode (auto code search).
 */
public interface IAutoCodeResult {
    void onSuccess(Bundle bundle);
    void onFailed();
}
