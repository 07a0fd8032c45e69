/*
 * Implements a protobuf lite message with an int version and a ByteString key value, whose key
 * value field number constant is 3, plus its Builder and static parse methods. All parsing, both
 * newBuilder methods and the runtime callbacks in j are anchored on one DEFAULT_INSTANCE created
 * in the static block. Builder mutators delegate to the public static setVersion3, setKeyValue3,
 * clearVersion3 and clearKeyValue3 helpers, which write directly into the wrapped message. The
 * parser is built lazily under a class lock and reused afterwards.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValueField3 extends GeneratedMessageLite<VersionedKeyValueField3, VersionedKeyValueField3.Builder> implements VersionedKeyValue3OrBuilder {

    /**
     * Zero until set, on the default instance as on any new one; clearVersion3 restores 0.
     */
    private int version_;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * The ByteString.EMPTY initializer gives every new instance a non-null, zero-length key value.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public VersionedKeyValueField3() {
    }


    /**
     * Set only in the static block; every factory and parse method below passes this object as its
     * template.
     */
    private static final VersionedKeyValueField3 DEFAULT_INSTANCE;

    /**
     * Volatile so that the double-checked creation in j publishes a fully built parser to threads
     * that skip the lock.
     */
    private static volatile Parser<VersionedKeyValueField3> PARSER;


    /**
     * Same object as getDefaultInstance; this is the accessor the Builder constructor calls.
     */
    public static VersionedKeyValueField3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Assigns the field in place on the given message with no copy, e.g. setVersion3(m, 5) makes
     * m.getVersion() return 5.
     */
    public static void setVersion3(VersionedKeyValueField3 message, int value) {
        message.version_ = value;
    }

    public static void clearVersion3(VersionedKeyValueField3 message) {
        message.version_ = 0;
    }

    public static void setKeyValue3(VersionedKeyValueField3 message, ByteString value) {
        // The getClass call forces a NullPointerException on null, so keyValue_ is never assigned
        // null here.
        value.getClass();
        message.keyValue_ = value;
    }

    public static void clearKeyValue3(VersionedKeyValueField3 message) {
        // Copies the reference held by the default instance instead of naming ByteString.EMPTY, so
        // the reset value follows that instance.
        message.keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static VersionedKeyValueField3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValueField3.Builder newBuilder() {
        // Builds from DEFAULT_INSTANCE and casts the result to this class's Builder.
        return (VersionedKeyValueField3.Builder) DEFAULT_INSTANCE.h();
    }

    public static VersionedKeyValueField3 parseDelimitedFrom(InputStream input) throws IOException {
        return n(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValueField3 parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VersionedKeyValueField3> parser() {
        // Delegates to the GET_PARSER branch of j, so repeated calls share one parser.
        return VersionedKeyValueField3.DEFAULT_INSTANCE.getParserForType();
    }


    @Override
    public ByteString getKeyValue() {
        return this.keyValue_;
    }


    @Override
    public int getVersion() {
        return this.version_;
    }

    // Answers the protobuf runtime's requests for new instances, builders, schema info and the parser.
    @Override
    public final Object j(
            GeneratedMessageLite.MethodToInvoke method) {
        // Unhandled MethodToInvoke values reach the UnsupportedOperationException after the
        // switch.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValueField3();
            }
            case NEW_BUILDER: {
                return new VersionedKeyValueField3.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field name strings must stay equal to version_ and keyValue_, in that order, if
                // the fields are renamed or reordered.
                Object[] objects = new Object[]{
                        "version_",
                        "keyValue_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Single read of the volatile field; when it is already set, no synchronization
                // happens.
                Parser<VersionedKeyValueField3> parser = VersionedKeyValueField3.PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValueField3.class) {
                        // Re-read under the lock, because a competing thread may have stored a
                        // parser after the unlocked check; this keeps the first parser from being
                        // overwritten.
                        parser = VersionedKeyValueField3.PARSER;
                        if (parser == null) {
                            VersionedKeyValueField3.PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1 means initialized in the lite runtime, so no instance is ever
                // reported uninitialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // With the memoized answer fixed, there is nothing to record.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Its getters cast the wrapped message and read it; each mutator runs c() first, then the
     * static helper, and returns this, e.g. newBuilder().setVersion(2).clearVersion() leaves
     * version 0.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValueField3, VersionedKeyValueField3.Builder> implements VersionedKeyValue3OrBuilder {
        public Builder() {
            // Seeded from the default instance, so until something is set it reads version 0 and
            // an empty key value.
            super(VersionedKeyValueField3.defaultInstance());
        }


        public VersionedKeyValueField3.Builder clearKeyValue() {
            c();
            // Resets to whatever the default instance holds, via clearKeyValue3.
            clearKeyValue3(this.e);
            return this;
        }

        public VersionedKeyValueField3.Builder clearVersion() {
            c();
            clearVersion3(this.e);
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return ((VersionedKeyValueField3) this.e).getKeyValue();
        }

        @Override
        public int getVersion() {
            return ((VersionedKeyValueField3) this.e).getVersion();
        }

        /**
         * Passing null throws NullPointerException from setKeyValue3; c() has run by then.
         */
        public VersionedKeyValueField3.Builder setKeyValue(ByteString value) {
            c();
            setKeyValue3(this.e, value);
            return this;
        }

        public VersionedKeyValueField3.Builder setVersion(int value) {
            c();
            setVersion3(this.e, value);
            return this;
        }
    }

    public static VersionedKeyValueField3.Builder newBuilder(VersionedKeyValueField3 prototype) {
        // Returns a builder from DEFAULT_INSTANCE pre-filled with the prototype's field values.
        return (VersionedKeyValueField3.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VersionedKeyValueField3 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return o(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValueField3 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValueField3 parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValueField3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValueField3 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValueField3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Offsets 0 and data.length cover the entire array; a null array fails with
        // NullPointerException when data.length is evaluated.
        GeneratedMessageLite message = parsePartialFrom(DEFAULT_INSTANCE, data, 0, data.length, extensionRegistry);
        // Rejects an uninitialized partial result by throwing.
        checkMessageInitialized(message);
        return (VersionedKeyValueField3) message;
    }

    public static VersionedKeyValueField3 parseFrom(InputStream input)
            throws IOException {
        return t(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValueField3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return u(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValueField3 parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValueField3 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        VersionedKeyValueField3 versionedKeyValue = new VersionedKeyValueField3();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Runs after DEFAULT_INSTANCE is assigned, so the instance registered for lookup by class
        // is the same object the static field holds.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValueField3.class, versionedKeyValue);
    }
}
