package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data streams of the data-stream screen while it is open: the history of each stream
 * (result.get(i) holds the values of stream i, oldest first, at most MAX_POINTS) and the latest
 * values, and hands them to its observers (the text list and the graphs) on each new sample.
 * The page shown is kept too: when it changes, the histories start over. The manager built last
 * is the current one (getInstance).
 */
public abstract class DataStreamManager implements DataStreamPageObserver {
    public static final int MAX_POINTS = 300;
    private static DataStreamManager instance;

    private final List<ArrayList<BasicDataStreamBean>> history;
    private final List<DataStreamObserver> observers = new ArrayList<DataStreamObserver>();
    private List<BasicDataStreamBean> latest = new ArrayList<BasicDataStreamBean>();
    private long times;
    private int page;
    private int rangeStart;
    private int rangeEnd;

    protected DataStreamManager(List<ArrayList<BasicDataStreamBean>> oriDataList, long left) {
        history = oriDataList != null ? oriDataList : new ArrayList<ArrayList<BasicDataStreamBean>>();
        times = left;
        synchronized (DataStreamManager.class) {
            instance = this;
        }
    }

    public static DataStreamManager getInstance() {
        synchronized (DataStreamManager.class) {
            return instance;
        }
    }

    /** ends this manager; getInstance gives null until another is built */
    public void release() {
        synchronized (DataStreamManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (observers) {
            observers.clear();
        }
    }

    public void registerObserver(DataStreamObserver observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregisterObserver(DataStreamObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * A new sample of the streams shown: appended to each stream's history, then the observers
     * are told.
     */
    public void addDataStream(List<BasicDataStreamBean> sample) {
        synchronized (history) {
            while (history.size() < sample.size()) {
                history.add(new ArrayList<BasicDataStreamBean>());
            }
            while (history.size() > sample.size()) {
                history.remove(history.size() - 1);
            }
            for (int i = 0; i < sample.size(); i++) {
                ArrayList<BasicDataStreamBean> values = history.get(i);
                BasicDataStreamBean bean = sample.get(i);
                if (!values.isEmpty() && !values.get(0).getTitle().equals(bean.getTitle())) {
                    values.clear();
                }
                values.add(bean);
                if (values.size() > MAX_POINTS) {
                    values.remove(0);
                }
            }
            latest = new ArrayList<BasicDataStreamBean>(sample);
            times++;
        }
        notifyDataStreamChanged();
    }

    /** how the change reaches the observers (at once, or posted to a thread) */
    abstract void notifyDataStreamChanged();

    void innerNotifyDataStreamChanged() {
        List<ArrayList<BasicDataStreamBean>> result;
        List<BasicDataStreamBean> original;
        long now;
        synchronized (history) {
            result = new ArrayList<ArrayList<BasicDataStreamBean>>();
            for (ArrayList<BasicDataStreamBean> values : history) {
                result.add(new ArrayList<BasicDataStreamBean>(values));
            }
            original = latest;
            now = times;
        }
        List<DataStreamObserver> targets;
        synchronized (observers) {
            targets = new ArrayList<DataStreamObserver>(observers);
        }
        for (DataStreamObserver observer : targets) {
            observer.updateDataStream(now, result, original, null);
        }
    }

    @Override
    public void CurrentPageShowDataRange(int start, int end) {
        if (start != rangeStart || end != rangeEnd) {
            rangeStart = start;
            rangeEnd = end;
            clearHistory();
        }
    }

    @Override
    public void onDataStreamPageChanged(int page) {
        if (page != this.page) {
            this.page = page;
            clearHistory();
        }
    }

    private void clearHistory() {
        synchronized (history) {
            for (ArrayList<BasicDataStreamBean> values : history) {
                values.clear();
            }
        }
    }
}
