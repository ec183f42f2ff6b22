/*
 * Dagger members injector for HomeActivity. It holds three providers and, on each injectMembers
 * call, fetches a value from each and writes it into the activity. The dispatching fragment
 * injector is a member of the LiveBartActivity superclass and is set through that class's own
 * injector; the activity's stationService and crowdAlertsService fields follow. The static inject
 * methods assign the fields directly, so those fields cannot be private.
 */
package com.miralix.livebart.ui;

import androidx.fragment.app.Fragment;

import com.miralix.livebart.LiveBartActivity_MembersInjector;
import com.miralix.livebart.service.CrowdAlertsService;
import com.miralix.livebart.service.StationService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<StationService> stationServiceProvider;

  private final Provider<CrowdAlertsService> crowdAlertsServiceProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<StationService> stationServiceProvider,
      Provider<CrowdAlertsService> crowdAlertsServiceProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.crowdAlertsServiceProvider = crowdAlertsServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<StationService> stationServiceProvider,
      Provider<CrowdAlertsService> crowdAlertsServiceProvider) {
    return new HomeActivity_MembersInjector(dispatchingFragmentInjectorProvider, stationServiceProvider, crowdAlertsServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Superclass members are injected before this class's own fields.
    LiveBartActivity_MembersInjector.injectSetDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectStationService(instance, stationServiceProvider.get());
    injectCrowdAlertsService(instance, crowdAlertsServiceProvider.get());
  }

  public static void injectStationService(HomeActivity instance,
      StationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectCrowdAlertsService(HomeActivity instance,
      CrowdAlertsService crowdAlertsService) {
    instance.crowdAlertsService = crowdAlertsService;
  }
}
