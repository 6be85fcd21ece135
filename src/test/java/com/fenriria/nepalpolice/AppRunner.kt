/*
 * Walks the app screen by screen from the manifest's launcher activity, the way a first-time user
 * would. run builds the launch activity and then loops: show prints the screen and saves a PNG,
 * act types or taps what that screen needs, and next turns the intent the screen started into the
 * following activity. The loop stops when a screen starts nothing or when a screen class it has
 * already visited comes back. count and out are shared by every show call, so numbering runs
 * across the whole walk.
 */
package com.fenriria.nepalpolice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import android.widget.RadioButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command (not part of `mvn test`): starts the replacement server, launches the
 * manifest's LAUNCHER activity, lets the app run as a first-time user does (intro, language, login
 * with the server's seeded public user), and prints each screen it reaches with a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    /**
     * The folder is relative to the working directory and is created when the runner is
     * constructed.
     */
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * Goes up once per show call. act also calls show on the intro and login screens, so those
     * screens get two numbered entries, before and after their input.
     */
    private var count = 0

    private fun show(activity: Activity) {
        TestApp.idle(2)
        val decor = activity.window.decorView
        val name = activity.javaClass.simpleName
        println("== screen ${++count}: $name")
        TestApp.texts(decor).forEach { println("   | $it") }
        // A decor that has not been laid out has zero size; Bitmap.createBitmap rejects zero
        // dimensions, so such a screen is printed without a PNG.
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // Count 3 on LoginActivity gives "03-LoginActivity.png". The two-digit padding keeps
            // the files in walk order when listed, up to 99 screens.
            val png = File(out, "%02d-%s.png".format(count, name))
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   png: ${png.path}")
        }
    }

    private fun next(from: Activity): Activity? {
        TestApp.idle(3)
        // Takes the next started intent Robolectric recorded for this activity. If nothing was
        // started, null ends the walk in run.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The started intent is passed on so the new activity gets its extras; setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun run() {
        val server = TestApp.server
        println("replacement server: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        val seen = HashSet<String>()
        // seen.add returns false for a class name already shown, so a screen that leads back to an
        // earlier one cannot loop forever.
        while (activity != null && seen.add(activity.javaClass.simpleName)) {
            show(activity)
            act(activity)
            activity = next(activity)
        }
        println("== ${count} screens; PNGs in ${out.path}")
    }

    /** What a first-time user does on each screen. */
    private fun act(activity: Activity) {
        when (activity.javaClass.simpleName) {
            "FirstRunAppIntroActivity" -> {
                // Two Next taps move through the intro pages before the English language button is
                // pressed.
                TestApp.clickText(activity, "Next"); TestApp.clickText(activity, "Next"); TestApp.idle()
                activity.findViewById<RadioButton>(R.id.rbEnglish).performClick()
                // Captures the language choice before Done leaves the screen.
                show(activity)
                TestApp.clickText(activity, "Done")
            }
            "LoginActivity" -> {
                // The -Duser and -Dpassword system properties override the seeded public account.
                activity.findViewById<EditText>(R.id.etUsername).setText(System.getProperty("user", "public@example.com"))
                activity.findViewById<EditText>(R.id.etPassword).setText(System.getProperty("password", "Public@123"))
                // Granted before the login click, so any READ_PHONE_STATE check made during login
                // finds the permission held.
                shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
                show(activity)
                activity.findViewById<android.view.View>(R.id.cvLogin).performClick()
            }
        }
    }
}
