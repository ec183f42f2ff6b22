/*
 * Fills a LiveBartApplication's two dispatching-injector fields, one for activities and one for
 * content providers, from their providers. Unlike the activity injector, it assigns the fields
 * directly. Those fields must therefore be visible to this class in the same package.
 */
package com.miralix.livebart;

import android.app.Activity;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveBartApplication_MembersInjector
    implements MembersInjector<LiveBartApplication> {
  /**
   * Providers are only read when injectMembers runs, not when this injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjectorProvider;

  public LiveBartApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjectorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.dispatchingContentProviderInjectorProvider = dispatchingContentProviderInjectorProvider;
  }

  public static MembersInjector<LiveBartApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjectorProvider) {
    return new LiveBartApplication_MembersInjector(dispatchingActivityInjectorProvider, dispatchingContentProviderInjectorProvider);
  }

  @Override
  public void injectMembers(LiveBartApplication instance) {
    // The activity injector is assigned before the content-provider injector, each fetched from
    // its provider at this point.
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectDispatchingContentProviderInjector(instance, dispatchingContentProviderInjectorProvider.get());
  }

  /**
   * Assigns whatever value is passed, including null, with no other checks.
   */
  public static void injectDispatchingActivityInjector(LiveBartApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  /**
   * Same as the activity case but for the content-provider field.
   */
  public static void injectDispatchingContentProviderInjector(LiveBartApplication instance,
      DispatchingAndroidInjector<ContentProvider> dispatchingContentProviderInjector) {
    instance.dispatchingContentProviderInjector = dispatchingContentProviderInjector;
  }
}
