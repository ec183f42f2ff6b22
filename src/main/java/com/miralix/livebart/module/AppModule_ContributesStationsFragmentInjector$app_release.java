/*
 * Makes StationsListFragment injectable through dagger.android. A map entry keyed by
 * StationsListFragment.class binds the subcomponent builder as its AndroidInjector.Factory. Each
 * injection builds one subcomponent for the fragment instance passed in.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.StationsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent.class)
public abstract class AppModule_ContributesStationsFragmentInjector$app_release {

  private AppModule_ContributesStationsFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(StationsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StationsListFragmentSubcomponent.Builder builder);

  /**
   * Any binding scoped with ActivityScope inside this subcomponent is shared only within one
   * subcomponent instance, so it is not shared across fragments.
   */
  @ActivityScope
  @Subcomponent
  public interface StationsListFragmentSubcomponent extends AndroidInjector<StationsListFragment> {
    abstract class Builder extends AndroidInjector.Builder<StationsListFragment> {}
  }
}
