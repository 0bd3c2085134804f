/*
 * Collects every CommonEvent posted on the default EventBus while it is registered. A test calls
 * listen first, reads events with last, and ends with stop.
 */
package com.renvenix.diagnose;

import com.hw.baseproject.eventbus.CommonEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the CommonEvents the app posts. */
public final class Events {
    /**
     * A copy-on-write list, because onEvent adds on the posting thread while the test may read.
     */
    public final List<CommonEvent<?>> posted = new CopyOnWriteArrayList<>();

    public static Events listen() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    /**
     * POST mode delivers on the thread that posts the event.
     */
    @Subscriber(mode = ThreadMode.POST)
    private void onEvent(CommonEvent<?> event) {
        posted.add(event);
    }

    /** The last event of that type, or null. */
    public CommonEvent<?> last(int type) {
        CommonEvent<?> found = null;
        // Scans the whole list and keeps the final match, so the most recent event of that type
        // wins.
        for (CommonEvent<?> e : posted) {
            if (e.getEventType() == type) {
                found = e;
            }
        }
        return found;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
