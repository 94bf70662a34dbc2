/*
 * Runs the main screen: it builds the view hierarchy by hand, wires its listeners and attaches an
 * equalizer to the speech player. While the stopped flag is false, it repeats a loop on an IO
 * coroutine scope: pick a random word, save it as audio, run the effect command that matches the
 * chosen voice, log the word through the view model and show it on screen. The loop, stopPlayback
 * and onDestroy all share the stopped flag, speechJob and scope. onCreate must run before the loop
 * starts, because the loop uses binding, viewModel and the players it sets up.
 */
package com.melvarix.dev.transcend.theory.main

import android.app.Application
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import app.main.coroutine.DispatchClickListener
import app.main.coroutine.TtsViewModel as MainViewModel
import app.main.coroutine.PlaybackClickListener
import app.main.coroutine.ToggleVisibilityListener
import app.main.coroutine.TtsViewModelFactory
import app.main.coroutine.VoiceEffectListener
import app.main.coroutine.executeCaveEffectCommand
import app.main.coroutine.executeDefaultEffectCommand
import app.main.coroutine.executeFfmpegCoroutine
import app.main.coroutine.executeRadioEffectCommand
import app.main.coroutine.executeRobotEffectCommand
import app.main.coroutine.executeSaveAudioCommand
import app.main.coroutine.insertRandomTextCoroutine
import app.random.DelayRandom

import databinding.MainActivityBinding
import databinding.SettingsBinding

import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.necrodev.transend.theory.R

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listener.TextLogClickListener

import util.readWordList

class MainActivity : AppCompatActivity() {

    lateinit var binding: MainActivityBinding
    lateinit var pressAnimation: Animation
    lateinit var viewModel: MainViewModel
    /**
     * Written by IO coroutines and cancelled from the main thread, so it is volatile; it holds
     * only the job from the latest iteration, since each pass replaces it.
     */
    @Volatile
    @JvmField
    var speechJob: Job? = null
    @JvmField
    var silencePlayer = MediaPlayer()
    @JvmField
    val speechPlayer = MediaPlayer()
    lateinit var equalizerPlayer: Equalizer
    /**
     * Drawn once per activity instance, so every iteration of the speech loop waits the same
     * length of time.
     */
    val delayMillis = DelayRandom().nextDelay()
    /**
     * Starts true, so configAndStartSpeechPlayer does nothing until something clears it; it is
     * read on IO threads and written on the main thread.
     */
    @Volatile
    @JvmField
    var stopped = true
    val maxLength = 100
    /**
     * Set by the save callback to the path of the freshly saved audio file; that path becomes the
     * effect command's input.
     */
    var recordedPath = ""
    /**
     * Every effect writes to this same audioRecordNew.mp3 path, so each pass overwrites the
     * previous output.
     */
    var recordingPath = ""
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The loop passes this field back into the next call, so the next iteration uses whatever
     * voice was last stored here, starting with "default".
     */
    var voiceType = "default"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window draws behind the system bars from its first
        // layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Every view looked up here is required; a missing one fails with its resource name
        fun <T : View> requireView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated without a parent; the views found below are passed by position into the binding
        // constructors, so their order must match those constructors' parameters.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val btnSetting = requireView<AppCompatImageButton>(rootView, R.id.btnSetting)
        val btnStart = requireView<ImageView>(rootView, R.id.btnStart)
        val btnTextLog = requireView<ImageView>(rootView, R.id.btnTextLog)
        // Views whose results are discarded are looked up only so that a layout missing one fails
        // right away, with its resource name in the error.
        requireView<Guideline>(rootView, R.id.guideline)
        val lavNoise = requireView<LottieAnimationView>(rootView, R.id.lavNoise)
        val layoutSettings = requireView<View>(rootView, R.id.layoutSettings)
        val btnClose = requireView<AppCompatButton>(layoutSettings, R.id.btnClose)
        requireView<ConstraintLayout>(layoutSettings, R.id.clSetting)
        requireView<ConstraintLayout>(layoutSettings, R.id.clVoice)
        requireView<LinearLayout>(layoutSettings, R.id.llSetting)
        requireView<RadioButton>(layoutSettings, R.id.rbCave)
        requireView<RadioButton>(layoutSettings, R.id.rbDefault)
        requireView<RadioButton>(layoutSettings, R.id.rbRadio)
        requireView<RadioButton>(layoutSettings, R.id.rbRobot)
        val rgVoices = requireView<RadioGroup>(layoutSettings, R.id.rgVoices)
        val sbEcho = requireView<SeekBar>(layoutSettings, R.id.sbEcho)
        val sbPitch = requireView<SeekBar>(layoutSettings, R.id.sbPitch)
        val sbRate = requireView<SeekBar>(layoutSettings, R.id.sbRate)
        val sbReverb = requireView<SeekBar>(layoutSettings, R.id.sbReverb)
        requireView<TextView>(layoutSettings, R.id.tvEcho)
        requireView<TextView>(layoutSettings, R.id.tvPitch)
        requireView<TextView>(layoutSettings, R.id.tvRate)
        requireView<TextView>(layoutSettings, R.id.tvReverb)
        requireView<TextView>(layoutSettings, R.id.tvTitleSetting)
        requireView<TextView>(layoutSettings, R.id.tvVoice)
        val settingsBinding = SettingsBinding(
            layoutSettings as ConstraintLayout, btnClose, rgVoices, sbEcho, sbPitch, sbRate, sbReverb
        )
        val switchText = requireView<SwitchCompat>(rootView, R.id.switchText)
        val tvTextLog = requireView<TextView>(rootView, R.id.tvTextLog)
        binding = MainActivityBinding(
            rootView as ConstraintLayout, btnSetting, btnStart, btnTextLog, lavNoise, settingsBinding, switchText, tvTextLog
        )
        setContentView(rootView)

