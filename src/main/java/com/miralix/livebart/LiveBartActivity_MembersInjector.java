/*
 * Injects a LiveBartActivity by fetching a fragment DispatchingAndroidInjector from its provider
 * and passing it to the activity's setter. A component obtains this injector through create and
 * calls injectMembers once per activity instance.
 */
package com.miralix.livebart;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveBartActivity_MembersInjector
    implements MembersInjector<LiveBartActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  public LiveBartActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<LiveBartActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new LiveBartActivity_MembersInjector(dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LiveBartActivity instance) {
    // The provider is queried on every injectMembers call, so each activity receives whatever
    // instance the provider returns at that moment.
    injectSetDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  /**
   * Static so component code can inject without an injector instance; it goes through the setter
   * rather than writing a field.
   */
  public static void injectSetDispatchingFragmentInjector(LiveBartActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.setDispatchingFragmentInjector(dispatchingFragmentInjector);
  }
}
