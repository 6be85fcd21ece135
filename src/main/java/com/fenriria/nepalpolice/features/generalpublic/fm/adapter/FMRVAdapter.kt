/*
 * Shows FM entries in a RecyclerView, one fm_row card per entry, and passes taps to an optional
 * FMListener. submitList replaces the whole list and redraws every row. onBindViewHolder loads the
 * logo with Glide, picks the English or Nepali title from LocaleManager and wires the play and
 * stop clicks.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.glide.GlideApp
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class FMRVAdapter(
    var context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, taps on play, stop or the card do nothing, since each call goes through a safe
     * call.
     */
    var listener :FMListener? = null

    /**
     * Starts empty, so getItemCount returns zero until submitList supplies a list.
     */
    private var fmList = listOf<FM>()

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private lateinit var layoutView: View

    private val layoutInflater = LayoutInflater.from(context)

    inner class FMVH(itemView: View):RecyclerView.ViewHolder(itemView){

        var cvFileInfo: CardView = itemView.findViewById(R.id.cvFileInfo)

        var ivPlay : AppCompatImageView = itemView.findViewById(R.id.ivPlay)

        var ivStop : AppCompatImageView = itemView.findViewById(R.id.ivStop)

        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        var ivLogo: CircleImageView = itemView.findViewById(R.id.ivLogo)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        layoutView = LayoutInflater.from(parent.context).inflate(R.layout.fm_row, parent, false)

        return FMVH(layoutView)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds only because onCreateViewHolder always returns an FMVH.
        val fmvh = holder as FMVH

        if (fmList.isNotEmpty()){

            val fm = fmList[position]

            // A null logo falls back to the bundled police logo; both branches skip the memory
            // cache and show gray if loading fails.
            if (fm.logo == null) {
                GlideApp.with(context)
                    .load(R.drawable.nepal_police_logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .error(R.color.gray)
                    .centerInside()
                    .into(fmvh.ivLogo)
            }
            else {
                GlideApp.with(context)
                    .load(fm.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .error(R.color.gray)
                    .centerInside()
                    .into(fmvh.ivLogo)
            }
            // May be null when the name for the selected language is missing.
            val fmTitle = getFmTitle(fm)

            fmvh.tvTitle.text = fmTitle

            // position is captured when the row is bound, so the listener receives the index from
            // that bind.
            fmvh.ivPlay.setOnClickListener {
                listener?.onPlay(position, fm)
            }

            fmvh.ivStop.setOnClickListener {
                listener?.onStop(position, fm)
            }

            // Tapping the card does the same as the play button.
            fmvh.cvFileInfo.setOnClickListener {
                listener?.onPlay(position, fm)
            }

        }

    }

    private fun getFmTitle(fm: FM): String? {
        return if (LocaleManager.isEnglishSelected(context)) fm.name else fm.nameInNepali
    }

    override fun getItemCount(): Int {
        return fmList.size
    }


    /**
     * The given list becomes the adapter's list, and notifyDataSetChanged rebinds every row rather
     * than applying item diffs.
     */
    fun submitList(icList: List<FM>) {
        fmList = icList
        notifyDataSetChanged()

        Timber.v("count file accountlist : ${icList.size}")
    }

    /**
     * Each callback receives both the row position and its FM entry.
     */
    interface FMListener{
        fun onPlay(position: Int, fm: FM)
        fun onStop(position: Int, fm: FM)
    }

}
