/*
 * Builds the app's Dagger object graph. The abstract methods have dagger-android generate
 * injectors for the home activity, its fragments and the station suggestion provider. The
 * companion object supplies the singletons those classes receive. Every chain starts from the
 * Application, which is turned into platform and library clients: the fused location client,
 * location manager, Volley queue, asset manager and two event loggers. Those clients then feed the
 * app's own services. The one Volley queue is shared by crowd alerts and the API service, and
 * analytics callers get a single object that reports to both Firebase and Facebook.
 */
package com.miralix.livebart.module

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.location.LocationManager

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics as FirebaseLogger
import com.miralix.livebart.service.APIService
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.CombinedAnalytics
import com.miralix.livebart.service.CrowdAlertsService
import com.miralix.livebart.service.FacebookAnalytics
import com.miralix.livebart.service.FileStationService
import com.miralix.livebart.service.FirebaseAnalytics
import com.miralix.livebart.service.FusedLocationService
import com.miralix.livebart.service.LocationService
import com.miralix.livebart.service.NetworkAPIService
import com.miralix.livebart.service.StationService
import com.miralix.livebart.service.StationSuggestionProvider
import com.miralix.livebart.ui.AlertsFragment
import com.miralix.livebart.ui.DeparturesFragment
import com.miralix.livebart.ui.FeedbackFragment
import com.miralix.livebart.ui.HomeActivity
import com.miralix.livebart.ui.RouteFragment
import com.miralix.livebart.ui.SelectStationFragment
import com.miralix.livebart.ui.StationsListFragment
import com.miralix.livebart.ui.TripDetailsFragment
import com.miralix.livebart.ui.TripPlannerDestinationFragment
import com.miralix.livebart.ui.TripPlannerFragment
import com.miralix.livebart.ui.TripPlannerSearchFragment

import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Singleton

@dagger.Module
abstract class AppModule {

    @ContributesAndroidInjector internal abstract fun contributeHomeActivityInjector(): HomeActivity
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesHomeFragmentInjector(): DeparturesFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesRouteFragmentInjector(): RouteFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesStationsFragmentInjector(): StationsListFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesSelectStationFragmentInjector(): SelectStationFragment
    /**
     * Registered the same way as the fragments, so the suggestion provider draws its dependencies
     * from the same graph.
     */
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesStationsSuggestionProviderInjector(): StationSuggestionProvider
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesAlertsFragmentInjector(): AlertsFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesFeedbackFragmentInjector(): FeedbackFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesTripPlannerFragmentInjector(): TripPlannerFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesTripPlannerSearchFragmentInjector(): TripPlannerSearchFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesTripPlannerDestinationFragmentInjector(): TripPlannerDestinationFragment
    @ContributesAndroidInjector @ActivityScope internal abstract fun contributesTripDetailsFragmentInjector(): TripDetailsFragment


    @dagger.Module
    companion object {

        @Provides
        @Singleton
        @JvmStatic fun provideFusedLocationProviderClient(application: Application): FusedLocationProviderClient {
            return LocationServices.getFusedLocationProviderClient(application)
        }

        @Provides
        @Singleton
        @JvmStatic fun providesLocationManager(application: Application): LocationManager {
            // getSystemService returns an untyped object, and the non-null cast throws if the
            // service is missing instead of yielding null.
            return application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        @Provides
        @Singleton
        @JvmStatic fun provideRequestQueue(application: Application): RequestQueue {
            // This one queue is passed to both the crowd alerts service and the network API
            // service.
            return Volley.newRequestQueue(application)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideAssetManager(application: Application): AssetManager {
            return application.assets
        }

        @Provides
        @Singleton
        @JvmStatic fun provideFacebookLogger(application: Application): AppEventsLogger {
            return AppEventsLogger.newLogger(application)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideFirebaseLogger(application: Application): FirebaseLogger {
            return FirebaseLogger.getInstance(application)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideFacebookAnalytics(logger: AppEventsLogger): FacebookAnalytics {
            return FacebookAnalytics(logger)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideFirebaseAnalytics(logger: FirebaseLogger): FirebaseAnalytics {
            return FirebaseAnalytics(logger)
        }

        /**
         * Callers depend only on StationService, and the implementation they get is built from the
         * app's asset manager.
         */
        @Provides
        @Singleton
        @JvmStatic fun provideStationService(assetManager: AssetManager): StationService {
            return FileStationService(assetManager)
        }

        /**
         * Because this is a singleton, every consumer shares the same FusedLocationService and so
         * the same stream of location updates.
         */
        @Provides
        @Singleton
        @JvmStatic fun provideLocationService(fusedLocationProviderClient: FusedLocationProviderClient): LocationService {
            return FusedLocationService(fusedLocationProviderClient)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideCrowdAlerts(requestQueue: RequestQueue, locationService: LocationService): CrowdAlertsService {
            return CrowdAlertsService(requestQueue, locationService)
        }

        @Provides
        @Singleton
        @JvmStatic fun provideAPIService(requestQueue: RequestQueue): APIService {
            return NetworkAPIService(requestQueue)
        }

        /**
         * Firebase is listed first, so it receives each event before Facebook.
         */
        @Provides
        @Singleton
        @JvmStatic fun providesAnalytics(firebase: FirebaseAnalytics,
                                         facebook: FacebookAnalytics): Analytics {
            return CombinedAnalytics(listOf(firebase, facebook))
        }
    }
}
