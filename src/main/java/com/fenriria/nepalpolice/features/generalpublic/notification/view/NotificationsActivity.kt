/*
 * Runs the notifications screen by inflating its view binding, setting the toolbar and building a
 * NotificationsActivityLogic from the session and news view models. It then attaches a lazily
 * built NotificationsAdapter to the RecyclerView. The adapter copies the logic's notifyListener
 * when it is created, so activityLogic must be assigned before notificationsAdapter is first read.
 * onCreate keeps that order by calling prepareDependency before initRvNotifications. Adapter
 * clicks either open an image preview dialog or start an ACTION_VIEW intent for the hyperlink.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityNotificationsBinding
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVM
import com.fenriria.nepalpolice.features.generalpublic.news.viewmodel.NewsVMFactory
import com.fenriria.nepalpolice.features.generalpublic.notification.adapter.NotificationsAdapter
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationUi
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.NewsRepository
import timber.log.Timber

class NotificationsActivity : BaseActivity() {

    private var binding:ActivityNotificationsBinding ?= null

    /**
     * Throws until onCreate assigns binding; NotificationsActivityLogic reads it in its init
     * block, so the logic must be built after inflation.
     */
    val mBinding:ActivityNotificationsBinding
        get() = binding!!

    /**
     * Reads the lateinit activityLogic on first access, so touching the adapter before
     * prepareDependency throws UninitializedPropertyAccessException.
     */
    val notificationsAdapter: NotificationsAdapter by lazy {
         NotificationsAdapter(this, notificationClickListener).apply {
             notifyListener = activityLogic.notifyListener
         }
    }

    /**
     * A getter, so each read builds a new listener object; the lazy adapter reads it only once.
     */
    private val notificationClickListener: NotificationsAdapter.NotificationClickListener
        get() = object :NotificationsAdapter.NotificationClickListener{
            override fun onImageClicked(notification: NotificationUi) {
                PreviewNotificationImageDialog(notification).run {
                    show(supportFragmentManager,tag)
                }
            }

            override fun onOpenLinkClicked(notification: NotificationUi) {
                // Only null is rejected here, so an empty or blank link still reaches the intent.
                if (notification.hyperlink == null){
                    Timber.v("No hyperlink found")
                    return
                }
                // When no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException, which becomes a toast instead of a crash.
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(notification.hyperlink)).also {
                        startActivity(it)
                    }
                } catch (e: ActivityNotFoundException) {
                    showShortToast(R.string.no_application_could_handle_this_request)
                }

            }
        }

    private lateinit var activityLogic: NotificationsActivityLogic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        setupToolbar(mBinding.toolbar.root,getString(R.string.notifications))
        // Must run before initRvNotifications because the adapter's lazy initializer needs
        // activityLogic.
        prepareDependency()
        initRvNotifications()
    }

    fun prepareDependency() {
        val sessionVM = getSessionViewModel(this)
        val newsRepository = NewsRepository.getInstance(application)
        val newsVMProviderFactory = NewsVMFactory(application,newsRepository)
        // Scoped to this activity, so the provider returns the same NewsVM after a configuration
        // change and only calls the factory when none exists yet.
        val newsVM = ViewModelProvider(this,newsVMProviderFactory).get(NewsVM::class.java)
        activityLogic = NotificationsActivityLogic(this,sessionVM,newsVM)

        // Wires pull-to-refresh and sends the first request; its observers use this activity as
        // lifecycle owner.
        activityLogic.onPostCreate()
    }

    private fun initRvNotifications() {
        mBinding.rvNotifications.run {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter
        }
    }
}
