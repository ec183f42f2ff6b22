package com.miralix.livebart;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;

import com.facebook.FacebookSdk;
import com.miralix.livebart.component.DaggerLiveBartComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasContentProviderInjector;

/**
 * The Application. It builds the component with itself and injects the two dispatchers that
 * HomeActivity and StationSuggestionProvider inject through. Content providers are created before
 * onCreate, so whichever comes first injects.
 */
public class LiveBartApplication extends Application
        implements HasActivityInjector, HasContentProviderInjector {

    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    DispatchingAndroidInjector<ContentProvider> dispatchingContentProviderInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    private synchronized void injectIfNecessary() {
        if (dispatchingActivityInjector == null) {
            // The component builds the Facebook logger, which needs the SDK set up first.
            FacebookSdk.sdkInitialize(this);
            DaggerLiveBartComponent.builder().application(this).build().inject(this);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        injectIfNecessary();
        return dispatchingContentProviderInjector;
    }
}
