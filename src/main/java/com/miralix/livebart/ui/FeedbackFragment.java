/*
 * Hosts the feedback library's form inside a fragment. onAttach builds the library from
 * attribute/value pairs, and the view, menu, permission and activity-result callbacks are then
 * forwarded to it. onCreateView inflates the library's view, routes the image button to the
 * gallery picker and queues a location permission request on the host's shared queue. Once
 * permission is granted, the last known location is fetched and handed to the library, so it
 * arrives after the view already exists.
 */
package com.miralix.livebart.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.miralix.feedback_library.feedback_model.Feedback;
import com.miralix.feedback_library.feedback_model.FeedbackData;
import com.miralix.feedback_library.feedback_model.FeedbackDataAttributes;
import com.miralix.feedback_library.feedback_model.FeedbackInterface;
import com.miralix.livebart.LiveBartActivity;
import com.miralix.livebart.R;
import com.miralix.livebart.service.LocationService;
import com.miralix.livebart.service.PermissionListener;
import com.miralix.livebart.service.PermissionRequest;
import com.miralix.livebart.service.PermissionRequestQueue;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FeedbackFragment extends Fragment implements FeedbackInterface {

    private Feedback feedback_library;

    /**
     * Request code for the gallery pick; onActivityResult forwards results without checking it and
     * leaves the matching to the library.
     */
    private static final int RESULT_IMAGE_CODE = 1;

    @Inject
    public LocationService locationService;
    /**
     * Taken from the host in onAttach and set only when the host is a LiveBartActivity;
     * onCreateView adds a request to it.
     */
    private PermissionRequestQueue permissionRequestQueue;
    /**
     * Last location received, or null when the lookup failed.
     */
    private Location location;


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so locationService is set before any later callback
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The mail API domain comes from the livebart.mailApi system property when it is set,
        // otherwise from the built-in default.
        FeedbackData data = new FeedbackData(Arrays.asList(
                new Pair<>(FeedbackDataAttributes.API_KEY, getResources().getString(R.string.mailgun_key)),
                new Pair<>(FeedbackDataAttributes.APP_NAME, "Live BART"),
                new Pair<>(FeedbackDataAttributes.API_DOMAIN, System.getProperty("livebart.mailApi", "https://api.mailgun.net/v3/mg.transitapp.example/")),
                new Pair<>(FeedbackDataAttributes.FROM_EMAIL, "androidapp@mg.transitapp.example"),
                new Pair<>(FeedbackDataAttributes.TO_EMAIL, "support@transitapp.example"),
                new Pair<>(FeedbackDataAttributes.ACTIVITY, getActivity()),
                new Pair<>(FeedbackDataAttributes.CONTEXT, getContext())
        ));
        // Built in onAttach because onCreateView calls into it at once.
        feedback_library = new Feedback(data);
        if(context instanceof LiveBartActivity) {
            this.permissionRequestQueue = ((LiveBartActivity) context).getPermissionRequestQueue();
        }
    }

    private PermissionListener lastLocationCallback = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // A failed lookup still reaches the library, as a null location.
            locationService.getLastLocation().subscribe((location) -> {
                getDeviceLocation(location);
            }, (throwable) -> {
                getDeviceLocation(null);});
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
        }

        @Override
        public void onShowPermissionRationale(List<String> permissions) {
        }

        @Override
        public void onPermissionRequestCancelled() {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = feedback_library.onCreateView(inflater, container, savedInstanceState);
        // Clicks go through this fragment's pickFromGallery so the picked image comes back to this
        // fragment's onActivityResult.
        view.findViewById(R.id.feedback_img_button).setOnClickListener((view1) -> pickFromGallery());
        setHasOptionsMenu(true);

        feedback_library.hasToolbar();

        // Only the granted branch of lastLocationCallback does anything, so a denial or
        // cancellation leaves the library without a location.
        PermissionRequest request = PermissionRequest.location(lastLocationCallback, 1);
        this.permissionRequestQueue.add(request);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        feedback_library.onCreateOptionsMenu(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        feedback_library.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        feedback_library.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    //save device's last location
    private void getDeviceLocation(Location location) {
        this.location = location;
        feedback_library.setLocation(location);
    }

    @Override
    public void pickFromGallery() {
        // The library is told a pick is starting, then its gallery intent is launched from this
        // fragment under RESULT_IMAGE_CODE.
        feedback_library.pickFromGallery();
        Intent gallery = feedback_library.intentToGallery(false);
        startActivityForResult(gallery, RESULT_IMAGE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        feedback_library.onActivityResult(requestCode, resultCode, data);
    }
}
