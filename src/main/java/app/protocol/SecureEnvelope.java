/*
 * Carries four byte-string fields, two unsigned 32-bit integers and a nested TextRecord, and moves
 * them to and from protobuf wire form. mergeFrom assigns each field by its tag, while writeTo and
 * computeSerializedSize apply the same emptiness tests so the measured size matches the bytes
 * written. A zero-length byte array, a zero integer or a null header is left off the wire, and
 * decoding then leaves the cleared default in place.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;
import java.util.Arrays;

public final class SecureEnvelope extends ExtendableMessageNano {
    public byte[]     key;
    public int        version;
    public int        flags;
    public TextRecord header;
    public byte[]     nonce;
    public byte[]     payload;
    public byte[]     signature;

    /**
     * Lazily built zero-length array shared by all callers; the volatile field and the second
     * check under the library lock publish a single instance.
     */
    private static volatile SecureEnvelope[] _emptyArray;
    public static SecureEnvelope[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SecureEnvelope[0];
                }
            }
        }
        return _emptyArray;
    }

    public SecureEnvelope() {
        super();
        clear();
    }

    public SecureEnvelope clear() {
        // Byte fields start as the library's shared empty array, which the emptiness tests below
        // compare against by content.
        key       = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        version   = 0;
        flags     = 0;
        header    = null;
        nonce     = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        payload   = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        signature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;

        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Arrays.equals compares contents, so any zero-length array counts as empty and is
        // skipped; e.g. a 16-byte key adds 1 tag byte, 1 length byte and 16 data bytes, 18 in all.
        if (!Arrays.equals(key, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(1, key);
        if (version != 0)   size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        if (flags != 0)     size += CodedOutputByteBufferNano.computeUInt32Size(3, flags);
        // A non-null header is counted even if all its own fields are default, as a tag plus its
        // length-prefixed body.
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(4, header);
        if (!Arrays.equals(nonce, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(5, nonce);
        if (!Arrays.equals(payload, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(6, payload);
        if (!Arrays.equals(signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(7, signature);
        return size;
    }

    @Override
    public SecureEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;

            switch (tag) {
                // A tag is the field number shifted left three bits plus the wire type: 10 is
                // field 1 length-delimited, 16 is field 2 varint, 34 is field 4 length-delimited.
                case 10: {
                    key = input.readBytes();
                    break;
                }
                case 16: {
                    // readUInt32 returns the raw 32 bits, so values of 2^31 and above appear as
                    // negative ints.
                    version = input.readUInt32();
                    break;
                }
                case 24: {
                    flags = input.readUInt32();
                    break;
                }
                case 34: {
                    // A repeated field 4 merges into the existing header instead of replacing it,
                    // whereas the byte fields keep only their last occurrence.
                    if (header == null) header = new TextRecord();
                    input.readMessage(header);
                    break;
                }
                case 42: {
                    nonce = input.readBytes();
                    break;
                }
                case 50: {
                    payload = input.readBytes();
                    break;
                }
                case 58: {
                    signature = input.readBytes();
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
        // Fields are written in ascending field-number order, followed by any stored unknown
        // fields.
        if (!Arrays.equals(key, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            out.writeBytes(1, key);
        if (version != 0)   out.writeUInt32(2, version);
        if (flags != 0)     out.writeUInt32(3, flags);
        if (header != null) out.writeMessage(4, header);
        if (!Arrays.equals(nonce, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            out.writeBytes(5, nonce);
        if (!Arrays.equals(payload, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            out.writeBytes(6, payload);
        if (!Arrays.equals(signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES))
            out.writeBytes(7, signature);
        super.writeTo(out);
    }
}
