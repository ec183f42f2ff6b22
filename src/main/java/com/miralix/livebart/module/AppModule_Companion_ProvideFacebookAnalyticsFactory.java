/*
 * Wraps an AppEventsLogger into the app's FacebookAnalytics service by fetching the logger from
 * its provider and passing it to the module's provideFacebookAnalytics. get() delegates to
 * provideInstance, which performs the lookup, and then to proxyProvideFacebookAnalytics, which
 * calls the module and rejects null. The logger factory in this package returns the same
 * AppEventsLogger type this one consumes.
 */
package com.miralix.livebart.module;

import com.facebook.appevents.AppEventsLogger;
import com.miralix.livebart.service.FacebookAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFacebookAnalyticsFactory implements Factory<FacebookAnalytics> {
  private final AppModule.Companion module;

  private final Provider<AppEventsLogger> loggerProvider;

  public AppModule_Companion_ProvideFacebookAnalyticsFactory(
      AppModule.Companion module, Provider<AppEventsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookAnalytics get() {
    return provideInstance(module, loggerProvider);
  }

  /**
   * A logger is resolved through the provider on every call; no instance is held by this class.
   */
  public static FacebookAnalytics provideInstance(
      AppModule.Companion module, Provider<AppEventsLogger> loggerProvider) {
    return proxyProvideFacebookAnalytics(module, loggerProvider.get());
  }

  public static AppModule_Companion_ProvideFacebookAnalyticsFactory create(
      AppModule.Companion module, Provider<AppEventsLogger> loggerProvider) {
    return new AppModule_Companion_ProvideFacebookAnalyticsFactory(module, loggerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static FacebookAnalytics proxyProvideFacebookAnalytics(
      AppModule.Companion instance, AppEventsLogger logger) {
    return Preconditions.checkNotNull(
        instance.provideFacebookAnalytics(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
