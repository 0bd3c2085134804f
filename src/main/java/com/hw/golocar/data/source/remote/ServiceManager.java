/*
 * Gathers the Retrofit clients Dagger builds and passes some of them on to repositories through
 * getters. The constructor receives eighteen clients but stores only ten in fields; the other
 * eight are parameters only, yet Dagger must still be able to provide each of them before this
 * singleton can be built. Every stored field is assigned once in the constructor, so each getter
 * returns the same client for the life of the instance.
 */
package com.hw.golocar.data.source.remote;

import com.hw.golocar.comment.CommonCommentClient;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the app's Retrofit clients, one per host service, for the repositories.
 */
@Singleton
public class ServiceManager {
    /**
     * Final fields set only in the constructor, so any thread that obtains this instance sees the
     * assigned clients without further locking.
     */
    private final CommonClient mCommonClient;
    private final LoginClient mLoginClient;
    private final RegisterClient mRegisterClient;
    private final PasswordClient mPasswordClient;
    private final UserInfoClient mUserInfoClient;
    private final InfoMainClient mInfoMainClient;
    private final QAClient mQAClient;
    private final CircleClient mCircleClient;
    private final DiagnoseClient mDiagnoseClient;
    private final OrderClient mOrderClient;

    @Inject
    public ServiceManager(CommonClient commonClient,
                          LoginClient loginClient,
                          RegisterClient registerClient,
                          PasswordClient passwordClient,
                          UserInfoClient userInfoClient,
                          InfoMainClient infoMainClient,
                          FollowFansClient followFansClient,
                          DynamicClient dynamicClient,
                          ChannelClient channelClient,
                          WalletClient walletClient,
                          QAClient qAClient,
                          CommonCommentClient commonCommentClient,
                          RankClient rankClient,
                          CircleClient circleClient,
                          EasemobClient easemobClient,
                          TopicClient topicClient,
                          DiagnoseClient diagnoseClient,
                          OrderClient orderClient) {
        mCommonClient = commonClient;
        mLoginClient = loginClient;
        mRegisterClient = registerClient;
        mPasswordClient = passwordClient;
        mUserInfoClient = userInfoClient;
        mInfoMainClient = infoMainClient;
        mQAClient = qAClient;
        mCircleClient = circleClient;
        mDiagnoseClient = diagnoseClient;
        mOrderClient = orderClient;
    }

    public CommonClient getCommonClient() {
        return mCommonClient;
    }

    /**
     * Repositories read this inside their own constructors (AuthRepository keeps it at
     * construction), which works because the field is filled before the instance is handed out.
     */
    public LoginClient getLoginClient() {
        return mLoginClient;
    }

    public RegisterClient getRegisterClient() {
        return mRegisterClient;
    }

    public PasswordClient getPasswordClient() {
        return mPasswordClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public InfoMainClient getInfoMainClient() {
        return mInfoMainClient;
    }

    public QAClient getQAClient() {
        return mQAClient;
    }

    public CircleClient getCircleClient() {
        return mCircleClient;
    }

    public DiagnoseClient getDiagnoseClient() {
        return mDiagnoseClient;
    }

    public OrderClient getOrderClient() {
        return mOrderClient;
    }
}
