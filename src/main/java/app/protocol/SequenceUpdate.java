/*
 * Holds an unsigned 64-bit value (field 1), two repeated unsigned 64-bit lists (fields 2 and 4)
 * and an unsigned 32-bit count (field 3), and converts them to and from protobuf wire form.
 * mergeFrom accepts each list unpacked or packed and appends to what is already held, so merging a
 * second buffer concatenates the lists but overwrites the scalars. writeTo emits lists unpacked,
 * one tag per value, and computeSerializedSize mirrors exactly the same conditions, since the
 * library uses the cached size as this message's length prefix when it is nested.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class SequenceUpdate extends ExtendableMessageNano {
    public long    timestamp;
    public long[]  sentIds;
    public int     retryCount;
    public long[]  ackIds;

    /**
     * Zero-length array created once on first use and then shared; the second null check inside
     * the lock keeps concurrent first callers from publishing two instances.
     */
    private static volatile SequenceUpdate[] _emptyArray;
    public static SequenceUpdate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SequenceUpdate[0];
                }
            }
        }
        return _emptyArray;
    }

    public SequenceUpdate() {
        super();
        clear();
    }

    public SequenceUpdate clear() {
        timestamp  = 0L;
        // An empty list is the shared empty long array; decoding replaces it with a fresh array
        // rather than filling it.
        sentIds    = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        retryCount = 0;
        ackIds     = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;

        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is omitted and reads back as zero; e.g. a value of 1 costs 2 bytes, one tag byte
        // and one varint byte.
        if (timestamp != 0L)        size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
        if (sentIds != null && sentIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < sentIds.length; i++)
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(sentIds[i]);
            // Both list tags, 16 and 32, fit in one byte, so each element adds one tag byte; e.g.
            // sentIds {1, 2, 3} costs 3 data bytes plus 3 tag bytes, 6 in all.
            size += dataSize + 1 * sentIds.length;
        }
        if (retryCount != 0)        size += CodedOutputByteBufferNano.computeUInt32Size(3, retryCount);
        if (ackIds != null && ackIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < ackIds.length; i++)
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(ackIds[i]);
            size += dataSize + 1 * ackIds.length;
        }
        return size;
    }

    @Override
    public SequenceUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;

            switch (tag) {
                case 8: {
                    timestamp = input.readUInt64();
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as plain varints; the run of adjacent tag-16 entries is
                    // counted ahead so the array is grown once for all of them.
                    int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = sentIds == null ? 0 : sentIds.length;
                    long[] newArray = new long[i + arrayLen];
                    if (i != 0) System.arraycopy(sentIds, 0, newArray, 0, i);
                    // Each value except the last is followed by reading the next tag of the run;
                    // the final one leaves its successor tag to the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    sentIds = newArray;
                    break;
                }
                case 18: {
                    // packed encoding: count the values first, then read them
                    int packedLen = input.readRawVarint32();
                    // Tag 18 is field 2 as a packed block, bounded by this limit; e.g. a 3-byte
                    // block holding 1 and 300 gives count 2 on the first pass.
                    int limit = input.pushLimit(packedLen);
                    int count = 0;
                    int save = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        count++;
                    }
                    // Rewinding to the block start lets the second pass decode the same values
                    // into the grown array; an empty block adds nothing.
                    input.rewindToPosition(save);
                    int i = sentIds == null ? 0 : sentIds.length;
                    long[] newArray = new long[i + count];
                    if (i != 0) System.arraycopy(sentIds, 0, newArray, 0, i);
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    sentIds = newArray;
                    // Restoring the outer limit only after both passes keeps later reads bounded
                    // by the enclosing message.
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    // The raw 32 bits are stored, so counts of 2^31 and above show as negative
                    // ints.
                    retryCount = input.readUInt32();
                    break;
                }
                case 32: {
                    // Tag 32 is field 4 unpacked, decoded the same way as field 2's tag-16 path.
                    int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = ackIds == null ? 0 : ackIds.length;
                    long[] newArray = new long[i + arrayLen];
                    if (i != 0) System.arraycopy(ackIds, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    ackIds = newArray;
                    break;
                }
                // Tag 34 is field 4 as a packed block, handled as in the tag-18 case.
                case 34: {
                    // packed encoding: count the values first, then read them
                    int packedLen = input.readRawVarint32();
                    int limit = input.pushLimit(packedLen);
                    int count = 0;
                    int save = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        count++;
                    }
                    input.rewindToPosition(save);
                    int i = ackIds == null ? 0 : ackIds.length;
                    long[] newArray = new long[i + count];
                    if (i != 0) System.arraycopy(ackIds, 0, newArray, 0, i);
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    ackIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                default: {
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message.
                    if (!super.storeUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Fields go out in ascending number order with lists unpacked, then any stored unknown
        // fields.
        if (timestamp != 0L)        out.writeUInt64(1, timestamp);
        if (sentIds != null && sentIds.length > 0)
            for (int i = 0; i < sentIds.length; i++)
                out.writeUInt64(2, sentIds[i]);
        if (retryCount != 0)        out.writeUInt32(3, retryCount);
        if (ackIds != null && ackIds.length > 0)
            for (int i = 0; i < ackIds.length; i++)
                out.writeUInt64(4, ackIds[i]);
        super.writeTo(out);
    }
}
