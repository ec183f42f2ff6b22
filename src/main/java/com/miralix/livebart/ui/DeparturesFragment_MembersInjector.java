/*
 * Fills a DeparturesFragment's four service fields, location, station, API and analytics, from
 * Providers captured by the constructor or create. injectMembers asks each Provider for one value
 * per call, in that fixed order, and hands it to a static setter; the setters can also be called
 * alone with ready objects. Whether a fragment shares objects with others depends only on what
 * each Provider returns.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.APIService;
import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeparturesFragment_MembersInjector implements MembersInjector<DeparturesFragment> {
  /**
   * One Provider per injected field; they are final and set only by the constructor.
   */
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeparturesFragment_MembersInjector(Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeparturesFragment> create(
      Provider<LocationService> locationServiceProvider,
      Provider<StationService> stationServiceProvider, Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeparturesFragment_MembersInjector(locationServiceProvider, stationServiceProvider, apiServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeparturesFragment instance) {
    // A Provider that throws stops injection part way, leaving the later fields unset.
    injectLocationService(instance, locationServiceProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLocationService(DeparturesFragment instance,
      LocationService locationService) {
    // Assigns the field directly, so it must not be private in DeparturesFragment.
    instance.locationService = locationService;
  }

  public static void injectStationService(DeparturesFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectApiService(DeparturesFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalytics(DeparturesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
