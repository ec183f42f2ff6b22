/*
 * Fills the three @Inject fields of TripPlannerSearchFragment from Dagger providers. create builds
 * an injector that holds one provider per service. injectMembers asks each provider for a value
 * and writes it through the static inject helpers.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPlannerSearchFragment_MembersInjector implements MembersInjector<TripPlannerSearchFragment> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public TripPlannerSearchFragment_MembersInjector(Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<Analytics> analyticsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TripPlannerSearchFragment> create(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<Analytics> analyticsProvider) {
    return new TripPlannerSearchFragment_MembersInjector(
        locationServiceProvider, stationServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TripPlannerSearchFragment instance) {
    // Each call queries all three providers in the order location, station, analytics. Whether a
    // provider returns a new or a shared object depends on its binding.
    injectLocationService(instance, locationServiceProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLocationService(TripPlannerSearchFragment instance,
      LocationService locationService) {
    // The helpers assign the fields directly, so those fields must be reachable from this class
    // rather than private. Each helper can also be called alone to set a single field.
    instance.locationService = locationService;
  }

  public static void injectStationService(TripPlannerSearchFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectAnalytics(TripPlannerSearchFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
