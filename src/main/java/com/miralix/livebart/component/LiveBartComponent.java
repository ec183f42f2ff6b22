/*
 * Dagger singleton component that injects LiveBartApplication using Android injection bindings and
 * AppModule; its builder must be given the Application before build(), which makes that instance
 * injectable.
 */
package com.miralix.livebart.component;

import android.app.Application;

import com.miralix.livebart.LiveBartApplication;
import com.miralix.livebart.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class})
public interface LiveBartComponent extends AndroidInjector<LiveBartApplication> {
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        LiveBartComponent build();
    }
}
