package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Reports of content to the user centre. No screen of this app sends one.
 */
public class ReportRepository {
    @Inject
    public ReportRepository(ServiceManager serviceManager) {
    }
}
