/*
 * Fills an AlertsFragment's apiService and analytics fields from two Providers captured by the
 * constructor or create. injectMembers asks each Provider for a value on every call, so whether
 * fragments share objects depends on those Providers.
 */
package com.miralix.livebart.ui;

import com.miralix.livebart.service.APIService;
import com.miralix.livebart.service.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public AlertsFragment_MembersInjector(Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlertsFragment> create(Provider<APIService> apiServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new AlertsFragment_MembersInjector(apiServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static setters assign the field directly, letting a caller inject a ready value without
   * any Provider.
   */
  public static void injectApiService(AlertsFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalytics(AlertsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
