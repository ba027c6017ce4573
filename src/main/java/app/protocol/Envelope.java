/*
 * Wraps a payload with nonce and signature bytes, a three-valued mode and two optional nested
 * messages, as a protocol-buffer nano message. Nested messages are written only when non-null.
 * When parsed, they are merged into an existing instance if one is present, so repeated
 * occurrences of field 5 or 6 combine rather than replace. computeSerializedSize and writeTo test
 * the same conditions. computeMessageSize counts the nested message's length prefix along with its
 * body, which is how each nested message is framed on the wire.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class Envelope extends ExtendableMessageNano {

    private static volatile Envelope[] _emptyArray;
    /**
     * Lazily builds one shared zero-length array under the library lock; the volatile field makes
     * it visible across threads once set.
     */
    public static Envelope[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Envelope[0];
                }
            }
        }
        return _emptyArray;
    }
    public byte[] payload;
    public byte[] nonce;
    public byte[] signature;
    /**
     * Limited to 0, 1 or 2 when parsed; other numbers go to unknown field data, and mode keeps its
     * previous value.
     */
    public int mode;
    /**
     * Null means absent, and clear() drops both nested messages rather than clearing them in
     * place.
     */
    public TripleBytesMessage header;
    public ArchListItem footer;

    public Envelope() {
        clear();
    }
    public Envelope clear() {
        payload = WireFormatNano.EMPTY_BYTES;
        nonce = WireFormatNano.EMPTY_BYTES;
        signature = WireFormatNano.EMPTY_BYTES;
        mode = 0;
        header = null;
        footer = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.payload);
        }
        if (!Arrays.equals(this.nonce, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.nonce);
        }
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.signature);
        }
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.mode);
        }
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.header);
        }
        if (this.footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.footer);
        }
        return size;
    }
    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // 32 is field 4 as a varint; 42 and 50 are fields 5 and 6 length-delimited, each
            // holding an embedded message.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.payload = input.readBytes();
                    break;
                }
                case 18: {
                    this.nonce = input.readBytes();
                    break;
                }
                case 26: {
                    this.signature = input.readBytes();
                    break;
                }
                case 32: {
                    // Saved so that an out-of-range mode can be rewound and stored verbatim as an
                    // unknown field, preserving it for re-serialization.
                    int position = input.getPosition();
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = value;
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                    }
                    break;
                }
                case 42: {
                    // Reusing an existing header merges the incoming bytes into it. readMessage
                    // reads the length prefix and confines the nested parse to those bytes, so the
                    // outer loop resumes right after them.
                    if (this.header == null) {
                        this.header = new TripleBytesMessage();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 50: {
                    // Same merge rule as the header: a second field-6 entry updates the existing
                    // footer instead of replacing it.
                    if (this.footer == null) {
                        this.footer = new ArchListItem();
                    }
                    input.readMessage(this.footer);
                    break;
                }
            }
        }
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.payload);
        }
        if (!Arrays.equals(this.nonce, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.nonce);
        }
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.signature);
        }
        if (this.mode != 0) {
            output.writeInt32(4, this.mode);
        }
        if (this.header != null) {
            output.writeMessage(5, this.header);
        }
        if (this.footer != null) {
            output.writeMessage(6, this.footer);
        }
        // Extensions and retained unknown fields follow the known fields.
        super.writeTo(output);
    }
}
