/*
 * Dagger members injector for FeedbackFragment. It holds a LocationService provider and, on each
 * injectMembers call, asks the provider for an instance and writes it straight into the fragment's
 * public locationService field. The static injectLocationService sets that field without going
 * through a provider.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<LocationService> locationServiceProvider;

  public FeedbackFragment_MembersInjector(
      Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<LocationService> locationServiceProvider) {
    return new FeedbackFragment_MembersInjector(locationServiceProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectLocationService(FeedbackFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
