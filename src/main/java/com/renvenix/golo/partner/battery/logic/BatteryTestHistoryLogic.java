/*
 * Pages battery test history out of the database ten rows at a time, keeps every loaded row in one
 * list sorted newest-first, and reports through GET_HITSTORY events. The first call loads from
 * scratch. Later calls pass the newest loaded check_time when isLatest is true, or the oldest one
 * otherwise. save inserts rows without touching the loaded list, and clearAll empties both.
 */
package com.renvenix.golo.partner.battery.logic;

import com.renvenix.golo.partner.battery.db.BatteryTestHistoryDao;
import com.renvenix.golo.partner.battery.db.DaoMaster;
import com.renvenix.golo.partner.battery.db.DaoSession;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo3.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 电瓶测试历史记录数据操作
 */
public class BatteryTestHistoryLogic extends PropertyObservable {

    public static final int PAGE_SIZE = 10; // 每次分页条数

    public static final int GET_HITSTORY = 1;

    /**
     * Initialized with the object, so DaoMaster must be able to return a session before this class
     * is constructed.
     */
    private DaoSession daoSession = DaoMaster.getInstance().getSession();
    private BatteryTestHistoryDao batteryTestHistoryDao = daoSession.getBatterTestHistoryDao();

    private List<BatteryTestHistoryEntity> historyEntities;

    public void getHistories(final boolean isLatest) {
        daoSession.runInTx(() -> {
            // Both bounds stay 0 on a first load; with loaded check_times 300, 200, 100, isLatest
            // gives start 300, otherwise end 100.
            long start = 0l, end = 0;
            if (historyEntities == null || historyEntities.isEmpty()) {
                historyEntities = new ArrayList<>();
            } else {
                if (isLatest) {
                    start = historyEntities.get(0).getCheck_time();
                } else {
                    end = historyEntities.get(historyEntities.size() - 1).getCheck_time();
                }
            }
            if (batteryTestHistoryDao != null) {
                List<BatteryTestHistoryEntity> list = batteryTestHistoryDao.query(PAGE_SIZE, start, end);
                if (list != null && !list.isEmpty()) {
                    historyEntities.addAll(list);
                    Collections.sort(historyEntities);
                    // Status "0" carries the whole merged list, not just the new page.
                    fireEvent(GET_HITSTORY, String.valueOf(0), historyEntities);
                } else {
                    if (historyEntities != null && !historyEntities.isEmpty()) {//没有了!
                        // "-9995" means earlier rows exist but this page added none; "-9996" means
                        // nothing has been loaded at all.
                        fireEvent(GET_HITSTORY, String.valueOf(-9995));
                    } else {
                        fireEvent(GET_HITSTORY, String.valueOf(-9996));//空数据啦
                    }
                }
            }
        });
    }

    public void save(BatteryTestHistoryEntity batteryTestHistoryEntity) {
        batteryTestHistoryDao.insert(batteryTestHistoryEntity);
    }

    public void clearAll() {
        // Clears the table and the rows loaded from it, so the next load starts from the newest.
        batteryTestHistoryDao.deleteAll();
        if (historyEntities != null) {
            historyEntities.clear();
        }
    }
}
