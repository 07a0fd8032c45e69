/*
 * Declares the lite message-or-builder view whose implementers report a MessageLite default
 * instance and whether they are initialized.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyValueMessageOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
