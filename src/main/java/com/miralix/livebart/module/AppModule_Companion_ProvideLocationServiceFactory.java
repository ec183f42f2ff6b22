/*
 * Turns a FusedLocationProviderClient into the app's LocationService through the module's
 * provideLocationService. get() delegates to provideInstance, which pulls the client from its
 * provider, and then to proxyProvideLocationService, which calls the module and rejects null.
 * LocationService is in turn one of the two inputs of the CrowdAlerts factory, so that factory
 * depends on this lookup chain's output type.
 */
package com.miralix.livebart.module;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.miralix.livebart.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final AppModule.Companion module;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public AppModule_Companion_ProvideLocationServiceFactory(
      AppModule.Companion module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationService get() {
    return provideInstance(module, fusedLocationProviderClientProvider);
  }

  /**
   * The client provider is asked on every get(); this class stores no LocationService or client
   * between calls.
   */
  public static LocationService provideInstance(
      AppModule.Companion module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return proxyProvideLocationService(module, fusedLocationProviderClientProvider.get());
  }

  public static AppModule_Companion_ProvideLocationServiceFactory create(
      AppModule.Companion module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new AppModule_Companion_ProvideLocationServiceFactory(
        module, fusedLocationProviderClientProvider);
  }

  /**
   * The module must return a non-null service; otherwise checkNotNull throws a
   * NullPointerException with the message below.
   */
  public static LocationService proxyProvideLocationService(
      AppModule.Companion instance, FusedLocationProviderClient fusedLocationProviderClient) {
    return Preconditions.checkNotNull(
        instance.provideLocationService(fusedLocationProviderClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
