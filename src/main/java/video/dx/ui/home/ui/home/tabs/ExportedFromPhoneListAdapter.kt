package video.dx.ui.home.ui.home.tabs

import android.view.View
import video.dx.data.model.PhoneMedia

/**
 * The Local tab's rows.
 */
class ExportedFromPhoneListAdapter(modelList: ArrayList<PhoneMedia>) : MediaListAdapter<PhoneMedia>(modelList) {
    private var itemClickListener: OnItemClickListener? = null
    private var headerClickListener: OnHeaderClickListener? = null
    private var menuClickListener: OnMenuClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, pos: Int, model: PhoneMedia?)
    }

    interface OnHeaderClickListener {
        fun onHeaderClick(view: View?, pos: Int, model: PhoneMedia?)
    }

    interface OnMenuClickListener {
        fun onMenuClick(view: View?, pos: Int, model: PhoneMedia?)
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

    override fun nameOf(item: PhoneMedia) = (item as? PhoneMedia.PhoneMediaItem)?.name

    override fun headerCountOf(item: PhoneMedia) = (item as? PhoneMedia.Header)?.itemsCount

    override fun adViewOf(item: PhoneMedia) = (item as? PhoneMedia.BannerAd)?.adView

    override fun onItemClick(view: View, position: Int, item: PhoneMedia) {
        itemClickListener?.onItemClick(view, position, item)
    }

    override fun onMenuClick(view: View, position: Int, item: PhoneMedia) {
        menuClickListener?.onMenuClick(view, position, item)
    }

    override fun onHeaderClick(view: View, position: Int, item: PhoneMedia) {
        headerClickListener?.onHeaderClick(view, position, item)
    }
}
