package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Uploads of files to the user centre. No screen of this app uploads one.
 */
public class UpLoadRepository {
    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
    }
}
