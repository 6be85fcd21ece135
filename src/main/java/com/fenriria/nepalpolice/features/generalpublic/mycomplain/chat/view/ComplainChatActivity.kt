/*
 * Shows the chat screen for a complaint, taking incoming messages from a WebSocket and appending
 * them to a RecyclerView adapter. onCreate inflates the layout, builds a SessionVM and a
 * ComplainVM scoped to this activity, and hands both to ComplainChatActivityLogic before calling
 * its onPostCreate. initSocket, initAdapter and setToolbarTitle are public and are not called from
 * this class. The adapter must exist before the first message arrives. Typed messages go out
 * through activityLogic.postMessage rather than the socket, and the socket subscription held in
 * compositeDisposable is cleared in onDestroy.
 */
package com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.mycomplain.chat.adapter.ComplainChatRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.ComplainRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import com.fenriria.nepalpolice.utils.AlertDialogUtils
import com.fenriria.nepalpolice.utils.GsonUtils
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import okhttp3.OkHttpClient

import org.json.JSONObject

import timber.log.Timber

import java.util.concurrent.TimeUnit

class ComplainChatActivity : BaseActivity() {

    /**
     * Holds the socket event subscription so onDestroy can release it; clear() keeps the container
     * reusable afterwards.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Assigned in prepareDependency; initAdapter reads activityLogic.session, so it throws
     * UninitializedPropertyAccessException if called before onCreate has run.
     */
    lateinit var activityLogic: ComplainChatActivityLogic
    /**
     * Stays null until initAdapter runs; the message handler dereferences it with !!, so a message
     * received earlier throws inside the handler's catch and ends up as a toast.
     */
    var adapter: ComplainChatRVAdapter? = null

    public companion object {
        /* Intent Data Key */
        val KEY_MYCOMPLAINT = "KEY_MYCOMPLAINT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.incident_chat)
        // Runs after setContentView so the logic object can look up views that already exist.
        prepareDependency()
    }

    fun prepareDependency() {
        val mFactory = SessionVMFactory(application)
        // Scoping the ViewModelProvider to this activity returns the same SessionVM across
        // configuration changes.
        val vm = ViewModelProvider(
            this, mFactory
        ).get(SessionVM::class.java)

        val mcFactory = ComplainVMFactory(application, ComplainRepository.getInstance(application))
        val mcvm = ViewModelProvider(
            this, mcFactory
        ).get(ComplainVM::class.java)

        activityLogic = ComplainChatActivityLogic(this, vm, mcvm)
        // Called only once both view models exist, because the logic object receives them in its
        // constructor.
        activityLogic.onPostCreate()
    }

