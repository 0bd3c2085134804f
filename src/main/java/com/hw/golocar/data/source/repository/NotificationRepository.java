package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Notifications of the user centre. No screen of this app shows them.
 */
public class NotificationRepository {
    @Inject
    public NotificationRepository(ServiceManager serviceManager) {
    }
}
