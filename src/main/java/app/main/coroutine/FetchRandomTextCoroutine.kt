/*
 * postValue lets the query finish on any thread, and observers are notified later on the main
 * thread.
 */
package app.main.coroutine

/**
 * Reads the logged entries and posts them to entriesLiveData.
 */
suspend fun fetchRandomTextCoroutine(viewModel: TtsViewModel) {
    viewModel.entriesLiveData.postValue(viewModel.dao.getEntries())
}
