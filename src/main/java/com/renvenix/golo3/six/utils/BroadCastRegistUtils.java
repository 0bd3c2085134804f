/*
 * Registers broadcast receivers with a Context and remembers one per receiver class, so they can
 * later be unregistered by class or all at once. Both register overloads end in the filter-based
 * one. It stores a RegisterEntity holding the context, receiver and filter, then registers through
 * that entity. unRegister and unRegisterAll look entries up by class name and call the entity's
 * unRegister. The map is created lazily on the first register, so both unregister methods return
 * early until then.
 */
package com.renvenix.golo3.six.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BroadCastRegistUtils {

    /**
     * Keyed by the receiver's fully qualified class name, so at most one entry, and one registered
     * receiver, exists per class.
     */
    static Map<String, RegisterEntity> isRegisterMap;

    private BroadCastRegistUtils() {

    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (context == null || receiver == null || intentFilter == null) {
            throw new IllegalArgumentException("context and receiver and intentFilter is not null");
        }

        if (isRegisterMap == null) {
            isRegisterMap = new ArrayMap<String, RegisterEntity>();
        }

        // getName returns the fully qualified class name, so two instances of the same receiver
        // class resolve to the same key.
        String simpleName = receiver.getClass().getName();
        RegisterEntity registerEntity = isRegisterMap.get(simpleName);

        if (registerEntity == null) {
            registerEntity = new RegisterEntity();
            registerEntity.receiver = receiver;
            registerEntity.intentFilter = intentFilter;
            registerEntity.context = context;
            isRegisterMap.put(simpleName, registerEntity);
            registerEntity.register();
        } else {
            // For an already-known class, only the new actions are merged into the stored filter.
            // The stored receiver is registered again with the merged filter, and the new receiver
            // instance and context are dropped.
            IntentFilter filter = registerEntity.intentFilter;
            for (Iterator<String> it = intentFilter.actionsIterator(); it.hasNext(); ) {
                filter.addAction(it.next());
            }
            registerEntity.unRegister();
            registerEntity.register();
        }
    }

    /**
     * Wraps the given actions in a new filter and delegates to the filter overload. A null or
     * empty action list is rejected with IllegalArgumentException before anything is registered.
     */
    public static void register(Context context, BroadcastReceiver receiver, String... actions) {
        if (context == null || receiver == null || actions == null || actions.length == 0) {
            throw new IllegalArgumentException("context and receiver and actions is not null");
        }

        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        register(context, receiver, filter);
    }

    public static void unRegister(BroadcastReceiver... receiverArray) {
        if (isRegisterMap == null || isRegisterMap.isEmpty()) {
            return;
        }

        if (receiverArray != null && receiverArray.length > 0) {
            for (BroadcastReceiver broadcastReceiver : receiverArray) {

                // Lookup is by class, so passing any instance of a registered class unregisters
                // the stored receiver of that class, which need not be the instance passed in.
                String simpleName = broadcastReceiver.getClass().getName();

                if (isRegisterMap.containsKey(simpleName)) {
                    RegisterEntity registerEntity = isRegisterMap.remove(simpleName);
                    if (registerEntity != null) {
                        registerEntity.unRegister();
                    }
                }
            }
        }

    }

    public static void unRegisterAll() {
        if (isRegisterMap == null || isRegisterMap.isEmpty()) {
            return;
        }

        Set<Map.Entry<String, RegisterEntity>> entrySet = isRegisterMap.entrySet();
        for (Map.Entry<String, RegisterEntity> entry : entrySet) {
            // Every entity is unregistered before the map is cleared once, so the entry set is not
            // changed while it is being iterated.
            entry.getValue().unRegister();
        }

        isRegisterMap.clear();
    }

    private static class RegisterEntity {

        Context context;

        BroadcastReceiver receiver;

        IntentFilter intentFilter;

        /**
         * Throws IllegalArgumentException if any field is unset. The outer register fills all
         * three fields before calling this.
         */
        private void register() {
            if (context == null || receiver == null || intentFilter == null) {
                throw new IllegalArgumentException("context and receiver and intentFilter is not null");
            }

            context.registerReceiver(receiver, intentFilter);
        }

        private void unRegister() {
            if (context == null || receiver == null) {
                throw new IllegalArgumentException("context and receiver is not null");
            }

            context.unregisterReceiver(receiver);
        }

    }

}
