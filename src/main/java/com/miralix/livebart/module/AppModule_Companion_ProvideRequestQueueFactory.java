/*
 * Provides a Volley RequestQueue for the Application by passing the Application from its provider
 * into the module's provideRequestQueue. get() passes through provideInstance, which resolves the
 * Application, to proxyProvideRequestQueue, which invokes the module and null-checks the queue.
 * RequestQueue is the input type of both the APIService and CrowdAlerts factories.
 */
package com.miralix.livebart.module;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideRequestQueueFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestQueue get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The lookup and the module call happen on each get(); this class keeps no queue.
   */
  public static RequestQueue provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvideRequestQueue(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideRequestQueueFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideRequestQueueFactory(module, applicationProvider);
  }

  /**
   * A null queue from the module becomes a NullPointerException with the message below.
   */
  public static RequestQueue proxyProvideRequestQueue(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideRequestQueue(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
