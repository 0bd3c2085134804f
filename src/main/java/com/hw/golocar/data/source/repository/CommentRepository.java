package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Comments of the user centre. No screen of this app sends one; presenters hold it through AppBasePresenter.
 */
public class CommentRepository {
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
    }
}
