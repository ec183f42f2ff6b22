/*
 * Lets dagger.android inject DeparturesFragment. The subcomponent builder is bound into a map of
 * AndroidInjector.Factory entries under the key DeparturesFragment.class. A lookup with that key
 * yields the builder, which creates the subcomponent and injects the fragment.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.DeparturesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent.class)
public abstract class AppModule_ContributesHomeFragmentInjector$app_release {

  /**
   * The private constructor stops the class from being subclassed or instantiated, since it only
   * holds binding declarations.
   */
  private AppModule_ContributesHomeFragmentInjector$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeparturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeparturesFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface DeparturesFragmentSubcomponent extends AndroidInjector<DeparturesFragment> {
    abstract class Builder extends AndroidInjector.Builder<DeparturesFragment> {}
  }
}
