/*
 * Registers a FeedbackFragment injector subcomponent and binds its builder into the map of
 * AndroidInjector factories under the FeedbackFragment class key.
 */
package com.miralix.livebart.module;

import com.miralix.livebart.ui.FeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent.class)
public abstract class AppModule_ContributesFeedbackFragmentInjector$app_release {
  private AppModule_ContributesFeedbackFragmentInjector$app_release() {}

  /**
   * One map entry per class key; binding a second factory under FeedbackFragment would be rejected
   * as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {}
  }
}
