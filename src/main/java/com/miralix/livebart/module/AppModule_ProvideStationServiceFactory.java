/*
 * Supplies a StationService to the dependency graph: create wraps an AssetManager provider, get
 * resolves it through provideInstance, and proxyProvideStationService passes the manager to
 * AppModule.provideStationService. A null result from the module raises a NullPointerException
 * with the message given below.
 */
package com.miralix.livebart.module;

import android.content.res.AssetManager;

import com.miralix.livebart.service.StationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStationServiceFactory implements Factory<StationService> {
  private final Provider<AssetManager> assetManagerProvider;

  public AppModule_ProvideStationServiceFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public StationService get() {
    // Nothing is cached here; each call asks the provider and the module again.
    return provideInstance(assetManagerProvider);
  }

  public static StationService provideInstance(Provider<AssetManager> assetManagerProvider) {
    return proxyProvideStationService(assetManagerProvider.get());
  }

  public static AppModule_ProvideStationServiceFactory create(
      Provider<AssetManager> assetManagerProvider) {
    return new AppModule_ProvideStationServiceFactory(assetManagerProvider);
  }

  public static StationService proxyProvideStationService(AssetManager assetManager) {
    return Preconditions.checkNotNull(
        AppModule.provideStationService(assetManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
