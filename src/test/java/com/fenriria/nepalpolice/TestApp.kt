package com.fenriria.nepalpolice

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.fenriria.nepalpolice.retrofit.NetworkModule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.DeviceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import stubserver.BackendServer
import java.time.Duration

/** Test helpers: one replacement server per JVM (the app's singletons keep the first base URL). */
object TestApp {
    val server: BackendServer by lazy {
        // Retrofit hands its callbacks to the main thread only on Android ("Dalvik"), as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        BackendServer().also {
            it.start(0)
            NetworkModule.SERVER = it.baseUrl()
        }
    }

    private fun post(path: String, body: Map<String, String>): String {
        val json = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body))
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/" + path).post(json).build()).execute().use {
            val text = it.body()!!.string()
            if (!it.isSuccessful) throw AssertionError("$path: ${it.code()} $text")
            return text
        }
    }

    /**
     * Signs in on this device as the app's login does (police accounts confirm the device change
     * with the server's code) and stores the session the server returned, as the app stores it.
     */
    fun signIn(userName: String, password: String): Session {
        val app = RuntimeEnvironment.getApplication()
        val login = mapOf("UserName" to userName, "Password" to password, "IMEI" to DeviceUtils.getDeviceId(app))
        var json = Gson().fromJson(post("v1/userlogin/en", login), JsonObject::class.java)
        val police = json.get("PoliceUser")?.takeIf { it.isJsonObject }?.asJsonObject
        if (police?.get("InvalidType")?.takeIf { !it.isJsonNull }?.asString == "Device") {
            post("v1/user/changeUserDevice/en", mapOf("userName" to userName, "deviceId" to login.getValue("IMEI")))
            post("v1/user/verification/en", mapOf("UserName" to userName, "VerificationCode" to server.lastCode(userName)))
            json = Gson().fromJson(post("v1/userlogin/en", login), JsonObject::class.java)
        }
        val session = Gson().fromJson(json, Session::class.java)
        session.sessionActive = true
        SessionManager.getInstance(app).persist(session)
        return session
    }

    /** Lets the app run: the main looper's clock moves on while network replies come in. */
    fun idle(seconds: Long = 1) = repeat((seconds * 10).toInt()) {
        Thread.sleep(15)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Starts the activity the given one asked for, as the system would. */
    fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started no activity")
        if (intent.component?.className != expected.name)
            throw AssertionError("expected ${expected.simpleName}, got ${intent.component?.className}")
        return Robolectric.buildActivity(expected, intent).also { started.add(it) }.setup().get()
    }

    /** Activities started through [follow]; AppCompat recreates every live one on a night-mode change. */
    val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    fun closeAll() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** The visible texts of a view tree, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findByText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    fun clickText(activity: Activity, text: String) {
        val v = findByText(activity.window.decorView, text) ?: throw AssertionError("no view shows \"$text\"")
        v.performClick()
    }

    /** Splash with a police session → public dashboard → "Police services" → police dashboard. */
    fun policeDash(): com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(com.fenriria.nepalpolice.features.common.splash.view.SplashActivity::class.java).setup().get()
        idle(3)
        val dash = follow(splash, com.fenriria.nepalpolice.features.generalpublic.publicdash.PublicDashBoardActivity::class.java)
        idle()
        clickItem(dash, app.getString(R.string.police_services))
        return follow(dash, com.fenriria.nepalpolice.features.police.policedash.view.PoliceDashActivity::class.java).also { idle() }
    }

    /** Clicks the view showing the text, or its nearest parent that takes clicks (a grid cell's card). */
    fun clickItem(activity: Activity, text: String) {
        var v: View? = findByText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The text of the last toast, plain or the app's custom toast view. */
    fun lastToast(): String? {
        val toast: Toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: toast.view?.let { texts(it).joinToString(" ") }
    }
}
