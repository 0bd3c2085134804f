/*
 * Defines a loading view that supplies its root view.
 */
package com.renvenix.golo3.view.fail;

import android.view.View;

public interface ILoadView {
    View getView();
}
