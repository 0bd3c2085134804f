/*
 * Lays out a list of BasicButtonBean titles as one horizontal row of text buttons sized to fit
 * widthLimit pixels. initButtons first measures every title with the paint of an inflated row
 * item. If the row fits, the spare width is spread over the buttons; if not, the titles that fit
 * are placed, a "more" button fills the rest, and the remaining items go into a PopupWindow grid
 * that the more button opens. Each button's view id is its index in the full list, so clicks reach
 * OnItemClickListener with that index, or in touch mode reach OnItemTouchListener with DOWN/UP.
 * Touch mode and widthLimit are read while views are built, so set them before calling
 * initButtons.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.view.MenuCreate;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 本控件像诊断中心的菜单一样，根据按钮的数量动态排列，适应屏幕。
 */
public class DynamicButtonGroup extends LinearLayout {
    //弹出窗口尺寸
    final int popwindowWidth = 640;
    /**
     * The popup is 640 by 380 px, and the width also sets the drop-down x offset in clickListener.
     */
    final int popwindowHeight = 380;
    /**
     * Assigned only when the row overflows, and clicked by onListenerBtnClick when the key equals
     * moreIndex.
     */
    Button btnMore;
    private Context mContext;     //上下文
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemTouchListener onItemTouchListener;
    private GridView gridView;
    private PopupWindow popupWindow;
    private boolean isOnTounchListen = false;
    private ButtonAdapter mAdapter;
    /**
     * Opens the popup under the more button, shifted left so it ends just past the button's
     * centre. For a 200 px button the offset is 100 - 640 + 30 = -510, so the 640 px popup spans
     * from 510 px left of the button to 130 px into it, 30 px past its centre at 100.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int width = v.getWidth();
            if (popupWindow != null) {
                popupWindow.showAsDropDown(v, width / 2 - popwindowWidth + 30, 0);
            }
        }
    };
    /**
     * The clicked view's id was set to its list index in initButtons, so the listener gets the
     * position in the full list.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onButtonClick(v.getId());
            }
        }
    };
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            // ACTION_MASK drops the pointer index bits. Only DOWN and UP reach the callback; a
            // cancel is reported as UP.
            // Returning true consumes the event, so no click fires in this mode.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    if (onItemTouchListener != null) {
                        onItemTouchListener.onItemTouchListener(arg0.getId(), MotionEvent.ACTION_DOWN);
                    }
                    // The event is consumed before the view's own onTouchEvent runs, so the
                    // pressed drawable state has to be set here by hand.
                    arg0.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (onItemTouchListener != null) {
                        onItemTouchListener.onItemTouchListener(arg0.getId(), MotionEvent.ACTION_UP);
                    }
                    arg0.setPressed(false);
                    break;
            }
            return true;
        }

    };
    /**
     * These fields are scratch state reset by each initButtons call. moreIndex stays 0 when
     * nothing overflows, and onListenerBtnClick relies on that.
     */
    int totalWidth = 0;//按钮用一行显示所需的长度
    int moreIndex = 0;//从这个Index开始显示为弹出模式
    int extrapadding = 0;//按钮左右的距离
    int count = 0;//按钮的个数
    /**
     * The share of leftover row width added to each button when everything fits.
     */
    int everyPadding = 0;
    /**
     * The horizontal padding per button: four times dialog_padding, plus everyPadding in the
     * fitting case.
     */
    int itemPadding = 0;
    int paddingSize = 0;
    /**
     * Holds the last measured title width and is reused by each loop.
     */
    float textWidthPx = 0;
    /**
     * The default available row width in pixels, restored by reset.
     */
    final int DEFAULT_LIMIT_WIDTH = 1090;
    private int widthLimit = DEFAULT_LIMIT_WIDTH;

