/*
 * Hands out an AssetManager for the Application by passing the Application from its provider into
 * the module's provideAssetManager. The chain runs from get() to provideInstance, which resolves
 * the Application, then to proxyProvideAssetManager, which invokes the module and rejects a null
 * result.
 */
package com.miralix.livebart.module;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideAssetManagerFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The lookup is repeated on each get(); this class holds neither the AssetManager nor the
   * Application.
   */
  public static AssetManager provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvideAssetManager(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideAssetManagerFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideAssetManagerFactory(module, applicationProvider);
  }

  /**
   * A null return from the module fails here with a NullPointerException carrying the message
   * below.
   */
  public static AssetManager proxyProvideAssetManager(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideAssetManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
