/*
 * Wraps the library's FirebaseAnalytics object into the app's own FirebaseAnalytics service
 * through the module's provideFirebaseAnalytics. get() runs through provideInstance, which fetches
 * the library object, to proxyProvideFirebaseAnalytics, which calls the module and rejects a null
 * result.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.service.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule.Companion module;

  /**
   * The library class shares its simple name with the imported service type, so it is written
   * fully qualified here and in each signature below to keep the two apart.
   */
  private final Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider;

  public AppModule_Companion_ProvideFirebaseAnalyticsFactory(
      AppModule.Companion module,
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, loggerProvider);
  }

  /**
   * The library object is looked up on every call; this class caches nothing.
   */
  public static FirebaseAnalytics provideInstance(
      AppModule.Companion module,
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    return proxyProvideFirebaseAnalytics(module, loggerProvider.get());
  }

  public static AppModule_Companion_ProvideFirebaseAnalyticsFactory create(
      AppModule.Companion module,
      Provider<com.google.firebase.analytics.FirebaseAnalytics> loggerProvider) {
    return new AppModule_Companion_ProvideFirebaseAnalyticsFactory(module, loggerProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(
      AppModule.Companion instance, com.google.firebase.analytics.FirebaseAnalytics logger) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
