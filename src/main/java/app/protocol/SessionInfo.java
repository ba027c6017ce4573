/*
 * Encodes a session record with a nested flag set (field 1) and two unsigned 32-bit integers
 * (fields 2 and 3) for protobuf transfer. The nested SessionFlags reverses the usual default for
 * its first two booleans: clear sets them true, and only a false value for them reaches the wire,
 * so decoding an empty flag message yields true for both. Each class pairs writeTo with a
 * computeSerializedSize that tests the same conditions, and each keeps unknown fields through its
 * base class.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SessionInfo extends ExtendableMessageNano {
    /**
     * Null means absent; once set, even an all-default flags object is written as a tag plus a
     * zero length, 2 bytes.
     */
    public SessionFlags flags;
    public int          index;
    public int          count;

    public SessionInfo() {
        super();
        clear();
    }

    public SessionInfo clear() {
        flags = null;
        index = 0;
        count = 0;

        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flags != null) size += CodedOutputByteBufferNano.computeMessageSize(1, flags);
        if (index != 0)    size += CodedOutputByteBufferNano.computeUInt32Size(2, index);
        if (count != 0)    size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        return size;
    }

    @Override
    public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;

            switch (tag) {
                case 10: {
                    // A second occurrence of field 1 merges into the existing flags instead of
                    // replacing them; a new instance starts with connected and ready true.
                    if (flags == null) flags = new SessionFlags();
                    input.readMessage(flags);
                    break;
                }
                case 16: {
                    // readUInt32 keeps the raw 32 bits, so values at or above 2^31 show as
                    // negative.
                    index = input.readUInt32();
                    break;
                }
                case 24: {
                    count = input.readUInt32();
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Written in field order, with unknown fields last.
        if (flags != null) out.writeMessage(1, flags);
        if (index != 0)    out.writeUInt32(2, index);
        if (count != 0)    out.writeUInt32(3, count);
        super.writeTo(out);
    }

    /**
     * Four booleans at fields 1 to 4, carried as tags 8, 16, 24 and 32.
     */
    public static final class SessionFlags extends ExtendableMessageNano {
        public boolean connected;
        public boolean ready;
        public boolean encrypted;
        public boolean compressed;

        public SessionFlags() {
            super();
            clear();
        }

        public SessionFlags clear() {
            // A fresh or cleared instance reports connected and ready as set, unlike the other two
            // flags.
            connected  = true;
            ready      = true;
            encrypted  = false;
            compressed = false;

            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // the first two fields default to true, so only false is written
            if (!connected)  size += CodedOutputByteBufferNano.computeBoolSize(1, connected);
            if (!ready)      size += CodedOutputByteBufferNano.computeBoolSize(2, ready);
            // The last two flags are written only when true; each written flag costs 2 bytes, a
            // tag byte and a one-byte value.
            if (encrypted)   size += CodedOutputByteBufferNano.computeBoolSize(3, encrypted);
            if (compressed)  size += CodedOutputByteBufferNano.computeBoolSize(4, compressed);
            return size;
        }

        @Override
        public SessionFlags mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;

                switch (tag) {
                    // A received false is the only way to clear connected or ready, since an
                    // absent field leaves the true default.
                    case 8:  { connected  = input.readBool(); break; }
                    case 16: { ready      = input.readBool(); break; }
                    case 24: { encrypted  = input.readBool(); break; }
                    case 32: { compressed = input.readBool(); break; }
                    default: {
                        if (!super.storeUnknownField(input, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // These conditions must match computeSerializedSize, because the enclosing message's
            // length prefix is taken from that size.
            if (!connected)  out.writeBool(1, connected);
            if (!ready)      out.writeBool(2, ready);
            if (encrypted)   out.writeBool(3, encrypted);
            if (compressed)  out.writeBool(4, compressed);
            super.writeTo(out);
        }
    }
}
