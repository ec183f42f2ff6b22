/*
 * Wires RouteFragment into dagger.android injection. @Binds with @IntoMap and
 * @ClassKey(RouteFragment.class) stores the subcomponent builder as that class's
 * AndroidInjector.Factory. Asking the map for RouteFragment returns a builder whose create call
 * injects the fragment it is given.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.RouteFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent.class)
public abstract class AppModule_ContributesRouteFragmentInjector$app_release {

  private AppModule_ContributesRouteFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(RouteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RouteFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface RouteFragmentSubcomponent extends AndroidInjector<RouteFragment> {
    abstract class Builder extends AndroidInjector.Builder<RouteFragment> {}
  }
}
