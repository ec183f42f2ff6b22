/*
 * Produces an AppEventsLogger from the Application. get takes the Application from its provider,
 * passes it to AppModule.provideFacebookLogger and throws NullPointerException if that returns
 * null. Each get repeats the module call, since this factory keeps no instance of its own.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFacebookLoggerFactory implements Factory<AppEventsLogger> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideFacebookLoggerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideInstance(applicationProvider);
  }

  public static AppEventsLogger provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideFacebookLogger(applicationProvider.get());
  }

  public static AppModule_ProvideFacebookLoggerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFacebookLoggerFactory(applicationProvider);
  }

  /**
   * Can be called directly with an Application when no provider is at hand.
   */
  public static AppEventsLogger proxyProvideFacebookLogger(Application application) {
    return Preconditions.checkNotNull(
        AppModule.provideFacebookLogger(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
