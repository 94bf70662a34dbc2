package androidx.fragment.app;

import android.os.CancellationSignal;

/**
 * Stand-in for a fragment-internal class whose nested b_2 is an operation that a() cancels.
 */
public final class v0_2 {

    public static final class b_2 {

        public final CancellationSignal signal = new CancellationSignal();

        public void a() {
            signal.cancel();
        }
    }
}
