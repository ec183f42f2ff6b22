/*
 * Builds the app's StationService from an AssetManager fetched from its provider, through the
 * module's provideStationService. get() delegates to provideInstance, which resolves the
 * AssetManager, and then to proxyProvideStationService, which calls the module and rejects a null
 * result. AssetManager is the output type of the asset manager factory.
 */
package com.miralix.livebart.module;

import android.content.res.AssetManager;

import com.miralix.livebart.service.StationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideStationServiceFactory implements Factory<StationService> {
  private final AppModule.Companion module;

  private final Provider<AssetManager> assetManagerProvider;

  public AppModule_Companion_ProvideStationServiceFactory(
      AppModule.Companion module, Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public StationService get() {
    return provideInstance(module, assetManagerProvider);
  }

  /**
   * The AssetManager is looked up again on every call; nothing is cached here.
   */
  public static StationService provideInstance(
      AppModule.Companion module, Provider<AssetManager> assetManagerProvider) {
    return proxyProvideStationService(module, assetManagerProvider.get());
  }

  public static AppModule_Companion_ProvideStationServiceFactory create(
      AppModule.Companion module, Provider<AssetManager> assetManagerProvider) {
    return new AppModule_Companion_ProvideStationServiceFactory(module, assetManagerProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  public static StationService proxyProvideStationService(
      AppModule.Companion instance, AssetManager assetManager) {
    return Preconditions.checkNotNull(
        instance.provideStationService(assetManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
