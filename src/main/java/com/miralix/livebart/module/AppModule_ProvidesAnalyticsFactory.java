/*
 * Supplies the Analytics binding by getting a FirebaseAnalytics and a FacebookAnalytics from their
 * providers and handing both to AppModule.providesAnalytics, whose result must be non-null. Every
 * get repeats the whole chain, so any reuse of instances depends on the providers passed to
 * create, not on this class.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.FacebookAnalytics;
import com.miralix.livebart.service.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final Provider<FirebaseAnalytics> firebaseProvider;

  private final Provider<FacebookAnalytics> facebookProvider;

  public AppModule_ProvidesAnalyticsFactory(
      Provider<FirebaseAnalytics> firebaseProvider, Provider<FacebookAnalytics> facebookProvider) {
    this.firebaseProvider = firebaseProvider;
    this.facebookProvider = facebookProvider;
  }

  @Override
  public Analytics get() {
    return provideInstance(firebaseProvider, facebookProvider);
  }

  public static Analytics provideInstance(
      Provider<FirebaseAnalytics> firebaseProvider, Provider<FacebookAnalytics> facebookProvider) {
    // The Firebase provider is asked before the Facebook one; if either throws, the module is
    // never called.
    return proxyProvidesAnalytics(firebaseProvider.get(), facebookProvider.get());
  }

  public static AppModule_ProvidesAnalyticsFactory create(
      Provider<FirebaseAnalytics> firebaseProvider, Provider<FacebookAnalytics> facebookProvider) {
    return new AppModule_ProvidesAnalyticsFactory(firebaseProvider, facebookProvider);
  }

  public static Analytics proxyProvidesAnalytics(
      FirebaseAnalytics firebase, FacebookAnalytics facebook) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        AppModule.providesAnalytics(firebase, facebook),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
