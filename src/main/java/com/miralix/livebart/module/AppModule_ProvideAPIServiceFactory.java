/*
 * Supplies APIService to the dependency graph by taking a RequestQueue from its provider and
 * passing it to AppModule.provideAPIService. Nothing is cached, so each get call runs the module
 * method again with whatever queue the provider returns.
 */
package com.miralix.livebart.module;

import com.android.volley.RequestQueue;
import com.miralix.livebart.service.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideAPIServiceFactory(Provider<RequestQueue> requestQueueProvider) {
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public APIService get() {
    return provideInstance(requestQueueProvider);
  }

  public static APIService provideInstance(Provider<RequestQueue> requestQueueProvider) {
    return proxyProvideAPIService(requestQueueProvider.get());
  }

  public static AppModule_ProvideAPIServiceFactory create(
      Provider<RequestQueue> requestQueueProvider) {
    return new AppModule_ProvideAPIServiceFactory(requestQueueProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module
   * method returns null, so get never returns null.
   */
  public static APIService proxyProvideAPIService(RequestQueue requestQueue) {
    return Preconditions.checkNotNull(
        AppModule.provideAPIService(requestQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
