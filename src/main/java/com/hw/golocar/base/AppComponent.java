/*
 * Declares the application-wide, singleton-scoped component built from the app, HTTP client,
 * service, cache and image modules. It inherits inject(AppApplication) from InjectComponent and
 * exposes shared objects such as the OkHttpClient and ImageLoader to any holder of the component.
 * It also fills the injectable members of the comment actions, the diagnose fragment and the
 * background task handler.
 */
package com.hw.golocar.base;

import android.app.Application;

import com.hw.common.dagger.module.AppModule;
import com.hw.common.dagger.module.HttpClientModule;
import com.hw.common.dagger.module.ImageModule;
import com.hw.common.utils.imageloader.core.ImageLoader;
import com.hw.golocar.comment.DeleteComment;
import com.hw.golocar.comment.SendComment;
import com.hw.golocar.data.source.local.CacheManager;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.modules.home.diagnose.DiagnoseFragment;
import com.hw.golocar.service.backgroundtask.BackgroundTaskHandler;
import com.hw.rxerrorhandler.RxErrorHandler;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {AppModule.class, HttpClientModule.class, ServiceModule.class, CacheModule.class,
        ImageModule.class})
public interface AppComponent extends InjectComponent<AppApplication> {

  Application Application();

  CacheManager cacheManager();

  RxErrorHandler rxErrorHandler();

  ServiceManager serviceManager();

  OkHttpClient okHttpClient();

  ImageLoader imageLoader();

  // Must run before the object reads its injected fields, or those fields are still null.
  void inject(DeleteComment deleteComment);

  void inject(SendComment sendComment);

  /**
   * 远程故障诊断
   */
  void inject(DiagnoseFragment diagnoseFragment);

  /**
   * 后台服务
   */
  void inject(BackgroundTaskHandler backgroundTaskHandler);

}
