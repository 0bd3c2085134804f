/*
 * Builds a ChatGroupBeanGreenDaoImpl in two steps: get() constructs one from the Application that
 * contextProvider yields, then hands it to the members injector, which fills its fields and
 * returns the same object. Wiring code obtains the factory through create(), and both stored
 * providers are consulted again on every get().
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatGroupBeanGreenDaoImpl_Factory implements Factory<ChatGroupBeanGreenDaoImpl> {
    private final MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector;

    private final Provider<Application> contextProvider;

    public ChatGroupBeanGreenDaoImpl_Factory(MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector,
                                             Provider<Application> contextProvider) {
        this.chatGroupBeanGreenDaoImplMembersInjector = chatGroupBeanGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ChatGroupBeanGreenDaoImpl get() {
        // Makes a new object on every call because this factory caches nothing, so any sharing has
        // to come from a scope wrapped around it.
        return MembersInjectors.injectMembers(
                chatGroupBeanGreenDaoImplMembersInjector,
                new ChatGroupBeanGreenDaoImpl(contextProvider.get()));
    }

    public static Factory<ChatGroupBeanGreenDaoImpl> create(MembersInjector<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplMembersInjector,
                                                            Provider<Application> contextProvider) {
        return new ChatGroupBeanGreenDaoImpl_Factory(chatGroupBeanGreenDaoImplMembersInjector, contextProvider);
    }
}
