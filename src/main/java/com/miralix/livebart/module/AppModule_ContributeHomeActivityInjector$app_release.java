/*
 * Registers a subcomponent that injects HomeActivity, binding its builder into the class-keyed map
 * of AndroidInjector factories so dagger.android can find the injector for a HomeActivity. This
 * subcomponent has no scope annotation, so it cannot hold @ActivityScope bindings.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent.class)
public abstract class AppModule_ContributeHomeActivityInjector$app_release {
  /**
   * Never instantiated; only its annotations and abstract binding are used.
   */
  private AppModule_ContributeHomeActivityInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
