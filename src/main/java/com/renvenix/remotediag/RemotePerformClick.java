package com.renvenix.remotediag;

/**
 * Replays on the local data-stream screen what the remote technician did: a page change, a graph
 * button (the command is its position) or the back key (any other command).
 */
public class RemotePerformClick {
    private OnPageScrollListener onScrollListener;
    private OnButtonClickListener onBtnClick;

    public interface OnPageScrollListener {
        void OnScrollPage(int page);
    }

    public interface OnButtonClickListener {
        void OnGraphBtnClick(int position);

        void OnKeyDown();
    }

    public void setOnScrollListener(OnPageScrollListener listener) {
        onScrollListener = listener;
    }

    public void removeOnScrollListener() {
        onScrollListener = null;
    }

    public void setOnBtnClick(OnButtonClickListener listener) {
        onBtnClick = listener;
    }

    public void onScroll(int page) {
        if (onScrollListener != null) {
            onScrollListener.OnScrollPage(page);
        }
    }

    public void onClick(String cmd) {
        if (onBtnClick == null || cmd == null) {
            return;
        }
        try {
            onBtnClick.OnGraphBtnClick(Integer.parseInt(cmd.trim()));
        } catch (NumberFormatException e) {
            onBtnClick.OnKeyDown();
        }
    }
}
