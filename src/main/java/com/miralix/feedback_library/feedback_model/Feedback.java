/*
 * Builds the feedback form view and sends what the user types as an asynchronous request through
 * RetrofitClient. Configuration comes from either constructor, and the FeedbackData one fills the
 * fields from a keyed map. onCreateView must run before the send methods, hasToolbar or
 * onActivityResult, because it is the only place the input views and toolbar fields are assigned.
 * onActivityResult records the picked image in imageUri, imageAttached and correspondingFile. The
 * toolbar send item then reads imageAttached to choose between a plain request and a multipart
 * request that carries the image file.
 */
package com.miralix.feedback_library.feedback_model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.miralix.feedback_library.R;
import com.miralix.feedback_library.permissions.Permissions;
import com.miralix.feedback_library.services.RetrofitClient;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Feedback {

    Context context;
    Activity activity;

    private String api_key;
    private String app_name;
    private String api_domain;
    private String from_email;
    private String to_email;
    /**
     * Optional; when null the coordinate lines are left out of the message, and setLocation can
     * supply it after construction.
     */
    private Location location;
    private ImageView imageFeedback;
    private ImageButton removeFeedbackImage;
    private ImageView imageIcon;
    private Uri imageUri;
    /**
     * Chooses sendEmailImage over sendEmail when true; set once a picked image is accepted and
     * cleared by the remove button.
     */
    private boolean imageAttached = false;
    private EditText editTextEmail;
    private EditText editTextFeedback;
    /**
     * Cached copy of the picked image made by processImage; null when copying failed or no
     * descriptor was returned, in which case sendEmailImage falls back to a File built from the
     * display name.
     */
    private File correspondingFile;
    private Permissions permissions;
    /**
     * Resolved once at construction and used only to tint views in onCreateView.
     */
    private int primary_color;
    private TextInputLayout emailTextInputLayout;
    private TextInputLayout feedbackInputLayout;
    private Toolbar toolbar;

    /**
     * Permission requested by pickFromGallery; GALLERY_REQUEST_CODE ties the request to its result
     * in onRequestPermissionsResult.
     */
    private static final String GALLERY = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int GALLERY_REQUEST_CODE = 4004;
    /**
     * Only activity results with this request code are treated as a picked image.
     */
    private static final int RESULT_IMAGE_CODE = 1;
    /**
     * Pixel limit per side; compressImage halves images whose width or height is above it.
     */
    private static final int MAX_RESOLUTION_SIZE = 2048;

    /**
     * Stores the configuration as given; context must be non-null because the theme colour is read
     * from it immediately.
     */
    public Feedback(String api_key, String app_name, String api_domain, String to_email, String from_email, Location location, Activity activity, Context context){

        this.api_key = api_key;
        this.app_name = app_name;
        this.api_domain = api_domain;
        this.to_email = to_email;
        this.from_email = from_email;
        this.location = location;
        this.activity = activity;
        this.context = context;
        this.permissions = new Permissions();
        this.primary_color = getPrimaryColorFromThemeIfAvailable(this.context);

    }

    /**
     * Each map value is cast to the field type, so a value of the wrong type throws
     * ClassCastException, and keys that are absent leave their fields null. CONTEXT must be
     * present because the primary colour is resolved from it right after the loop.
     */
    public Feedback(FeedbackData feedbackData) {

        for (Map.Entry<FeedbackDataAttributes, Object> entry : feedbackData.getFeedback_data().entrySet()){
            switch (entry.getKey()) {
                case API_KEY:
                    this.api_key = (String)entry.getValue();
                    break;
                case APP_NAME:
                    this.app_name = (String)entry.getValue();
                    break;
                case API_DOMAIN:
                    this.api_domain = (String)entry.getValue();
                    break;
                case TO_EMAIL:
                    this.to_email = (String)entry.getValue();
                    break;
                case FROM_EMAIL:
                    this.from_email = (String)entry.getValue();
                    break;
                case LOCATION:
                    this.location = (Location) entry.getValue();
                    break;
                case ACTIVITY:
                    this.activity = (Activity) entry.getValue();
                    break;
                case CONTEXT:
                    this.context = (Context) entry.getValue();
                    break;
            }
        }

        this.permissions = new Permissions();
        this.primary_color = getPrimaryColorFromThemeIfAvailable(this.context);

    }

    /**
     * Inflates the form, binds the input views into fields, tints the info text, image button and
     * toolbar with primary_color, and wires the send menu item. activity must be set, because the
     * feedback hint is built from its resources.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.feedback_fragment, container, false);

        editTextEmail = view.findViewById(R.id.feedback_email);
        emailTextInputLayout = view.findViewById(R.id.feedback_email_layout);
        editTextFeedback = view.findViewById(R.id.feedback_textbox);
        feedbackInputLayout = view.findViewById(R.id.feedback_textbox_layout);
        imageFeedback = view.findViewById(R.id.feedback_image);
        imageIcon = view.findViewById(R.id.image_icon);
        removeFeedbackImage = view.findViewById(R.id.remove_feedback_image);

        final TextView emailInfoText = view.findViewById(R.id.feedback_email_info);
        // Keeps the colour's RGB and scales its alpha to a tenth; an opaque colour's alpha 255
        // becomes round(25.5) = 26.
        emailInfoText.setBackgroundColor(getColorWithAlpha(primary_color,.1f));
        emailInfoText.setTextColor(primary_color);

        ImageButton imageButton = view.findViewById(R.id.feedback_img_button);
        imageButton.setColorFilter(primary_color);

        this.toolbar = view.findViewById(R.id.toolbar);
        this.toolbar.setBackgroundColor(primary_color);
        this.toolbar.inflateMenu(R.menu.menu);
        this.toolbar.getMenu().findItem(R.id.feedback_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Routes toolbar clicks to onOptionsItemSelected, which handles only the send item.
        this.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        editTextEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Clears any error that sendEmail or sendEmailImage put on the field as soon as
                // the user edits it.
                emailTextInputLayout.setError(null);
            }
        });
        editTextEmail.setHint(R.string.feedback_email);

        // The hint is the first string, a space, app_name, then the second string with no
        // separator added before it.
        String hint = activity.getResources().getString(R.string.feedback_textbox_hint) + " "
                + app_name
                + activity.getResources().getString(R.string.experience);
        editTextFeedback.setHint(hint);
        editTextFeedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                feedbackInputLayout.setError(null);
            }
        });
        return view;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
    }

    /**
     * Picks the multipart sender while an image is attached, otherwise the plain one; other menu
     * items do nothing.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.feedback_send) {
            if (imageAttached) {
                sendEmailImage();
            } else {
                sendEmail();
            }
        }

        return false;
    }

    /**
     * Only GALLERY_REQUEST_CODE is handled; the grant results are checked by Permissions and
     * passed to intentToGallery as the denied flag.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                intentToGallery(this.permissions.verifyResultsOfPermission(grantResults));
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on RESULT_OK for RESULT_IMAGE_CODE with a non-null data URI. If decoding the
     * preview throws, the preview is left unchanged, but the image is still marked attached and a
     * copy is still attempted.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == RESULT_IMAGE_CODE) {

                if (data != null) {
                    if (data.getData() != null) {
                        imageUri = data.getData();
                        try {
                            Bitmap compressedImageBitmap = compressImage();
                            imageFeedback.setImageBitmap(compressedImageBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        removeFeedbackImage.setVisibility(View.VISIBLE);
                        imageIcon.setVisibility(View.GONE);
                        imageAttached = true;

                        // Removing clears only the preview and the flag. imageUri and
                        // correspondingFile keep their values, but they go unused because the send
                        // button then takes the plain path.
                        removeFeedbackImage.setOnClickListener(v -> {
                            this.imageFeedback.setImageBitmap(null);
                            this.imageAttached = false;
                            removeFeedbackImage.setVisibility(View.GONE);
                            imageIcon.setVisibility(View.VISIBLE);
                        });

                        try {
                            if (imageUri != null) {
                                // If copying fails, correspondingFile is cleared rather than
                                // keeping the last copy.
                                correspondingFile = processImage(imageUri, activity);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            correspondingFile = null;
                        }
                    }
                }
            }
        }
    }

    public void hasToolbar() {
        this.toolbar.setVisibility(View.GONE);
    }

    private boolean validateEmail(String email) {
        String regex = "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?!-)(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email).matches();
    }

    /**
     * Returns a block that starts with two newlines so it sits below the user's text, for example
     * "\n\nModel: X\nSystem Version: 13\nApp Version: 1.2". The app version is empty when the
     * package lookup fails.
     */
    private String getDeviceInfo() {
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        Settings.Global.getString(this.activity.getContentResolver(), "name");

        String app_version;

        try {
            app_version = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_version = "";
        }

        return "\n\nModel: " + model
                + "\nSystem Version: " + version
                + "\nApp Version: " + app_version;
    }

    /**
     * Validates the optional reply address and the required feedback text, appends device info and
     * coordinates, closes the form, then enqueues the request. Results arrive only as toasts from
     * the callbacks.
     */
    public void sendEmail() {

        String to = to_email;
        String from = "Android Feedback User <" + this.from_email + ">";
        String client_email = editTextEmail.getText().toString().trim();
        String subject = this.app_name + " Feedback";
        String message = editTextFeedback.getText().toString().trim();

        // The reply address is optional, so an empty one is sent as is and only a non-empty
        // address is validated.
        if (client_email.isEmpty()) {
            client_email = "";
        } else if (!validateEmail(client_email)) {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.error_email_title),
                    Toast.LENGTH_LONG)
                    .show();
            emailTextInputLayout.setError(this.activity.getString(R.string.error_email_text));
            editTextEmail.requestFocus();
            return;
        }

        // Empty feedback stops the send with a toast and a field error; nothing is enqueued.
        if (message.isEmpty()) {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.error_description_title),
                    Toast.LENGTH_LONG)
                    .show();
            feedbackInputLayout.setError(this.activity.getString(R.string.error_description_text));
            editTextFeedback.requestFocus();
            return;
        } else {
            // Gets information about the device such as the system version and the model.
            message = message + getDeviceInfo();
        }

        // Appends the user's coordinates when a location is available.
        if (this.location != null) {
            message += "\nLatitude: "+this.location.getLatitude()+"\nLongitude: "+this.location.getLongitude();
        }

        // The form is closed and the sent toast is shown before the request completes, so a later
        // failure is reported only by the onFailure toast.
        goBackToMainView();
        Toast.makeText(this.activity, this.activity.getString(R.string.email_sent), Toast.LENGTH_LONG).show();

        RetrofitClient.getInstance(api_key, api_domain)
                .getApi()
                .sendEmail(from, to, client_email, subject, message)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Only status 200 shows the thanks toast, and only if the body parses as
                        // JSON. Other status codes produce no message.
                        if (response.code() == 200){

                            try{
                                JSONObject obj = new JSONObject(response.body().string());
                                Toast.makeText(activity,
                                        activity.getString(R.string.thanks_for_sharing),
                                        Toast.LENGTH_LONG)
                                        .show();
                            } catch (JSONException | IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        //If we get an strange error such as the one below, it means their is no internet connection.
                        String connect_error = "Unable to resolve host \"api.mailgun.net\": No address associated with hostname";
                        // Only this exact host-resolution message gets the localized
                        // could-not-send text; any other failure shows its raw message.
                        if (connect_error.equals(t.getMessage())) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.could_not_send_text), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Runs the same validation and message building as sendEmail, then sends every field as a
     * multipart part together with the image file.
     */
    public void sendEmailImage(){
        //Send Mailgun Email:
        String to = to_email;
        String from = "Android Feedback User <" + this.from_email + ">";
        String client_email = editTextEmail.getText().toString().trim();
        String subject = this.app_name + " Feedback";
        String message = editTextFeedback.getText().toString().trim();

        if (client_email.isEmpty()) {
            client_email = "";
        } else if (!validateEmail(client_email)) {
            Toast.makeText(this.activity,
                    this.activity.getResources().getString(R.string.error_email_title),
                    Toast.LENGTH_LONG)
                    .show();
            emailTextInputLayout.setError(this.activity.getResources().getString(R.string.error_email_text));
            editTextEmail.requestFocus();
            return;
        }

        if (message.isEmpty()) {
            Toast.makeText(this.activity,
                    this.activity.getResources().getString(R.string.error_description_title),
                    Toast.LENGTH_LONG)
                    .show();
            feedbackInputLayout.setError(this.activity.getResources().getString(R.string.error_description_text));
            editTextFeedback.requestFocus();
            return;
        } else {
            // Gets information about the device such as the system version and the model.
            message = message + getDeviceInfo();
        }

        // Appends the user's coordinates when a location is available.
        if (this.location != null) {
            message += "\nLatitude: "+this.location.getLatitude()+"\nLongitude: "+this.location.getLongitude();
        }

        // The query returns only a display name, not a real path. The File built from it is used
        // only when no cached copy exists, and it becomes "no-path-found" if the query gives no
        // cursor.
        String imagePath = this.getImageFilePath(this.imageUri, this.activity);
        File file = new File(imagePath);
        RequestBody requestFile;

        // Prefers the cache copy made in onActivityResult, since its bytes were copied from the
        // content URI.
        if (correspondingFile != null) {
            requestFile = RequestBody.create(MediaType.parse("image/*"), correspondingFile);
            file = correspondingFile;
        } else {
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        }

        // Changes the from, to, client email, subject, and message into the proper format to send into the retrofit api
        RequestBody fromRB = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        RequestBody toRB = RequestBody.create(MediaType.parse("multipart/form-data"), to);
        RequestBody client_emailRB = RequestBody.create(MediaType.parse("multipart/form-data"), client_email);
        RequestBody subjectRB = RequestBody.create(MediaType.parse("multipart/form-data"), subject);
        RequestBody messageRB = RequestBody.create(MediaType.parse("multipart/form-data"), message);

        goBackToMainView();
        Toast.makeText(this.activity, this.activity.getString(R.string.email_sent), Toast.LENGTH_LONG).show();

        RetrofitClient.getInstance(this.api_key, this.api_domain)
                .getApi()
                .sendEmailImage(fromRB, toRB, client_emailRB, subjectRB, messageRB, requestFile)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.code() == 200){

                            try{
                                JSONObject obj = new JSONObject(response.body().string());
                                Toast.makeText(activity,
                                        activity.getString(R.string.thanks_for_sharing),
                                        Toast.LENGTH_LONG)
                                        .show();
                            } catch (JSONException | IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        //If we get an strange error such as the one below, it means their is no internet connection.
                        String connect_error = "Unable to resolve host \"api.mailgun.net\": No address associated with hostname";
                        if (connect_error.equals(t.getMessage())) {
                            Toast.makeText(activity, activity.getString(R.string.could_not_send_text), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Requests the storage permission only when Permissions reports it is not yet granted; the
     * answer returns through onRequestPermissionsResult with GALLERY_REQUEST_CODE.
     */
    public void pickFromGallery() {
        if (!this.permissions.checkGalleryPermissions(activity)) {
            String[] galleryPermissions = {GALLERY};
            ActivityCompat.requestPermissions(activity, galleryPermissions, GALLERY_REQUEST_CODE);
        }
    }

    public Intent intentToGallery(Boolean permissionWasDenied) {

        // A denied permission yields null, so callers must check the result before starting an
        // activity with it.
        if (permissionWasDenied) {
            return null;
        } else {
            // Builds an intent for picking a JPEG or PNG image from the device.
            Intent photoPicker = new Intent(Intent.ACTION_GET_CONTENT);
            photoPicker.setType("image/*");
            String[] mimeTypes = {"image/jpeg", "image/png"};
            photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            return photoPicker;
        }
    }

    /**
     * Decodes the full image from imageUri. It is returned unchanged when both sides are at most
     * 2048, otherwise it is halved once with its aspect kept. For example, 4000x3000 becomes
     * 2000x1500, while 5000x1000 becomes 2500x500, still wider than the limit.
     */
    private Bitmap compressImage() throws IOException {

        Bitmap source = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), imageUri);
        Bitmap bitmap = null;
        if (source.getWidth() <= MAX_RESOLUTION_SIZE && source.getHeight() <= MAX_RESOLUTION_SIZE) {
            bitmap = source;
        } else {
            int intendedWidth = source.getWidth() / 2;
            int intendedHeight = source.getHeight() / 2;
            bitmap = resize(source, intendedWidth, intendedHeight);
        }

        return bitmap;
    }

    /**
     * Fits the bitmap inside width by height while keeping its aspect ratio by shrinking whichever
     * target side is too large. For example, a 4000x3000 source (ratio 1.33) with a 1000x1000
     * target gives height 1000/1.33 = 750, so the result is 1000x750. A non-positive width or
     * height returns the input bitmap itself.
     */
    private static Bitmap resize(Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap resized = bitmap;
        if (height > 0 && width > 0) {

            float ratio = (float) bitmapWidth / bitmapHeight;
            float intendedRatio = (float) width / height;

            if (intendedRatio > ratio) {
                width = (int) (ratio * height);
            } else {
                height = (int) (width / ratio);
            }
            resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        return resized;
    }

    /**
     * Copies the content behind the URI into the cache directory under its display name,
     * overwriting any file of that name. Returns null when the resolver gives no descriptor.
     */
    private File processImage(Uri uri, Activity activity) throws IOException {

        File file;
        FileInputStream fileInputStream = null;

        ParcelFileDescriptor parcelFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r", null);

        if (parcelFileDescriptor != null) {

            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);

            // Only the last path segment of the display name is used so the copy stays inside the cache directory.
            file = new File(this.context.getCacheDir(), new File(getImageFilePath(uri, activity)).getName());

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            IOUtils.copyStream(fileInputStream, fileOutputStream);
            fileOutputStream.close();
            fileInputStream.close();
            parcelFileDescriptor.close();

        } else {
            file = null;
        }

        return file;
    }

    /**
     * Returns the display name reported by the content resolver rather than a filesystem path.
     */
    public String getImageFilePath(Uri uri, Activity activity){
        return filePathForAndroidTen(uri, activity);
    }

    /**
     * Reads DISPLAY_NAME from the first row of a query on the URI; the Range lint is suppressed
     * because getColumnIndex can return -1.
     */
    @SuppressLint("Range")
    private String filePathForAndroidTen(Uri uri, Activity activity) {

        Cursor returnCursor = activity.getContentResolver().query(uri, null, null, null, null);

        // Placeholder returned when the query produces no cursor.
        String result = "no-path-found";

        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            result = returnCursor.getString(nameIndex);
            returnCursor.close();
        }

        return result;
    }

    /**
     * Leaves the form with onBackPressed, then queues one pop per back stack entry. popBackStack
     * is asynchronous, so the count read on each pass does not shrink during the loop.
     */
    private void goBackToMainView() {
        this.activity.onBackPressed();
        for (int i = 0; i < this.activity.getFragmentManager().getBackStackEntryCount(); ++i) {
            this.activity.getFragmentManager().popBackStack();
        }
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Scales the colour's existing alpha and keeps RGB. For example, 0xFF3366CC with ratio 0.1
     * gets alpha round(255 * 0.1) = 26.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * On API 21 and up, returns the data of android:colorPrimary from the theme. Below that, it
     * tries an app attribute named colorAccent and falls back to the library's
     * feedback_colorPrimary colour.
     */
    public static int getPrimaryColorFromThemeIfAvailable(Context context) {

        TypedValue typedValue = new TypedValue();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            return typedValue.data;
        } else {
            // getIdentifier returns 0 when the app defines no attribute of this name, which sends
            // control to the library fallback.
            int colorPrimaryId = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
            if (colorPrimaryId != 0 && context.getTheme().resolveAttribute(colorPrimaryId, typedValue, true)) {
                return typedValue.data;
            } else {
                return ContextCompat.getColor(context, R.color.feedback_colorPrimary);
            }
        }
    }

}