        enableEdgeToEdge()

        supportActionBar?.hide()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel =
            ViewModelProvider(this, TtsViewModelFactory(application))[MainViewModel::class.java]

        AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
        AnimationUtils.loadAnimation(this, R.anim.bottom_to_top)
        pressAnimation = AnimationUtils.loadAnimation(this, R.anim.press)

        binding.switchText.setOnCheckedChangeListener(ToggleVisibilityListener(binding))
        binding.btnSetting.setOnClickListener(DispatchClickListener(binding, 0, this))
        binding.btnStart.setOnClickListener(PlaybackClickListener(binding, this, 1))
        binding.btnTextLog.setOnClickListener(TextLogClickListener(this))

        // Frees the native resources of the field's initial player before the field is reassigned;
        // without this they would leak.
        silencePlayer.release()
        silencePlayer = MediaPlayer.create(this, R.raw.silence)
        // Loops so the silence clip keeps playing until stopPlayback pauses it.
        silencePlayer.isLooping = true


        // Priority 0 attached to speechPlayer's session; it must be released in onDestroy along
        // with the player.
        equalizerPlayer = Equalizer(0, speechPlayer.audioSessionId)
        equalizerPlayer.enabled = true



        binding.layoutSettings.sbReverb.max = 100
        // Band levels are offset by 50 into the 0..100 bar; for example, a level of 0 gives
        // progress 50. SeekBar clamps values that fall outside the range, so -1500 shows as 0.
        // ZERO is an Int and needs toShort, while the literals below are converted to Short
        // automatically.
        binding.layoutSettings.sbReverb.progress = equalizerPlayer.getBandLevel(ZERO.toShort()) + 50

        binding.layoutSettings.sbEcho.max = 100
        binding.layoutSettings.sbEcho.progress = equalizerPlayer.getBandLevel(1) + 50

        binding.layoutSettings.sbPitch.max = 100
        binding.layoutSettings.sbPitch.progress = equalizerPlayer.getBandLevel(2) + 50

        binding.layoutSettings.sbRate.max = 100
        binding.layoutSettings.sbRate.progress = equalizerPlayer.getBandLevel(3) + 50

        // Uses the same listener class as btnStart, told apart only by the final argument.
        binding.layoutSettings.btnClose.setOnClickListener(PlaybackClickListener(binding, this, 0))
        binding.layoutSettings.rgVoices.setOnCheckedChangeListener(VoiceEffectListener(this))

        val sp = getSharedPreferences("Transcend Theory", MODE_PRIVATE)
        // Defaults to false, so the first run only stores true, and every later onCreate,
        // recreation included, asks for the in-app review flow.
        val firstOpen = sp.getBoolean("firstOpen", false)

