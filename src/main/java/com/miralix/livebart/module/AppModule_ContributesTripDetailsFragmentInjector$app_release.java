/*
 * Gives TripDetailsFragment a dagger.android injector. Because the subcomponent builder is bound
 * into the map under TripDetailsFragment.class, a request to inject that fragment finds this
 * builder. The builder seeds itself with the fragment and builds a subcomponent that fills the
 * fragment's injected members.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.TripDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent.class)
public abstract class AppModule_ContributesTripDetailsFragmentInjector$app_release {

  private AppModule_ContributesTripDetailsFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TripDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripDetailsFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TripDetailsFragmentSubcomponent extends AndroidInjector<TripDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<TripDetailsFragment> {}
  }
}
