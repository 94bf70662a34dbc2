package app.main.coroutine;

import android.app.Application;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;

public final class TtsViewModelFactory implements k0_2.b_2 {

    public final Application application;

    @Override
    public final <T extends h0_2> T a(Class<T> modelClass) {
        // Only TtsViewModel or one of its supertypes can be requested. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TtsViewModel.class)) {
            return (T) new TtsViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public TtsViewModelFactory(Application application) {
        super();
        this.application = application;
    }
}
