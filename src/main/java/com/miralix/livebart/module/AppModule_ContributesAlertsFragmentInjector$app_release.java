/*
 * Registers an AlertsFragment injector subcomponent whose builder is bound into the class-keyed
 * map of AndroidInjector factories, so dagger.android looks it up by the fragment's class.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.AlertsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent.class)
public abstract class AppModule_ContributesAlertsFragmentInjector$app_release {
  private AppModule_ContributesAlertsFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(AlertsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertsFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlertsFragment> {}
  }
}
