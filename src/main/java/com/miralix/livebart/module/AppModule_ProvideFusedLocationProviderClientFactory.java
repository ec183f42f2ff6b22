/*
 * Creates a FusedLocationProviderClient on every get call by passing the provider's Application to
 * AppModule.provideFusedLocationProviderClient. A null return is turned into a
 * NullPointerException. The client type is the input that AppModule_ProvideLocationServiceFactory
 * consumes.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFusedLocationProviderClientFactory
    implements Factory<FusedLocationProviderClient> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideFusedLocationProviderClientFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(applicationProvider);
  }

  /**
   * Takes the Application from the provider once per call, and the client is not cached here.
   */
  public static FusedLocationProviderClient provideInstance(
      Provider<Application> applicationProvider) {
    return proxyProvideFusedLocationProviderClient(applicationProvider.get());
  }

  public static AppModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFusedLocationProviderClientFactory(applicationProvider);
  }

  public static FusedLocationProviderClient proxyProvideFusedLocationProviderClient(
      Application application) {
    return Preconditions.checkNotNull(
        AppModule.provideFusedLocationProviderClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
