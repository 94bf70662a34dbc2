/*
 * Each command builds one coroutine block and runs it inside a new coroutineScope, so the caller
 * suspends until the block and any children it launched have finished, and the block's failure
 * reaches the caller. The value returned is whatever the block returns.
 */
package app.main.coroutine

import android.content.Context
import com.melvarix.dev.transcend.theory.main.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs one of the coroutine blocks of this package to its end.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun runBlock(block: n7.i_2) = coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }

suspend fun executeSaveAudioCommand(
    activity: MainActivity,
    text: String,
    context: Context,
    onCommandCompleteCallback: (File) -> Unit
) = runBlock(SaveAudioCoroutine(activity, text, context, onCommandCompleteCallback, null))

/**
 * The four effect commands share one shape: the block gets the activity and an input and output
 * path, and the call returns once that block is done.
 */
suspend fun executeCaveEffectCommand(activity: MainActivity, inputPath: String, outputPath: String) =
    runBlock(CaveEffectCoroutine(activity, inputPath, outputPath, null))

suspend fun executeRadioEffectCommand(activity: MainActivity, inputPath: String, outputPath: String) =
    runBlock(RadioEffectCoroutine(activity, inputPath, outputPath, null))

suspend fun executeRobotEffectCommand(activity: MainActivity, inputPath: String, outputPath: String) =
    runBlock(RobotEffectCoroutine(activity, inputPath, outputPath, null))

suspend fun executeDefaultEffectCommand(activity: MainActivity, inputPath: String, outputPath: String) =
    runBlock(DefaultEffectCoroutine(activity, inputPath, outputPath, null))
