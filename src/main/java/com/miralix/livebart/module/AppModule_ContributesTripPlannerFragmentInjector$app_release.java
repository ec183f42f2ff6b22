/*
 * Makes TripPlannerFragment injectable by dagger.android by putting the subcomponent builder into
 * the injector-factory map under TripPlannerFragment.class. Subclasses of the fragment get no
 * entry from this key, because the lookup matches the exact runtime class.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.TripPlannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent.class)
public abstract class AppModule_ContributesTripPlannerFragmentInjector$app_release {

  private AppModule_ContributesTripPlannerFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TripPlannerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripPlannerFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TripPlannerFragmentSubcomponent extends AndroidInjector<TripPlannerFragment> {
    abstract class Builder extends AndroidInjector.Builder<TripPlannerFragment> {}
  }
}
