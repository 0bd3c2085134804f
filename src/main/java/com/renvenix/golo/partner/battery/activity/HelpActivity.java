/*
 * Builds the help list and shows it grouped under section headings. Common-problem entries are
 * paired from two parallel string-id arrays, and one closing entry of type 1 leads to the
 * other-help page. The adapter shows a heading only where an item's type_name differs from the row
 * before it. A click opens the question detail page for type 0 or the other page for type 1,
 * passing the item as the "data" extra.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
public class HelpActivity extends RecyclerViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<HelperEntity> list = new ArrayList<>();
        TypedArray keyArr = resources.obtainTypedArray(R.array.b_helper_key);
        TypedArray valueArr = resources.obtainTypedArray(R.array.b_helper_value);
        // The count comes from the key array alone, so the value array needs at least as many
        // entries.
        int len = keyArr.length();
        for (int i = 0; i < len; i++) {
            HelperEntity helperEntity = new HelperEntity();
            helperEntity.type_name = getString(R.string.b_common_problem);
            helperEntity.key = getString(keyArr.getResourceId(i, 0));
            helperEntity.value = getString(valueArr.getResourceId(i, 0));
            list.add(helperEntity);
        }
        keyArr.recycle();
        valueArr.recycle();

        // This is the only entry with type 1 and no value text; its own type_name starts a new
        // section after the common problems.
        HelperEntity helperEntity1 = new HelperEntity();
        helperEntity1.type = 1;
        helperEntity1.type_name = getString(R.string.b_helpOther);
        helperEntity1.key = getString(R.string.b_helpOtherUserManual);
        list.add(helperEntity1);

        initRecyclerView(R.drawable.b_back, R.string.b_use_help, 0);

        setEnabled(false);
        setAdapter(new HelpRecyclerAdapter(list));
    }

    public static class HelpRecyclerAdapter extends MyRecyclerViewAdapter1<HelperEntity> {

        public HelpRecyclerAdapter(List<HelperEntity> list) {
            super(R.layout.b_help_item_layout, BR.helpEntity, list);
        }

        @Override
        protected void convert(GenericViewHolder holder, HelperEntity item) {
            super.convert(holder, item);
            int position = holder.getAdapterPosition();
            View keyView = holder.getView(R.id.type_name_text);
            ViewGroup.LayoutParams params = keyView.getLayoutParams();
            // Example: with rows 0 to 4 as common problems and row 5 as the other entry, row 0
            // shows a heading because it is first. Rows 1 to 4 hide it because their type_name
            // matches the previous row. Row 5 shows it because its type_name differs.
            if (position == 0) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // After the decrement, position points at the previous row, which is compared to
                // decide whether a new heading starts.
                position -= 1;
                HelperEntity entity = getItem(position);
                if (entity.type_name.equals(item.type_name)) {
                    params.width = 0;
                    params.height = 0;
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            holder.getView(R.id.click_layout).setOnClickListener(v -> {
                Intent intent = null;
                // The item type chooses the destination: 0 opens the question detail page and 1
                // opens the other-help page. Both pages read the entity back from the "data"
                // extra.
                if (item.type == 0) {
                    intent = new Intent(BaseActivity.getActivity(), HelpQuestionActivity.class);
                } else if (item.type == 1) {
                    intent = new Intent(BaseActivity.getActivity(), HelpOtherActivity.class);
                }
                intent.putExtra("data", item);
                BaseActivity.getActivity().startActivity(intent);
            });
            keyView.setLayoutParams(params);
        }
    }
}
