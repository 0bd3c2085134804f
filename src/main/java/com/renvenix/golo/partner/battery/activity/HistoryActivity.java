/*
 * Lists past battery test records and loads more when the list is swiped up from the bottom. A
 * BatteryTestHistoryLogic is registered under message id 1, and getHistories(false) is called when
 * the screen opens and on each load-more. Each reply carries a status in values[0]. Status 0
 * passes the records to the adapter, -9996 shows the empty state with a start-test button, and
 * -9995 shows a no-more-records view. The delete button asks for confirmation, clears all records
 * and then shows the empty state.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.dialog.TipDiag1;
import com.renvenix.golo3.view.fail.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends RecyclerViewActivity {

    private BatteryTestHistoryLogic batteryTestHistoryLogic;
    private MyRecyclerViewAdapter1<BatteryTestHistoryEntity> adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        batteryTestHistoryLogic = new BatteryTestHistoryLogic();
        // The listener is registered before any request is made, under the same id that
        // onMessageReceive handles.
        batteryTestHistoryLogic.addListener(this, 1);

        initRecyclerView(R.drawable.six_back, R.string.b_check_history, 0, R.drawable.b_delete);

        // Load-more is triggered from the bottom edge, which calls onLoadMore.
        setDirection(SwipeRefreshLayoutDirection.BOTTOM);
        getHistoryData();
    }

    private void getHistoryData() {
        showLoadView(R.string.b_loading);
        batteryTestHistoryLogic.getHistories(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        batteryTestHistoryLogic.getHistories(false);
    }

    @Override
    protected void rightClick(int position, View view) {
        super.rightClick(position, view);
        if (position == 0) {
            // The confirmation only appears when the list has records.
            if (myRecyclerView.hasDatas()) {
                new TipDiag1.Builder(this).title(R.string.b_tip)
                        .content(R.string.b_delete_all_history_tip)
                        .buttonText(R.string.b_cancel, R.string.b_ok)
                        .buttonClick((diag, which, param) -> {
                            // which 1 is the second button, the OK text given after cancel.
                            if (which == 1) {
                                batteryTestHistoryLogic.clearAll();
                                // The rows are emptied before the empty-state view is shown, so no
                                // cleared records stay on screen.
                                refreshAdapter(new ArrayList<>());
                                noDataHandler();
                            }
                            diag.dismiss();
                        }).build().show();
            }
        }
    }

    /**
     * Creates the adapter on the first data and wires the item click. That click opens the result
     * screen with "history_action" and the clicked record. Later calls hand the list to the
     * existing adapter through setNewData.
     */
    private void refreshAdapter(List<BatteryTestHistoryEntity> list) {
        if (adapter1 == null) {
            adapter1 = new MyRecyclerViewAdapter1<>(R.layout.b_history_item_layout, BR.batterTestHisotryEntity, list);
            setAdapter(adapter1);
            adapter1.itemClick((view, position) -> {
                Intent intent = new Intent(HistoryActivity.this, BatteryResult1Activity.class);
                intent.setAction("history_action");
                intent.putExtra("data", adapter1.getItem(position));
                showActivity(intent);
            });
        } else {
            adapter1.setNewData(list);
        }
    }

    /**
     * 没有历史记录
     */
    private void noDataHandler() {
        LoadFailView loadFailView = new LoadFailView.Builder(HistoryActivity.this).errorMsg(R.string.b_no_history)
                .errorBtnMsg(R.string.b_start_check)
                .onCLick(v -> {
                    // Confirming the single OK button opens the scan screen and closes this one,
                    // so going back skips the empty history screen.
                    new TipDiag1.Builder(HistoryActivity.this).title(R.string.b_tip)
                            .content(R.string.b_check_tip)
                            .buttonText(R.string.b_ok)
                            .buttonClick((diag, which, param) -> {
                                diag.dismiss();
                                showActivity(BlueScanActivity.class);
                                finishActivity();
                            }).build().show();
                })
                .build();
        loadFail(loadFailView);
    }

    @Override
    public void onMessageReceive(Object source, int flagId, Object... values) {
        super.onMessageReceive(source, flagId, values);
        if (source instanceof BatteryTestHistoryLogic) {
            switch (flagId) {
                case 1:
                    //查询历史记录
                    int value = Integer.parseInt(values[0].toString());
                    if (value == 0) {
                        // values[1] is expected to hold the list of records whenever the status is
                        // 0.
                        refreshAdapter((List<BatteryTestHistoryEntity>) values[1]);
                    } else if (value == -9996) {
                        //无历史记录
                        noDataHandler();
                    } else if (value == -9995) {
                        //加载完
                        LoadFailView loadFailView = new LoadFailView.Builder(HistoryActivity.this).errorMsg(R.string.b_no_more_history)
                                .build();
                        loadFail(loadFailView);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
