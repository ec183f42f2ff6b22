/*
 * Builds and holds the app's dependency graph and fills the injectable fields of the application,
 * one activity, ten fragments and one content provider. The Builder must receive an Application
 * before build(); the constructor then runs initialize(), which wires each service provider from
 * the ones it depends on, all rooted in that Application. The service providers are wrapped so
 * that each service is created once, on its first request, and then shared by every screen.
 * inject(app) gives the application dispatching injectors backed by a twelve-entry map from class
 * to subcomponent builder. Each subcomponent's impl copies the shared services its target needs
 * into that target's fields.
 */
package com.miralix.livebart.component;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.res.AssetManager;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.miralix.livebart.LiveBartActivity_MembersInjector;
import com.miralix.livebart.LiveBartApplication;
import com.miralix.livebart.LiveBartApplication_MembersInjector;
import com.miralix.livebart.module.AppModule_ContributeHomeActivityInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesAlertsFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesFeedbackFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesHomeFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesRouteFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesSelectStationFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesStationsFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesStationsSuggestionProviderInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesTripDetailsFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesTripPlannerFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ContributesTripPlannerSearchFragmentInjector$app_release;
import com.miralix.livebart.module.AppModule_ProvideAPIServiceFactory;
import com.miralix.livebart.module.AppModule_ProvideAssetManagerFactory;
import com.miralix.livebart.module.AppModule_ProvideCrowdAlertsFactory;
import com.miralix.livebart.module.AppModule_ProvideFacebookAnalyticsFactory;
import com.miralix.livebart.module.AppModule_ProvideFacebookLoggerFactory;
import com.miralix.livebart.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.miralix.livebart.module.AppModule_ProvideFirebaseLoggerFactory;
import com.miralix.livebart.module.AppModule_ProvideFusedLocationProviderClientFactory;
import com.miralix.livebart.module.AppModule_ProvideLocationServiceFactory;
import com.miralix.livebart.module.AppModule_ProvideRequestQueueFactory;
import com.miralix.livebart.module.AppModule_ProvideStationServiceFactory;
import com.miralix.livebart.module.AppModule_ProvidesAnalyticsFactory;
import com.miralix.livebart.service.APIService;
import com.miralix.livebart.service.Analytics;
import com.miralix.livebart.service.CrowdAlertsService;
import com.miralix.livebart.service.FacebookAnalytics;
import com.miralix.livebart.service.FirebaseAnalytics;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.StationService;
import com.miralix.livebart.service.StationSuggestionProvider;
import com.miralix.livebart.service.StationSuggestionProvider_MembersInjector;
import com.miralix.livebart.ui.AlertsFragment;
import com.miralix.livebart.ui.AlertsFragment_MembersInjector;
import com.miralix.livebart.ui.DeparturesFragment;
import com.miralix.livebart.ui.DeparturesFragment_MembersInjector;
import com.miralix.livebart.ui.FeedbackFragment;
import com.miralix.livebart.ui.FeedbackFragment_MembersInjector;
import com.miralix.livebart.ui.HomeActivity;
import com.miralix.livebart.ui.HomeActivity_MembersInjector;
import com.miralix.livebart.ui.RouteFragment;
import com.miralix.livebart.ui.RouteFragment_MembersInjector;
import com.miralix.livebart.ui.SelectStationFragment;
import com.miralix.livebart.ui.SelectStationFragment_MembersInjector;
import com.miralix.livebart.ui.StationsListFragment;
import com.miralix.livebart.ui.StationsListFragment_MembersInjector;
import com.miralix.livebart.ui.TripDetailsFragment;
import com.miralix.livebart.ui.TripDetailsFragment_MembersInjector;
import com.miralix.livebart.ui.TripPlannerDestinationFragment;
import com.miralix.livebart.ui.TripPlannerDestinationFragment_MembersInjector;
import com.miralix.livebart.ui.TripPlannerFragment;
import com.miralix.livebart.ui.TripPlannerFragment_MembersInjector;
import com.miralix.livebart.ui.TripPlannerSearchFragment;
import com.miralix.livebart.ui.TripPlannerSearchFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Scoping follows the instance: every service cached here lives exactly as long as the component
 * object that build() returns, so a second build() yields a second, independent set of services.
 */
