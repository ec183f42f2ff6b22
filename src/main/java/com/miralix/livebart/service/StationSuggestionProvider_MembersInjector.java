/*
 * Fills StationSuggestionProvider's dependency: create wraps a provider, injectMembers resolves a
 * StationService from it and hands it to the static injectStationService, which callers may also
 * use with an already built service.
 */
package com.miralix.livebart.service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only stationService, by a direct field write. Each injectMembers call asks the provider
 * again.
 */
public final class StationSuggestionProvider_MembersInjector implements MembersInjector<StationSuggestionProvider> {
  private final Provider<StationService> stationServiceProvider;

  public StationSuggestionProvider_MembersInjector(Provider<StationService> stationServiceProvider) {
    this.stationServiceProvider = stationServiceProvider;
  }

  public static MembersInjector<StationSuggestionProvider> create(
      Provider<StationService> stationServiceProvider) {
    return new StationSuggestionProvider_MembersInjector(stationServiceProvider);
  }

  @Override
  public void injectMembers(StationSuggestionProvider instance) {
    injectStationService(instance, stationServiceProvider.get());
  }

  public static void injectStationService(StationSuggestionProvider instance,
      StationService stationService) {
    // A null service is stored as given; nothing here checks it.
    instance.stationService = stationService;
  }
}
