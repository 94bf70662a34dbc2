/*
 * Only nests the CancelListener callback and holds no state of its own.
 */
package cancellation;

/**
 * A cancellation that listeners hear of.
 */
public final class CancelSignal {

    public interface CancelListener {
        void onCancel();
    }
}
