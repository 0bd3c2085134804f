/*
 * Shows the black box history list. initView starts a load of every stored record on a pool
 * thread, and the rows come back to the main thread as message 0 on mHanlder. The handler replaces
 * the contents of mListDatas and calls refreshData. The adapter built in getAdapter wraps that
 * same mListDatas list, so it shows the new rows without being rebuilt.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.hw.baseproject.base.TSListFragment;
import com.hw.golocar.R;

import java.util.List;

public class BlackBoxHistoryFragment extends TSListFragment {

    /**
     * Created on the main thread, so handleMessage runs there. Message 0 carries the rows once the
     * database load finishes, and the shown adapter is refreshed with them.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mListDatas.clear();
                mListDatas.addAll((List) msg.obj);
                refreshData();
            }
        }
    };

    /**
     * The bundle is the extras that BlackBoxHistoryActivity was started with.
     */
    public static BlackBoxHistoryFragment newInstance(Bundle bundle) {
        BlackBoxHistoryFragment contentFragment = new BlackBoxHistoryFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_box);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        getDataFromDb();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new BlackBoxHistoryAdapter(getActivity(), R.layout.item_history_black_box, mListDatas);
    }

    /**
     * 从数据库获取数据
     */
    private void getDataFromDb() {
        ThreadPoolManager.getInstance(BlackBoxHistoryFragment.class.getSimpleName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the database read does not block the main thread;
                // loadAll returns every stored row, with no filter or ordering applied here.
                List rows = BlackboxDBManager.getInstance(getActivity()).getDaoSession().getBlackBoxDataBeanDao().loadAll();
                // Views may only be changed on the main thread, so the rows go to mHanlder instead
                // of being applied here.
                mHanlder.obtainMessage(0, rows).sendToTarget();
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }
}
