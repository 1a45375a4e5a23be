package video.dx.ui.home.ui.home.tabs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import video.dx.player.R
import video.dx.player.databinding.BannerAdContainerBinding

/**
 * The rows both tabs list: a media row shows the video's name and a menu button, a header shows its
 * count, and a banner row shows its AdView inside banner_ad_container. Subclasses say which kind of
 * row an item is and pass the clicks on to their listeners.
 */
abstract class MediaListAdapter<T : Any>(private var items: ArrayList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected abstract fun nameOf(item: T): String?
    protected abstract fun headerCountOf(item: T): Int?
    protected abstract fun adViewOf(item: T): AdView?
    protected abstract fun onItemClick(view: View, position: Int, item: T)
    protected abstract fun onMenuClick(view: View, position: Int, item: T)
    protected abstract fun onHeaderClick(view: View, position: Int, item: T)

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun insertBannerAd(position: Int, bannerAd: T) {
        items.add(position, bannerAd)
        notifyItemInserted(position)
    }

    /** The AdView of the banner row at the position, or null for any other row. */
    fun returnAdView(position: Int): Any? = adViewOf(items[position])

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            adViewOf(item) != null -> TYPE_BANNER
            headerCountOf(item) != null -> TYPE_HEADER
            else -> TYPE_MEDIA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            TYPE_BANNER -> BannerAdContainerBinding.inflate(inflater, parent, false).root
            TYPE_HEADER -> TextView(parent.context).apply { setPadding(32, 16, 32, 16) }
            else -> inflater.inflate(R.layout.media_list_item, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (holder.itemViewType) {
            TYPE_BANNER -> {
                val adView = adViewOf(item)!!
                (adView.parent as? ViewGroup)?.removeView(adView)
                // The row's view is banner_ad_container's card itself.
                val card = view as ViewGroup
                card.removeAllViews()
                card.addView(adView)
            }
            TYPE_HEADER -> {
                (view as TextView).text = headerCountOf(item).toString()
                view.setOnClickListener { onHeaderClick(it, holder.bindingAdapterPosition, item) }
            }
            else -> {
                view.findViewById<TextView>(R.id.mediaName).text = nameOf(item)
                view.setOnClickListener { onItemClick(it, holder.bindingAdapterPosition, item) }
                view.findViewById<ImageView>(R.id.mediaMenu)
                    .setOnClickListener { onMenuClick(it, holder.bindingAdapterPosition, item) }
            }
        }
    }

    private companion object {
        const val TYPE_MEDIA = 0
        const val TYPE_HEADER = 1
        const val TYPE_BANNER = 2
    }
}
