/*
 * Defines a failure view that supplies its root view and its message text.
 */
package com.renvenix.golo3.view.fail;

import android.view.View;

public interface ILoadFailView {
    View getView();

    String getMsg();
}
