/*
 * An edit field whose right-hand compound drawable acts as a drop-down button listing saved
 * strings, either VINs or plates. Tapping that icon hides the keyboard and opens a popup list
 * built from the current list. Picking a row fills the field. Deleting a row removes it from the
 * shared list, adjusts the field and writes the base64-encoded list back to preferences under the
 * plate or VIN key. setView and setList should be called before the user taps, since the touch
 * code reads view_o for its window token and popup placement.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.widget.view.lcview.LcEditText;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import java.io.IOException;
import java.util.ArrayList;

public class VinDropdownEditText extends LcEditText {
    private Drawable mClearDrawable;
    PopupWindow pw;
    Context mContext;
    ArrayList<String> list = new ArrayList<String>();
    DropdownUsernameAdapter usernameAdapter;
    ListView listview;
    View view_o;

    private int listTextSize = -1;
    private int defaultHeight = 400;
    PreferencesManager preferManager;
    private final String PLATELIST = "plate_list";
    private final String VINLIST = "vin_list";

    /**
     * Message 1 dismisses the popup through the looper instead of directly inside the click
     * callback that triggers it.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    pw.dismiss();
                    break;

                default:
                    break;
            }
        }
    };
    private boolean isPlateList = false;

    public void setListTextSize(int size) {
        this.listTextSize = size;
    }

    /**
     * Both shorter constructors chain to the three-argument one, which runs init; the later
     * mContext assignment repeats what it already set.
     */
    public VinDropdownEditText(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public VinDropdownEditText(Context context, AttributeSet attrs) {

        this(context, attrs, android.R.attr.editTextStyle);
        this.mContext = context;
    }

    public VinDropdownEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }


    private void init() {
        // Index 2 is the right drawable; if none is set in XML, spinner_down is used. Bounds are
        // set because setCompoundDrawables, unlike the intrinsic-bounds variant, needs them.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.spinner_down);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(true);
        preferManager = PreferencesManager.getInstance(mContext);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Hit test on the icon strip only. With width 500, paddingRight 10 and icon 40, x
                // must lie strictly between 450 and 490.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    if (mContext != null) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(view_o.getWindowToken(), 0);
                        }

                    }
                    // 显示菜单选择
                    if (list.size() > 0) {
                        showPopupWindow(view_o);
                        // Returning false skips the EditText's own touch handling for this tap;
                        // with an empty list the tap falls through to super.
                        return false;
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps the caller's list object itself, and deletions in the popup change it in place; this
     * overload leaves isPlateList as it was.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setList(ArrayList<String> list, boolean isPlateList) {
        this.list = list;
        this.isPlateList = isPlateList;

    }

    public void setView(View view) {
        this.view_o = view;
    }

    public void showPopupWindow(View view_u) {
        if (view_u != null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            // A fresh layout, adapter and PopupWindow are built on every call, so list changes
            // show up the next time it opens.
            View dropdownView = mLayoutInflater.inflate(R.layout.layout_lonin_dropdown_view, null, false);
            listview = (ListView) dropdownView.findViewById(R.id.listView1);
            usernameAdapter = new DropdownUsernameAdapter(list);
            listview.setAdapter(usernameAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    setText(list.get(position));
                    // Puts the cursor after the chosen text.
                    setSelection(list.get(position).length());
                    handle.sendEmptyMessage(1);
                }
            });
            // Popup matches the field's width, has a fixed height of 300 pixels and is focusable.
            pw = new PopupWindow(dropdownView, getWidth(), 300, true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.showAsDropDown(VinDropdownEditText.this);
            int[] location = new int[2];
            view_u.getLocationOnScreen(location);
            pw.showAtLocation(view_u, Gravity.NO_GRAVITY, location[0], location[1] + view_u.getHeight() + 5);
        }

    }

    public void setClearIconVisible(boolean visible) {
        // Passing false removes the icon, which also disables the popup because onTouchEvent
        // checks for a right drawable first.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    class DropdownUsernameAdapter extends BaseAdapter {

        ArrayList<String> list;

        public DropdownUsernameAdapter(ArrayList<String> list) {
            this.list = list;
        }

        public void refreshData(ArrayList<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.item_list_vin_dropdown, null);
                holder.text = (TextView) convertView.findViewById(R.id.username);
                // -1 means keep the layout's size; the size is applied only when a row is
                // inflated, not when a recycled row is rebound.
                if (listTextSize != -1) {
                    holder.text.setTextSize(listTextSize);
                }
                holder.icon = (ImageView) convertView.findViewById(R.id.delete);
                holder.view_delete = (LinearLayout) convertView
                        .findViewById(R.id.view_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.text.setText(list.get(position));
            // Rebound on each getView; it reads the holder's current text, so it deletes whatever
            // the row shows at click time.
            holder.view_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = holder.text.getText().toString();
                    // remove(Object) drops only the first equal entry, so a duplicate string
                    // leaves later copies in the list.
                    list.remove(str);
                    // 刷新ListView
                    usernameAdapter.refreshData(list);
                    // Only when the field shows the deleted entry is it replaced with the first
                    // remaining entry, or cleared. When the VIN list runs empty, last_vin_in is
                    // also reset.
                    if (VinDropdownEditText.this.getText().toString().equals(str)) {
                        if (list.size() > 0) {
                            VinDropdownEditText.this.setText(list.get(0));
                            handle.sendEmptyMessage(1);
                        } else {
                            VinDropdownEditText.this.setText("");
                            handle.sendEmptyMessage(1);
                            if (!isPlateList) {
                                preferManager.put(
                                        "last_vin_in", "");
                            }
                        }
                    }
                    // The whole remaining list is saved on every delete, under plate_list or
                    // vin_list depending on isPlateList; an encoding failure is only printed, and
                    // the in-memory removal stands.
                    try {
                        if (isPlateList) {
                            preferManager.put(PLATELIST, StringUtils.base64Encode(list));
                        } else {
                            preferManager.put(VINLIST, StringUtils.base64Encode(list));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView text;
            ImageView icon;
            LinearLayout view_delete;
        }
    }

    // 用于设置输入框的晃动
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * Moves 10 pixels right and back along x, with the CycleInterpolator repeating the sine
     * CycleTimes times over 1000 ms, so 5 gives five 200 ms shakes.
     */
    public static Animation shakeAnimation(int CycleTimes) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open popup on configuration change, since its width and position came from
        // the old layout.
        if (pw != null) {
            pw.dismiss();
        }
    }
}
