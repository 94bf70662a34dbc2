/*
 * Room database with the single LogEntry table at schema version 1; exportSchema is off, so no
 * schema file is written at build time.
 */
package com.melvarix.dev.transcend.theory.localDao

import androidx.room.Database
import androidx.room.RoomDatabase
import database.EntryDao
import entity.LogEntry

@Database(entities = [LogEntry::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun entryDao(): EntryDao

    companion object {
        /**
         * The one database, built by the first TtsViewModel.
         */
        @Volatile
        @JvmField
        var INSTANCE: AppDataBase? = null
    }
}
