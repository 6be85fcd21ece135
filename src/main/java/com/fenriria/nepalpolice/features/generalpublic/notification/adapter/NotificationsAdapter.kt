/*
 * Shows a paged list of notifications in a RecyclerView, turning each NotificationDto into a
 * NotificationUi through NewsUiModelMapper only when a row is bound. Each view holder fills in the
 * title, description, date and time, loads an optional image with Glide, and passes image and link
 * clicks to the NotificationClickListener given to the constructor. Paging hands the lists to the
 * adapter, and POST_COMPARATOR decides which rows changed between them. When notifyListener is
 * set, every bind also reports to it whether rows exist or the network is unavailable.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenriria.nepalpolice.databinding.ItemNotificationBinding
import com.fenriria.nepalpolice.features.generalpublic.news.dto.NewsUiModelMapper
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationDto
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationUi
import com.fenriria.nepalpolice.utils.DateAndTimeUtils
import com.fenriria.nepalpolice.utils.NetworkUtils
import com.fenriria.nepalpolice.utils.NotifyUtils
import timber.log.Timber
import android.view.View

class NotificationsAdapter constructor(
    private val context: Context,
    private val itemClickListener: NotificationClickListener
) : PagedListAdapter<NotificationDto, NotificationsAdapter.NotificationViewHolder>(POST_COMPARATOR) {

    /**
     * Optional. While it is null, binding skips the record-availability report altogether.
     */
    var notifyListener: NotifyUtils.NotifyListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {

        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for placeholder positions that are not loaded yet, and such rows
        // are left unbound here.
        getItem(position)?.let { notificationDto ->
            val notificationUi = NewsUiModelMapper.mapNotificationToUiModel(notificationDto, context)
            holder.bind(notificationUi)
        }
    }

    inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Hides the image when it fails to load and shows it once it is ready
        private val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Without an image the row collapses instead of keeping an empty image area.
                binding.ivImage.visibility = View.GONE
                // Returning true tells Glide the failure is handled, so the target is not given an
                // error drawable.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                binding.ivImage.visibility = View.VISIBLE
                // Returning false lets Glide go on to set the drawable on ivImage itself.
                return false
            }
        }

        fun bind(currentNotification: NotificationUi) {
            binding.tvTitle.text = currentNotification.title
            binding.tvDescription.text = currentNotification.description
            // Blank paths count as missing, so a path of only whitespace also hides the image.
            if (!currentNotification.documentPath.isNullOrBlank()) {
                loadImage(currentNotification.documentPath!!)
                // The image is shown at once, and requestListener hides it again if the load
                // fails.
                binding.ivImage.visibility = View.VISIBLE
            } else {
                // Clearing cancels any load started earlier for this recycled holder, so another
                // row's image cannot arrive here later.
                Glide.with(itemView).clear(binding.ivImage)
                binding.ivImage.visibility = View.GONE
            }

            setBtnOpenLinkVisibility(currentNotification)

            // Text before the first "T" is treated as the date and the part after it as the time,
            // so "<day>T<clock>" gives "<day>" here and "<clock>" below.
            val date = currentNotification.publishedDate?.split("T")?.get(0)
            val convertedDate = DateAndTimeUtils.getFormattedDateWithWeekDay(date)
            binding.tvDate.text = convertedDate
            val time = currentNotification.publishedDate?.split("T")?.get(1)
            val convertedTime = DateAndTimeUtils.formatTime(time)
            binding.tvTime.text = convertedTime

            // The listeners are set again on every bind, so a recycled holder reports the
            // notification it currently shows.
            binding.ivImage.setOnClickListener {
                itemClickListener.onImageClicked(currentNotification)
            }
            binding.btnOpenLink.setOnClickListener {
                itemClickListener.onOpenLinkClicked(currentNotification)
            }

            // This runs on each bind, so the listener can be told several times as rows appear.
            notifyListener?.let {
                notifyRecordAvailable(it)
            }
        }

        private fun setBtnOpenLinkVisibility(currentNotification: NotificationUi) {
            // The link button is shown only when the hyperlink has non-blank text.
            binding.btnOpenLink.isVisible = !(currentNotification.hyperlink.isNullOrBlank())
        }

        private fun loadImage(imageUrl: String) {
            Glide.with(itemView)
                .load(imageUrl)
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.ivImage)
        }
    }

    companion object {
        // Differ
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<NotificationDto>() {
            override fun areItemsTheSame(
                oldItem: NotificationDto,
                newItem: NotificationDto
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: NotificationDto,
                newItem: NotificationDto
            ): Boolean =
                oldItem == newItem
        }
    }

    interface NotificationClickListener {
        fun onImageClicked(notification: NotificationUi)
        fun onOpenLinkClicked(notification: NotificationUi)
    }

    /**
     * The network is checked first, so without a connection onNoNetworkConnection fires whatever
     * itemCount is. Otherwise itemCount > 0 picks onRecordAvailable, and zero picks
     * onNoRecordAvailable.
     */
    fun notifyRecordAvailable(listener: NotifyUtils.NotifyListener) {
        if (NetworkUtils.hasInternetConnection(context)) {
            if (itemCount > 0) {
                listener.onRecordAvailable()
                Timber.v("onRecordAvailable" + itemCount)
            } else {
                listener.onNoRecordAvailable()
                Timber.v("onNoRecordAvailable" + itemCount)
            }
        }
        else
        {
            listener.onNoNetworkConnection()
            Timber.v("onNoNetworkConnection")
        }
    }
}
