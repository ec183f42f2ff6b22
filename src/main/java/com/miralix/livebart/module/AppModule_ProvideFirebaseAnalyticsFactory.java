/*
 * Supplies the app's own FirebaseAnalytics type by passing Google's FirebaseAnalytics, fetched
 * from a provider, into AppModule.provideFirebaseAnalytics. The two classes share a simple name,
 * so the Google class is written fully qualified throughout and the import names the app's class.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.service.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * Holds a provider of the Google analytics object, not of the app class that this factory
   * returns.
   */
  private final Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(loggerProvider);
  }

  public static FirebaseAnalytics provideInstance(
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    return proxyProvideFirebaseAnalytics(loggerProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(loggerProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(
      com.google.firebase.analytics.FirebaseAnalytics logger) {
    // A null from the module method throws here, so get never returns null.
    return Preconditions.checkNotNull(
        AppModule.provideFirebaseAnalytics(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
