/*
 * Registers SelectStationFragment for member injection by dagger.android. The subcomponent builder
 * is bound as the AndroidInjector.Factory stored under SelectStationFragment.class in a multibound
 * map, and a lookup with the fragment's class returns this builder.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.SelectStationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent.class)
public abstract class AppModule_ContributesSelectStationFragmentInjector$app_release {

  private AppModule_ContributesSelectStationFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SelectStationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectStationFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface SelectStationFragmentSubcomponent extends AndroidInjector<SelectStationFragment> {
    /**
     * The builder inherits create from AndroidInjector.Builder, which takes the fragment instance
     * and returns the injector for it.
     */
    abstract class Builder extends AndroidInjector.Builder<SelectStationFragment> {}
  }
}
