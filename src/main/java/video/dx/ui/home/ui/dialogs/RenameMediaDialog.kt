package video.dx.ui.home.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import video.dx.player.databinding.DialogRenameMediaBinding
import video.dx.ui.home.ui.home.HomeViewModel

/**
 * Shows a video's name and saves the edited one; an empty name shows an error and the dialog stays
 * open.
 */
@AndroidEntryPoint(DialogFragment::class)
class RenameMediaDialog : Hilt_RenameMediaDialog() {
    private lateinit var binding: DialogRenameMediaBinding
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRenameMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) binding.mediaNameEt.setText(requireArguments().getString(ARG_NAME))
        binding.cancelAction.setOnClickListener { dismiss() }
        binding.renameAction.setOnClickListener {
            val name = binding.mediaNameEt.requiredText() ?: return@setOnClickListener
            viewModel.renameMedia(requireArguments().getLong(ARG_ID), name)
            dismiss()
        }
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_NAME = "name"

        fun newInstance(id: Long, name: String) = RenameMediaDialog().apply { arguments = bundleOf(ARG_ID to id, ARG_NAME to name) }
    }
}
