/*
 * Shows a list of strings in a focusable PopupWindow anchored to a view, and can be placed
 * anywhere on screen. Each show variant fills the ListView, sizes it to at most three visible
 * rows, and then chooses a side. If there is too little room below the anchor, the popup goes
 * above it; otherwise it drops down. Item clicks go to the caller's listener first and then
 * dismiss the popup. Dismissal then reaches the caller's dismiss listener. defaultHeight is shared
 * state that most show calls overwrite, so later calls and getListViewHeigth see the last computed
 * height.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvenix.diagnose.utils.WindowUtils;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 可以放在任意位置的PopupWindow
 *
 */
public class SpinnerPopupWindow {
    private PopupWindow popupWindow;
    private ListView listview;
    private Context mContext;
    /**
     * Set only by the two-argument show, and cleared by whichever runs first: the focus callback
     * or the dismiss callback. Nulling it stops a second removal attempt.
     */
    ViewTreeObserver.OnGlobalFocusChangeListener listener = null;
    private AdapterView.OnItemClickListener onItemClickListener = null;
    private PopupWindow.OnDismissListener mOnDismissListener = null;
    /**
     * Pixel height of the list; the two-argument show and the four-argument show recompute it for
     * non-empty lists, while show_For_diagnose uses it as is.
     */
    private int defaultHeight = 200;
    /**
     * Pixel width of the list. In the four-argument show, the value 200 also means that the
     * measured item width should be used.
     */
    private int defaultWidth = 200;

    /**
     * Only used as a vertical offset in the four-argument show's drop-down when isOpenParam is
     * given.
     */
    private int textviewHeight = 40;

    public void setListViewHeigth(int heigth) {
        defaultHeight = heigth;
    }

    public int getListViewHeigth() {
        return defaultHeight;
    }

    public void setListViewWidth(int width) {
        defaultWidth = width;
    }

    public void setTextViewHeight(int height) {
        textviewHeight = height;
    }

    public int getListViewWidth() {
        return defaultWidth;
    }

