/*
 * A single Robolectric test with native graphics mode, so the window can be drawn into a real
 * bitmap. After setup it polls the main looper until the departures list has rows or 10 seconds
 * pass. It then prints the toolbar title and one line per attached row, built by collect from
 * every visible non-empty TextView under the row. Finally it draws the decor view into an ARGB
 * bitmap and saves it as a PNG. The server is stopped in finally, so it is released even if
 * drawing or writing fails.
 */
package com.miralix.livebart

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.miralix.livebart.ui.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not a job test: starts the stand-in
 * servers, launches HomeActivity under Robolectric as a device near Embarcadero would, prints what
 * the home screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.7929; longitude = -122.3971 })
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.estimates_list)
            val end = System.currentTimeMillis() + 10000
            // A missing adapter counts as zero items. The loop ends at the first row or after 10
            // seconds and never fails, so the output may show an empty list.
            while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            // One more idle lets the rows bind and lay out before their texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            println("Toolbar: " + activity.findViewById<Toolbar>(R.id.toolbar).title)
            // Only rows attached as child views are printed, not every adapter item.
            for (i in 0 until list.childCount) {
                val texts = ArrayList<String>()
                collect(list.getChildAt(i), texts)
                println("  " + texts.joinToString(" | "))
            }
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from getting a zero width or height if the decor
            // view has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The target directory is relative to the working directory, and mkdirs does nothing
            // if it already exists.
            File("target").mkdirs()
            FileOutputStream("target/home.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/home.png")
        } finally {
            server.stop()
        }
    }

    private fun collect(view: android.view.View, out: MutableList<String>) {
        // Walks the views depth first, so texts come out in layout order, skipping hidden views
        // and empty text.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
