/*
 * Supplies the platform LocationManager for the Application by passing the Application from its
 * provider into the module's providesLocationManager. get() passes through provideInstance, which
 * resolves the Application, to proxyProvidesLocationManager, which invokes the module and
 * null-checks the manager. The module method's name has a trailing s, unlike most others in this
 * package.
 */
package com.miralix.livebart.module;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvidesLocationManagerFactory(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationManager get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * The Application is fetched on each call, and the module is asked again each time; this class
   * keeps no manager.
   */
  public static LocationManager provideInstance(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return proxyProvidesLocationManager(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvidesLocationManagerFactory create(
      AppModule.Companion module, Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvidesLocationManagerFactory(module, applicationProvider);
  }

  /**
   * A null manager from the module fails with a NullPointerException carrying the message below.
   */
  public static LocationManager proxyProvidesLocationManager(
      AppModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesLocationManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
