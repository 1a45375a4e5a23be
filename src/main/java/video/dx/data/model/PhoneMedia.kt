/*
 * Three variants of phone media entry: an item whose isLocal defaults to true, a header with an
 * item count, and a banner ad.
 */
package video.dx.data.model

import android.net.Uri
import com.google.android.gms.ads.AdView
import java.util.Date

sealed class PhoneMedia
{
    data class PhoneMediaItem(
        val id: Long = 0,
        val uri: Uri?,
        val name: String?,
        val creationDate: Date?,
        val isLocal: Boolean = true,
    ) : PhoneMedia()

    data class Header(val itemsCount: Int) : PhoneMedia()

    data class BannerAd(val adView: AdView) : PhoneMedia()
}
