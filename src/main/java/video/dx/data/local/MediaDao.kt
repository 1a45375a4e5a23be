/*
 * Room queries over media_table, split by the isLocal flag, with inserts, title renames and
 * deletes.
 */
package video.dx.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface MediaDao
{
    @Query("SELECT * FROM media_table WHERE isLocal IS :isLocal")
    fun getAllMedia(isLocal: Boolean): Flow<List<Media>>


    @Query("UPDATE media_table SET media_title=:name WHERE id=:id")
    fun update(name: String, id: Long)


    // Room re-emits on any table write, and distinctUntilChanged drops emissions whose list equals
    // the previous one.
    fun getAllMediaUntilChanged(isLocal: Boolean): Flow<List<Media>> = getAllMedia(isLocal).distinctUntilChanged()


    // A row whose id already exists is skipped, not replaced.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMedia(media: Media)


    @Query("DELETE FROM media_table")
    suspend fun clearAll()

    @Query("DELETE FROM media_table WHERE id = :id")
    suspend fun removeMedia(id: Long)
}
