/*
 * Lists the app's locally stored videos from the shared HomeViewModel in a RecyclerView, places
 * banner ads between rows, and lets the user add videos through one of several pickers.
 * onViewCreated builds the adapter and then collects viewModel.allLocalMedia. Each emission
 * re-takes persisted read grants, maps every Media to a PhoneMediaItem, pushes the list to the
 * adapter, then inserts and loads ads. The FAB calls openFile, which picks a chooser from
 * Prefs.fileAccess; picker results return through onActivityResult, which reads the display name
 * and hands the pick to viewModel.addMedia. Row menus open rename and delete dialogs that share
 * one fragment tag.
 */
package video.dx.ui.home.ui.home.tabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.obsez.android.lib.filechooser.ChooserDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import video.dx.data.local.Media
import video.dx.data.model.PhoneMedia
import video.dx.player.MediaStoreChooserActivity
import video.dx.player.PlayerActivity
import video.dx.player.Prefs
import video.dx.player.R
import video.dx.player.Utils
import video.dx.player.databinding.FragmentExportedFromPhoneBinding
import video.dx.ui.home.ui.dialogs.DeleteMediaDialog
import video.dx.ui.home.ui.dialogs.RenameMediaDialog
import video.dx.ui.home.ui.home.HomeViewModel
import video.dx.utils.Constants

@AndroidEntryPoint(Fragment::class)
class ExportedFromPhoneFragment : Hilt_ExportedFromPhoneFragment() {
    private lateinit var binding: FragmentExportedFromPhoneBinding
    internal var mAdapter: ExportedFromPhoneListAdapter? = null
    /**
     * Spacing between banner ads; with inserts at 1, 5, 9 and so on, each ad is followed by three
     * video rows before the next ad.
     */
    private val ITEMS_PER_AD = 4
    /**
     * Starts empty and is only the adapter's initial list; later contents arrive through
     * updateList from observeData.
     */
    private val modelList = ArrayList<PhoneMedia>()
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; observeData, openFile and onActivityResult all read it, so they
     * must not run before that.
     */
    internal lateinit var mPrefs: Prefs

    companion object {
        /**
         * The two request codes tell onActivityResult whether the result came from the document
         * picker (1) or MediaStoreChooserActivity (20); only the first gets a persisted grant.
         */
        private const val REQUEST_CHOOSER_VIDEO = 1
        private const val REQUEST_CHOOSER_VIDEO_MEDIASTORE = 20
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_exported_from_phone,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: mPrefs must exist before observeData reads scopeUri, and setAdapter must
        // run first because the collector writes to mAdapter.
        mPrefs = Prefs(requireActivity())
        setAdapter()
        hideEmptyView()
        // The spinner stays on until the first emission reaches hideRefreshing.
        showRefreshing()
        observeData()
        binding.fab.setOnClickListener { openFile(null) }
    }

    private fun observeData() {
        val resolver = requireActivity().contentResolver
        // Scoped to the view lifecycle, so collection stops once the view is destroyed and binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allLocalMedia.collect {

                val items = it.map { media ->
                    media.uri?.let { uri ->
                        var alreadyHavePermission = false

                        // Runs once per media item: every persisted grant other than scopeUri is
                        // either matched against this item's URI or re-taken as a read grant, so N
                        // items with M grants make up to N×M calls.
                        for (uriPermission in resolver.persistedUriPermissions) {
                            // The scope URI grant is neither re-taken nor counted as a match.
                            if (uriPermission.uri == mPrefs.scopeUri)
                                continue

                            // alreadyHavePermission records whether this media's own URI is
                            // already among the persisted grants, so it is not taken twice.
                            if (uriPermission.uri == uri) {
                                alreadyHavePermission = true
                            } else {
                                // Re-taking throws SecurityException when no persistable grant is
                                // held; it is logged and the loop continues.
                                try {
                                    resolver.takePersistableUriPermission(
                                        uriPermission.uri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                } catch (e: SecurityException) {
                                    e.printStackTrace()
                                }

                            }
                        }
                        // The item's own URI is taken only if no grant matched; a failure is
                        // logged and the item is still listed.
                        if (!alreadyHavePermission) {
                            try {
                                resolver.takePersistableUriPermission(
                                    uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                            }

                        }
                    }
                    // Every Media becomes a row regardless of a null URI or a failed grant.
                    PhoneMedia.PhoneMediaItem(
                        media.id,
                        media.uri,
                        media.name,
                        media.creationDate
                    )
                }
                // A fresh ArrayList is passed on every emission.
                mAdapter?.updateList(ArrayList(items))
                if (items.isNotEmpty()) {
                    hideEmptyView()
                    hideRefreshing()
                    // Ads are inserted after the list update because addBannerAds works from the
                    // adapter's current itemCount.
                    addBannerAds()
                    loadBannerAds()
                } else {
                    // An empty result shows the empty view and stops the spinner without adding
                    // ads.
                    showEmptyView()
                    hideRefreshing()
                }
            }
        }
    }

