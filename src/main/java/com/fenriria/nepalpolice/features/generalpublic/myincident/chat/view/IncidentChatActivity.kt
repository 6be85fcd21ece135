/*
 * Runs the incident chat screen. onCreate builds the session and incident view models, hands them
 * to IncidentChatActivityLogic and calls its onPostCreate. initSocket opens a Scarlet WebSocket
 * whose URL ends with the signed-in user's token, parses each incoming frame into a ChatMessage
 * and submits it to the ChatRVAdapter on the UI thread. The send button either asks a user with no
 * session to log in or passes the trimmed text to activityLogic.postMessage. activityLogic must
 * exist before initAdapter runs, and the socket subscription is held in compositeDisposable until
 * onDestroy clears it.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.chat.view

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
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.adapter.ChatRVAdapter
import com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto.ChatMessage
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.IncidentRepository
import com.fenriria.nepalpolice.retrofit.NetworkModule
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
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
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber

class IncidentChatActivity : BaseActivity() {

    /**
     * Set in prepareDependency; any access before onCreate reaches that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLogic: IncidentChatActivityLogic

    companion object{
        val KEY_MYINCIDENT="KEY_MYINCIDENT"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.incident_chat)

        prepareDependency()
    }

    /**
     * Both view models come from ViewModelProvider scoped to this activity, so they are reused
     * across configuration changes rather than rebuilt.
     */
    fun prepareDependency() {
        val sessionViewModel = ViewModelProvider(this, SessionVMFactory(getApplication())).get(
            SessionVM::class.java)
        val incidentViewModel = ViewModelProvider(this, IncidentVMFactory(getApplication(), IncidentRepository.getInstance(getApplication()))).get(
            IncidentVM::class.java)
        activityLogic = IncidentChatActivityLogic(this,sessionViewModel,incidentViewModel)
        activityLogic.onPostCreate()
    }

    /**
     * Holds the WebSocket event subscription so onDestroy can drop it in one call.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Stays null until initAdapter runs; the socket handler uses adapter!!, so a message arriving
     * earlier throws and lands in the inner catch, which shows the error as a toast.
     */
    var adapter: ChatRVAdapter?= null
    fun initSocket(){
        val application = application

        // The connection follows this activity's resumed state, so it closes on pause, opens
        // again on resume and ends when the activity is destroyed.
        val lifecycle = AndroidLifecycle.ofLifecycleOwnerForeground(application, this)


        // Base and maximum reconnect delay are both 15000 ms, so waits between reconnect attempts
        // stay capped at 15 seconds.
        val backoffStrategy = ExponentialWithJitterBackoffStrategy(
            15000,
            15000
        )


        // Connect, read and write each give up after 10 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        val context = this
        try {

            // With no saved session the token stays empty and the URL is just
            // NetworkModule.WEB_SOCKET.
            val session = SessionManager.getInstance(this).findOne()
            var token = "";
            if(session != null)
            {
                // If the chosen user object or its token is null, the !! throws, the outer catch
                // only logs it, and neither the socket nor the send button listener is set up.
                if (session.isPublicUser) {
                    val publicUser: PublicUser? = session.publicUser
                    token = publicUser?.token!!

                } else {
                    val policeUser: PoliceUser? = session.policeUser
                    token = policeUser?.token!!
                }
            }
            // Messages pass through Moshi, and the Flowable return type is served by the RxJava2
            // stream adapter; the lifecycle decides when the connection is open.
            val scarlet = Scarlet.Builder()
                .webSocketFactory(
                    okHttpClient.newWebSocketFactory(
                        NetworkModule.WEB_SOCKET+token
                    )
                )
                .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
                .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
                .backoffStrategy(backoffStrategy)
                .lifecycle(lifecycle)
                .build()


            val chatService: ChatService = scarlet.create(ChatService::class.java)

            // Only one subscription is made, so every event for this connection goes through this
            // lambda.
            compositeDisposable.add(
                chatService.observeWebSocketEvent() // returns flowable
                    .subscribe({ event ->
                        try {
                            // Open, failed and closed events need no action; any event type not
                            // listed falls to the final else and is only logged.
                            if (event is WebSocket.Event.OnConnectionOpened<*>) {
                                // ignore
                            } else if (event is WebSocket.Event.OnConnectionFailed) {
                                // ignore
                            } else if (event is WebSocket.Event.OnConnectionClosed) {
                                // ignore
                            } else if (event is WebSocket.Event.OnMessageReceived) {
                                // The adapter changes the RecyclerView, so the update is posted to
                                // the main thread.
                                runOnUiThread {
                                    try {
                                        Timber.v("" + GsonUtils.toString(event.message!!))
                                        val strResponse =
                                            ("" + GsonUtils.toString(event.message!!))
                                        // The frame is read in two passes, for example
                                        // {"value":"{\"Data\":{\"Message\":\"hi\",\"UserType\":\"u\",\"CreatedBy\":\"c\"}}"}:
                                        // first the "value" string is taken out, then that string
                                        // is parsed as a second JSON document.
                                        val strResponse1 =
                                            JSONObject(strResponse).getString("value")

                                        // A missing "Data", "Message", "UserType" or "CreatedBy"
                                        // key makes the JSONObject getters throw, so the message
                                        // is dropped and the error text is toasted.
                                        val Jobject = JSONObject(strResponse1).getJSONObject("Data")
                                        val message = ChatMessage(
                                            Jobject.getString("Message")
                                        )

                                        message!!.userType = Jobject.getString("UserType")
                                        message!!.createdBy = Jobject.getString("CreatedBy")
                                        adapter!!.submit(message)


                                    }catch (ex:Exception){
                                        // This catch runs inside the UI-thread block, so the error
                                        // message can be shown to the user here.
                                        Timber.v(""+ex.message)
                                        context.showToast(""+ex.message)
                                    }



                                }
                            } else {
                                Timber.v("Connection not open!")
                            }
                        }catch (ex:Exception){
                            Timber.v(""+ex.message)
                        }


                    }, { throwable: Throwable ->
                        Timber.v("Error while observing socket " + throwable.cause)
                    }

                    )
            )



            // The listener reads the session captured when the socket was set up, not a session
            // created later.
            findViewById<FloatingActionButton>(R.id.btnSend).setOnClickListener {
                // Without a session the user cannot chat, so a dialog offers to go to login
                // instead of sending.
                if(session == null){
                    AlertDialogUtils.show(context,getString(R.string.take_me_there),getString(R.string.cancel),
                        getString(R.string.in_order_to_enable_chat_feature_you_must_register),object : AlertDialogUtils.AlertDialogListener{
                            override fun onPositiveButtonClick(alertDialog: AlertDialog) {
                                val intent = Intent(context, LoginActivity::class.java)
                                // CLEAR_TASK together with NEW_TASK makes LoginActivity the root
                                // of a fresh task, so Back cannot return to this chat.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                alertDialog.dismiss()
                            }
                            override fun onNegativeButtonClick(alertDialog: AlertDialog) {
                                alertDialog.dismiss()
                            }
                        })
                }else {
                    // Text that is null or empty is ignored; text made only of spaces passes this
                    // check but is posted trimmed.
                    if (!TextUtils.isEmpty(
                            findViewById<AppCompatEditText>(R.id.etMessage).text
                        )
                    ) {
                        Timber.v(
                            "" + findViewById<AppCompatEditText>(R.id.etMessage).text
                        )


                            // Sending goes through activityLogic rather than straight through the
                            // socket.
                            activityLogic!!.postMessage(
                                ChatMessage(
                                    findViewById<AppCompatEditText>(R.id.etMessage).text.toString()
                                        .trim()
                                )
                            )


                    }

                }
            }


        } catch (ex: Exception) {
            // This catch covers the session lookup and the socket setup, so an error here leaves
            // the screen without live messages or a send handler.
            Timber.v("exception" + ex.message)
        }
    }

    /**
     * Clearing before super disposes the subscription, so no socket callback reaches this activity
     * once it is torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    interface ChatService {
        @Receive
        fun observeWebSocketEvent(): Flowable<WebSocket.Event>

        @Send
        fun sendMessage(message: ChatMessage)
    }

    /**
     * setSupportActionBar must come first, because after it the support action bar is not null and
     * the !! calls on it succeed.
     */
    fun setToolbarTitle(title:String)
    {
        setSupportActionBar(findViewById(R.id.toolbar))
        getSupportActionBar()!!.setTitle(title)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow finishes this activity instead of going to a parent activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

    }
    fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvChat).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Reads activityLogic.session, so activityLogic must already be assigned when this runs.
        adapter = ChatRVAdapter(
           this,
            activityLogic.session
        )
        // The adapter reports the index to show, and the list scrolls there so that new messages
        // stay visible.
        adapter!!.listener = (object : ChatRVAdapter.ChatListener {
            override fun moveToLastIndex(index: Int) {
                findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(index)
            }
        })
        findViewById<RecyclerView>(R.id.rvChat).adapter = adapter


    }


    /**
     * Lets lambdas holding the activity as context show a short toast.
     */
    fun showToast(error:String) {
        showShortToast(error)
    }

}
