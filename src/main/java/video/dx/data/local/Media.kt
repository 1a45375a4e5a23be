/*
 * Room entity for a saved media item; an id of 0 lets Room assign the key, and creationDate
 * defaults to construction time.
 */
package video.dx.data.local

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "media_table")
data class Media(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uri: Uri?,
    @ColumnInfo(name = "media_title") val name: String?,
    @ColumnInfo(name = "creationDate") val creationDate: Date = Date(System.currentTimeMillis()),
    val isLocal: Boolean = true,
)
