/*
 * Builds a CrowdAlertsService from a RequestQueue and a LocationService, each fetched from its own
 * provider and passed to the module's provideCrowdAlerts. Control runs from get() to
 * provideInstance, where both lookups happen, and then to proxyProvideCrowdAlerts, which calls the
 * module and applies the null check.
 */
package com.miralix.livebart.module;

import com.android.volley.RequestQueue;
import com.miralix.livebart.service.CrowdAlertsService;
import com.miralix.livebart.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideCrowdAlertsFactory implements Factory<CrowdAlertsService> {
  private final AppModule.Companion module;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<LocationService> locationServiceProvider;

  public AppModule_Companion_ProvideCrowdAlertsFactory(
      AppModule.Companion module,
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public CrowdAlertsService get() {
    return provideInstance(module, requestQueueProvider, locationServiceProvider);
  }

  /**
   * Java evaluates arguments left to right, so the queue provider is asked before the location
   * provider, and both lookups are repeated on every get().
   */
  public static CrowdAlertsService provideInstance(
      AppModule.Companion module,
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    return proxyProvideCrowdAlerts(
        module, requestQueueProvider.get(), locationServiceProvider.get());
  }

  /**
   * The module and both providers are stored as given with no checks, so a faulty provider only
   * shows up when get() first runs.
   */
  public static AppModule_Companion_ProvideCrowdAlertsFactory create(
      AppModule.Companion module,
      Provider<RequestQueue> requestQueueProvider,
      Provider<LocationService> locationServiceProvider) {
    return new AppModule_Companion_ProvideCrowdAlertsFactory(
        module, requestQueueProvider, locationServiceProvider);
  }

  /**
   * The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
   * with the message below.
   */
  public static CrowdAlertsService proxyProvideCrowdAlerts(
      AppModule.Companion instance,
      RequestQueue requestQueue,
      LocationService locationService) {
    return Preconditions.checkNotNull(
        instance.provideCrowdAlerts(requestQueue, locationService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
