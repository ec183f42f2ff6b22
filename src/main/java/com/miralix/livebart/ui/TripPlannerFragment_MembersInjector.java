/*
 * Fills the four injected fields of TripPlannerFragment, holding the location, station, API and
 * analytics services, from providers given to create or the constructor. injectMembers asks each
 * provider for a value and writes it with the matching static setter. The setters assign the
 * fields directly, so those fields must be visible from this package, and each one can also be
 * called alone to set a single field.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.APIService;
import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPlannerFragment_MembersInjector implements MembersInjector<TripPlannerFragment> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public TripPlannerFragment_MembersInjector(Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that takes the same four providers as the constructor and returns the result as
   * a MembersInjector.
   */
  public static MembersInjector<TripPlannerFragment> create(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new TripPlannerFragment_MembersInjector(locationServiceProvider, stationServiceProvider, apiServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TripPlannerFragment instance) {
    // Fields are set in the order location, station, API, analytics; if a provider throws, the
    // fields after it stay unset.
    injectLocationService(instance, locationServiceProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLocationService(TripPlannerFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectStationService(TripPlannerFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  /**
   * Assigns only apiService and leaves the other three fields untouched.
   */
  public static void injectApiService(TripPlannerFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalytics(TripPlannerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
