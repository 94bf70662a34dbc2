/*
 * Builds TtsViewModel instances from the stored Application for a ViewModelProvider. Any requested
 * class that TtsViewModel cannot be assigned to is rejected with IllegalArgumentException.
 */
package app.main.coroutine;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TtsViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom means a request for a supertype, such as ViewModel itself, also
        // receives a TtsViewModel.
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
