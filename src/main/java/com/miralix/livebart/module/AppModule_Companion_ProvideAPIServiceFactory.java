/*
 * Supplies an APIService for injection by taking a RequestQueue from its provider and passing it
 * to the module's provideAPIService. get() delegates to the static provideInstance, which resolves
 * the queue, and that calls proxyProvideAPIService, which invokes the module and checks the result
 * for null.
 */
package com.miralix.livebart.module;

import com.android.volley.RequestQueue;
import com.miralix.livebart.service.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideAPIServiceFactory implements Factory<APIService> {
  private final AppModule.Companion module;

  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_Companion_ProvideAPIServiceFactory(
      AppModule.Companion module, Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public APIService get() {
    return provideInstance(module, requestQueueProvider);
  }

  /**
   * The queue provider is asked on every call and this class keeps no copy, so whether one queue
   * is shared depends on how that provider is bound.
   */
  public static APIService provideInstance(
      AppModule.Companion module, Provider<RequestQueue> requestQueueProvider) {
    return proxyProvideAPIService(module, requestQueueProvider.get());
  }

  public static AppModule_Companion_ProvideAPIServiceFactory create(
      AppModule.Companion module, Provider<RequestQueue> requestQueueProvider) {
    return new AppModule_Companion_ProvideAPIServiceFactory(module, requestQueueProvider);
  }

  /**
   * Dagger's checkNotNull throws a NullPointerException with the message below if the module
   * returns null.
   */
  public static APIService proxyProvideAPIService(AppModule.Companion instance, RequestQueue requestQueue) {
    return Preconditions.checkNotNull(
        instance.provideAPIService(requestQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
