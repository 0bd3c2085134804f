package com.hw.golocar.comment;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Deletes comments through the user centre; AppComponent injects its ServiceManager. No screen of this app
 * comments.
 */
public class DeleteComment {
    @Inject
    ServiceManager serviceManager;
}
