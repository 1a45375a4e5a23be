/*
 * Three variants of online media entry: an item whose isLocal defaults to false, a header with an
 * item count, and a banner ad.
 */
package video.dx.data.model

import android.net.Uri
import com.google.android.gms.ads.AdView
import java.util.Date

sealed class OnlineMedia
{
    data class OnlineMediaItem(
        val id: Long = 0,
        val uri: Uri?,
        val name: String?,
        val creationDate: Date?,
        val isLocal: Boolean = false,
    ) : OnlineMedia()

    data class Header(val itemsCount: Int) : OnlineMedia()

    data class BannerAd(val adView: AdView) : OnlineMedia()
}
