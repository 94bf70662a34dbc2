/*
 * Inserts the text as a log entry through the DAO, stamped with the current epoch milliseconds as
 * a string.
 */
package app.main.coroutine

import entity.LogEntry

/**
 * 插入随机文本日志到数据库中 suspend fun
 * */
suspend fun insertRandomTextCoroutine(randomText: String,viewModel: TtsViewModel) {
    viewModel.dao.insert(
        LogEntry(
            0,
            randomText,
            System.currentTimeMillis().toString() // 使用当前时间
        )
    )
}
