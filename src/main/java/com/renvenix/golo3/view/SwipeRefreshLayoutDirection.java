package com.renvenix.golo3.view;

/**
 * Which pull gestures a MySwiperRefreshView answers: TOP refreshes, BOTTOM loads more.
 */
public enum SwipeRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
