/*
 * Supplies a FusedLocationProviderClient for the Application by fetching the Application from its
 * provider and handing it to the module's provideFusedLocationProviderClient. get() goes through
 * provideInstance, which resolves the Application, to proxyProvideFusedLocationProviderClient,
 * which invokes the module and null-checks the client. The client type is what the LocationService
 * factory's provider supplies.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideFusedLocationProviderClientFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application is fetched on every call, so a client is requested from the module each time
   * rather than held here.
   */
  public static FusedLocationProviderClient provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvideFusedLocationProviderClient(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideFusedLocationProviderClientFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideFusedLocationProviderClientFactory(
        module, applicationProvider);
  }

  /**
   * A null client from the module fails with a NullPointerException carrying the message below.
   */
  public static FusedLocationProviderClient proxyProvideFusedLocationProviderClient(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideFusedLocationProviderClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
