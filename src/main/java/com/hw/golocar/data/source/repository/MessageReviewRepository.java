package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Reviews of messages. No screen of this app shows one.
 */
public class MessageReviewRepository {
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public MessageReviewRepository(ServiceManager serviceManager) {
    }
}
