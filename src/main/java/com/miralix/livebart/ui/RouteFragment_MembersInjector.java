/*
 * Fills a RouteFragment's location, station, API and analytics fields from four Providers. The
 * constructor and create only keep the providers, so no service is fetched until injectMembers
 * runs. Each injectMembers call asks every provider once, in field order, and passes the value to
 * the matching static setter. The static setters assign one field each, and they can be called on
 * their own with a value already in hand.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.APIService;
import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public RouteFragment_MembersInjector(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new RouteFragment_MembersInjector(
        locationServiceProvider,
        stationServiceProvider,
        apiServiceProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    // Every call of injectMembers calls get again. Whether the fragment gets a shared or a new
    // service instance depends on how each provider was bound.
    injectLocationService(instance, locationServiceProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so RouteFragment's locationService must be reachable from this
   * package; the same holds for the three setters below.
   */
  public static void injectLocationService(RouteFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectStationService(RouteFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectApiService(RouteFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalytics(RouteFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
