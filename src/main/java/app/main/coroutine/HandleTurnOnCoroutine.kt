/*
 * Waits delayMillis, then configures and starts the speech player with voiceType.
 */
package app.main.coroutine

import com.melvarix.dev.transcend.theory.main.MainActivity
import kotlinx.coroutines.delay

suspend fun handleTurnOnCoroutine(activity: MainActivity) {
    delay(activity.delayMillis)
    activity.configAndStartSpeechPlayer(activity.voiceType)
}
