/*
 * Implements a protobuf lite message holding an int version, an optional AppLog params submessage
 * and a ByteString key value, with its Builder and static parse methods. Unlike the other two
 * fields, params_ can be null, which is how the message records that params is absent: hasParams
 * tests for null, while getParams substitutes AppLog's default instance. All Builder mutators
 * funnel into the public static set, merge and clear helpers. Every parse and builder factory
 * starts from the DEFAULT_INSTANCE made in the static block, and the runtime obtains instances,
 * builders and the lazily created shared parser through j.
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

public final class VersionedParamsKeyValue extends GeneratedMessageLite<VersionedParamsKeyValue, VersionedParamsKeyValue.Builder> implements ProductListFragment {

    /**
     * Defaults to 0 and returns to 0 through clearVersion4.
     */
    private int version_;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Null means params is absent; it starts null and clearParams2 sets it back to null, while
     * setParams2 and mergeParams2 only ever store a non-null value.
     */
    private AppLog params_;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Initialized to ByteString.EMPTY, so the key value is non-null from construction.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public VersionedParamsKeyValue() {
    }


    /**
     * Assigned once in the static block; parse methods, builder factories and j all use it as
     * their template.
     */
    private static final VersionedParamsKeyValue DEFAULT_INSTANCE;

    /**
     * Volatile so that the parser created under the lock in j is safely visible to unlocked
     * readers.
     */
    private static volatile Parser<VersionedParamsKeyValue> PARSER;


    public static VersionedParamsKeyValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes directly into the given message; the Builder calls it from setVersion after c().
     */
    public static void setVersion4(VersionedParamsKeyValue message, int value) {
        message.version_ = value;
    }

    public static void clearVersion4(VersionedParamsKeyValue message) {
        message.version_ = 0;
    }

    public static void setParams2(VersionedParamsKeyValue message, AppLog value) {
        // Rejects null with NullPointerException; removing params is done with clearParams2
        // instead.
        value.getClass();
        message.params_ = value;
    }

    /**
     * When params_ is null, or is the very AppLog default instance object, value is stored as is;
     * otherwise a builder seeded from the current params merges value and the partial build
     * replaces params_. E.g. with params_ null, merging p leaves params_ == p; with params_ set to
     * q, the result is a new AppLog built from q merged with p.
     */
    public static void mergeParams2(VersionedParamsKeyValue message, AppLog value) {
        value.getClass();
        // Comparison with getDefaultInstance is by reference, so an equal but distinct empty
        // AppLog still takes the merge path.
        if (message.params_ != null &&
                message.params_ != AppLog.getDefaultInstance()) {
            message.params_ =
                    AppLog.newBuilder(message.params_).mergeFrom(value).buildPartial();
        } else {
            message.params_ = value;
        }
    }

    public static void clearParams2(VersionedParamsKeyValue message) {
        // Clearing stores null rather than AppLog's default instance, which is what makes
        // hasParams return false afterwards.
        message.params_ = null;
    }

    public static void setKeyValue4(VersionedParamsKeyValue message, ByteString value) {
        value.getClass();
        message.keyValue_ = value;
    }

    public static void clearKeyValue4(VersionedParamsKeyValue message) {
        // Resets to the default instance's key value, ByteString.EMPTY while that instance is
        // unchanged.
        message.keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static VersionedParamsKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedParamsKeyValue.Builder newBuilder() {
        // Creates a builder from DEFAULT_INSTANCE and casts it to this class's Builder.
        return (VersionedParamsKeyValue.Builder) DEFAULT_INSTANCE.h();
    }

    public static VersionedParamsKeyValue parseDelimitedFrom(InputStream input) throws IOException {
        return n(DEFAULT_INSTANCE, input);
    }

    public static VersionedParamsKeyValue parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VersionedParamsKeyValue> parser() {
        // Reaches the GET_PARSER branch of j, so every caller gets the one shared parser.
        return VersionedParamsKeyValue.DEFAULT_INSTANCE.getParserForType();
    }


    @Override
    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public AppLog getParams() {
        // Never returns null: an absent params reads as AppLog.getDefaultInstance(), so callers
        // must use hasParams to tell absent from set-but-empty.
        return this.params_ == null ? AppLog.getDefaultInstance() : this.params_;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public boolean hasParams() {
        // Tests presence only; a params explicitly set to AppLog's default instance still counts
        // as present.
        return this.params_ != null;
    }

    // Answers the protobuf runtime's requests for new instances, builders, schema info and the parser.
    @Override
    public final Object j(
            GeneratedMessageLite.MethodToInvoke method) {
        // MethodToInvoke values without a case fall through to the UnsupportedOperationException
        // after the switch.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedParamsKeyValue();
            }
            case NEW_BUILDER: {
                return new VersionedParamsKeyValue.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names mirror the private fields version_, params_ and keyValue_ in
                // declaration order and must be kept in step with them.
                Object[] objects = new Object[]{
                        "version_",
                        "params_",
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
                // One volatile read; if the parser exists, the method returns it without locking.
                Parser<VersionedParamsKeyValue> parser = VersionedParamsKeyValue.PARSER;
                if (parser == null) {
                    synchronized (VersionedParamsKeyValue.class) {
                        // Second check under the class lock, since another thread may have stored
                        // a parser in the meantime; without it, two parsers could be created and
                        // one would replace the other.
                        parser = VersionedParamsKeyValue.PARSER;
                        if (parser == null) {
                            VersionedParamsKeyValue.PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Fixed at 1, the lite runtime's initialized marker, so isInitialized is true for
                // every instance.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing to remember, because the answer above never changes.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Getters read the wrapped message through a cast; each mutator calls c(), then the static
     * helper, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedParamsKeyValue, VersionedParamsKeyValue.Builder> implements ProductListFragment {
        public Builder() {
            // Begins from the default instance, so a new builder has version 0, no params and an
            // empty key value.
            super(VersionedParamsKeyValue.defaultInstance());
        }


        public VersionedParamsKeyValue.Builder clearKeyValue() {
            c();
            clearKeyValue4(this.e);
            return this;
        }

        /**
         * After clearParams, hasParams() is false, yet getParams() still returns AppLog's default
         * instance.
         */
        public VersionedParamsKeyValue.Builder clearParams() {
            c();
            clearParams2(this.e);
            return this;
        }

        public VersionedParamsKeyValue.Builder clearVersion() {
            c();
            clearVersion4(this.e);
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return ((VersionedParamsKeyValue) this.e).getKeyValue();
        }

        @Override
        public AppLog getParams() {
            return ((VersionedParamsKeyValue) this.e).getParams();
        }

        @Override
        public int getVersion() {
            return ((VersionedParamsKeyValue) this.e).getVersion();
        }

        @Override
        public boolean hasParams() {
            return ((VersionedParamsKeyValue) this.e).hasParams();
        }

        /**
         * Merging into an absent params stores the argument object itself, as mergeParams2 shows;
         * a null argument throws NullPointerException after c() has run.
         */
        public VersionedParamsKeyValue.Builder mergeParams(AppLog value) {
            c();
            mergeParams2(this.e, value);
            return this;
        }

        public VersionedParamsKeyValue.Builder setKeyValue(ByteString value) {
            c();
            setKeyValue4(this.e, value);
            return this;
        }

        /**
         * A null AppLog throws NullPointerException inside setParams2.
         */
        public VersionedParamsKeyValue.Builder setParams(AppLog value) {
            c();
            setParams2(this.e, value);
            return this;
        }

        public VersionedParamsKeyValue.Builder setVersion(int value) {
            c();
            setVersion4(this.e, value);
            return this;
        }

        /**
         * Calls build() on the given builder and stores the result as setParams(AppLog) would; a
         * null builderForValue throws NullPointerException at build(), after c() has already run.
         */
        public VersionedParamsKeyValue.Builder setParams(AppLog.Builder builderForValue) {
            c();
            setParams2(this.e, builderForValue.build());
            return this;
        }
    }

    public static VersionedParamsKeyValue.Builder newBuilder(VersionedParamsKeyValue prototype) {
        // Returns a builder from DEFAULT_INSTANCE whose fields, including params, are seeded from
        // the prototype.
        return (VersionedParamsKeyValue.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VersionedParamsKeyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return o(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedParamsKeyValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedParamsKeyValue parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedParamsKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedParamsKeyValue parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedParamsKeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Covers the whole array from 0 to data.length; a null array throws NullPointerException
        // before any parsing.
        GeneratedMessageLite message = parsePartialFrom(DEFAULT_INSTANCE, data, 0, data.length, extensionRegistry);
        // Throws if the partially parsed message is not initialized.
        checkMessageInitialized(message);
        return (VersionedParamsKeyValue) message;
    }

    public static VersionedParamsKeyValue parseFrom(InputStream input)
            throws IOException {
        return t(DEFAULT_INSTANCE, input);
    }

    public static VersionedParamsKeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return u(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedParamsKeyValue parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedParamsKeyValue parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        VersionedParamsKeyValue versionedKeyValue = new VersionedParamsKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Follows the assignment above, so the instance registered for lookup by class is already
        // stored in DEFAULT_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(VersionedParamsKeyValue.class, versionedKeyValue);
    }
}
