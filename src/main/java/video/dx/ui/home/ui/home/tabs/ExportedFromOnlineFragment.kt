/*
 * Shows the activity's online media as a list with banner ads placed between the rows.
 * onViewCreated builds the adapter, shows the spinner and then starts collecting allOnlineMedia
 * from the shared HomeViewModel. Each emission is mapped to OnlineMediaItem rows and handed to the
 * adapter. When the list is not empty, banner rows are inserted every ITEMS_PER_AD positions and
 * loaded one after another through a listener chain. Taps open PlayerActivity, while the overflow
 * menu and the fab open rename, delete and add dialogs under the shared "dialog" tag.
 */
package video.dx.ui.home.ui.home.tabs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import video.dx.data.model.OnlineMedia
import video.dx.player.PlayerActivity
import video.dx.player.R
import video.dx.player.databinding.FragmentExportedFromOnlineBinding
import video.dx.ui.home.ui.dialogs.AddNewMediaDialog
import video.dx.ui.home.ui.dialogs.DeleteMediaDialog
import video.dx.ui.home.ui.dialogs.RenameMediaDialog
import video.dx.ui.home.ui.home.HomeViewModel
import video.dx.utils.Constants

@AndroidEntryPoint(Fragment::class)
class ExportedFromOnlineFragment : Hilt_ExportedFromOnlineFragment() {

    private lateinit var binding: FragmentExportedFromOnlineBinding
    /**
     * Created in setAdapter; later steps dereference it with !!, so setAdapter has to run before
     * any of them.
     */
    var mAdapter: ExportedFromOnlineListAdapter? = null
    /**
     * The same stride places banners in addBannerAds and moves the load chain forward, which keeps
     * every loaded index on a banner row.
     */
    val ITEMS_PER_AD = 4
    /**
     * Scoped to the activity, so other fragments in the same activity share this ViewModel
     * instance and its flow.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private val modelList: ArrayList<OnlineMedia> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_exported_from_online, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before observeData, because its callback
        // updates mAdapter and then dereferences it in addBannerAds and loadBannerAd.
        setAdapter()
        hideEmptyView()
        // The spinner stays on until the first emission arrives; both branches of observeData turn
        // it off.
        showRefreshing()
        observeData()

        binding.fab.setOnClickListener { v: View? ->
            showAddNewMediaDialog()
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs until the view is destroyed; a new view starts its own. Every
            // emission replaces the whole list, banners included.
            viewModel.allOnlineMedia.collect { videos ->
                val list = videos.map { video ->
                    OnlineMedia.OnlineMediaItem(
                        id = video.id,
                        uri = video.uri,
                        name = video.name,
                        creationDate = video.creationDate
                    )
                }
                // The rows are copied into a fresh ArrayList, so the adapter never holds the list
                // produced by map.
                mAdapter?.updateList(ArrayList(list))
                if (list.isNotEmpty()) {
                    hideEmptyView()
                    hideRefreshing()
                    // Runs after updateList, so the banners are placed among the rows of this
                    // emission.
                    addBannerAds()
                    loadBannerAds()
                } else {
                    showEmptyView()
                    hideRefreshing()

                }
            }
        }
    }

    fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    private fun showRefreshing() {
        binding.swipeRefreshRecyclerList.isEnabled = true
        binding.swipeRefreshRecyclerList.isRefreshing = true
    }

    fun hideRefreshing() {

        binding.swipeRefreshRecyclerList.isRefreshing = false
        // Disabling the layout stops pull-to-refresh, since the fragment sets no refresh listener.
        binding.swipeRefreshRecyclerList.isEnabled = false
    }

    private fun setAdapter() {
        mAdapter = ExportedFromOnlineListAdapter(modelList)
        binding.recyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mAdapter

        // Add item listener for click events
        mAdapter!!.SetOnItemClickListener(object : ExportedFromOnlineListAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int, model: OnlineMedia) {
                when (model) {
                    is OnlineMedia.OnlineMediaItem -> {
                        // The URI goes to PlayerActivity as plain text in a share-style intent
                        // rather than as intent data.
                        startActivity(
                            Intent(requireActivity(), PlayerActivity::class.java).apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, model.uri.toString())
                                type = "text/plain"
                            }
                        )
                    }
                    else -> {}
                }
            }
        })

        mAdapter!!.SetOnHeaderClickListener(HeaderClickListener())

        // Add context menu listener for popup menu
        mAdapter!!.SetOnMenuClickListener(object : ExportedFromOnlineListAdapter.OnMenuClickListener {
            override fun onMenuClick(view: View?, position: Int, model: OnlineMedia?) {
                // A menu tap with a null view is ignored, because the popup needs a view to anchor
                // to.
                if (view != null) showPopupWindow(view, model!!)
            }
        })
    }

    private fun showAddNewMediaDialog() {
        val ft = childFragmentManager.beginTransaction()
        // Any dialog already shown under "dialog" is removed in the same transaction, so at most
        // one of the add, rename and delete dialogs is open; the back-stack entry lets Back
        // dismiss it.
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack(null)
        AddNewMediaDialog.newInstance(false).show(ft, "dialog")
    }

    private fun showRenameMediaDialog(model: OnlineMedia.OnlineMediaItem) {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack(null)
        // A null name is passed as an empty string; the dialog is keyed by the media id.
        val dialogFragment: DialogFragment = RenameMediaDialog.newInstance(
            model.id,
            model.name ?: ""
        )
        dialogFragment.show(ft, "dialog")
    }

    private fun showDeleteMediaDialog(model: OnlineMedia.OnlineMediaItem) {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack(null)
        val dialogFragment: DialogFragment = DeleteMediaDialog.newInstance(
            model.id
        )
        dialogFragment.show(ft, "dialog")
    }

    /**
     * It overrides nothing, so header taps run only what the interface itself defines.
     */
    private inner class HeaderClickListener : ExportedFromOnlineListAdapter.OnHeaderClickListener

