/*
 * Defines a nano protocol-buffer message with a version, a repeated list of IndexedBlobRecord
 * messages, a checksum byte string and flags under field numbers 1 to 4. writeTo emits the fields
 * in number order and skips defaults, and computeSerializedSize applies the same skip rules.
 * mergeFrom reads tags until the input ends, overwriting scalars and appending records. It hands
 * other tags to the base class, which keeps them for writeTo to emit last.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class Batch extends ExtendableMessageNano {

    public int version;
    public IndexedBlobRecord[] records;
    public byte[] checksum;
    public int flags;

    public Batch() {
        clear();
    }

    /**
     * Resets each field to its default and sets cachedSize to -1 so the next size request
     * recomputes it. The constructor calls this, so a new Batch starts with the shared empty
     * records array rather than null.
     */
    public Batch clear() {
        version = 0;
        records = IndexedBlobRecord.emptyArray();
        checksum = WireFormatNano.EMPTY_BYTES;
        flags = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is left off the wire, and a fresh message parsed without field 1 keeps 0, so the
        // value survives a round trip. A negative version costs ten bytes as int32.
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, version);
        }
        // Null slots are skipped here and in writeTo alike, which keeps the computed size equal to
        // the bytes written.
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                IndexedBlobRecord value = records[i];
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                }
            }
        }
        // Compared by content, so any zero-length checksum is left out, not only the shared empty
        // constant.
        if (!Arrays.equals(checksum, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, checksum);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, flags);
        }
        return size;
    }

    @Override
    public Batch mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    version = input.readInt32();
                    break;
                }
                case 18: {
                    // Counts this tag-18 entry plus those directly after it. With 2 records held
                    // and 3 arriving back to back, updated gets 5 slots. Indices 2 and 3 are each
                    // followed by a readTag that consumes the next 18, and index 4 is read last
                    // without one, so the outer loop sees the following tag.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int current = records == null ? 0 : records.length;
                    IndexedBlobRecord[] updated = new IndexedBlobRecord[current + length];
                    if (current != 0) {
                        System.arraycopy(records, 0, updated, 0, current);
                    }
                    for (int i = current; i < updated.length - 1; i++) {
                        updated[i] = new IndexedBlobRecord();
                        input.readMessage(updated[i]);
                        input.readTag();
                    }
                    updated[updated.length - 1] = new IndexedBlobRecord();
                    input.readMessage(updated[updated.length - 1]);
                    records = updated;
                    break;
                }
                case 26: {
                    checksum = input.readBytes();
                    break;
                }
                case 32: {
                    flags = input.readInt32();
                    break;
                }
                default: {
                    // A false return ends parsing early and returns the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (version != 0) {
            output.writeInt32(1, version);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                IndexedBlobRecord value = records[i];
                if (value != null) {
                    output.writeMessage(2, value);
                }
            }
        }
        if (!Arrays.equals(checksum, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, checksum);
        }
        if (flags != 0) {
            output.writeInt32(4, flags);
        }
        super.writeTo(output);
    }
}
