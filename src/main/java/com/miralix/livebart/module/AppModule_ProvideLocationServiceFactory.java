/*
 * Turns a FusedLocationProviderClient into the app's LocationService. get asks its provider for a
 * client, hands it to AppModule.provideLocationService and null-checks the result, and each call
 * repeats both steps. The client can come from
 * AppModule_ProvideFusedLocationProviderClientFactory, and the LocationService matches an input of
 * AppModule_ProvideCrowdAlertsFactory. Together these form a chain of types from Application to
 * client to LocationService to CrowdAlertsService.
 */
package com.miralix.livebart.module;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.miralix.livebart.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public AppModule_ProvideLocationServiceFactory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationService get() {
    return provideInstance(fusedLocationProviderClientProvider);
  }

  public static LocationService provideInstance(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return proxyProvideLocationService(fusedLocationProviderClientProvider.get());
  }

  /**
   * Keeps the provider unevaluated, so no client is requested until get runs.
   */
  public static AppModule_ProvideLocationServiceFactory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new AppModule_ProvideLocationServiceFactory(fusedLocationProviderClientProvider);
  }

  public static LocationService proxyProvideLocationService(
      FusedLocationProviderClient fusedLocationProviderClient) {
    return Preconditions.checkNotNull(
        AppModule.provideLocationService(fusedLocationProviderClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
