/*
 * Sets the station service and analytics fields on a SelectStationFragment. The stored Providers
 * are asked for a value only when injectMembers runs, once each per call, with the station service
 * first. The two static setters each assign one field and can be called alone with a ready value.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStationFragment_MembersInjector implements MembersInjector<SelectStationFragment> {
  private final Provider<StationService> stationServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectStationFragment_MembersInjector(
      Provider<StationService> stationServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.stationServiceProvider = stationServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectStationFragment> create(
      Provider<StationService> stationServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectStationFragment_MembersInjector(stationServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectStationFragment instance) {
    injectStationService(instance, stationServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectStationService(SelectStationFragment instance,
      StationService stationService) {
    // A direct field write, so the fragment's stationService and analytics fields must be
    // reachable from this package.
    instance.stationService = stationService;
  }

  public static void injectAnalytics(SelectStationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
