package com.hw.golocar.base;

import com.hw.golocar.modules.home.SubscribeForCarInfo;

/**
 * The app's subscriber for host calls: SubscribeForCarInfo under the name the presenters use. HTTP
 * errors, ApiExceptions and other throwables end in onFailure(message, code) or onException.
 */
public abstract class BaseSubscribeForV2<T> extends SubscribeForCarInfo<T> {
}
