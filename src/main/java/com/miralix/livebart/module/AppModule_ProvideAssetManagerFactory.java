/*
 * Produces an AssetManager on every get call by taking the Application from its provider and
 * passing it to AppModule.provideAssetManager. The instance method and the static methods share
 * one path: get calls provideInstance, which calls proxyProvideAssetManager, and a null check
 * comes at the end.
 */
package com.miralix.livebart.module;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAssetManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return provideInstance(applicationProvider);
  }

  public static AssetManager provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideAssetManager(applicationProvider.get());
  }

  /**
   * Stores the provider without calling it, so no Application is requested until get runs.
   */
  public static AppModule_ProvideAssetManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAssetManagerFactory(applicationProvider);
  }

  public static AssetManager proxyProvideAssetManager(Application application) {
    return Preconditions.checkNotNull(
        AppModule.provideAssetManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
