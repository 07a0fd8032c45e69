/*
 * Defines a protobuf lite message that carries an int version and a ByteString key value, together
 * with its Builder and a set of static parse entry points. Every parse overload and both
 * newBuilder methods start from the single DEFAULT_INSTANCE built in the static block. The
 * protobuf runtime reaches new instances, builders and the parser through the switch in j. The
 * Builder never writes fields itself: each of its mutators goes through the public static
 * setVersion2, setKeyValue2 and clear helpers, so those helpers hold the field rules such as null
 * rejection and reset values.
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

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {

    /**
     * Version held by this instance; it is 0 on a fresh instance, including the default one, and
     * clearVersion2 sets it back to 0.
     */
    private int version_;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Starts as ByteString.EMPTY, so a key value that was never set reads back as an empty byte
     * string and not as null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public VersionedKeyValue() {
    }


    /**
     * Assigned once in the static block at the end of the class; the parsers, builder factories
     * and runtime callbacks in this class all hand out this same object as their starting point.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;

    /**
     * Created lazily in the GET_PARSER branch of j and shared by all callers; it is volatile so
     * that a parser published inside the synchronized block is seen fully built by threads that
     * read it without taking the lock.
     */
    private static volatile Parser<VersionedKeyValue> PARSER;


    /**
     * Returns the same object as getDefaultInstance; the Builder constructor uses this accessor.
     */
    public static VersionedKeyValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given message with no copy; the Builder reaches it through
     * setVersion after calling c().
     */
    public static void setVersion2(VersionedKeyValue message, int value) {
        message.version_ = value;
    }

    public static void clearVersion2(VersionedKeyValue message) {
        message.version_ = 0;
    }

    public static void setKeyValue2(VersionedKeyValue message, ByteString value) {
        // Throws NullPointerException for a null value before anything is assigned, so this setter
        // cannot leave keyValue_ null.
        value.getClass();
        message.keyValue_ = value;
    }

    /**
     * Resets to the default instance's key value rather than to a literal; while that instance
     * keeps its initializer value, this is ByteString.EMPTY.
     */
    public static void clearKeyValue2(VersionedKeyValue message) {
        message.keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts a fresh builder from DEFAULT_INSTANCE and narrows it to this class's Builder type.
     */
    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.h();
    }

    public static VersionedKeyValue parseDelimitedFrom(InputStream input) throws IOException {
        return n(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Returns whatever the GET_PARSER branch of j produces, so every call after the first yields
     * the same parser object.
     */
    public static Parser<VersionedKeyValue> parser() {
        return VersionedKeyValue.DEFAULT_INSTANCE.getParserForType();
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
        // Any MethodToInvoke constant without a case here falls through to the
        // UnsupportedOperationException at the end of the method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValue();
            }
            case NEW_BUILDER: {
                return new VersionedKeyValue.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names match the private fields version_ and keyValue_ in declaration order
                // and must be changed together with them.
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
                // Reads the volatile field once into a local, so the common path, where the parser
                // already exists, takes no lock.
                Parser<VersionedKeyValue> parser = VersionedKeyValue.PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        // Checks again under the class lock because another thread may have
                        // created the parser between the first check and taking the lock; without
                        // this second check, a second parser could replace the first.
                        parser = VersionedKeyValue.PARSER;
                        if (parser == null) {
                            VersionedKeyValue.PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, the lite runtime's marker for initialized, so isInitialized is
                // true for every instance.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, since the answer above is fixed.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Its getters read the message it wraps, and each mutator calls c() and then the matching
     * static helper, returning this so that calls chain, e.g.
     * newBuilder().setVersion(3).setKeyValue(bytes).
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {
        /**
         * Starts from the shared default instance, so a builder with nothing set reports version 0
         * and an empty key value.
         */
        public Builder() {
            super(VersionedKeyValue.defaultInstance());
        }


        public VersionedKeyValue.Builder clearKeyValue() {
            c();
            clearKeyValue2(this.e);
            return this;
        }

        /**
         * After setVersion(7).clearVersion(), getVersion() returns 0.
         */
        public VersionedKeyValue.Builder clearVersion() {
            c();
            clearVersion2(this.e);
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return ((VersionedKeyValue) this.e).getKeyValue();
        }

        @Override
        public int getVersion() {
            return ((VersionedKeyValue) this.e).getVersion();
        }

        /**
         * A null value throws NullPointerException inside setKeyValue2, after c() has already run.
         */
        public VersionedKeyValue.Builder setKeyValue(ByteString value) {
            c();
            setKeyValue2(this.e, value);
            return this;
        }

        public VersionedKeyValue.Builder setVersion(int value) {
            c();
            setVersion2(this.e, value);
            return this;
        }
    }

    /**
     * Creates a builder from DEFAULT_INSTANCE whose fields are seeded from the given prototype.
     */
    public static VersionedKeyValue.Builder newBuilder(VersionedKeyValue prototype) {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VersionedKeyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return o(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses the whole array, offsets 0 to data.length, so a null array throws
        // NullPointerException before parsing starts.
        GeneratedMessageLite message = parsePartialFrom(DEFAULT_INSTANCE, data, 0, data.length, extensionRegistry);
        // Turns the partial parse into a checked one; this is the step that would reject an
        // uninitialized result.
        checkMessageInitialized(message);
        return (VersionedKeyValue) message;
    }

    public static VersionedKeyValue parseFrom(InputStream input)
            throws IOException {
        return t(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return u(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registration follows the assignment above, so DEFAULT_INSTANCE is already set by the
        // time the runtime can look the instance up by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }
}
