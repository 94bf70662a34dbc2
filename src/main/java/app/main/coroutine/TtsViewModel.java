/*
 * Creates the app's Room database on first use and keeps its entry DAO and a live-data holder for
 * log entries. It also starts a TextToSpeech engine whose init listener is given this model so
 * that it can reach tts. The database instance is stored in AppDataBase.INSTANCE, where later view
 * models find it and reuse it.
 */
package app.main.coroutine;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.melvarix.dev.transcend.theory.localDao.AppDataBase;
import androidx.room.Room;

import java.util.List;

import database.EntryDao;
import entity.LogEntry;
import s7.h_2;

/**
 * Owns the TTS engine and the entry DAO. onCleared shuts the engine down, so it can't be used after that.
 */
public final class TtsViewModel extends AndroidViewModel {

    public final EntryDao dao;
    /**
     * Starts with no value; observers receive nothing until a list is set.
     */
    public final MutableLiveData<List<LogEntry>> entriesLiveData;
    public TextToSpeech tts;

    @Override
    public final void onCleared() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech == null) {
            h_2.g("tts");
            throw null;
        }
        textToSpeech.shutdown();
    }

    public TtsViewModel(Application application) {
        super(application);
        this.entriesLiveData = new MutableLiveData<List<LogEntry>>();
        h_2.e(application, "application");
        AppDataBase.Companion companion = AppDataBase.Companion;
        AppDataBase instance = AppDataBase.INSTANCE;
        if (instance == null) {
            // Builds the database named app_database under the companion's lock and stores it in
            // INSTANCE for later constructions.
            synchronized (companion) {
                Context applicationContext = application.getApplicationContext();
                instance = Room.databaseBuilder(applicationContext, AppDataBase.class, "app_database").build();
                AppDataBase.INSTANCE = instance;
            }
        }
        this.dao = instance.entryDao();
        // The listener is given this model before tts is assigned. It reads tts only when onInit
        // fires.
        this.tts = new TextToSpeech((Context) application, (TextToSpeech.OnInitListener) new TtsInitListener(this));
    }

}
