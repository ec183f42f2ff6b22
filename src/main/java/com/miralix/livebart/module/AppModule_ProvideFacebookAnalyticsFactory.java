/*
 * Wraps an AppEventsLogger into the app's FacebookAnalytics. get fetches a logger from its
 * provider, passes it to AppModule.provideFacebookAnalytics and rejects a null result. The logger
 * type is the same one AppModule_ProvideFacebookLoggerFactory produces from an Application.
 */
package com.miralix.livebart.module;

import com.facebook.appevents.AppEventsLogger;
import com.miralix.livebart.service.FacebookAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFacebookAnalyticsFactory implements Factory<FacebookAnalytics> {
  private final Provider<AppEventsLogger> loggerProvider;

  public AppModule_ProvideFacebookAnalyticsFactory(Provider<AppEventsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookAnalytics get() {
    return provideInstance(loggerProvider);
  }

  /**
   * Calls the logger provider once per call, and the module method runs again each time.
   */
  public static FacebookAnalytics provideInstance(Provider<AppEventsLogger> loggerProvider) {
    return proxyProvideFacebookAnalytics(loggerProvider.get());
  }

  public static AppModule_ProvideFacebookAnalyticsFactory create(
      Provider<AppEventsLogger> loggerProvider) {
    return new AppModule_ProvideFacebookAnalyticsFactory(loggerProvider);
  }

  public static FacebookAnalytics proxyProvideFacebookAnalytics(AppEventsLogger logger) {
    return Preconditions.checkNotNull(
        AppModule.provideFacebookAnalytics(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
