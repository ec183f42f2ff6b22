/*
 * Sets a TripDetailsFragment's stationService field. The Provider is held from create and queried
 * once per injectMembers call, and the static injectStationService does the assignment, so it can
 * be called alone with a service already in hand.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsFragment_MembersInjector implements MembersInjector<TripDetailsFragment> {
  private final Provider<StationService> stationServiceProvider;

  public TripDetailsFragment_MembersInjector(Provider<StationService> stationServiceProvider) {
    this.stationServiceProvider = stationServiceProvider;
  }

  public static MembersInjector<TripDetailsFragment> create(
      Provider<StationService> stationServiceProvider) {
    return new TripDetailsFragment_MembersInjector(stationServiceProvider);
  }

  @Override
  public void injectMembers(TripDetailsFragment instance) {
    injectStationService(instance, stationServiceProvider.get());
  }

  public static void injectStationService(TripDetailsFragment instance,
      StationService stationService) {
    instance.stationService = stationService;
  }
}