    /**
     * Every constructor keeps the context and an inflater, which initButtons and ButtonAdapter use
     * to inflate items.
     */
    public DynamicButtonGroup(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public DynamicButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public DynamicButtonGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public DynamicButtonGroup(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Chooses touch wiring over click wiring. It only affects views built afterwards, including
     * the popup grid's item-click hookup.
     */
    public void setIsOnTounchListen(boolean isOnTounchListen) {
        this.isOnTounchListen = isOnTounchListen;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Registering a touch listener switches on touch mode, so later builds attach onTouchListener
     * instead of click listeners.
     */
    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
        setIsOnTounchListen(true);
    }

    /**
     * With isOnestatus and fewer than 5 items, builds equal-weight MenuCreate buttons that share
     * the row with no popup. Every other case goes to the measuring layout. moreIndex is set to 0
     * so key presses address all buttons directly.
     */
    public void initButtons(int startIndex, List<BasicButtonBean> list, boolean isOnestatus) {
        if (isOnestatus && (list.size() < 5)) {
            removeAllViews();
            count = list.size();
            moreIndex = 0;
            MenuCreate createMenu = new MenuCreate(mContext, LayoutInflater.from(mContext));
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.weight = 1;
            int margin = (int) mContext.getResources().getDimension(R.dimen.spacing_normal);
            lparams.setMargins(0, 0, margin, 0);
            // count is the full list size, so the ids span startIndex to size - 1.
            for (int j = startIndex; j < count; j++) {
                View bottomButtonView = createMenu.getBottomButtonView(list.get(j).getTitle());
                bottomButtonView.setEnabled(list.get(j).isEnable());
                bottomButtonView.setId(j);
                if (isOnTounchListen) {
                    bottomButtonView.setOnTouchListener(onTouchListener);
                } else {
                    bottomButtonView.setOnClickListener(itemClickListener);
                }
                bottomButtonView.setLayoutParams(lparams);
                addView(bottomButtonView, lparams);
            }
        } else {
            initButtons(startIndex, list);
        }
    }

    /**
     * Rebuilds the row in two passes: the first sums each title width plus itemPadding, and the
     * second builds views for either the fitting or the overflowing case.
     */
    public void initButtons(int startIndex, List<BasicButtonBean> list) {
        removeAllViews();
        count = list.size();
        totalWidth = 0;
        moreIndex = 0;
        extrapadding = 0;
        everyPadding = 0;
        paddingSize = getResources().getDimensionPixelSize(R.dimen.dialog_padding);
        itemPadding = paddingSize * 4;
        // The inflated item is used only for its TextPaint, so measurements use the same font as
        // the real buttons.
        TextView tv = (TextView) layoutInflater.inflate(R.layout.llitem_text_activitetest, null).findViewById(R.id.tv_title);
        TextPaint paint = tv.getPaint();
        for (int i = startIndex; i < count; i++) {
            // The measurement leaves out the "[n]" speech prefix added later, so prefixed titles
            // can be wider than their computed slot.
            textWidthPx = paint.measureText("" + list.get(i).getTitle());
            totalWidth += textWidthPx + itemPadding;
        }
        if (totalWidth > widthLimit) {
            //整行放不下，多余的按钮放入弹出窗口
            totalWidth = 128;//预留"更多"按钮的宽度128px
            for (int i = startIndex; i < count; i++) {
                View lvItem = layoutInflater.inflate(R.layout.llitem_text_activitetest, null);
                TextView title = (TextView) lvItem.findViewById(R.id.tv_title);
                String str = list.get(i).getTitle();
                if (Tools.isSupportSpeech(mContext)) {
                    // The prefix numbers buttons from 1, counting from startIndex rather than from
                    // the list start.
                    str = "[" + (i - startIndex + 1) + "]" + str;
                }
                title.setText(str);
                title.setId(i);
                // The first and last buttons get end-cap backgrounds and the ones between get the
                // middle background.
                if (i == startIndex) {
                    title.setBackgroundResource(R.drawable.select_activebutton_left_bg);
                }
                else if (i == (count - 1)) {
                    title.setBackgroundResource(R.drawable.select_activebutton_right_bg);
                }
                else {
                    title.setBackgroundResource(R.drawable.select_activebutton_bg);
                }
                textWidthPx = paint.measureText(list.get(i).getTitle() + "");
                totalWidth += itemPadding + textWidthPx;
                if (totalWidth > widthLimit) {

                    // This equals widthLimit minus the total before this item, so the more button
                    // width becomes widthLimit minus the placed buttons. Example: limit 1090,
                    // itemPadding 40, titles of 300 px give totals 468, 808, 1148; the third
                    // overflows, so extrapadding = 1090 + 340 - 1148 = 282, the more button is 410
                    // px wide, and moreIndex = 2.
                    extrapadding = (int) (widthLimit + textWidthPx + itemPadding - totalWidth);
                    btnMore = (Button) layoutInflater.inflate(R.layout.btn_more, null);
                    btnMore.setWidth(extrapadding + 128);
                    addView(btnMore);
                    btnMore.setOnClickListener(clickListener);
                    // Item i and every later item go into the popup. The loop stops here, so the
                    // view built for item i is dropped.
                    moreIndex = i;
                    initPopuptWindow(i, list);
                    break;
                } else {
                    title.setWidth((int) textWidthPx + itemPadding);
                    if (isOnTounchListen) {
                        title.setOnTouchListener(onTouchListener);
                    } else {
                        title.setOnClickListener(itemClickListener);
                    }
                    addView(lvItem);
                    // A 3 px divider follows each placed button except the last list item, so one
                    // sits before the more button when the row overflows.
                    if (i < count - 1) {
                        View view1 = new View(mContext);
                        view1.setBackgroundColor(Color.WHITE);
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
                        view1.setLayoutParams(lparams);
                        addView(view1);
                    }
                    boolean enable = list.get(i).isEnable();
                    title.setEnabled(enable);
                }
            }
        } else {//整行放得下
            // The spare width is split evenly and integer division drops the remainder. Example:
            // limit 1090, itemPadding 40, titles of 100, 150 and 200 px give a total of 570; the
            // 520 px spare makes everyPadding 173, so the buttons are 313, 363 and 413 px. The 2
            // px dividers are not counted in the limit.
            extrapadding = widthLimit - totalWidth;
            // The count check avoids dividing by zero when startIndex is at or past the list end.
            if (extrapadding != 0 && count > startIndex) {
                everyPadding = extrapadding / (count - startIndex);
            } else {
                everyPadding = 0;
            }
            itemPadding += everyPadding;
            for (int i = startIndex; i < count; i++) {
                View lvItem = layoutInflater.inflate(R.layout.llitem_text_activitetest, null);
                TextView title = (TextView) lvItem.findViewById(R.id.tv_title);
                String str = list.get(i).getTitle();
                boolean enable = list.get(i).isEnable();
                title.setEnabled(enable);
                if (Tools.isSupportSpeech(mContext)) {
                    str = "[" + (i - startIndex + 1) + "]" + str;
                }
                title.setText(str);
                title.setId(i);
                textWidthPx = paint.measureText(list.get(i).getTitle() + "");
                title.setWidth((int) textWidthPx + itemPadding);
                if (isOnTounchListen) {
                    title.setOnTouchListener(onTouchListener);
                } else {
                    title.setOnClickListener(itemClickListener);
                }
                addView(lvItem);
                if (i < count - 1) {
                    View view1 = new View(mContext);
                    view1.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
                    view1.setLayoutParams(lparams);
                    addView(view1);
                }
            }

        }
    }

    public void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 按键点击监听
     *
     * @param keyCode 按钮的序号
     * @return true 已经消费，false 还未被处理
     */
    public boolean onListenerBtnClick(final int keyCode) {
        int result = keyCode;
        // While the popup is showing, keyCode counts from the first popup item, so with moreIndex
        // 2 and count 6, key 1 picks item 3 and key 4 returns false.
        if (popupWindow != null && popupWindow.isShowing()) {
            if (moreIndex + result < count) { //防止越界
                gridViewItemClick(moreIndex + result);
                return true;
            }
        } else {
            // A moreIndex of 0 means no popup exists, so any key below count is reported directly
            // as a list index.
            if (moreIndex == 0) {
                if (onItemClickListener != null) {
                    if (result < count) {
                        onItemClickListener.onButtonClick(result);
                        return true;
                    }
                }
            } else {
                if (onItemClickListener != null) {
                    if (result < moreIndex) {
                        onItemClickListener.onButtonClick(result);
                        return true;
                    }
                }
                // The key just past the visible buttons acts on the more button and opens the
                // popup.
                if (result == moreIndex) {
                    if( btnMore != null ){
                        btnMore.performClick();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports the grid item's full-list index and closes the popup.
     */
    private void gridViewItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onButtonClick(position);

        }
        dimissPopWindow();
    }

    protected void initPopuptWindow(int startIndex, List<BasicButtonBean> list) {
        // Closes any popup that is showing before the field is replaced with a new one.
        hidePopupWindow();
        List<BasicButtonBean> mGridDataShowList;
        int size = list.size();
        // subList is a view onto the caller's list, so the adapter sees later changes made to that
        // list.
        mGridDataShowList = list.subList(startIndex, size);
        View view = layoutInflater.inflate(R.layout.popwindow_grid, null, false);
        gridView = (GridView) view.findViewById(R.id.gv_button);


        // The adapter is given startIndex, so item ids and touch-mode view ids come out as
        // full-list indexes.
        mAdapter = new ButtonAdapter(startIndex, mGridDataShowList);
        gridView.setAdapter(mAdapter);
        if (!isOnTounchListen) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    if (onItemClickListener != null) {
                        // arg3 is getItemId, meaning position plus startIndex, which matches the
                        // ids used by row buttons.
                        onItemClickListener.onButtonClick((int) arg3);
                    }
                    dimissPopWindow();

                }
            });
        }
        // A focusable popup, so it takes focus and can be dismissed by touches outside it.
        popupWindow = new PopupWindow(view, popwindowWidth, popwindowHeight, true);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the grid's root view close the popup. Returning false still
                // lets them be handled elsewhere.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * 设置按钮可显示空间
     *
     * @param size
     */
    public void setWidthLimit(int size) {
        widthLimit = size;
    }

    /**
     * Hides the group, restores the default width and closes the popup. The existing child views
     * are left in place.
     */
    public void reset() {
        setVisibility(GONE);
        widthLimit = DEFAULT_LIMIT_WIDTH;
        dimissPopWindow();
    }

    /**
     * Unlike hidePopupWindow, this calls dismiss without checking isShowing.
     */
    public void dimissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Caches the title view in each grid cell's tag so recycled cells skip findViewById.
     */
    class ViewHodle {
        TextView title;
    }

    class ButtonAdapter extends BaseAdapter {
        /**
         * Scratch holder reassigned on every getView call.
         */
        ViewHodle viewHodle;
        private int index;
        private List<BasicButtonBean> list;

        public ButtonAdapter(int startIndex, List<BasicButtonBean> list) {
            this.index = startIndex;
            this.list = list;
        }

        @Override
        public int getCount() {
            return ((list == null) ? 0 : list.size());
        }

        @Override
        public BasicButtonBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Offset by startIndex so ids match the full-list index used by the row buttons.
            return position + index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.griditem_text_activitetest, null);
                viewHodle = new ViewHodle();
                viewHodle.title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHodle);
            } else {
                viewHodle = (ViewHodle) convertView.getTag();
            }
            viewHodle.title.setText(getItem(position).getTitle());
            boolean enable = getItem(position).isEnable();
            viewHodle.title.setEnabled(enable);
            // In touch mode the grid cell mirrors the row buttons, taking its full-list index as
            // id and using the shared touch listener.
            if (isOnTounchListen) {
                viewHodle.title.setId(position + index);
                viewHodle.title.setOnTouchListener(onTouchListener);
            }
            return convertView;
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the button's index in the full list passed to initButtons.
         */
        void onButtonClick(int postion);
    }

    public interface OnItemTouchListener {
        /**
         * Receives the view id and MotionEvent.ACTION_DOWN or ACTION_UP; a cancel arrives as UP.
         */
        void onItemTouchListener(int i, int status);
    }
}
