package video.dx.ui.home.ui.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import video.dx.data.local.Media
import video.dx.player.R
import video.dx.player.databinding.DialogAddNewMediaBinding
import video.dx.ui.home.ui.home.HomeViewModel

/**
 * Asks for a name and a URL and stores them as a Media; an empty field shows an error and the dialog
 * stays open.
 */
@AndroidEntryPoint(DialogFragment::class)
class AddNewMediaDialog : Hilt_AddNewMediaDialog() {
    private lateinit var binding: DialogAddNewMediaBinding
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAddNewMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelAction.setOnClickListener { dismiss() }
        binding.addAction.setOnClickListener {
            val name = binding.mediaNameEt.requiredText() ?: return@setOnClickListener
            val url = binding.mediaUrlEt.requiredText() ?: return@setOnClickListener
            viewModel.addMedia(Media(uri = Uri.parse(url), name = name, isLocal = requireArguments().getBoolean(ARG_IS_LOCAL)))
            dismiss()
        }
    }

    companion object {
        private const val ARG_IS_LOCAL = "isLocal"

        fun newInstance(isLocal: Boolean) = AddNewMediaDialog().apply { arguments = bundleOf(ARG_IS_LOCAL to isLocal) }
    }
}

/**
 * The field's trimmed text, or null after showing the field's error when it is empty.
 */
internal fun EditText.requiredText(): String? {
    val text = text.toString().trim()
    if (text.isEmpty()) error = context.getString(R.string.field_required)
    return text.ifEmpty { null }
}
