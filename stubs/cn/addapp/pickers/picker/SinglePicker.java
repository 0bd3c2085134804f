// Stand-in for AndroidPicker (cn.addapp.pickers, not served): a bottom dialog with a wheel
// (android.widget.NumberPicker) over a list of items and Cancel / OK; OK hands the chosen index and
// item to the OnItemPickListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> listener;
    private int selectedIndex;
    private boolean lineVisible = true;
    private int textSizeSp = 16;
    private int itemWidthDp = LinearLayout.LayoutParams.MATCH_PARENT;
    private boolean halfScreen;
    private int selectedTextColor = Color.BLACK;
    private boolean canLoop = true;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    public void setTextSize(int sp) {
        textSizeSp = sp;
    }

    /** The wheel always turns; the flat look of the original is not offered. */
    public void setWheelModeEnable(boolean enable) {
    }

    public void setItemWidth(int dp) {
        itemWidthDp = dp;
    }

    public void setHalfScreen(boolean half) {
        halfScreen = half;
    }

    /** The wheel shows a fixed number of rows around the chosen one. */
    public void setOffset(int offset) {
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** NumberPicker draws every row in one colour: the selected one. */
    public void setUnSelectedTextColor(int color) {
    }

    public void setCanLoop(boolean loop) {
        canLoop = loop;
    }

    public void setSelectedItem(T item) {
        int i = items.indexOf(item);
        if (i >= 0) {
            selectedIndex = i;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                activity.getResources().getDisplayMetrics()));
        wheel.setTextColor(selectedTextColor);
        if (!lineVisible) {
            wheel.setSelectionDividerHeight(0);
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            selectedIndex = wheel.getValue();
            if (listener != null) {
                listener.onItemPicked(selectedIndex, items.get(selectedIndex));
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        int width = itemWidthDp > 0 ? (int) (itemWidthDp * density) : itemWidthDp;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(wheel, lp);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            int height = halfScreen ? activity.getResources().getDisplayMetrics().heightPixels / 2
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        dialog.show();
    }
}
