package video.dx.ui.home.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import video.dx.data.local.Media
import video.dx.data.local.MediaDao
import javax.inject.Inject

/**
 * The saved videos of both tabs, and the writes of the dialogs, each run off the main thread.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(private val mediaDao: MediaDao) : ViewModel() {
    val allLocalMedia: Flow<List<Media>> = mediaDao.getAllMediaUntilChanged(true)
    val allOnlineMedia: Flow<List<Media>> = mediaDao.getAllMediaUntilChanged(false)

    fun addMedia(media: Media) {
        viewModelScope.launch(Dispatchers.IO) { mediaDao.insertMedia(media) }
    }

    fun renameMedia(id: Long, name: String) {
        viewModelScope.launch(Dispatchers.IO) { mediaDao.update(name, id) }
    }

    fun removeMedia(id: Long) {
        viewModelScope.launch(Dispatchers.IO) { mediaDao.removeMedia(id) }
    }
}
