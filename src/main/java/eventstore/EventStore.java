/*
 * Declares the store's targets query, its default encoding, a cursor reader and the metadata pair
 * type.
 */
package eventstore;

import encoding.PayloadEncoding;

import java.util.Objects;

import transport.TransportTarget;

/**
 * The store of events waiting to be sent.
 */
public interface EventStore {

    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * instance.
     */
    PayloadEncoding defaultEncoding = new PayloadEncoding("proto");

    Iterable<TransportTarget> loadActiveTargets();

    /** Reads the rows of a query's cursor. */
    interface CursorFunction {
        Object apply(Object cursor);
    }

    /** A metadata pair of an event. */
    final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Two pairs are equal when both strings match, with nulls allowed, so a Set drops
         * duplicate metadata rows; hashCode agrees with equals.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof KeyValue && Objects.equals(key, ((KeyValue) other).key)
                    && Objects.equals(value, ((KeyValue) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
