/*
 * Builds ServiceManager objects for Dagger's dependency graph from eighteen client providers. The
 * static create method wraps the providers in a factory, and the constructor only stores them.
 * Each call to get asks every provider for its client and passes the results, in a fixed order, to
 * the ServiceManager constructor. No client is requested until get runs, so building the factory
 * obtains no clients.
 */
package com.hw.golocar.data.source.remote;

import com.hw.golocar.comment.CommonCommentClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so the graph can use it
 * wherever a Provider of ServiceManager is needed. Its only state is the final provider
 * references, so one instance can answer repeated get calls.
 */
public final class ServiceManager_Factory implements Factory<ServiceManager> {
  /**
   * The fields hold providers rather than client instances, which puts off each client lookup
   * until get is called. Whether a lookup returns a shared or a new client is left to the provider
   * bound to that type.
   */
  private final Provider<CommonClient> commonClientProvider;

  private final Provider<LoginClient> loginClientProvider;

  private final Provider<RegisterClient> registerClientProvider;

  private final Provider<PasswordClient> passwordClientProvider;

  private final Provider<UserInfoClient> userInfoClientProvider;

  private final Provider<InfoMainClient> infoMainClientProvider;

  private final Provider<FollowFansClient> followFansClientProvider;

  private final Provider<DynamicClient> mDynamicClientProvider;

  private final Provider<ChannelClient> mChannelClientProvider;

  private final Provider<WalletClient> walletClientProvider;

  private final Provider<QAClient> qAClientProvider;

  /**
   * CommonCommentClient is the only client type here that comes from outside this package; it is
   * imported from com.hw.golocar.comment.
   */
  private final Provider<CommonCommentClient> commonCommentClientProvider;

  private final Provider<RankClient> rankClientProvider;

  private final Provider<CircleClient> circleClientProvider;

  private final Provider<EasemobClient> easemobClientProvider;

  private final Provider<TopicClient> topicClientProvider;

  private final Provider<DiagnoseClient> diagnoseClientProvider;

  private final Provider<OrderClient> orderClientProvider;

  public ServiceManager_Factory(
      Provider<CommonClient> commonClientProvider,
      Provider<LoginClient> loginClientProvider,
      Provider<RegisterClient> registerClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<InfoMainClient> infoMainClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> mDynamicClientProvider,
      Provider<ChannelClient> mChannelClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<QAClient> qAClientProvider,
      Provider<CommonCommentClient> commonCommentClientProvider,
      Provider<RankClient> rankClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<TopicClient> topicClientProvider,
      Provider<DiagnoseClient> diagnoseClientProvider,
      Provider<OrderClient> orderClientProvider) {
    // The constructor only assigns fields. A null provider is accepted here and shows up as a
    // NullPointerException on the first get call.
    this.commonClientProvider = commonClientProvider;
    this.loginClientProvider = loginClientProvider;
    this.registerClientProvider = registerClientProvider;
    this.passwordClientProvider = passwordClientProvider;
    this.userInfoClientProvider = userInfoClientProvider;
    this.infoMainClientProvider = infoMainClientProvider;
    this.followFansClientProvider = followFansClientProvider;
    this.mDynamicClientProvider = mDynamicClientProvider;
    this.mChannelClientProvider = mChannelClientProvider;
    this.walletClientProvider = walletClientProvider;
    this.qAClientProvider = qAClientProvider;
    this.commonCommentClientProvider = commonCommentClientProvider;
    this.rankClientProvider = rankClientProvider;
    this.circleClientProvider = circleClientProvider;
    this.easemobClientProvider = easemobClientProvider;
    this.topicClientProvider = topicClientProvider;
    this.diagnoseClientProvider = diagnoseClientProvider;
    this.orderClientProvider = orderClientProvider;
  }

  @Override
  public ServiceManager get() {
    // Each call builds a new ServiceManager and calls every provider's get once, in the order
    // shown, and that order must match the ServiceManager constructor's parameters. If any
    // provider throws, the exception propagates and no ServiceManager is returned. For example,
    // two get calls create two ServiceManager objects and make 36 provider calls in all.
    return new ServiceManager(
        commonClientProvider.get(),
        loginClientProvider.get(),
        registerClientProvider.get(),
        passwordClientProvider.get(),
        userInfoClientProvider.get(),
        infoMainClientProvider.get(),
        followFansClientProvider.get(),
        mDynamicClientProvider.get(),
        mChannelClientProvider.get(),
        walletClientProvider.get(),
        qAClientProvider.get(),
        commonCommentClientProvider.get(),
        rankClientProvider.get(),
        circleClientProvider.get(),
        easemobClientProvider.get(),
        topicClientProvider.get(),
        diagnoseClientProvider.get(),
        orderClientProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface. It takes the same
   * eighteen providers, in the same order as the constructor, and adds no behaviour of its own.
   */
  public static Factory<ServiceManager> create(
      Provider<CommonClient> commonClientProvider,
      Provider<LoginClient> loginClientProvider,
      Provider<RegisterClient> registerClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<InfoMainClient> infoMainClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> mDynamicClientProvider,
      Provider<ChannelClient> mChannelClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<QAClient> qAClientProvider,
      Provider<CommonCommentClient> commonCommentClientProvider,
      Provider<RankClient> rankClientProvider,
      Provider<CircleClient> circleClientProvider,
      Provider<EasemobClient> easemobClientProvider,
      Provider<TopicClient> topicClientProvider,
      Provider<DiagnoseClient> diagnoseClientProvider,
      Provider<OrderClient> orderClientProvider) {
    // Passes the arguments straight through. Because every provider has a different type, swapping
    // two of them here fails to compile rather than sending a client to the wrong place.
    return new ServiceManager_Factory(
        commonClientProvider,
        loginClientProvider,
        registerClientProvider,
        passwordClientProvider,
        userInfoClientProvider,
        infoMainClientProvider,
        followFansClientProvider,
        mDynamicClientProvider,
        mChannelClientProvider,
        walletClientProvider,
        qAClientProvider,
        commonCommentClientProvider,
        rankClientProvider,
        circleClientProvider,
        easemobClientProvider,
        topicClientProvider,
        diagnoseClientProvider,
        orderClientProvider);
  }
}
