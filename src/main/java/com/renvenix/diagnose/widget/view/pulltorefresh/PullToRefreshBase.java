package com.renvenix.diagnose.widget.view.pulltorefresh;

public class PullToRefreshBase {
}
