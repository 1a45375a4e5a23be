package video.dx.ui.home.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import video.dx.player.databinding.DialogDeleteMediaBinding
import video.dx.ui.home.ui.home.HomeViewModel

/**
 * Asks before a video is removed from its list.
 */
@AndroidEntryPoint(DialogFragment::class)
class DeleteMediaDialog : Hilt_DeleteMediaDialog() {
    private lateinit var binding: DialogDeleteMediaBinding
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeleteMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelAction.setOnClickListener { dismiss() }
        binding.deleteAction.setOnClickListener {
            viewModel.removeMedia(requireArguments().getLong(ARG_ID))
            dismiss()
        }
    }

    companion object {
        private const val ARG_ID = "id"

        fun newInstance(id: Long) = DeleteMediaDialog().apply { arguments = bundleOf(ARG_ID to id) }
    }
}
