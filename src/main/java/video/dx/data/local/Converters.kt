package video.dx.data.local

import android.net.Uri
import androidx.room.TypeConverter
import java.util.Date

/**
 * Room stores a Uri as its string and a Date as its milliseconds.
 */
class Converters
{
    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
