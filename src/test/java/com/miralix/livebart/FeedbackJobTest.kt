/*
 * Tests the feedback tab end to end against StubServer's mail endpoint. Before each test,
 * openFeedback starts a server and resets RetrofitClient's static instance so requests reach that
 * server's port. It also grants location and storage permissions, simulates a GPS fix and selects
 * the feedback tab. Each test fills the email and text fields and presses send through send, then
 * uses waitFor to check the toasts and what the server received. waitFor polls with the main
 * looper idled, because the request completes off the main thread and reports back on it.
 */
package com.miralix.livebart

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralix.feedback_library.services.RetrofitClient
import com.miralix.livebart.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {

    /** Plays the gallery: serves one picked image under a content URI. */
    class GalleryProvider : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, which lets Robolectric register it.
         */
        override fun onCreate() = true
        /**
         * Every URI opens the same file, so pick.png must be written into filesDir before the
         * picker result is delivered.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "pick.png"), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Whatever the projection and selection, the cursor has one row whose display name is
         * pick.png.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("pick.png")) }
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var activity: HomeActivity

    @Before
    fun openFeedback() {
        server = StubServer.start()
        // The client keeps its first base URL for the process; this test's server has a new port.
        RetrofitClient::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The fix's coordinates are the ones the first test expects as the message body's last two
        // lines.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 37.8044; longitude = -122.2712; time = System.currentTimeMillis() })
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is selected.
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.main_nav).selectedItemId = R.id.feedbackFragment
        // One second of looper time lets the navigation for the tab switch run before any test
        // looks up the feedback fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun stopServer() {
        // Wrapped so that an exception from stop, such as a second stop after
        // failureToastWhenTheServerIsDown, cannot fail the teardown.
        runCatching { server.stop() }
    }

    private fun send(email: String, text: String) {
        activity.findViewById<EditText>(R.id.feedback_email).setText(email)
        activity.findViewById<EditText>(R.id.feedback_textbox).setText(text)
        // Send is a menu item, so it is clicked through the activity shadow rather than a view.
        shadowOf(activity).clickMenuItem(R.id.feedback_send)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms. It returns quietly on
     * timeout, leaving the following assertions to report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun validMessageArrivesWithDeviceInfoAndLocationThenThanks() {
        send("rider@example.com", "The 8:05 was late")
        // The thanks toast appears only after the request has succeeded, so waiting for it also
        // waits for the server to hold the message.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.thanks_for_sharing) }

        val message = server.mail().messages().single()
        // The email field is sent as the h:Reply-To form field rather than as part of the text.
        assertEquals("rider@example.com", message.fields["h:Reply-To"])
        val text = message.fields["text"]!!
        // The body is the user's text, a blank line, then device lines, and passing text as the
        // assertion message shows the whole body on failure.
        assertTrue(text, text.startsWith("The 8:05 was late\n\nModel: ") && text.contains("\nApp Version: "))
        assertTrue(text, text.endsWith("\nLatitude: 37.8044\nLongitude: -122.2712"))
        assertEquals(app.getString(R.string.thanks_for_sharing), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun badEmailOrEmptyMessageShowsItsErrorAndSendsNothing() {
        // "rider@" has no domain, so the email check fails first and shows error_email_title.
        send("rider@", "The 8:05 was late")
        assertEquals(app.getString(R.string.error_email_title), ShadowToast.getTextOfLatestToast())
        // An empty email is accepted, as the other tests show, but text of only spaces counts as
        // empty and shows error_description_title.
        send("", "   ")
        assertEquals(app.getString(R.string.error_description_title), ShadowToast.getTextOfLatestToast())
        // The pause gives any request sent in error time to reach the server before the empty
        // check.
        Thread.sleep(300)
        assertTrue(server.mail().messages().isEmpty())
    }

    @Test
    fun attachedImageArrivesInTheMultipartMessage() {
        val image = File(app.filesDir, "pick.png")
        // A 4x4 PNG is written first because GalleryProvider.openFile serves exactly this file.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers the provider under the authority gallery.test so the content URI below
        // resolves to it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.test")
        activity.findViewById<android.view.View>(R.id.feedback_img_button).performClick()
        // The image button must start a picker with ACTION_GET_CONTENT, and receiveResult hands
        // back the URI as if the user had picked it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/images/1")))

        send("", "Photo of the crowded platform")
        waitFor { server.mail().messages().isNotEmpty() }

        val message = server.mail().messages().single()
        assertTrue(message.fields["text"]!!.startsWith("Photo of the crowded platform"))
        // The attachment is always named image.JPG whatever the source is called, and its bytes
        // must equal the PNG file's bytes exactly.
        assertEquals("image.JPG", message.attachmentName)
        assertArrayEquals(image.readBytes(), message.attachment)
    }

    @Test
    fun failureToastWhenTheServerIsDown() {
        // With the server stopped before send, the connection fails, and only the "Failed to
        // connect" part of the toast text is checked.
        server.stop()
        send("", "Anyone there?")
        waitFor { ShadowToast.getTextOfLatestToast().contains("Failed to connect") }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
    }
}