    fun initSocket() {
        // The connection follows this activity's resumed state, so it closes on pause, opens
        // again on resume and ends when the activity is destroyed.
        val lifecycle = AndroidLifecycle.ofLifecycleOwnerForeground(application, this)
        // Base and maximum delay are both 15000 ms, so reconnect waits do not grow past 15
        // seconds.
        val backoffStrategy = ExponentialWithJitterBackoffStrategy(15000, 15000)
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        try {
            // With no stored session the token stays empty and the socket URL is
            // NetworkModule.WEB_SOCKET with nothing appended.
            var token = ""
            val session = SessionManager.getInstance(this).findOne()
            if (session != null) {
                // Picks the public user's token or the police user's token. A missing user or
                // token throws at the !!, which the outer catch logs, skipping the socket and the
                // send button setup entirely.
                token = if (session.isPublicUser) {
                    session.publicUser!!.token
                } else {
                    session.policeUser!!.token
                }!!
            }

            val scarlet = Scarlet.Builder()
                .webSocketFactory(okHttpClient.newWebSocketFactory(NetworkModule.WEB_SOCKET + token))
                .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
                .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
                .backoffStrategy(backoffStrategy)
                .lifecycle(lifecycle)
                .build()

            // Scarlet generates the ChatService implementation, binding @Send and @Receive methods
            // to the socket configured above.
            val service = scarlet.create<ChatService>()
            // Only OnMessageReceived does work; the open, failed and closed branches are empty,
            // and other events are logged.
            val observeWebSocketEvent = service.observeWebSocketEvent()
                .subscribe({ webSocketEvent ->
                    try {
                        when {
                            webSocketEvent is WebSocket.Event.OnConnectionOpened<*> -> {

                            }
                            webSocketEvent is WebSocket.Event.OnConnectionFailed -> {

                            }
                            webSocketEvent is WebSocket.Event.OnConnectionClosed -> {
                            }
                            webSocketEvent is WebSocket.Event.OnMessageReceived -> {
                                // The adapter and RecyclerView must be updated on the main thread,
                                // and the socket stream does not guarantee that thread.
                                this.runOnUiThread {
                                    try {
                                        Timber.v("" + GsonUtils.toString(webSocketEvent!!.message))
                                        // The payload is parsed twice. The outer JSON's "value"
                                        // field is itself a JSON string whose "Data" object
                                        // carries Message, UserType and CreatedBy, e.g.
                                        // {"value":"{\"Data\":{\"Message\":\"hi\",\"UserType\":...}}"}.
                                        // Any missing key throws a JSONException, which the catch
                                        // shows as a toast.
                                        val JsonValue = JSONObject("" + GsonUtils.toString(webSocketEvent!!.message))
                                        val JsonValueData = JsonValue.getString("value")
                                        val JsonValueDataJson = JSONObject(JsonValueData)
                                        val data = JsonValueDataJson.getJSONObject("Data")
                                        val message = data.getString("Message")
                                        val chatMessage = ChatMessage(message)
                                        chatMessage.userType = data.getString("UserType")
                                        chatMessage.createdBy = data.getString("CreatedBy")
                                        adapter!!.submit(chatMessage)
                                    } catch (e: Exception) {
                                        Timber.v("" + e.message)
                                        showToast("" + e.message)
                                    }
                                }
                            }
                            else -> Timber.v("Connection not open!")
                        }
                    } catch (e: Exception) {
                        Timber.v("" + e.message)
                    }
                }, { error ->
                    Timber.v("Error while observing socket " + error.cause)
                })

            // Registering the subscription lets onDestroy stop observing the socket.
            compositeDisposable.add(observeWebSocketEvent)

            // The session is captured once, when initSocket runs, so logging in later does not
            // change this listener's behaviour.
            findViewById<FloatingActionButton>(R.id.btnSend).setOnClickListener { view ->
                if (session == null) {
                    // Without a session the user cannot chat, so the dialog offers to open the
                    // login screen instead.
                    AlertDialogUtils.show(this,
                        getString(R.string.take_me_there),
                        getString(R.string.cancel),
                        getString(R.string.in_order_to_enable_chat_feature_you_must_register),
                        object : AlertDialogUtils.AlertDialogListener {
                            override fun onPositiveButtonClick(dialog: AlertDialog) {
                                // click to open login screen
                                val intent = Intent(this@ComplainChatActivity, LoginActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // going back from login does not return to this chat.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                dialog.dismiss()
                            }

                            override fun onNegativeButtonClick(dialog: AlertDialog) {
                                dialog.dismiss()
                            }
                        })
                } else {
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.etMessage).text)) {
                        Timber.v("" + findViewById<AppCompatEditText>(R.id.etMessage).text)
                        // Sends through the logic object, not ChatService.sendMessage. The text
                        // field is not cleared here.
                        activityLogic.postMessage(ChatMessage(findViewById<AppCompatEditText>(R.id.etMessage).text.toString().trim()))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.v("exception" + e.message)
        }
    }

    override fun onDestroy() {
        // Disposes the socket subscription before the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun setToolbarTitle(title: String) {
        // setSupportActionBar must come first, or supportActionBar is null and the !! below
        // throws.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow simply finishes this activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { view ->
            finish()
        }
    }

    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvChat).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter receives the current session, taken from the logic object.
        adapter = ComplainChatRVAdapter(this, activityLogic.session)
        // The adapter reports a position through moveToLastIndex, and the list scrolls there.
        adapter!!.listener = (object : ComplainChatRVAdapter.ChatListener {
            override fun moveToLastIndex(position: Int) {
                findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(position)
            }
        })
        findViewById<RecyclerView>(R.id.rvChat).adapter = adapter
    }

    /**
     * Thin wrapper so the logic object can show toasts through this activity.
     */
    fun showToast(error: String) {
        showShortToast(error)
    }

    interface ChatService {
        @Send
        fun sendMessage(subscribe: ChatMessage?)

        @Receive
        fun observeWebSocketEvent(): Flowable<WebSocket.Event>
    }
}
