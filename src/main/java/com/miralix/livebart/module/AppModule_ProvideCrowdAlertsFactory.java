/*
 * Builds a CrowdAlertsService from two dependencies, a RequestQueue and a LocationService. Each is
 * taken from its own provider and passed to AppModule.provideCrowdAlerts. Every get call repeats
 * both provider lookups and the module call, so whether instances are shared depends on what the
 * providers return.
 */
package com.miralix.livebart.module;

import com.android.volley.RequestQueue;
import com.miralix.livebart.service.CrowdAlertsService;
import com.miralix.livebart.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCrowdAlertsFactory implements Factory<CrowdAlertsService> {
  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<LocationService> locationServiceProvider;

  public AppModule_ProvideCrowdAlertsFactory(
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public CrowdAlertsService get() {
    return provideInstance(requestQueueProvider, locationServiceProvider);
  }

  public static CrowdAlertsService provideInstance(
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    // Java evaluates arguments left to right, so the RequestQueue is obtained before the
    // LocationService. If the first provider throws, the second is never called.
    return proxyProvideCrowdAlerts(requestQueueProvider.get(), locationServiceProvider.get());
  }

  public static AppModule_ProvideCrowdAlertsFactory create(
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    return new AppModule_ProvideCrowdAlertsFactory(requestQueueProvider, locationServiceProvider);
  }

  /**
   * A null result from AppModule.provideCrowdAlerts becomes a NullPointerException here instead of
   * reaching the caller.
   */
  public static CrowdAlertsService proxyProvideCrowdAlerts(
      RequestQueue requestQueue, LocationService locationService) {
    return Preconditions.checkNotNull(
        AppModule.provideCrowdAlerts(requestQueue, locationService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
