/*
 * Ties TripPlannerSearchFragment to its own subcomponent. The builder is bound as the
 * AndroidInjector.Factory for TripPlannerSearchFragment.class in the multibound map. Injecting
 * that fragment therefore creates this subcomponent with the fragment as its seed instance.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.TripPlannerSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent.class)
public abstract class AppModule_ContributesTripPlannerSearchFragmentInjector$app_release {

  private AppModule_ContributesTripPlannerSearchFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TripPlannerSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripPlannerSearchFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TripPlannerSearchFragmentSubcomponent extends AndroidInjector<TripPlannerSearchFragment> {
    /**
     * This is an abstract class rather than an interface because AndroidInjector.Builder is itself
     * an abstract class.
     */
    abstract class Builder extends AndroidInjector.Builder<TripPlannerSearchFragment> {}
  }
}
