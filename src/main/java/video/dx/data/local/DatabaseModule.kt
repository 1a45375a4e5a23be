/*
 * Hilt module in the singleton component: each MediaDao injected comes from
 * AppDatabase.getInstance, given the application context, then its mediaItemDao.
 */
package video.dx.data.local

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule
{
    @Provides
    fun provideMediaDao(@ApplicationContext context: Context): MediaDao =
        AppDatabase.getInstance(context).mediaItemDao()
}
