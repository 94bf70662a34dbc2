/*
 * Room runs these suspend calls off the main thread; getEntries has no ORDER BY, so row order is
 * not set by the query.
 */
package database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import entity.LogEntry

@Dao
interface EntryDao {

    @Insert
    suspend fun insert(entry: LogEntry)

    @Delete
    suspend fun delete(entry: LogEntry)

    @Query("SELECT * FROM LogEntry")
    suspend fun getEntries(): List<LogEntry>
}
