/*
 * Registers TripPlannerDestinationFragment for injection. The nested subcomponent builder is bound
 * through @Binds into a map keyed by TripPlannerDestinationFragment.class, as the
 * AndroidInjector.Factory for that class. A second @ClassKey entry for the same class anywhere in
 * the graph would be a duplicate map key and would fail the build.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.TripPlannerDestinationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent.class)
public abstract class AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release {

  private AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TripPlannerDestinationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripPlannerDestinationFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TripPlannerDestinationFragmentSubcomponent extends AndroidInjector<TripPlannerDestinationFragment> {
    abstract class Builder extends AndroidInjector.Builder<TripPlannerDestinationFragment> {}
  }
}
