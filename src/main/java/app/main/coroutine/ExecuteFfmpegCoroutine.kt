/*
 * Runs an FFmpeg command, then switches to the main thread to act on its return code. On success
 * it plays the file at recordingPath, at a level derived from maxLength. Any other code is only
 * logged.
 */
package app.main.coroutine

import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.melvarix.dev.transcend.theory.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
  用于在协程中执行一个长耗时命令，并在命令执行成功后播放一段。
  commands 命令行参数数组
  activity 主活动实例
 */
suspend fun executeFfmpegCoroutine(commands: Array<String>, activity: MainActivity) {
    try {
        // 使用FFmpeg执行命令
        FFmpeg.execute(commands)
        // The return code and output are read from Config's record of the last run, right after
        // execute returns, so they describe this command.
        val rc = Config.getLastReturnCode()

        // 获取FFmpeg输出
        val output = Config.getLastCommandOutput()

        // 主线程
        withContext(Dispatchers.Main) {
            when (rc) {
                // 执行成功
                0 -> {
                    Log.i("FFmpeg", "Command execution completed successfully.")
                    // The player is reset first, then given its source, prepared and started, in
                    // that order.
                    activity.speechPlayer.reset()
                    //设置音量，设置左右声道的音量左声道1 右声道1.0为最大 0.0 静音
                    val volume = when {
                        // maxLength is mapped into the range 0.2 to 1.0: 150 gives 1.0, 10 gives
                        // 0.2 and 50 gives 0.5.
                        activity.maxLength > 100 -> 1.0f
                        activity.maxLength < 20 -> 0.2f
                        else -> activity.maxLength.toFloat() / 100
                    }
                    // This uses the same mapping as volume and is passed as the right-channel
                    // level, so both channels get the same value.
                    val rate = when {
                        activity.maxLength > 100 -> 1.0f
                        activity.maxLength < 20 -> 0.2f
                        else -> activity.maxLength.toFloat() / 100
                    }
                    activity.speechPlayer.setVolume(volume, rate)
                    activity.speechPlayer.setDataSource(activity.recordingPath)
                    activity.speechPlayer.prepare()
                    activity.speechPlayer.start()
                }

                // 用户取消
                255 -> {
                    Log.i("FFmpeg", "Command execution cancelled by user.")
                }

                else -> {
                    Log.i(
                        "FFmpeg",
                        "Command execution failed with rc=$rc and output=$output."
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including one from the player calls, is printed and logged but not
        // rethrown.
        e.printStackTrace()
        // 记录错误日志
        Log.e("FFmpeg", "Exception while executing FFmpeg command: ${e.message}")
    }
}
