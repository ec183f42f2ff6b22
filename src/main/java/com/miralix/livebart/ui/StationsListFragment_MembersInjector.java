/*
 * Sets a StationsListFragment's locationService field. create stores the Provider, and each
 * injectMembers call asks it for one value. The static injectLocationService does the field write
 * and can be used alone with a ready value.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationsListFragment_MembersInjector implements MembersInjector<StationsListFragment> {
  private final Provider<LocationService> locationServiceProvider;

  public StationsListFragment_MembersInjector(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<StationsListFragment> create(
      Provider<LocationService> locationServiceProvider) {
    return new StationsListFragment_MembersInjector(locationServiceProvider);
  }

  @Override
  public void injectMembers(StationsListFragment instance) {
    injectLocationService(instance, locationServiceProvider.get());
  }

  /**
   * Writes the public field directly, bypassing the provider.
   */
  public static void injectLocationService(StationsListFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
