/*
 * Obtains Google's FirebaseAnalytics object from the Application. get takes the Application from
 * its provider, calls AppModule.provideFirebaseLogger with it and rejects a null result. Here the
 * import refers to the Google class, unlike the neighbouring factory that returns the app's
 * FirebaseAnalytics.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseLoggerFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideFirebaseLoggerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(applicationProvider);
  }

  public static FirebaseAnalytics provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideFirebaseLogger(applicationProvider.get());
  }

  public static AppModule_ProvideFirebaseLoggerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFirebaseLoggerFactory(applicationProvider);
  }

  /**
   * Follows the same null rule as get: a null from the module method throws NullPointerException.
   */
  public static FirebaseAnalytics proxyProvideFirebaseLogger(Application application) {
    return Preconditions.checkNotNull(
        AppModule.provideFirebaseLogger(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
