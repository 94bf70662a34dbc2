/*
 * Deletes a log entry through the view model's DAO, then launches a separate coroutine in the view
 * model's scope that reloads all entries into entriesLiveData.
 */
package app.main.coroutine

import androidx.lifecycle.viewModelScope
import entity.LogEntry
import kotlinx.coroutines.launch

/**
 * 删除某条日志。
它会在协程中进行以下操作：
1，删除数据库中的日志
2，重新读取并更新 LiveData
 */
suspend fun deleteTextLogCoroutine(viewModel: TtsViewModel,logEntry:LogEntry){
    // 删除数据库中的日志
    viewModel.dao.delete(logEntry)

    // 重新读取并更新 LiveData
    viewModel.viewModelScope.launch{
        viewModel.entriesLiveData.postValue(
            viewModel.dao.getEntries()
        )
    }
}
