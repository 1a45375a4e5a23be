package video.dx.ui.home.ui.home.tabs

import android.view.View
import video.dx.data.model.OnlineMedia

/**
 * The Online tab's rows.
 */
class ExportedFromOnlineListAdapter(modelList: ArrayList<OnlineMedia>) : MediaListAdapter<OnlineMedia>(modelList) {
    private var itemClickListener: OnItemClickListener? = null
    private var headerClickListener: OnHeaderClickListener? = null
    private var menuClickListener: OnMenuClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int, model: OnlineMedia)
    }

    interface OnHeaderClickListener {
        fun onHeaderClick(v: View?, position: Int, model: OnlineMedia?) {}
    }

    interface OnMenuClickListener {
        fun onMenuClick(view: View?, position: Int, model: OnlineMedia?)
    }

    fun SetOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun SetOnHeaderClickListener(listener: OnHeaderClickListener) {
        headerClickListener = listener
    }

    fun SetOnMenuClickListener(listener: OnMenuClickListener) {
        menuClickListener = listener
    }

    override fun nameOf(item: OnlineMedia) = (item as? OnlineMedia.OnlineMediaItem)?.name

    override fun headerCountOf(item: OnlineMedia) = (item as? OnlineMedia.Header)?.itemsCount

    override fun adViewOf(item: OnlineMedia) = (item as? OnlineMedia.BannerAd)?.adView

    override fun onItemClick(view: View, position: Int, item: OnlineMedia) {
        itemClickListener?.onItemClick(view, position, item)
    }

    override fun onMenuClick(view: View, position: Int, item: OnlineMedia) {
        menuClickListener?.onMenuClick(view, position, item)
    }

    override fun onHeaderClick(view: View, position: Int, item: OnlineMedia) {
        headerClickListener?.onHeaderClick(view, position, item)
    }
}