    internal fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    internal fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    /**
     * The swipe layout is enabled only to show the initial spinner.
     */
    private fun showRefreshing() {
        with(binding.swipeRefreshRecyclerList) {
            isEnabled = true
            isRefreshing = true
        }
    }

    /**
     * Disabling it afterwards keeps the user from pulling to refresh.
     */
    internal fun hideRefreshing() {
        with(binding.swipeRefreshRecyclerList) {
            isRefreshing = false
            isEnabled = false
        }
    }

    private fun setAdapter() {

        mAdapter = ExportedFromPhoneListAdapter(modelList)
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mAdapter
        mAdapter?.SetOnItemClickListener(object :
            ExportedFromPhoneListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, pos: Int, model: PhoneMedia?) {
                // Only PhoneMediaItem rows start playback; banner ad rows are ignored. The item
                // URI is passed as ACTION_VIEW data to PlayerActivity.
                if (model is PhoneMedia.PhoneMediaItem) {
                    val playIntent = Intent(requireActivity(), PlayerActivity::class.java)
                    playIntent.action = Intent.ACTION_VIEW
                    playIntent.data = model.uri
                    startActivity(playIntent)
                }
            }
        })
        mAdapter?.SetOnHeaderClickListener(object :
            ExportedFromPhoneListAdapter.OnHeaderClickListener {
            // Header clicks do nothing.
            override fun onHeaderClick(view: View?, pos: Int, model: PhoneMedia?) {

            }
        })
        mAdapter?.SetOnMenuClickListener(object : ExportedFromPhoneListAdapter.OnMenuClickListener {
            override fun onMenuClick(view: View?, pos: Int, model: PhoneMedia?) {
                // model is asserted non-null, so the adapter must always pass one for menu clicks.
                view?.let { it1 -> showPopupWindow(it1, model!!) }
            }
        })
    }

    private fun showRenameMediaDialog(model: PhoneMedia.PhoneMediaItem) {
        // Both dialogs use the tag "dialog"; any existing one is removed in the same transaction
        // so only one is shown, and the back stack entry lets Back dismiss it.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val prev: Fragment? = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        // A null name is passed as an empty string.
        val dialogFragment = RenameMediaDialog.newInstance(model.id, model.name ?: "")
        dialogFragment.show(transaction, "dialog")
    }

    /**
     * Same tag handling as the rename dialog; only the media id is passed.
     */
    private fun showDeleteMediaDialog(model: PhoneMedia.PhoneMediaItem) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val prev: Fragment? = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dialogFragment = DeleteMediaDialog.newInstance(model.id)
        dialogFragment.show(transaction, "dialog")
    }

    private fun showPopupWindow(view: View, model: PhoneMedia) {
        val wrapper = ContextThemeWrapper(requireActivity(), R.style.CustomPopupStyle)
        val popMenu = PopupMenu(wrapper, view)
        popMenu.menuInflater.inflate(R.menu.options_menu, popMenu.menu)
        // Every branch, including unknown ids, returns true, so each click counts as handled;
        // share only shows a toast.
        popMenu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.action_rename -> {
                    if (model is PhoneMedia.PhoneMediaItem)
                        showRenameMediaDialog(model)

                    return@setOnMenuItemClickListener true
                }
                R.id.action_share -> {
                    Toast.makeText(requireActivity(), "share ", Toast.LENGTH_LONG).show()
                    return@setOnMenuItemClickListener true
                }
                R.id.action_delete -> {
                    if (model is PhoneMedia.PhoneMediaItem)
                        showDeleteMediaDialog(model)

                    return@setOnMenuItemClickListener true
                }
            }
            true
        }
        popMenu.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes are handled here and never reach super. Picks from both are stored; only
        // REQUEST_CHOOSER_VIDEO takes a persisted grant.
        if (requestCode == REQUEST_CHOOSER_VIDEO || requestCode == REQUEST_CHOOSER_VIDEO_MEDIASTORE) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from either chooser is expected to carry data; data!! throws
                // otherwise.
                val uri = data!!.data
                if (requestCode == REQUEST_CHOOSER_VIDEO) {
                    var alreadyHavePermission = false
                    val resolver = requireActivity().contentResolver
                    // Same scan as in observeData, minus re-taking: it only checks whether the
                    // picked URI is already granted, skipping scopeUri.
                    for (uriPermission in resolver.persistedUriPermissions) {
                        if (uriPermission.uri == mPrefs.scopeUri)
                            continue

                        if (uriPermission.uri == uri)
                            alreadyHavePermission = true

                    }
                    // Both read and write are requested here, unlike the read-only grants taken
                    // while observing.
                    if (!alreadyHavePermission && uri != null) {
                        try {
                            resolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }

                    }
                }
                Log.d("link of video", uri.toString())
                if (uri != null) {
                    // A null cursor skips the add; otherwise the first row's DISPLAY_NAME becomes
                    // the Media name, stored with the picked URI and isLocal true.
                    val cursor: Cursor? = requireActivity().contentResolver.query(uri, null, null, null, null)
                    // try to get the filename from the resolver
                    cursor?.use {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        it.moveToFirst()
                        viewModel.addMedia(
                            Media(
                                name = it.getString(nameIndex),
                                uri = uri,
                                isLocal = true
                            )
                        )
                    }
                }
            }
            // Returning keeps both request codes from reaching super.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun openFile(pickerInitialUri: Uri?) {
        val tvBox = Utils.isTvBox(requireActivity())
        val targetSdkVersion =
            requireActivity().applicationContext.applicationInfo.targetSdkVersion

        // A TV box on Android R or later, with target SDK R or later and fileAccess "auto", goes
        // straight to MediaStoreChooserActivity. Otherwise: "mediastore" also uses it; a TV box
        // with "auto" below R uses alternativeChooser; "legacy" uses alternativeChooser; anything
        // else opens the document picker. For example, a phone with "auto" passes the first test,
        // is not "mediastore", is no TV box and is not "legacy", so it gets ACTION_OPEN_DOCUMENT.
        if (!(tvBox &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    targetSdkVersion >= Build.VERSION_CODES.R &&
                    mPrefs.fileAccess == "auto")
        ) {
            if (mPrefs.fileAccess != "mediastore") {
                if (tvBox && (mPrefs.fileAccess == "auto")) {
                    alternativeChooser(
                        requireActivity(),
                        pickerInitialUri,
                        true
                    )
                    return
                }

                if (mPrefs.fileAccess != "legacy") {
                    // Falls back to the Movies folder URI when no URI is given, when it is a
                    // supported network URI, or when it does not exist; the FAB passes null, so it
                    // always starts in Movies.
                    val pickerInitialUriBase =
                        if (pickerInitialUri == null ||
                            Utils.isSupportedNetworkUri(pickerInitialUri) ||
                            !Utils.fileExists(
                                requireActivity(), pickerInitialUri
                            )
                        ) Utils.getMoviesFolderUri()
                        else pickerInitialUri

                    // createBaseFileIntent adds the advanced-view extra and, on O and later, the
                    // initial location.
                    val i = createBaseFileIntent(
                        Intent.ACTION_OPEN_DOCUMENT, pickerInitialUriBase
                    )

                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "video/*"
                    val mimetypes = Utils.supportedMimeTypesVideo
                    i.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

                    // Below R the intent is pinned to the component Utils.getSystemComponent
                    // returns, if it returns one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val component = Utils.getSystemComponent(requireActivity(), i)
                        if (component != null) {
                            i.component = component
                        }
                    }

                    // Persistable and read/write grant flags are set so onActivityResult can call
                    // takePersistableUriPermission on the returned URI.
                    i.addFlags(
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    startActivityForResult(i, REQUEST_CHOOSER_VIDEO)
                } else {
                    alternativeChooser(
                        requireActivity(), pickerInitialUri, true
                    )
                }
            } else {
                val intent = Intent(
                    requireActivity(),
                    MediaStoreChooserActivity::class.java
                )
                startActivityForResult(intent, REQUEST_CHOOSER_VIDEO_MEDIASTORE)
            }
        } else {
            val intent = Intent(
                requireActivity(),
                MediaStoreChooserActivity::class.java
            )
            startActivityForResult(intent, REQUEST_CHOOSER_VIDEO_MEDIASTORE)
        }
    }

    /**
     * SHOW_ADVANCED is a plain string extra; EXTRA_INITIAL_URI is added only on O or later and
     * only for a non-null URI.
     */
    private fun createBaseFileIntent(action: String, initialUri: Uri?): Intent {
        val i = Intent(action)

        i.putExtra("android.content.extra.SHOW_ADVANCED", true)

        // set the initial URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && initialUri != null) i.putExtra(
            DocumentsContract.EXTRA_INITIAL_URI,
            initialUri
        )
        return i
    }

    /**
     * Opens a file-system dialog filtered by video or subtitle extensions, starting in the public
     * Movies directory unless initialUri's scheme-specific part names an existing path. A chosen
     * video is turned into a file URI and passed to mPrefs.updateMedia after marking it
     * persistent; this path does not call viewModel.addMedia. It always returns true, and callers
     * ignore the result.
     */
    private fun alternativeChooser(
        activity: Context, initialUri: Uri?, isVideo: Boolean
    ): Boolean {
        var initialDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        ).absolutePath

        if (initialUri != null && File(initialUri.schemeSpecificPart).exists()) initialDir =
            initialUri.schemeSpecificPart
        val chooser = ChooserDialog(
            activity, R.style.FileChooserStyle_Dark
        )
            .withStartFile(initialDir)
            .withFilter(
                false, false,
                *(if (isVideo) Utils.supportedExtensionsVideo
                else Utils.supportedExtensionsSubtitle)
            )
            .withChosenListener(ChooserDialog.Result { _, file ->
                val uri = DocumentFile.fromFile(file).uri
                // With isVideo false a chosen file is not stored.
                if (isVideo) {
                    mPrefs.setPersistent(true)
                    mPrefs.updateMedia(activity, uri, null)
                }
            })
            .withOnCancelListener { dialog -> dialog.cancel() }
        // Back moves up one directory; Back at the top cancels the dialog.
        chooser.withOnBackPressedListener { dialog -> chooser.goBack() }
            .withOnLastBackPressedListener { dialog -> dialog.cancel() }

        chooser.build().show()
        return true
    }


    /**
     * Inserts an AdView at position 1 and every ITEMS_PER_AD after it. The bound reads itemCount
     * on each pass, so it grows with each insert: with 6 videos, an ad goes in at 1 (count 7),
     * then at 5 (count 8), and i = 9 ends the loop, leaving ads at 1 and 5.
     */
    internal fun addBannerAds() {
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        var i = 1
        while (i <= mAdapter!!.itemCount) {
            val adView = AdView(requireActivity())
            adView.adSize = AdSize.BANNER
            adView.adUnitId = Constants.BANNER_AD1
            mAdapter?.insertBannerAd(
                i, PhoneMedia.BannerAd(
                    adView
                )
            )
            i += ITEMS_PER_AD
        }
    }

    /**
     * Loads banner ads in the items list.
     */
    internal fun loadBannerAds() {
        // Load the first banner ad in the items list (subsequent ads will be loaded automatically
        // in sequence).
        loadBannerAd(1)
    }

    /**
     * Loads the ads one at a time along the positions addBannerAds used (1, 5, 9 …); the chain
     * ends at the first index at or past itemCount. The row at each index must hold an AdView or a
     * ClassCastException is thrown, so the step here must match ITEMS_PER_AD in addBannerAds.
     */
    private fun loadBannerAd(index: Int) {
        if (index >= mAdapter!!.itemCount) {
            return
        }

        val adView = mAdapter!!.returnAdView(index)
        if (adView !is AdView) {
            throw ClassCastException("Expected item at index " + index + " to be a banner ad ad.")
        }

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The previous banner ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadBannerAd(index + ITEMS_PER_AD)
            }

            // A failure still moves the chain on, so one failed ad does not stop the later ones.
            override fun onAdFailedToLoad(errorCode: Int) {

                // The previous banner ad failed to load. Call this method again to load
                // the next ad in the items list.
                loadBannerAd(index + ITEMS_PER_AD)
            }
        }

        // Load the banner ad.
        adView.loadAd(AdRequest.Builder().build())
    }
}
