/*
 * Shows the home screen's local and online media tabs, or an empty view with buttons to add either
 * kind when both lists are empty. onViewCreated builds Prefs, sets up the tab pager and its
 * labels, starts collecting the view model's two media flows, and wires the empty view's buttons.
 * The online button opens AddNewMediaDialog. The local button picks a video through one of three
 * routes, chosen from Prefs.fileAccess and the device. When a pick comes back as an activity
 * result, its display name is looked up and the video is added to the view model as local media.
 */
package video.dx.ui.home.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayoutMediator
import com.obsez.android.lib.filechooser.ChooserDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import video.dx.data.local.Media
import video.dx.player.MediaStoreChooserActivity
import video.dx.player.Prefs
import video.dx.player.R
import video.dx.player.Utils
import video.dx.player.databinding.FragmentHomeBinding
import video.dx.ui.home.ui.dialogs.AddNewMediaDialog

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Built in onViewCreated before setupClick wires the buttons that lead to openFile and
     * onActivityResult, which both read it.
     */
    private lateinit var mPrefs: Prefs
    /**
     * Scoped to the host activity, so other fragments of that activity share the same media flows.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrefs = Prefs(requireActivity())
        setupTabView()
        observeData()
        setupClick()
    }

    /**
     * Combines the latest local and online lists into one flag, which is true when either list has
     * items. The collect block uses that flag to show the tabs or the empty view. Collection is
     * tied to the view lifecycle, so it stops when the view is destroyed. As a side effect, if
     * only online media exist, the pager jumps to page 1 without animation: no local items and two
     * online items gives page 1 with the tabs shown.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allLocalMedia.combine(viewModel.allOnlineMedia) { localMedias, onlineMedias ->
                if (onlineMedias.isNotEmpty() && localMedias.isEmpty()) {
                    binding.pager.setCurrentItem(1, false)
                }
                // False only when both lists are empty.
                !(localMedias.isEmpty() && onlineMedias.isEmpty())
            }.collect {
                if (it) {
                    binding.tabsView.visibility = View.VISIBLE
                    binding.emptyView.emptyViewContainer.visibility = View.GONE
                } else {
                    binding.tabsView.visibility = View.GONE
                    binding.emptyView.emptyViewContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Tab positions index both two-element arrays, so the pager's adapter may hold at most two
     * pages.
     */
    private fun setupTabView() {
        val titles = arrayOf(getString(R.string.empty_s3), getString(R.string.empty_s4))
        val icons = intArrayOf(
            R.drawable.ic_local_video_small_ic_selector,
            R.drawable.ic_online_video_small_ic_selector
        )
        binding.pager.adapter = ViewPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = titles[position]
            tab.icon = ResourcesCompat.getDrawable(resources, icons[position], null)
        }.attach()
        // Runs after attach, because the mediator creates the tab views whose TextViews get
        // restyled.
        changeTabsFont()
    }

    /**
     * Walks the TabLayout's view tree. Its first child holds one ViewGroup per tab, and each
     * TextView inside a tab gets the regular font. Other children, such as the icon view, are left
     * unchanged.
     */
    private fun changeTabsFont() {
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.changa_regular), Typeface.NORMAL)
                }
            }
        }
    }

    private fun setupClick() {
        binding.emptyView.fetchOnlineAction.setOnClickListener {
            showAddNewMediaDialog()
        }
        binding.emptyView.fetchLocalAction.setOnClickListener {
            openFile()
        }
    }

    /**
     * Removes any dialog already tagged "dialog" and adds the transaction to the back stack before
     * showing the new one. This keeps at most one such dialog present, and Back pops the
     * transaction.
     */
    private fun showAddNewMediaDialog() {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        AddNewMediaDialog.newInstance(false).show(ft, "dialog")
    }

    /**
     * Handles both chooser request codes and passes any other code to the superclass. Only a
     * document picker result needs the persistable-permission work; a MediaStore chooser result
     * skips it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHOOSER_VIDEO || requestCode == REQUEST_CHOOSER_VIDEO_MEDIASTORE) {
            if (resultCode == Activity.RESULT_OK) {
                val videoUri = data!!.data
                if (requestCode == REQUEST_CHOOSER_VIDEO) {
                    val contentResolver = requireActivity().contentResolver
                    var alreadyHavePermission = false
                    // Re-takes every persisted read grant except the scope URI, as the Local tab
                    // does, so earlier picks stay readable; the URI just picked is taken below.
                    for (perm in contentResolver.persistedUriPermissions) {
                        if (perm.uri == mPrefs.scopeUri) {
                            // Keep scope
                            continue
                        }
                        // The new pick already has a persisted grant, so it is not taken again
                        // below.
                        if (perm.uri == videoUri) {
                            alreadyHavePermission = true
                        } else {
                            try {
                                contentResolver.takePersistableUriPermission(perm.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Taken only when no existing grant matched the pick. A SecurityException here
                    // is only printed, and the media is still added below.
                    if (!alreadyHavePermission && videoUri != null) {
                        try {
                            contentResolver.takePersistableUriPermission(videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The document picker's and the MediaStore chooser's picks are both stored.
                Log.d("link of video",videoUri.toString())
                // Reads the DISPLAY_NAME column of the URI's first row as the media name. The
                // block is skipped when the URI or the query result is null, and use closes the
                // cursor.
                videoUri?.let { uri ->
                    requireActivity().contentResolver.query(uri, null, null, null, null)
                        ?.use { cursor ->
                            val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                            cursor.moveToFirst()
                            viewModel.addMedia(Media(uri = uri, name = cursor.getString(nameIndex), isLocal = true)
                            )
                        }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * "mediastore" opens MediaStoreChooserActivity, as does "auto" on a TV box where both the
     * device and the app's target are Android 11 or later. "auto" on any other TV box, and
     * "legacy" everywhere, open the file dialog. Every other case opens the system document
     * picker. For example, "auto" on a TV box running Android 10 takes the second branch.
     */
    private fun openFile(pickerInitialUri: Uri? = null) {
        val isTvBox = Utils.isTvBox(requireActivity())
        val targetSdk = requireActivity().applicationContext.applicationInfo.targetSdkVersion
        if (isTvBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdk >= Build.VERSION_CODES.R && mPrefs.fileAccess == "auto"
            || mPrefs.fileAccess == "mediastore"
        ) {
            val intent = Intent(requireActivity(), MediaStoreChooserActivity::class.java)
            startActivityForResult(intent, REQUEST_CHOOSER_VIDEO_MEDIASTORE)
        } else if (isTvBox && mPrefs.fileAccess == "auto") {
            alternativeChooser(requireActivity(), pickerInitialUri, true)
        } else if (mPrefs.fileAccess != "legacy") {
            // Starts in pickerInitialUri only when it is set, is not a supported network URI and
            // exists; otherwise it starts in the Movies folder URI.
            val defaultDir = if (pickerInitialUri != null && !Utils.isSupportedNetworkUri(pickerInitialUri) && Utils.fileExists(
                    requireActivity(),
                    pickerInitialUri
                )
            ) pickerInitialUri else Utils.getMoviesFolderUri()
            val intent = createBaseFileIntent(Intent.ACTION_OPEN_DOCUMENT, defaultDir)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "video/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, Utils.supportedMimeTypesVideo)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Use the system document picker when one is found
                val component = Utils.getSystemComponent(requireActivity(), intent)
                if (component != null) intent.component = component
            }
            startActivityForResult(intent, REQUEST_CHOOSER_VIDEO)
        } else {
            alternativeChooser(requireActivity(), pickerInitialUri, true)
        }
    }

    /**
     * Adds an extra asking the picker to show advanced roots. On Android 8.0 or later it also
     * passes the starting location; on older versions initialUri is ignored.
     */
    private fun createBaseFileIntent(action: String, initialUri: Uri?): Intent {
        val intent = Intent(action)
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && initialUri != null) {
            intent.putExtra("android.provider.extra.INITIAL_URI", initialUri)
        }
        return intent
    }
    /**
     * Opens a file dialog on the raw file system. It starts at the path of pickerInitialUri when
     * that path exists, otherwise at the public Movies directory, and filters by video or subtitle
     * extensions. A chosen video file becomes a file URI handed to Prefs.updateMedia with
     * persistence set, not to the view model. Always returns true.
     */
    private fun alternativeChooser(activity: Context, pickerInitialUri: Uri?, video: Boolean): Boolean {
        val currentDir = if (pickerInitialUri != null && File(pickerInitialUri.schemeSpecificPart).exists()) {
            pickerInitialUri.schemeSpecificPart
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
        }
        val extensions = if (video) Utils.supportedExtensionsVideo else Utils.supportedExtensionsSubtitle
        val dialog = ChooserDialog(activity, R.style.FileChooserStyle_Dark)
            .withStartFile(currentDir)
            .withFilter(false, false, *extensions)
            .withChosenListener { _, file ->
                val uri = DocumentFile.fromFile(file).uri
                if (video) {
                    mPrefs.setPersistent(true)
                    mPrefs.updateMedia(activity, uri, null)
                }
            }
        dialog.withOnCancelListener { it.cancel() }
        // Back moves up one directory; only Back at the last level cancels the dialog.
        dialog.withOnBackPressedListener {
            dialog.goBack()
        }
        dialog.withOnLastBackPressedListener {
            it.cancel()
        }
        dialog.build().show()
        return true
    }
    companion object {
        // Static final constants
        private const val REQUEST_CHOOSER_VIDEO = 1
        /**
         * onActivityResult compares these codes to tell the two choosers' results apart.
         */
        private const val REQUEST_CHOOSER_VIDEO_MEDIASTORE = 20
    }
}
