/*
 * A Dagger module that turns one Retrofit into every remote client the app calls. Each @Provides
 * method takes the component's Retrofit and returns retrofit.create for one client interface, so
 * all clients share that Retrofit's base URL, converters and HTTP client. @Singleton on each
 * method lets a component of that scope keep one instance per client, which every injection point
 * then shares. The ServiceModule_Provide…Factory classes reach these methods through their get().
 */
package com.hw.golocar.base;

import com.hw.golocar.comment.CommonCommentClient;
import com.hw.golocar.data.source.remote.ChannelClient;
import com.hw.golocar.data.source.remote.CircleClient;
import com.hw.golocar.data.source.remote.CommonClient;
import com.hw.golocar.data.source.remote.DiagnoseClient;
import com.hw.golocar.data.source.remote.DynamicClient;
import com.hw.golocar.data.source.remote.EasemobClient;
import com.hw.golocar.data.source.remote.FollowFansClient;
import com.hw.golocar.data.source.remote.InfoMainClient;
import com.hw.golocar.data.source.remote.LoginClient;
import com.hw.golocar.data.source.remote.OrderClient;
import com.hw.golocar.data.source.remote.PasswordClient;
import com.hw.golocar.data.source.remote.QAClient;
import com.hw.golocar.data.source.remote.RankClient;
import com.hw.golocar.data.source.remote.RegisterClient;
import com.hw.golocar.data.source.remote.TopicClient;
import com.hw.golocar.data.source.remote.UserInfoClient;
import com.hw.golocar.data.source.remote.WalletClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Provides each Retrofit client of the app from the one Retrofit of the component.
 */
@Module
public class ServiceModule {
    /**
     * create returns a proxy object; each annotated method on the interface becomes an HTTP
     * request only when it is called, so building the client here sends nothing.
     */
    @Singleton
    @Provides
    CommonClient provideCommonService(Retrofit retrofit) {
        return retrofit.create(CommonClient.class);
    }

    /**
     * Retrofit.create throws IllegalArgumentException if the class passed is not an interface, so
     * each client type here must stay an interface.
     */
    @Singleton
    @Provides
    LoginClient provideLoginClient(Retrofit retrofit) {
        return retrofit.create(LoginClient.class);
    }

    @Singleton
    @Provides
    RegisterClient provideRegisterClient(Retrofit retrofit) {
        return retrofit.create(RegisterClient.class);
    }

    @Singleton
    @Provides
    PasswordClient providePasswordClient(Retrofit retrofit) {
        return retrofit.create(PasswordClient.class);
    }

    @Singleton
    @Provides
    UserInfoClient provideUserInfoClient(Retrofit retrofit) {
        return retrofit.create(UserInfoClient.class);
    }

    @Singleton
    @Provides
    InfoMainClient provideInfoMainClient(Retrofit retrofit) {
        return retrofit.create(InfoMainClient.class);
    }

    @Singleton
    @Provides
    FollowFansClient provideFollowFansClient(Retrofit retrofit) {
        return retrofit.create(FollowFansClient.class);
    }

    @Singleton
    @Provides
    DynamicClient provideDynamicClient(Retrofit retrofit) {
        return retrofit.create(DynamicClient.class);
    }

    @Singleton
    @Provides
    ChannelClient provideChannelClient(Retrofit retrofit) {
        return retrofit.create(ChannelClient.class);
    }

    @Singleton
    @Provides
    WalletClient provideWalletClient(Retrofit retrofit) {
        return retrofit.create(WalletClient.class);
    }

    @Singleton
    @Provides
    QAClient provideQAClient(Retrofit retrofit) {
        return retrofit.create(QAClient.class);
    }

    /**
     * CommonCommentClient sits in the comment package rather than data.source.remote, but it is
     * built the same way from the same Retrofit.
     */
    @Singleton
    @Provides
    CommonCommentClient provideCommonCommentClient(Retrofit retrofit) {
        return retrofit.create(CommonCommentClient.class);
    }

    @Singleton
    @Provides
    RankClient provideRankClient(Retrofit retrofit) {
        return retrofit.create(RankClient.class);
    }

    @Singleton
    @Provides
    CircleClient provideCircleClient(Retrofit retrofit) {
        return retrofit.create(CircleClient.class);
    }

    @Singleton
    @Provides
    EasemobClient provideEasemobClient(Retrofit retrofit) {
        return retrofit.create(EasemobClient.class);
    }

    @Singleton
    @Provides
    TopicClient provideTopicClient(Retrofit retrofit) {
        return retrofit.create(TopicClient.class);
    }

    @Singleton
    @Provides
    DiagnoseClient provideDiagnoseClient(Retrofit retrofit) {
        return retrofit.create(DiagnoseClient.class);
    }

    @Singleton
    @Provides
    OrderClient provideOrderClient(Retrofit retrofit) {
        return retrofit.create(OrderClient.class);
    }
}
