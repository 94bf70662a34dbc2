/*
 * Sets the engine's language to US English once the TextToSpeech engine reports a successful
 * start. A failed start is ignored. An unsupported language or missing language data is only
 * logged.
 */
package app.main.coroutine;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import s7.h_2;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TtsViewModel viewModel;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = this.viewModel.tts;
            if (textToSpeech == null) {
                h_2.g("tts");
                throw null;
            }
            int result = textToSpeech.setLanguage(Locale.US);
            // Success results such as LANG_AVAILABLE are non-negative and pass without logging.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                Log.e("TTS", "The Language not supported!");
            }
        }
    }

    public TtsInitListener(TtsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
