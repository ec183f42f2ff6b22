/*
 * Obtains the library FirebaseAnalytics object for the Application by passing the Application from
 * its provider to the module's provideFirebaseLogger. The imported FirebaseAnalytics here is the
 * library type, not the app's service of the same simple name, and it is the type the
 * FirebaseAnalytics service factory takes as input. Calls flow from get() to provideInstance to
 * proxyProvideFirebaseLogger.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFirebaseLoggerFactory implements Factory<FirebaseAnalytics> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideFirebaseLoggerFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Each call resolves the Application again; no analytics object is kept between calls.
   */
  public static FirebaseAnalytics provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvideFirebaseLogger(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideFirebaseLoggerFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideFirebaseLoggerFactory(module, applicationProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  public static FirebaseAnalytics proxyProvideFirebaseLogger(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseLogger(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
