/*
 * Combines the app's FirebaseAnalytics and FacebookAnalytics services into one Analytics through
 * the module's providesAnalytics. get() delegates to provideInstance, which fetches both services
 * from their providers, and then to proxyProvidesAnalytics, which calls the module and checks the
 * result. Both inputs come from the app's service package, not the raw library loggers.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.FacebookAnalytics;
import com.miralix.livebart.service.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final AppModule.Companion module;

  private final Provider<FirebaseAnalytics> firebaseProvider;

  private final Provider<FacebookAnalytics> facebookProvider;

  public AppModule_Companion_ProvidesAnalyticsFactory(
      AppModule.Companion module,
      Provider<FirebaseAnalytics> firebaseProvider,
      Provider<FacebookAnalytics> facebookProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
    this.facebookProvider = facebookProvider;
  }

  @Override
  public Analytics get() {
    return provideInstance(module, firebaseProvider, facebookProvider);
  }

  /**
   * Java evaluates arguments left to right, so the Firebase provider is asked before the Facebook
   * one; both lookups repeat on every get().
   */
  public static Analytics provideInstance(
      AppModule.Companion module,
      Provider<FirebaseAnalytics> firebaseProvider,
      Provider<FacebookAnalytics> facebookProvider) {
    return proxyProvidesAnalytics(module, firebaseProvider.get(), facebookProvider.get());
  }

  public static AppModule_Companion_ProvidesAnalyticsFactory create(
      AppModule.Companion module,
      Provider<FirebaseAnalytics> firebaseProvider,
      Provider<FacebookAnalytics> facebookProvider) {
    return new AppModule_Companion_ProvidesAnalyticsFactory(module, firebaseProvider, facebookProvider);
  }

  /**
   * The parameters are named loggers but are typed as the app's two service classes; a null return
   * from the module throws a NullPointerException with the message below.
   */
  public static Analytics proxyProvidesAnalytics(
      AppModule.Companion instance,
      FirebaseAnalytics firebaseLogger,
      FacebookAnalytics facebookLogger) {
    return Preconditions.checkNotNull(
        instance.providesAnalytics(firebaseLogger, facebookLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
