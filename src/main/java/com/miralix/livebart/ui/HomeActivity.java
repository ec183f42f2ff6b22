/*
 * Main activity that hosts the navigation graph: it wires the toolbar and bottom navigation to one
 * NavController, shows a banner ad and posts the device ID to the crowd alerts service when
 * created. Intents received at launch and through onNewIntent go through handleIntent, which tries
 * a deep link first, then search or view actions. It also runs the app-rating flow:
 * startSharedPreferences counts launches and opens the first dialog, and the DialogCommunicator
 * callbacks chain the follow-up dialogs and reset the stored counters. A static bottom-navigation
 * reference lets setAlertsBadge refresh the alerts badge from outside the activity.
 */
package com.miralix.livebart.ui;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miralix.livebart.LiveBartActivity;
import com.miralix.livebart.NavGraphDirections;
import com.miralix.livebart.R;
import com.miralix.livebart.component.DialogCommunicator;
import com.miralix.livebart.service.CrowdAlertsService;
import com.miralix.livebart.service.StationService;
import com.miralix.livebart.sharedpreferences.AppRating;
import com.miralix.livebart.sharedpreferences.FavoritesDB;
import com.miralix.livebart.sharedpreferences.SharedPreferencesKeys;
import com.miralix.livebart.ui.dialogs.EnjoyingLiveBartDialog;
import com.miralix.livebart.ui.dialogs.ErrorDialog;
import com.miralix.livebart.ui.dialogs.GiveFeedbackDialog;
import com.miralix.livebart.ui.dialogs.RateLiveBartDialog;
import com.miralix.livebart.viewmodel.DefaultStationViewModel;
import com.miralix.livebart.viewmodel.SelectStationViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class HomeActivity extends LiveBartActivity implements DialogCommunicator {

    /**
     * Shared singleton; startSharedPreferences calls start with the preferences before any counter
     * is read.
     */
    AppRating appRating = AppRating.INSTANCE;

    private DefaultStationViewModel defaultStationViewModel;
    private FavoritesDB favoritesDB;

    @Inject CrowdAlertsService crowdAlertsService;
    @Inject public StationService stationService;

    private SelectStationViewModel vm;

    private NavController navController;
    /**
     * Static so setAlertsBadge can run without an activity reference. It holds the view of the
     * most recently created activity until that activity is destroyed.
     */
    private static BottomNavigationView bottomNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected services and fragment injector are
        // ready when super.onCreate restores fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        favoritesDB = new FavoritesDB(this);

        navController = Navigation.findNavController(this, R.id.navHost);
        navController.addOnDestinationChangedListener(onDestinationChanged);

        vm = ViewModelProviders.of(this).get(SelectStationViewModel.class);
        defaultStationViewModel = ViewModelProviders.of(this).get(DefaultStationViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and hides the Up arrow.
        AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfig);
        setSupportActionBar(toolbar);

        bottomNav = findViewById(R.id.main_nav);
        NavigationUI.setupWithNavController(bottomNav, navController);
        setAlertsBadge();

        FrameLayout bannerLayout = findViewById(R.id.adViewContainer);
        AdView adView = new AdView(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Full-width banner, 64 dp high.
        AdSize bannerSize = new AdSize(AdSize.FULL_WIDTH, 64);
        final String admobBannerAdId = this.getString(R.string.banner_ad_unit_id);
        adView.setAdSize(bannerSize);
        adView.setAdUnitId(admobBannerAdId);
        bannerLayout.addView(adView);
        adView.loadAd(adRequest);

        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        crowdAlertsService.postLocation(getApplicationContext(), androidID);

        // check for links to this app
        handleIntent(getIntent());
        // Runs on every onCreate, including recreation after a configuration change, and each run
        // counts as a launch.
        startSharedPreferences();
    }

    /**
     * Shows AlertsFragment's count on the bottom-navigation item at menu index 4, the fifth entry,
     * and hides the badge when the count is 0 or less. Returns without doing anything when no
     * activity currently holds bottomNav.
     */
    public static void setAlertsBadge() {
        if (bottomNav == null) {
            return;
        }
        int id = bottomNav.getMenu().getItem(4).getItemId();
        BadgeDrawable alertBadge = bottomNav.getOrCreateBadge(id);
        int alertCount = AlertsFragment.Companion.getAlertsCount();
        if(alertCount > 0) {
            alertBadge.setVisible(true);
            alertBadge.setNumber(alertCount);
        } else {
            alertBadge.setVisible(false);
            alertBadge.setNumber(alertCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this activity's view, so destroying an
        // older instance after a newer one was created keeps the newer view.
        if (bottomNav == findViewById(R.id.main_nav)) {
            bottomNav = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow tries navigateUp first; when there is nothing to go up to, the case
            // falls through to super.
            case android.R.id.home:
                if (navController.navigateUp()) {
                    return true;
                }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard on every destination change, using the focused view's window token;
     * nothing happens when no view has focus.
     */
    private NavController.OnDestinationChangedListener onDestinationChanged = (controller, destination, bundle) -> {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    };

    /**
     * Returns true when the intent was consumed. Search intents always navigate; view intents
     * navigate only when they carry a URI with a last path segment.
     */
    private boolean handleIntent(Intent intent) {
        // handleDeepLink returns true if a valid deep link was handled
        if (navController.handleDeepLink(intent)) {
            return true;
        }

        // Otherwise switch on the intent action and navigate accordingly

        String action = intent.getAction();
        Uri data = intent.getData();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEARCH:
                    String query = intent.getStringExtra(SearchManager.QUERY);
                    NavGraphDirections.SearchStation direction = NavGraphDirections.searchStation(query);
                    // Popping back to homeFragment, which stays on the stack, before navigating
                    // keeps repeated searches from stacking search screens.
                    navController.popBackStack(R.id.homeFragment, false);
                    navController.navigate(direction);
                    return true;
                case Intent.ACTION_VIEW:
                    if (data != null) {
                        // For example, a URI whose path ends in "abc" selects
                        // stationService.find("abc").
                        String stationName = data.getLastPathSegment();
                        if (stationName != null) {
                            vm.getSelectedStation().postValue(stationService.find(stationName));
                            vm.isLocationUpdatePaused().postValue(true);

                            // Pops the current screen after posting the selection and setting the
                            // pause flag.
                            navController.popBackStack();
                            return true;
                        }
                    }
            }
        }
        // Reached for intents with no action, with other actions, or for view intents that lack
        // data or a last path segment.
        return false;
    }

    /**
     * Each call raises the launch count by one until it reaches timesToLaunch (7), where it then
     * stays, and stamps the first launch time once while it is still 0. The non-cancelable
     * enjoying dialog opens when the count is exactly 7 and daysUntilPrompt days have passed since
     * the first launch. Because the count stays at 7, the dialog opens on every later call until a
     * dialog callback resets the counters through setNewRatingData.
     */
    private void startSharedPreferences() {
        //initialize use of shared preferences
        SharedPreferences sp = getSharedPreferences("Live Bart SharedPrefs", Context.MODE_PRIVATE);
        EnjoyingLiveBartDialog enjoyingLiveBartDialog = new EnjoyingLiveBartDialog();
        appRating.start(sp);

        long launchCount = appRating.getLaunchCount();
        long firstLaunch = appRating.getFirstLaunchDate();
        int daysUntilPrompt = appRating.getDaysUntilPrompt();

        final int timesToLaunch = 7;

        if (launchCount < timesToLaunch) {
            launchCount += 1;
            appRating.writeToField(launchCount, SharedPreferencesKeys.LaunchCount);
        }

        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            appRating.writeToField(firstLaunch, SharedPreferencesKeys.FirstLaunch);
        }

        // The 24L forces long arithmetic: 182 days gives 182 × 86,400,000 = 15,724,800,000 ms,
        // beyond int range. With 7 days, a first launch at t gives a prompt time of t +
        // 604,800,000.
        long dateInMillis = firstLaunch + (daysUntilPrompt * 24L * 60 * 60 * 1000);

        // Example: on the seventh call launchCount goes 6 → 7 above, so the dialog can show on
        // that same call if the date has passed.
        if ((launchCount == timesToLaunch) && (System.currentTimeMillis() >= dateInMillis)) {
            enjoyingLiveBartDialog.setCancelable(false);
            enjoyingLiveBartDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Restarts the prompt cycle: count back to 0, first launch moved to now and a new wait in
     * days, so the prompt needs seven more launches and that many days.
     */
    private void setNewRatingData(int days, long currentTime) {
        appRating.writeToField(0L, SharedPreferencesKeys.LaunchCount);
        appRating.writeToField(currentTime, SharedPreferencesKeys.FirstLaunch);
        appRating.writeToField(days, SharedPreferencesKeys.DaysUntilPrompt);
    }

    @Override
    public void enjoyingLiveBartResult(boolean result) {
        GiveFeedbackDialog giveFeedbackDialog = new GiveFeedbackDialog();
        RateLiveBartDialog rateLiveBartDialog = new RateLiveBartDialog();

        if (result) {
            rateLiveBartDialog.setCancelable(false);
            rateLiveBartDialog.show(getSupportFragmentManager(), "");
        } else {
            giveFeedbackDialog.setCancelable(false);
            giveFeedbackDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void givingFeedbackResult(boolean result) {
        // The counters get a 91-day wait whatever the answer; only a yes switches the bottom
        // navigation to the feedback tab.
        long currentTime = System.currentTimeMillis();
        setNewRatingData(91, currentTime);
        if (!result) {
            return;
        }
        bottomNav.setSelectedItemId(R.id.feedbackFragment);
    }

    @Override
    public void momentToRateResult(Boolean result) {
        long currentTime = System.currentTimeMillis();

        if (result == null) {
            setNewRatingData(91, currentTime);
        } else if (!result) {
            setNewRatingData(7, currentTime);
        } else {
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            ErrorDialog errorDialog = new ErrorDialog("Couldn't launch the Google Playstore app");

            // Open the store listing in its own task
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            // The counters are written before the launch attempt, so the 182-day wait holds even
            // when no app can open the link and the error dialog appears.
            setNewRatingData(182, currentTime);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                errorDialog.show(getSupportFragmentManager(), "");
            }
        }
    }
}