public final class DaggerLiveBartComponent implements LiveBartComponent {
  /**
   * Always hands back the same Application given to the Builder; it is the root that the asset
   * manager, request queue, location client and both analytics loggers are built from.
   */
  private Provider<Application> applicationProvider;

  /**
   * These twelve fields each yield a fresh subcomponent builder on every get(), so one builder is
   * never reused across two injections; they are the values of the class-keyed map built in
   * getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent.Builder> departuresFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent.Builder> alertsFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent.Builder> stationsListFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent.Builder> selectStationFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent.Builder> tripPlannerFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent.Builder> tripPlannerSearchFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent.Builder> tripPlannerDestinationFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent.Builder> routeFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent.Builder> tripDetailsFragmentSubcomponentBuilderProvider;

  private Provider<AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent.Builder> stationSuggestionProviderSubcomponentBuilderProvider;

  /**
   * Cached once per component; its only consumer in this graph is the station service provider.
   */
  private Provider<AssetManager> provideAssetManagerProvider;

  /**
   * Shared StationService, built from the cached AssetManager; the home activity, seven fragments
   * and the suggestion provider all receive this same instance.
   */
  private Provider<StationService> provideStationServiceProvider;

  /**
   * One RequestQueue, created on first use, is shared by both the crowd alerts service and the API
   * service.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * The location client is created from the Application and cached, so every LocationService
   * request reuses it.
   */
  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  /**
   * Single LocationService shared by six fragments and also passed into the crowd alerts service.
   */
  private Provider<LocationService> provideLocationServiceProvider;

  /**
   * Needs both the request queue and the location service; the first get() creates whichever of
   * those do not exist yet.
   */
  private Provider<CrowdAlertsService> provideCrowdAlertsProvider;

  /**
   * Shared API service, built only from the request queue.
   */
  private Provider<APIService> provideAPIServiceProvider;

  /**
   * Written fully qualified because the simple name FirebaseAnalytics is taken by the app's own
   * wrapper class imported above; this field holds the platform logger that the wrapper is built
   * from.
   */
  private Provider<com.google.firebase.analytics.FirebaseAnalytics> provideFirebaseLoggerProvider;

  /**
   * The app's Firebase wrapper, built from the platform logger in the field above.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * The Facebook event logger, created from the Application.
   */
  private Provider<AppEventsLogger> provideFacebookLoggerProvider;

  /**
   * Wrapper around the Facebook logger; it feeds the combined Analytics provider.
   */
  private Provider<FacebookAnalytics> provideFacebookAnalyticsProvider;