    public SpinnerPopupWindow(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_dialog_spinner, null);
        // The last argument makes the window focusable at creation; lines further down repeat it
        // along with the touch settings.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        listview = (ListView) contentView.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterView, view, i, l);
                }
                // Runs after the caller's listener, so the caller sees the click before the
                // dismiss listener fires.
                dismissPopupWindow();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A BitmapDrawable with no bitmap draws nothing, but it gives the window a background.
        // PopupWindow depends on a set background for outside-touch and back-key dismissal on
        // older platform releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    /**
     * 指定view显示popupwindow
     *
     * @param view
     * @param items
     */
    public void show(final View view, List<String> items) {
        if (view != null && items != null) {
            // Any focus change anywhere in the anchor's view tree closes the popup and unregisters
            // this callback.
            listener = new ViewTreeObserver.OnGlobalFocusChangeListener() {

                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    dismissPopupWindow();
                    if (listener != null) {
                        view.getViewTreeObserver().removeOnGlobalFocusChangeListener(listener);
                        listener = null;
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
            // Removes the focus listener if it is still registered, so a dismiss caused by an item
            // click or an outside touch leaves no callback on the anchor's tree.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (listener != null) {
                        view.getViewTreeObserver().removeOnGlobalFocusChangeListener(listener);
                        listener = null;
                    }
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                }
            });
            listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item, items));
            ListAdapter listAdapter = listview.getAdapter();
            if (listAdapter != null && listAdapter.getCount() > 0) {
                View itemView = listAdapter.getView(0, null, listview);
                // Passing 0 means MeasureSpec.UNSPECIFIED with size 0, so the first row reports
                // its natural height, and that height is taken for every row.
                itemView.measure(0, 0);
                int height = itemView.getMeasuredHeight();
                if (height > 0) {
                    if (items.size() < 3 && items.size() > 0) {
                        // One pixel is added per gap between rows. With 40px rows, two items give
                        // 40*2+1=81, and five items are capped at three rows: 40*3+2=122.
                        defaultHeight = height * items.size() + (items.size() - 1);
                    } else if (items.size() >= 3) {
                        defaultHeight = height * 3 + 2;
                    }
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
            listview.setLayoutParams(lp);

            // position存储的是view的x和y坐标
            int[] position = new int[2];
            view.getLocationOnScreen(position);
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            // This is the space from the anchor's top edge to the bottom of the screen. For
            // example, with screen height 1920 and anchor y 1800, bottomHeight is 120; since 120 <
            // 122+50, the popup is placed above the anchor at y 1800-122=1678.
            int bottomHeight = screenHeight - position[1];
            if (bottomHeight < defaultHeight + 50) {
                // Gravity.TOP with x 0 keeps the popup's horizontal position tied to the gravity
                // rather than to the anchor's x.
                popupWindow.showAtLocation(view, Gravity.TOP, 0, position[1] - defaultHeight);
            } else {
                popupWindow.showAsDropDown(view);
            }
        }

    }

    /**
     * 在指定view附近显示PopupWindow
     *
     * @param view
     * @param items
     * @param gravity
     */
    public void show_For_diagnose(View view, List<String> items, int gravity) {
        if (view != null && items != null) {
            // No row measuring is done here, and the listener fields are left alone. Height and
            // width come straight from defaultHeight and defaultWidth, so setListViewHeigth or an
            // earlier show decides the size.
            listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item, items));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
            listview.setLayoutParams(lp);
            int[] position = new int[2];
            // position存储的是view的x和y坐标
            view.getLocationOnScreen(position);
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int bottomHeight = screenHeight - position[1];
            if (bottomHeight < defaultHeight + 50) {
                // Unlike the two-argument show, this uses the caller's gravity and the anchor's x
                // coordinate.
                popupWindow.showAtLocation(view, gravity, position[0], position[1] - defaultHeight);
            } else {
                popupWindow.showAsDropDown(view);
            }
        }
    }

    /**
     * Calling with no booleans passes an empty array, not null. Only the presence of a flag
     * matters later; its value is never read.
     */
    public void show(final View view, List<String> items, int gravity, final boolean... isOpenParam) {
        show(view, items, gravity, 0, isOpenParam);

    }

    /**
     * adapterType 0 and 1 set the same adapter, and any other value keeps whatever adapter the
     * list already has. This overload replaces the dismiss listener with one that does no
     * focus-listener cleanup.
     */
    public void show(final View view, List<String> items, int gravity, int adapterType, final boolean... isOpenParam) {
        if (view != null && items != null) {
            if (adapterType == 0) {
                listview.setAdapter(new ArrayAdapter<String>(mContext,
                        R.layout.simple_spinner_item, items));
            } else if (adapterType == 1) {
                listview.setAdapter(new ArrayAdapter<String>(mContext,
                        R.layout.simple_spinner_item, items));
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                }
            });
            ListAdapter listAdapter = listview.getAdapter();
            View itemView = null;
            int desiredWidth = 0;
            int itemHeight = 0;
            int desiredHeight = 0;
            if (listAdapter != null) {
                // Measures every row to find the widest one. That width is used only when the
                // width rules below keep it.
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    itemView = listAdapter.getView(i, null, listview);
                    itemView.measure(0, 0);
                    if (itemView.getMeasuredWidth() > desiredWidth) {
                        desiredWidth = itemView.getMeasuredWidth();
                    }
                }
                // Row height here comes from a dimension resource rather than from measuring a
                // row. desiredHeight, which is two rows, later serves as the upward offset when
                // placing the popup.
                itemHeight = (int) mContext.getResources().getDimension(R.dimen.spinner_item_height);
                desiredHeight = 2 * itemHeight;
                // An empty list keeps the two-row height. With a 60px row height and five items,
                // the code below gives 60*3+2=182.
                defaultHeight = desiredHeight;
                if (itemHeight > 0) {
                    if (items.size() < 3 && items.size() > 0) {
                        defaultHeight = itemHeight * items.size() + (items.size() - 1);
                    } else if (items.size() >= 3) {
                        defaultHeight = itemHeight * 3 + 2;
                    }
                }
            }

            int popupWidth = defaultWidth;
            if (isOpenParam != null && isOpenParam.length > 0) {
                // The 40 is added for this call only; the field keeps its value.
                popupWidth = popupWidth + 40;
            }

            // When the adapter is null or empty, the configured width is used. Otherwise the
            // measured widest row is kept only while popupWidth is exactly 200. For example:
            // defaultWidth 200 with no flag keeps the measured width, 300 gives 300, and 200 with
            // a flag gives 240.
            if (itemView == null) {
                desiredWidth = popupWidth;
            } else {
                if (popupWidth != 200) {
                    desiredWidth = popupWidth;
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(desiredWidth, defaultHeight);
            listview.setLayoutParams(lp);

            // Scrollbars and fast scroll are turned off only for the 200 default width.
            if (popupWidth == 200) {
                listview.setVerticalScrollBarEnabled(false);
                listview.setFastScrollEnabled(false);
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location); // location存储的是view的x和y坐标
            // A (0,0) screen position is taken to mean the anchor is not laid out. The adapter and
            // dismiss listener have already been replaced at this point.
            if (location[0] == 0 && location[1] == 0) {
                return;//view位置无效时不显示
            }
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int bottomHeight = screenHeight - location[1];
            // Room below is reduced by one row height before the comparison. For example, with
            // screen 1920, anchor y 1700 and 60px rows: 220-60=160 < 182, so the popup is shown at
            // y 1700-120=1580 using the two-row offset.
            if (bottomHeight - itemHeight < defaultHeight) {
                popupWindow.showAtLocation(view, gravity, location[0], location[1] - desiredHeight);
            } else {
                if (isOpenParam != null && isOpenParam.length > 0) {
                    // Shifts 20px left, then moves up by two rows, down by textviewHeight, and up
                    // by WindowUtils.dip2px(10), so the list overlaps the anchor instead of
                    // hanging below it.
                    popupWindow.showAsDropDown(view, -20, -desiredHeight + textviewHeight - WindowUtils.dip2px(10));
                } else {
                    popupWindow.showAsDropDown(view);
                }
            }
        }
    }

    /**
     * 隐藏菜单
     */
    public void dismissPopupWindow() {
        // When the popup is not showing, the caller's dismiss listener is still called directly,
        // so callers get a dismiss notification either way.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * 获取菜单项点击监听器
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(
            AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

}
