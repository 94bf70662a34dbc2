package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A spoken word; time is the decimal text of epoch milliseconds.
 */
@Entity
data class LogEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val text: String,
    val time: String
)