        if (firstOpen) {
            val manager = ReviewManagerFactory.create(this)

            val request = manager.requestReviewFlow()


            // Launches the review flow only when the request succeeds; a failed request is
            // silently dropped.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this, task.result)
                }
            }

        } else {
            val editor = sp.edit()
            editor.putBoolean("firstOpen", true)
            // apply writes the flag asynchronously, without blocking onCreate.
            editor.apply()
        }
    }

    companion object {
        @JvmStatic
        fun launchSpeechWorker(activity: MainActivity, command: Array<String>) {
            activity.scope.launch(Dispatchers.IO) {
                executeFfmpegCoroutine(command, activity)
            }
        }

        const val ZERO = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines before the players are released, so no running coroutine is left
        // holding a released player.
        scope.coroutineContext.cancelChildren()
        speechJob?.cancel()
        speechPlayer.release()
        silencePlayer.release()
        equalizerPlayer.release()
    }

    /**
     * Sets stopped first, so a call that reaches configAndStartSpeechPlayer while the jobs are
     * being cancelled returns at once.
     */
    fun stopPlayback() {
        stopped = true
        scope.coroutineContext.cancelChildren()
        speechJob?.cancel()
        speechPlayer.stop()
        binding.lavNoise.visibility = View.INVISIBLE
        binding.tvTextLog.visibility = View.INVISIBLE
        binding.btnStart.setBackgroundResource(R.drawable.ic_play_black)
        silencePlayer.pause()
    }

    // Speaks a random word, then schedules itself again until playback is stopped
    fun configAndStartSpeechPlayer(voiceEffect: String) {
        // The flag is checked only here; a pass that is already running finishes its current step
        // unless cancellation interrupts it.
        if (stopped) return

        // The call near the end of this coroutine runs inside the coroutine, so each call returns
        // as soon as it has launched; the stack never grows and there is only ever one loop.
        speechJob = scope.launch {
            // While speech is still playing, this pass picks no word and simply waits and tries
            // again.
            if (!speechPlayer.isPlaying) {
                // Called through AndroidViewModel: kotlinc finds no generic Kotlin member through a Java subclass.
                val app = (viewModel as AndroidViewModel).getApplication<Application>()
                // Each language has a one-in-three chance whatever its list size: one random word
                // comes from each file, and then one of those three is picked.
                val randomText = listOf(
                    readWordList(app, "english_words.json").random(),
                    readWordList(app, "french_words.json").random(),
                    readWordList(app, "italian_words.json").random()
                ).random()

                // Runs in its own child coroutine, so the loop moves on to logging and the delay
                // without waiting for the audio to be saved.
                scope.launch {
                    executeSaveAudioCommand(
                        this@MainActivity,
                        randomText,
                        this@MainActivity,
                        onCommandCompleteCallback = { file ->
                            recordedPath = file.absolutePath
                            val outputPath = getExternalFilesDir(null)?.absolutePath + "/audioRecordNew.mp3"
                            recordingPath = outputPath
                            voiceType = voiceEffect
                            val inputPath = recordedPath
                            when (voiceEffect) {
                                "cave" -> {
                                    scope.launch {
                                        executeCaveEffectCommand(this@MainActivity, inputPath, outputPath)
                                    }
                                }

                                "radio" -> {
                                    scope.launch {
                                        executeRadioEffectCommand(this@MainActivity, inputPath, outputPath)
                                    }
                                }

                                "robot" -> {
                                    scope.launch {
                                        executeRobotEffectCommand(this@MainActivity, inputPath, outputPath)
                                    }
                                }

                                "default" -> {
                                    scope.launch {
                                        executeDefaultEffectCommand(this@MainActivity, inputPath, outputPath)
                                    }
                                }
                            }
                        })
                }
                // Runs in viewModelScope, so cancelling this activity's scope does not stop the
                // word from being inserted.
                viewModel.viewModelScope.launch {
                    insertRandomTextCoroutine(randomText, viewModel)
                }


                // The text view may only be touched on the main thread, while this coroutine runs
                // on IO.
                withContext(Dispatchers.Main) {
                    binding.tvTextLog.text = randomText
                }
            }
            // delay can be cancelled, so stopPlayback ends the loop during this wait instead of
            // after it.
            delay(delayMillis)
            configAndStartSpeechPlayer(voiceType)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the loop, the speech and the silence player, so nothing keeps
        // playing in the background.
        stopPlayback()
    }


}
