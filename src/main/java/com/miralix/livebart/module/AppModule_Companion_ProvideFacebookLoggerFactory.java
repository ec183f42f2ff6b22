/*
 * Produces an AppEventsLogger for the Application by feeding the Application from its provider
 * into the module's provideFacebookLogger. get() passes through provideInstance, which resolves
 * the Application, to proxyProvideFacebookLogger, which invokes the module and null-checks the
 * logger. AppEventsLogger is also the input type of the FacebookAnalytics factory.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFacebookLoggerFactory implements Factory<AppEventsLogger> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideFacebookLoggerFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application is fetched anew on each call; the logger is not cached here.
   */
  public static AppEventsLogger provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvideFacebookLogger(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideFacebookLoggerFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideFacebookLoggerFactory(module, applicationProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  public static AppEventsLogger proxyProvideFacebookLogger(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideFacebookLogger(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
