/*
 * Builds a grid of key buttons inside the dialog's sv_keyboard holder and makes them the only way
 * to type into the field: each key inserts its own label at the cursor, and DEL erases the
 * character before it.
 */
package com.renvenix.diagnose.Common;

import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import com.renvenix.x431.diag.R;

/**
 * The on-screen keyboard of the input dialog (in its sv_keyboard view): hex digits, or the
 * characters a VIN may hold (no I, O or Q), and a delete key; keys type into the input field.
 */
public class KeyboardUtil {
    private static final String HEX_KEYS = "0123456789ABCDEF";
    private static final String VIN_KEYS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    private final EditText editText;

    public KeyboardUtil(EditText editText, View contentView, boolean isHex) {
        this.editText = editText;
        // TYPE_NULL, together with no soft input on focus, keeps the system keyboard from covering
        // these keys.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setShowSoftInputOnFocus(false);
        ViewGroup holder = contentView.findViewById(R.id.sv_keyboard);
        GridLayout grid = new GridLayout(contentView.getContext());
        // Hex gives 16 keys plus DEL, which is 4 full rows and one key; VIN gives 33 keys plus
        // DEL, which is 5 rows of 6 and one row of 4.
        grid.setColumnCount(isHex ? 4 : 6);
        for (char key : (isHex ? HEX_KEYS : VIN_KEYS).toCharArray()) {
            grid.addView(key(String.valueOf(key), v -> insert(((Button) v).getText().toString())));
        }
        grid.addView(key("DEL", v -> delete()));
        // Clears the holder first, so building a second keyboard into the same view does not stack
        // grids.
        holder.removeAllViews();
        holder.addView(grid);
    }

    private Button key(String text, View.OnClickListener listener) {
        Button button = new Button(editText.getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        return button;
    }

    private void insert(String text) {
        Editable editable = editText.getText();
        // getSelectionStart is -1 when the field has no cursor; clamping it to 0 then types at the
        // front.
        int start = Math.max(0, editText.getSelectionStart());
        editable.insert(start, text);
    }

    private void delete() {
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        if (start > 0) {
            editable.delete(start - 1, start);
        }
    }
}
