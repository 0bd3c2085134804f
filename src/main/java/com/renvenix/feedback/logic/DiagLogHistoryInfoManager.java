/*
 * Keeps a device's feedback history in a local table and refreshes it from the feedback service
 * only when isNewSend says a log was sent since the last fetch. The fetch runs in doInBackground
 * through AsyncTaskManager, merges the service's list with the stored rows and clears isNewSend.
 * onSuccess then reads the table back and posts it to every registered listener on the main
 * thread. A service error code or a failed request reaches listeners as onFialure with request
 * -100.
 */
package com.renvenix.feedback.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.module.dao.DiagLogHistoryInfoDao;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.feedback.model.DiagLogHistoryResponse;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback history of a device: fetched from the feedback service after a new log was sent
 * (setNewSend), else read from the local table, which keeps what the user has already read of each
 * log. Listeners hear the list, or request -100 when the service failed.
 */
public class DiagLogHistoryInfoManager implements OnDataListener {
    private static final int REQ_QUERY_HISTORY = 2105;
    private static DiagLogHistoryInfoManager instance;

    private final Context mContext;
    private final List<OnQueryHistoryInfoListener> listeners = new ArrayList<OnQueryHistoryInfoListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so the first query after the app starts asks the service.
     */
    private boolean isNewSend = true;
    /**
     * Counts setNewSend calls, so a fetch clears isNewSend only if no call came while it ran.
     * Example: a fetch starts at 3 and a log is sent meanwhile, making it 4. Since 3 != 4,
     * isNewSend stays true and the next query fetches again.
     */
    private int sendGeneration;
    /**
     * Kept for the background fetch and for notifyRefush, which both read it later.
     */
    private String serialNo;

    private DiagLogHistoryInfoManager(Context context) {
        // The application context is kept, where there is one, because the singleton outlives any
        // screen.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DiagLogHistoryInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DiagLogHistoryInfoManager(context);
        }
        return instance;
    }

    public void registListener(OnQueryHistoryInfoListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnQueryHistoryInfoListener listener) {
        listeners.remove(listener);
    }

    /** Marks that a log was sent or changed, so the next query asks the service. */
    public void setNewSend(boolean isNewSend) {
        synchronized (this) {
            this.isNewSend = isNewSend;
            sendGeneration++;
        }
    }

    public void queryDiagLogHistory(String serialNo) {
        this.serialNo = serialNo;
        if (isNewSend) {
            AsyncTaskManager.getInstance(mContext).request(REQ_QUERY_HISTORY, false, this);
        } else {
            notifyRefush();
        }
    }

    /** Tells the listeners the history as the local table holds it. */
    public void notifyRefush() {
        // The table query runs on the calling thread; only the listener calls are moved to the
        // main thread.
        final List<DiagLogHistoryInfo> list = dao().queryBuilder()
                .where(DiagLogHistoryInfoDao.Properties.SerialNo.eq(serialNo))
                .orderDesc(DiagLogHistoryInfoDao.Properties.FeedbackTime).list();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy, so a listener may remove itself while being told.
                for (OnQueryHistoryInfoListener l : new ArrayList<OnQueryHistoryInfoListener>(listeners)) {
                    l.onSuccess(list);
                }
            }
        });
    }

    private DiagLogHistoryInfoDao dao() {
        return DBManager.getInstance(mContext).getDaoSession().getDiagLogHistoryInfoDao();
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        int generation;
        synchronized (this) {
            generation = sendGeneration;
        }
        DiagLogHistoryResponse response = new SettingAction(mContext).queryDiagnosticLogHistory(serialNo);
        if (response.getCode() != 0) {
            return response;
        }
        List<DiagLogHistoryInfo> fresh = response.getDiagLogHistoryDTOList();
        DiagLogHistoryInfoDao dao = dao();
        List<DiagLogHistoryInfo> old = dao.queryBuilder().where(DiagLogHistoryInfoDao.Properties.SerialNo.eq(serialNo)).list();
        // Each fresh row first takes its read state from currentState. A row already stored under
        // the same logId instead keeps its database id and read state, so insertOrReplace
        // overwrites that row and what the user has read is not lost.
        for (DiagLogHistoryInfo info : fresh == null ? new ArrayList<DiagLogHistoryInfo>() : fresh) {
            info.setSerialNo(serialNo);
            info.setReaded(info.getCurrentState());
            for (DiagLogHistoryInfo known : old) {
                if (known.getLogId().equals(info.getLogId())) {
                    info.setId(known.getId());
                    info.setReaded(known.getReaded());
                }
            }
        }
        // The device's old rows are dropped first, so logs the service no longer lists leave the
        // table.
        dao.deleteInTx(old);
        if (fresh != null) {
            dao.insertOrReplaceInTx(fresh);
        }
        synchronized (this) {
            if (generation == sendGeneration) {
                isNewSend = false;
            }
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        DiagLogHistoryResponse response = (DiagLogHistoryResponse) result;
        if (response.getCode() == 0) {
            notifyRefush();
        } else {
            // A non-zero service code is reported like a failed request, without a message.
            onFailure(requestCode, response.getCode(), null);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        String message = result instanceof Throwable ? ((Throwable) result).getMessage() : null;
        for (OnQueryHistoryInfoListener l : new ArrayList<OnQueryHistoryInfoListener>(listeners)) {
            l.onFialure(-100, state, message);
        }
    }
}