    private fun showPopupWindow(view: View, model: OnlineMedia) {
        // The theme wrapper applies CustomPopupStyle to the popup menu.
        val ctw: Context = ContextThemeWrapper(requireActivity(), R.style.CustomPopupStyle)
        val popup = PopupMenu(ctw, view)
        popup.menuInflater.inflate(R.menu.options_menu, popup.menu)
        popup.setOnMenuItemClickListener { item: MenuItem? ->
            when (item?.itemId) {
                R.id.action_rename -> {
                    // Only real media rows can be renamed or deleted; for other row types both
                    // actions do nothing.
                    if (model is OnlineMedia.OnlineMediaItem) {
                        showRenameMediaDialog(model)
                    }
                }
                R.id.action_share -> {
                    Toast.makeText(requireActivity(), "share ", Toast.LENGTH_LONG).show()
                }
                R.id.action_delete -> {
                    if (model is OnlineMedia.OnlineMediaItem) {
                        showDeleteMediaDialog(model)
                    }
                }
            }
            // Returning true marks every menu click as handled, matched or not.
            true
        }
        popup.show()
    }

    fun addBannerAds() {
        // itemCount is read again on each pass, so the bound grows as banners are added. With 6
        // rows: insert at 1 (count 7), insert at 5 (count 8), then 9 > 8 stops the loop.
        var i = 1
        while (i <= mAdapter!!.itemCount) {
            // Each banner gets a new, unloaded AdView; loading happens later in loadBannerAds.
            val adView = AdView(requireActivity())
            adView.adSize = AdSize.BANNER
            adView.adUnitId = Constants.BANNER_AD2
            mAdapter!!.insertBannerAd(i, OnlineMedia.BannerAd(adView))
            i += ITEMS_PER_AD
        }
    }

    private fun loadBannerAds() {
        // The first banner loads here; each answer of its listener loads the next one.
        loadBannerAd(1)
    }

    /**
     * Loads one banner and attaches a listener that continues at index + ITEMS_PER_AD. From index
     * 1 with 8 rows the chain loads 1 and 5, then stops at 9.
     */
    private fun loadBannerAd(index: Int) {
        // The chain stops past the last row; the stride of addBannerAds keeps each index on a banner.
        if (index >= mAdapter!!.itemCount) {
            return
        }
        val item = mAdapter!!.returnAdView(index)
        // Any row at this index that is not an AdView is treated as an error rather than skipped.
        if (item !is AdView) {
            throw ClassCastException("Expected item at index " + index + " to be a banner ad ad.")
        }
        // The listener carries its index so that the next step knows where to continue.
        item.adListener = LoadBannerAdListener(this, index)
        item.loadAd(AdRequest.Builder().build())
    }

    /**
     * The [AdListener] for banner ads. When an ad fails to load, the next ad will be
     * loaded.
     */
    private inner class LoadBannerAdListener internal constructor(
        private val fragment: ExportedFromOnlineFragment,
        private val index: Int
    ) : AdListener() {
        override fun onAdLoaded() {
            // Success and failure both move on, so a single failed banner does not stop the rest
            // from loading.
            fragment.loadBannerAd(index + fragment.ITEMS_PER_AD)
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            // The previous BannerAd failed to load, call this method again to load the next ad in
            // the items list.
            fragment.loadBannerAd(index + fragment.ITEMS_PER_AD)
        }
    }
}
