/*
 * Fills the three @Inject fields of TripPlannerDestinationFragment from providers given to create
 * or the constructor. injectMembers asks each provider for a value on every call, so whether
 * instances are shared between fragments depends on how those providers are scoped. The static
 * setters assign the fields directly, which requires the fields to be visible from this package.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPlannerDestinationFragment_MembersInjector implements MembersInjector<TripPlannerDestinationFragment> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public TripPlannerDestinationFragment_MembersInjector(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<Analytics> analyticsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TripPlannerDestinationFragment> create(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<Analytics> analyticsProvider) {
    return new TripPlannerDestinationFragment_MembersInjector(locationServiceProvider, stationServiceProvider, analyticsProvider);
  }

  /**
   * Runs when the fragment's onAttach calls AndroidSupportInjection.inject, so all three fields
   * are set before its onCreate reads stationService.
   */
  @Override
  public void injectMembers(TripPlannerDestinationFragment instance) {
    // Fields are set in the order location, station, analytics; if a provider throws, the fields
    // after it stay unset.
    injectLocationService(instance, locationServiceProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLocationService(TripPlannerDestinationFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectStationService(TripPlannerDestinationFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectAnalytics(TripPlannerDestinationFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
