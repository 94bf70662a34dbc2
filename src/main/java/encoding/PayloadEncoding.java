/*
 * Wraps only a name; EventStore uses "proto" as its default.
 */
package encoding;

/**
 * The named encoding of stored event payloads.
 */
public final class PayloadEncoding {

    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
