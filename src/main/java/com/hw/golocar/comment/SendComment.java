package com.hw.golocar.comment;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Sends comments through the user centre; AppComponent injects its ServiceManager. No screen of this app
 * comments.
 */
public class SendComment {
    @Inject
    ServiceManager serviceManager;
}