  /**
   * The Analytics handed to fragments is one object made from both the Firebase and the Facebook
   * wrappers, so requesting it creates both loggers if they are not yet cached.
   */
  private Provider<Analytics> providesAnalyticsProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that the application is set,
   * so initialize() can rely on builder.application being non-null.
   */
  private DaggerLiveBartComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned builder throws on build() unless application(...) was
   * called first.
   */
  public static LiveBartComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assembles a new map on each call from the shared builder-provider fields. The size hint 12
   * matches the twelve put calls; a class not in this map cannot be injected through the
   * dispatchers below. The raw Provider casts let each typed builder provider fill the
   * wildcard-typed value slot.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(DeparturesFragment.class, (Provider) departuresFragmentSubcomponentBuilderProvider).put(AlertsFragment.class, (Provider) alertsFragmentSubcomponentBuilderProvider).put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentBuilderProvider).put(StationsListFragment.class, (Provider) stationsListFragmentSubcomponentBuilderProvider).put(SelectStationFragment.class, (Provider) selectStationFragmentSubcomponentBuilderProvider).put(TripPlannerFragment.class, (Provider) tripPlannerFragmentSubcomponentBuilderProvider).put(TripPlannerSearchFragment.class, (Provider) tripPlannerSearchFragmentSubcomponentBuilderProvider).put(TripPlannerDestinationFragment.class, (Provider) tripPlannerDestinationFragmentSubcomponentBuilderProvider).put(RouteFragment.class, (Provider) routeFragmentSubcomponentBuilderProvider).put(TripDetailsFragment.class, (Provider) tripDetailsFragmentSubcomponentBuilderProvider).put(StationSuggestionProvider.class, (Provider) stationSuggestionProviderSubcomponentBuilderProvider).build();
  }

  /**
   * Gives the application an injector that picks the subcomponent builder by the class of the
   * object passed in; the second, empty map means only the class keys above are consulted.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), (Map)Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Backed by the same twelve-entry map as the activity injector; for StationSuggestionProvider
   * the key resolves to its own subcomponent builder.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), (Map)Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Assignment order matters for the service providers: each factory's create receives provider
   * fields that must already be set, so moving a line above the one that assigns its input would
   * pass a still-null field. The anonymous builder providers come first but depend only on the
   * enclosing instance, so their order is free.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider returns a new inner-class builder bound to this component, which is
    // how the subcomponent impls later reach the shared service fields.
    this.homeActivitySubcomponentBuilderProvider = new Provider<AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.departuresFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent.Builder get() {
        return new DeparturesFragmentSubcomponentBuilder();
      }
    };
    this.alertsFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent.Builder get() {
        return new AlertsFragmentSubcomponentBuilder();
      }
    };
    this.feedbackFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent.Builder get() {
        return new FeedbackFragmentSubcomponentBuilder();
      }
    };
    this.stationsListFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent.Builder get() {
        return new StationsListFragmentSubcomponentBuilder();
      }
    };
    this.selectStationFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent.Builder get() {
        return new SelectStationFragmentSubcomponentBuilder();
      }
    };
    this.tripPlannerFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent.Builder get() {
        return new TripPlannerFragmentSubcomponentBuilder();
      }
    };
    this.tripPlannerSearchFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent.Builder get() {
        return new TripPlannerSearchFragmentSubcomponentBuilder();
      }
    };
    this.tripPlannerDestinationFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent.Builder get() {
        return new TripPlannerDestinationFragmentSubcomponentBuilder();
      }
    };
    this.routeFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent.Builder get() {
        return new RouteFragmentSubcomponentBuilder();
      }
    };
    this.tripDetailsFragmentSubcomponentBuilderProvider = new Provider<AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent.Builder get() {
        return new TripDetailsFragmentSubcomponentBuilder();
      }
    };
    this.stationSuggestionProviderSubcomponentBuilderProvider = new Provider<AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent.Builder>() {
      @Override
      public AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent.Builder get() {
        return new StationSuggestionProviderSubcomponentBuilder();
      }
    };
    // Wraps the already-checked Application so that downstream factories can take it as a Provider
    // like any other input.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes get() create the AssetManager on the first call and return that cached
    // instance afterwards, including across threads.
    this.provideAssetManagerProvider = DoubleCheck.provider(AppModule_ProvideAssetManagerFactory.create(applicationProvider));
    // Depends on the line above having run; for example, the first get() here creates the
    // AssetManager if needed, then the StationService, and both are cached.
    this.provideStationServiceProvider = DoubleCheck.provider(AppModule_ProvideStationServiceFactory.create(provideAssetManagerProvider));
    this.provideRequestQueueProvider = DoubleCheck.provider(AppModule_ProvideRequestQueueFactory.create(applicationProvider));
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(AppModule_ProvideFusedLocationProviderClientFactory.create(applicationProvider));
    // Chain of three: Application to location client to LocationService; each link is cached on
    // its own, so asking for the client later returns the same object this service got.
    this.provideLocationServiceProvider = DoubleCheck.provider(AppModule_ProvideLocationServiceFactory.create(provideFusedLocationProviderClientProvider));
    // Takes both the request queue and the location service; both fields must already be assigned
    // above, which is why this line follows 234 and 236.
    this.provideCrowdAlertsProvider = DoubleCheck.provider(AppModule_ProvideCrowdAlertsFactory.create(provideRequestQueueProvider, provideLocationServiceProvider));
    this.provideAPIServiceProvider = DoubleCheck.provider(AppModule_ProvideAPIServiceFactory.create(provideRequestQueueProvider));
    // Loggers come before their wrappers (239 before 240, 241 before 242) because each wrapper's
    // factory takes the logger provider as input.
    this.provideFirebaseLoggerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseLoggerFactory.create(applicationProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(provideFirebaseLoggerProvider));
    this.provideFacebookLoggerProvider = DoubleCheck.provider(AppModule_ProvideFacebookLoggerFactory.create(applicationProvider));
    this.provideFacebookAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFacebookAnalyticsFactory.create(provideFacebookLoggerProvider));
    // Last, since it needs both wrapper providers; one get() here can create up to four objects
    // the first time: both loggers and both wrappers.
    this.providesAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsFactory.create(provideFirebaseAnalyticsProvider, provideFacebookAnalyticsProvider));
  }

  /**
   * Must be called with the app instance before any activity or content provider asks it for
   * injection, since the dispatchers are stored only here.
   */
  @Override
  public void inject(LiveBartApplication app) {
    injectLiveBartApplication(app);
  }

  /**
   * Builds two new dispatching injectors and stores them in the application's fields; the returned
   * instance is ignored by inject.
   */
  private LiveBartApplication injectLiveBartApplication(LiveBartApplication instance) {
    LiveBartApplication_MembersInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    LiveBartApplication_MembersInjector.injectDispatchingContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    return instance;
  }

  /**
   * Collects the single required input; application is null until application(...) is called.
   */
  private static final class Builder implements LiveBartComponent.Builder {
    private Application application;

    @Override
    public LiveBartComponent build() {
      // Rejecting a missing application here keeps the component from being built with a null
      // root, which every service below depends on; the message names the class, e.g.
      // android.app.Application must be set.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveBartComponent(this);
    }

    /**
     * Fails fast with a NullPointerException when given null, so build() can only fail for a
     * never-called setter.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Each subcomponent builder follows the same two-step contract: seedInstance must receive the
   * object to inject before build(), otherwise build() throws IllegalStateException naming the
   * class; a null seed throws from seedInstance itself.
   */
  private final class HomeActivitySubcomponentBuilder extends AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent.Builder {
    /**
     * Checked at build() only for presence; the impl it builds does not read it, since injection
     * uses the object passed to inject.
     */
    private HomeActivity seedInstance;

    @Override
    public AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builds the subcomponent that supplies DeparturesFragment with location, station, API and
   * analytics services.
   */
  private final class DeparturesFragmentSubcomponentBuilder extends AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent.Builder {
    private DeparturesFragment seedInstance;

    @Override
    public AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DeparturesFragment.class.getCanonicalName() + " must be set");
      }
      return new DeparturesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DeparturesFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for AlertsFragment, which receives only the API service and analytics.
   */
  private final class AlertsFragmentSubcomponentBuilder extends AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent.Builder {
    private AlertsFragment seedInstance;

    @Override
    public AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertsFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for FeedbackFragment, whose sole dependency is the location service.
   */
  private final class FeedbackFragmentSubcomponentBuilder extends AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent.Builder {
    private FeedbackFragment seedInstance;

    @Override
    public AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackFragment.class.getCanonicalName() + " must be set");
      }
      return new FeedbackFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for StationsListFragment, which likewise gets just the location
   * service.
   */
  private final class StationsListFragmentSubcomponentBuilder extends AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent.Builder {
    private StationsListFragment seedInstance;

    @Override
    public AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StationsListFragment.class.getCanonicalName() + " must be set");
      }
      return new StationsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StationsListFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for SelectStationFragment, which gets the station service and
   * analytics.
   */
  private final class SelectStationFragmentSubcomponentBuilder extends AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent.Builder {
    private SelectStationFragment seedInstance;

    @Override
    public AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectStationFragment.class.getCanonicalName() + " must be set");
      }
      return new SelectStationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectStationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for TripPlannerFragment, one of the two fragments that receive all
   * four services.
   */
  private final class TripPlannerFragmentSubcomponentBuilder extends AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent.Builder {
    private TripPlannerFragment seedInstance;

    @Override
    public AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripPlannerFragment.class.getCanonicalName() + " must be set");
      }
      return new TripPlannerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripPlannerFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for TripPlannerSearchFragment; it receives location, station and
   * analytics but no API service.
   */
  private final class TripPlannerSearchFragmentSubcomponentBuilder extends AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent.Builder {
    private TripPlannerSearchFragment seedInstance;

    @Override
    public AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripPlannerSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new TripPlannerSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripPlannerSearchFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for TripPlannerDestinationFragment, with the same three services as
   * the search fragment.
   */
  private final class TripPlannerDestinationFragmentSubcomponentBuilder extends AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent.Builder {
    private TripPlannerDestinationFragment seedInstance;

    @Override
    public AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripPlannerDestinationFragment.class.getCanonicalName() + " must be set");
      }
      return new TripPlannerDestinationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripPlannerDestinationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for RouteFragment, which receives all four services.
   */
  private final class RouteFragmentSubcomponentBuilder extends AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent.Builder {
    private RouteFragment seedInstance;

    @Override
    public AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RouteFragment.class.getCanonicalName() + " must be set");
      }
      return new RouteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RouteFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for TripDetailsFragment, which needs only the station service.
   */
  private final class TripDetailsFragmentSubcomponentBuilder extends AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent.Builder {
    private TripDetailsFragment seedInstance;

    @Override
    public AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new TripDetailsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the subcomponent for the station suggestion content provider; its seed type is a
   * ContentProvider subclass rather than a screen.
   */
  private final class StationSuggestionProviderSubcomponentBuilder extends AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent.Builder {
    private StationSuggestionProvider seedInstance;

    @Override
    public AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StationSuggestionProvider.class.getCanonicalName() + " must be set");
      }
      return new StationSuggestionProviderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StationSuggestionProvider provider) {
      this.seedInstance = Preconditions.checkNotNull(provider);
    }
  }

  /**
   * As an inner class it reads the outer component's provider fields directly, so everything it
   * injects is shared with every other screen.
   */
  private final class HomeActivitySubcomponentImpl implements AppModule_ContributeHomeActivityInjector$app_release.HomeActivitySubcomponent {
    /**
     * The builder is accepted but not kept; this subcomponent adds no state of its own.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
    }

    /**
     * Gives the activity its own fragment dispatcher, built from the same twelve-entry map, so
     * fragments it hosts resolve through the builders registered for their classes.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), (Map)Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * The fragment injector is set first through LiveBartActivity's injector and then the two
     * services; each get() returns the component-wide cached instance, and the first call to the
     * crowd alerts provider may create the request queue and location chain.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      LiveBartActivity_MembersInjector.injectSetDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      HomeActivity_MembersInjector.injectCrowdAlertsService(instance, provideCrowdAlertsProvider.get());
      return instance;
    }
  }

  private final class DeparturesFragmentSubcomponentImpl implements AppModule_ContributesHomeFragmentInjector$app_release.DeparturesFragmentSubcomponent {
    private DeparturesFragmentSubcomponentImpl(DeparturesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DeparturesFragment fragment) {
      injectDeparturesFragment(fragment);
    }

    /**
     * Four shared services go in; calling providesAnalyticsProvider.get() can create both
     * analytics loggers if this is the first screen to ask.
     */
    private DeparturesFragment injectDeparturesFragment(DeparturesFragment instance) {
      DeparturesFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      DeparturesFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      DeparturesFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      DeparturesFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class AlertsFragmentSubcomponentImpl implements AppModule_ContributesAlertsFragmentInjector$app_release.AlertsFragmentSubcomponent {
    private AlertsFragmentSubcomponentImpl(AlertsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertsFragment fragment) {
      injectAlertsFragment(fragment);
    }

    /**
     * Only the API service and analytics are set; the location and station services are left
     * untouched for this fragment.
     */
    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      AlertsFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      AlertsFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class FeedbackFragmentSubcomponentImpl implements AppModule_ContributesFeedbackFragmentInjector$app_release.FeedbackFragmentSubcomponent {
    private FeedbackFragmentSubcomponentImpl(FeedbackFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    /**
     * Gets the same LocationService object that the crowd alerts service was given, because both
     * come from one cached provider.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      FeedbackFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      return instance;
    }
  }

  private final class StationsListFragmentSubcomponentImpl implements AppModule_ContributesStationsFragmentInjector$app_release.StationsListFragmentSubcomponent {
    private StationsListFragmentSubcomponentImpl(StationsListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StationsListFragment fragment) {
      injectStationsListFragment(fragment);
    }

    /**
     * Sets only the location service, so a change to this fragment's other dependencies needs a
     * matching line here.
     */
    private StationsListFragment injectStationsListFragment(StationsListFragment instance) {
      StationsListFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      return instance;
    }
  }

  private final class SelectStationFragmentSubcomponentImpl implements AppModule_ContributesSelectStationFragmentInjector$app_release.SelectStationFragmentSubcomponent {
    private SelectStationFragmentSubcomponentImpl(SelectStationFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SelectStationFragment fragment) {
      injectSelectStationFragment(fragment);
    }

    /**
     * Station data and analytics are the only fields set; the station service comes from the
     * cached AssetManager-based provider.
     */
    private SelectStationFragment injectSelectStationFragment(SelectStationFragment instance) {
      SelectStationFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      SelectStationFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class TripPlannerFragmentSubcomponentImpl implements AppModule_ContributesTripPlannerFragmentInjector$app_release.TripPlannerFragmentSubcomponent {
    private TripPlannerFragmentSubcomponentImpl(TripPlannerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripPlannerFragment fragment) {
      injectTripPlannerFragment(fragment);
    }

    /**
     * Same four services, in the same order, as the departures and route fragments; their order
     * does not matter because each get() is independent and cached.
     */
    private TripPlannerFragment injectTripPlannerFragment(TripPlannerFragment instance) {
      TripPlannerFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      TripPlannerFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      TripPlannerFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      TripPlannerFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class TripPlannerSearchFragmentSubcomponentImpl implements AppModule_ContributesTripPlannerSearchFragmentInjector$app_release.TripPlannerSearchFragmentSubcomponent {
    private TripPlannerSearchFragmentSubcomponentImpl(TripPlannerSearchFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripPlannerSearchFragment fragment) {
      injectTripPlannerSearchFragment(fragment);
    }

    /**
     * No API service is injected here, unlike the planner fragment; if this fragment gains such a
     * field, it stays unset until a line is added.
     */
    private TripPlannerSearchFragment injectTripPlannerSearchFragment(TripPlannerSearchFragment instance) {
      TripPlannerSearchFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      TripPlannerSearchFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      TripPlannerSearchFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class TripPlannerDestinationFragmentSubcomponentImpl implements AppModule_ContributesTripPlannerDestinationFragmentInjector$app_release.TripPlannerDestinationFragmentSubcomponent {
    private TripPlannerDestinationFragmentSubcomponentImpl(TripPlannerDestinationFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripPlannerDestinationFragment fragment) {
      injectTripPlannerDestinationFragment(fragment);
    }

    /**
     * Mirrors the search fragment's three injections exactly.
     */
    private TripPlannerDestinationFragment injectTripPlannerDestinationFragment(
        TripPlannerDestinationFragment instance) {
      TripPlannerDestinationFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      TripPlannerDestinationFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      TripPlannerDestinationFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class RouteFragmentSubcomponentImpl implements AppModule_ContributesRouteFragmentInjector$app_release.RouteFragmentSubcomponent {
    private RouteFragmentSubcomponentImpl(RouteFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RouteFragment fragment) {
      injectRouteFragment(fragment);
    }

    /**
     * Sets all four services; on a fresh component the first get() on the API provider also
     * creates the shared request queue.
     */
    private RouteFragment injectRouteFragment(RouteFragment instance) {
      RouteFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      RouteFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      RouteFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      RouteFragment_MembersInjector.injectAnalytics(instance, providesAnalyticsProvider.get());
      return instance;
    }
  }

  private final class TripDetailsFragmentSubcomponentImpl implements AppModule_ContributesTripDetailsFragmentInjector$app_release.TripDetailsFragmentSubcomponent {
    private TripDetailsFragmentSubcomponentImpl(TripDetailsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripDetailsFragment fragment) {
      injectTripDetailsFragment(fragment);
    }

    /**
     * Only the station service is set, which this fragment shares with every other screen holding
     * one.
     */
    private TripDetailsFragment injectTripDetailsFragment(TripDetailsFragment instance) {
      TripDetailsFragment_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      return instance;
    }
  }

  private final class StationSuggestionProviderSubcomponentImpl implements AppModule_ContributesStationsSuggestionProviderInjector$app_release.StationSuggestionProviderSubcomponent {
    private StationSuggestionProviderSubcomponentImpl(
        StationSuggestionProviderSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StationSuggestionProvider provider) {
      injectStationSuggestionProvider(provider);
    }

    /**
     * The content provider gets the same StationService instance as the screens, so station data
     * loaded once is seen by both the UI and suggestion lookups.
     */
    private StationSuggestionProvider injectStationSuggestionProvider(
        StationSuggestionProvider instance) {
      StationSuggestionProvider_MembersInjector.injectStationService(instance, provideStationServiceProvider.get());
      return instance;
    }
  }
}
