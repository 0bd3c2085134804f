/*
 * Binds a list of account beans to item_account rows, showing each account's name.
 */
package com.hw.golocar.modules.login;

import android.content.Context;
import android.widget.TextView;

import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.baseproject.widget.recyclerview.base.ViewHolder;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.AccountBean;

import java.util.List;

public class AccountAdapterV2 extends CommonAdapter<AccountBean> {
    /**
     * Holds the same list reference passed to the constructor, not a copy.
     */
    private List<AccountBean> mOldData;

    public AccountAdapterV2(Context context, List<AccountBean> mDatas) {
        super(context, R.layout.item_account, mDatas);
        mOldData = mDatas;
    }

    @Override
    protected void convert(ViewHolder holder, AccountBean t, int position) {
        TextView tvName = holder.getView(R.id.tv_account_name);
        tvName.setText(t.getAccountName());

    }
}
