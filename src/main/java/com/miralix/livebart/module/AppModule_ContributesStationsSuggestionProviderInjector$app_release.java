/*
 * Registers StationSuggestionProvider with dagger.android by binding the subcomponent builder as
 * an AndroidInjector.Factory under the key StationSuggestionProvider.class in a multibound map.
 * The lookup uses the injected object's exact runtime class, so that class must match the key for
 * this entry to be found.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.service.StationSuggestionProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent.class)
public abstract class AppModule_ContributesStationsSuggestionProviderInjector$app_release {

  private AppModule_ContributesStationsSuggestionProviderInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(StationSuggestionProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StationSuggestionProviderSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface StationSuggestionProviderSubcomponent extends AndroidInjector<StationSuggestionProvider> {
    abstract class Builder extends AndroidInjector.Builder<StationSuggestionProvider> {}
  }
}
