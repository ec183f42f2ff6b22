/*
 * Creates a RequestQueue from the Application. Each get takes the Application from its provider,
 * passes it to AppModule.provideRequestQueue and throws NullPointerException on a null result. The
 * RequestQueue type is the input taken by both the APIService and the CrowdAlertsService
 * factories.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRequestQueueFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestQueue get() {
    return provideInstance(applicationProvider);
  }

  public static RequestQueue provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideRequestQueue(applicationProvider.get());
  }

  public static AppModule_ProvideRequestQueueFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideRequestQueueFactory(applicationProvider);
  }

  /**
   * Static entry point for callers that already hold an Application and need no provider.
   */
  public static RequestQueue proxyProvideRequestQueue(Application application) {
    return Preconditions.checkNotNull(
        AppModule.provideRequestQueue(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
