/*
 * Declares the Room database over the Photo, PTPPhoto and PTPLog tables at schema version 1, and
 * hands out one shared instance built from the app context on first access of db or getDb.
 */
package com.prilerex.yunlive.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prilerex.yunlive.data.PTPLog
import com.prilerex.yunlive.data.PTPPhoto
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.utils.appContext

/**
 * The app's Room database; its implementation is AppDatabase_Impl.
 */
@Database(entities = [Photo::class, PTPPhoto::class, PTPLog::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dataDao(): DataDao

    companion object {
        /** Opened on first use. */
        @get:JvmName("db")
        val db: AppDatabase by lazy {
            // Lazy's default synchronized mode builds this once, even when several threads make
            // the first call together.
            Room.databaseBuilder(appContext, AppDatabase::class.java, "app.db").build()
        }

        fun getDb(): AppDatabase = db
    }
}
