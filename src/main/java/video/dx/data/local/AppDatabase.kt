/*
 * Provides one lazily built Room database holding the Media table, reached through getInstance,
 * which exposes MediaDao for queries.
 */
package video.dx.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Media::class], version = 1)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase()
{
    abstract fun mediaItemDao(): MediaDao

    companion object
    {
        // Volatile so a thread reading outside the lock sees a fully published instance.
        @Volatile
        private var instance: AppDatabase? = null
        private const val DATABASE_NAME: String = "app_database"

        fun getInstance(context: Context) : AppDatabase
        {
            var localInstance: AppDatabase? = instance
            if (localInstance == null)
            {
                synchronized(this)
                {
                    // Re-read under the lock: if two threads both saw null, the second one finds
                    // the database the first built instead of building another.
                    localInstance = instance
                    if (localInstance == null)
                    {
                        localInstance = buildDatabase(context)
                        instance = localInstance
                    }
                }
            }
            return localInstance as AppDatabase
        }

        private fun buildDatabase(context: Context) : AppDatabase
        {
            // The callback only calls the default onCreate, so a newly created database starts
            // empty.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : RoomDatabase.Callback()
                {
                    // Place to seed data when the database is first created
                    override fun onCreate(db: SupportSQLiteDatabase)
                    {
                        super.onCreate(db)
                    }
                }).build()
        }
    }
}
