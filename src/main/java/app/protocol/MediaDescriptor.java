/*
 * Describes a media item as a protocol-buffer nano message of eighteen fields: integer and flag
 * settings, several byte arrays, one string and two repeated 64-bit lists. Scalars, the string and
 * the byte arrays are omitted from output when at their default. The repeated lists are written as
 * one tagged value per element but accepted in both unpacked and packed form, so mergeFrom has two
 * cases for each list. Parsing appends to whatever the lists already hold. computeSerializedSize
 * mirrors writeTo byte for byte, including the tag cost of each list element.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class MediaDescriptor extends ExtendableMessageNano {

    private static volatile MediaDescriptor[] _emptyArray;
    /**
     * Shared zero-length array, created once under the library lock with double-checked locking;
     * volatile publishes it to other threads.
     */
    public static MediaDescriptor[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MediaDescriptor[0];
                }
            }
        }
        return _emptyArray;
    }
    public int version;
    public int revision;
    /**
     * Parsed values are limited to 0, 1 or 2; any other number is retained as unknown field data
     * and format is left unchanged.
     */
    public int format;
    public byte[] token;
    public String label;
    public byte[] checksum;
    public byte[] salt;
    public byte[] iv;
    /**
     * Repeated field 9; clear() sets it to an empty array rather than null, and each parsed
     * occurrence appends to it rather than replacing it.
     */
    public long[] sampleTimes;
    public boolean enabled;
    public boolean locked;
    public int level;
    public byte[] cookie;
    /**
     * Signed int32; a negative value is sign-extended to 64 bits as a varint and so takes ten
     * bytes on the wire.
     */
    public int offset;
    public byte[] prefix;
    public byte[] suffix;
    /**
     * Repeated field 17, handled the same way as sampleTimes but with two-byte tags.
     */
    public long[] frameIds;
    public int count;

    public MediaDescriptor() {
        clear();
    }
    public MediaDescriptor clear() {
        version = 0;
        revision = 0;
        format = 0;
        token = WireFormatNano.EMPTY_BYTES;
        label = "";
        checksum = WireFormatNano.EMPTY_BYTES;
        salt = WireFormatNano.EMPTY_BYTES;
        iv = WireFormatNano.EMPTY_BYTES;
        sampleTimes = WireFormatNano.EMPTY_LONG_ARRAY;
        enabled = false;
        locked = false;
        level = 0;
        cookie = WireFormatNano.EMPTY_BYTES;
        offset = 0;
        prefix = WireFormatNano.EMPTY_BYTES;
        suffix = WireFormatNano.EMPTY_BYTES;
        frameIds = WireFormatNano.EMPTY_LONG_ARRAY;
        count = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version);
        }
        if (this.revision != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.revision);
        }
        if (this.format != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.format);
        }
        if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.token);
        }
        // Calls equals on label, so label is expected to be non-null; clear() and readString both
        // leave it non-null.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        if (!Arrays.equals(this.checksum, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.checksum);
        }
        if (!Arrays.equals(this.salt, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(7, this.salt);
        }
        if (!Arrays.equals(this.iv, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.iv);
        }
        // Each element is written with its own tag. The size is therefore the sum of the value
        // varints plus one tag byte per element, since tag 72 for field 9 fits in one varint byte.
        // Example: values {1, 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        if (this.sampleTimes != null && this.sampleTimes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.sampleTimes.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.sampleTimes[i]);
            }
            size += dataSize;
            size += 1 * this.sampleTimes.length;
        }
        // Only true is written, because false is the default.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.enabled);
        }
        if (this.locked) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.locked);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, this.level);
        }
        if (!Arrays.equals(this.cookie, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(13, this.cookie);
        }
        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.offset);
        }
        if (!Arrays.equals(this.prefix, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(15, this.prefix);
        }
        if (!Arrays.equals(this.suffix, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(16, this.suffix);
        }
        if (this.frameIds != null && this.frameIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.frameIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.frameIds[i]);
            }
            size += dataSize;
            // Field 17's tag is 136, which needs two varint bytes, hence 2 per element; for
            // example, three elements of value 5 cost 3 data bytes plus 6 tag bytes, 9 in all.
            size += 2 * this.frameIds.length;
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(18, this.count);
        }
        return size;
    }
    @Override
    public MediaDescriptor mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // limit and value are scratch slots shared by several cases; in case 24, value holds a
            // stream position, not a field value.
            int limit, value;
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.version = input.readUInt32();
                    break;
                }
                case 16: {
                    this.revision = input.readUInt32();
                    break;
                }
                case 24: {
                    // The saved position lets an unlisted format number be rewound and kept
                    // verbatim as an unknown field.
                    value = input.getPosition();
                    int readValue = input.readInt32();
                    switch (readValue) {
                        case 0:
                        case 1:
                        case 2:
                            this.format = readValue;
                            break;
                        default:
                            input.rewindToPosition(value);
                            storeUnknownField(input, tag);
                    }
                    break;
                }
                case 34: {
                    this.token = input.readBytes();
                    break;
                }
                case 42: {
                    this.label = input.readString();
                    break;
                }
                case 50: {
                    this.checksum = input.readBytes();
                    break;
                }
                case 58: {
                    this.salt = input.readBytes();
                    break;
                }
                case 66: {
                    this.iv = input.readBytes();
                    break;
                }
                case 72: {
                    // Unpacked form: getRepeatedFieldArrayLength counts this element plus every
                    // directly following element with tag 72, then returns to the first value.
                    // Example: three consecutive entries with two elements already held give a new
                    // array of length 5, with the old two copied to the front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                    int oldLength = this.sampleTimes == null ? 0 : this.sampleTimes.length;
                    long[] newArray = new long[oldLength + arrayLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.sampleTimes, 0, newArray, 0, oldLength);
                    }
                    // Between values the loop consumes the next identical tag. The last value is
                    // read without a following tag, so the outer readTag sees whatever field comes
                    // next.
                    while (oldLength < newArray.length - 1) {
                        newArray[oldLength] = input.readUInt64();
                        input.readTag();
                        oldLength++;
                    }
                    newArray[oldLength] = input.readUInt64();
                    this.sampleTimes = newArray;
                    break;
                }
                case 74: {
                    // Packed form (field 9, wire type 2): a length prefix bounds the values. The
                    // first pass only counts varints up to that limit; the stream is then rewound
                    // and the second pass stores them. Example: a length of 4 holding 1, 300 and 5
                    // (1 + 2 + 1 bytes) gives dataSize 3.
                    limit = input.pushLimit(input.readRawVarint32());
                    value = input.getPosition();
                    int dataSize = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        dataSize++;
                    }
                    input.rewindToPosition(value);
                    int oldLength = this.sampleTimes == null ? 0 : this.sampleTimes.length;
                    long[] newArray = new long[oldLength + dataSize];
                    if (oldLength != 0) {
                        System.arraycopy(this.sampleTimes, 0, newArray, 0, oldLength);
                    }
                    while (oldLength < newArray.length) {
                        newArray[oldLength] = input.readUInt64();
                        oldLength++;
                    }
                    this.sampleTimes = newArray;
                    // Restores the enclosing limit so parsing continues with the rest of this
                    // message.
                    input.popLimit(limit);
                    break;
                }
                case 80: {
                    this.enabled = input.readBool();
                    break;
                }
                case 88: {
                    this.locked = input.readBool();
                    break;
                }
                case 96: {
                    this.level = input.readUInt32();
                    break;
                }
                case 106: {
                    this.cookie = input.readBytes();
                    break;
                }
                case 112: {
                    this.offset = input.readInt32();
                    break;
                }
                case 122: {
                    this.prefix = input.readBytes();
                    break;
                }
                // Field 16 with wire type 2 gives tag 130, one of the tags at 128 or above that
                // need two varint bytes.
                case 130: {
                    this.suffix = input.readBytes();
                    break;
                }
                case 136: {
                    // Same unpacked handling as field 9, counting consecutive entries with tag 136
                    // for field 17.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 136);
                    int oldLength = this.frameIds == null ? 0 : this.frameIds.length;
                    long[] newArray = new long[oldLength + arrayLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.frameIds, 0, newArray, 0, oldLength);
                    }
                    while (oldLength < newArray.length - 1) {
                        newArray[oldLength] = input.readUInt64();
                        input.readTag();
                        oldLength++;
                    }
                    newArray[oldLength] = input.readUInt64();
                    this.frameIds = newArray;
                    break;
                }
                case 138: {
                    // Packed form of field 17 (tag 138 = 17*8 + 2), using the same count, rewind
                    // and fill passes as case 74.
                    limit = input.pushLimit(input.readRawVarint32());
                    value = input.getPosition();
                    int dataSize = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        dataSize++;
                    }
                    input.rewindToPosition(value);
                    int oldLength = this.frameIds == null ? 0 : this.frameIds.length;
                    long[] newArray = new long[oldLength + dataSize];
                    if (oldLength != 0) {
                        System.arraycopy(this.frameIds, 0, newArray, 0, oldLength);
                    }
                    while (oldLength < newArray.length) {
                        newArray[oldLength] = input.readUInt64();
                        oldLength++;
                    }
                    this.frameIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 144: {
                    this.count = input.readUInt32();
                    break;
                }
            }
        }
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.version != 0) {
            output.writeUInt32(1, this.version);
        }
        if (this.revision != 0) {
            output.writeUInt32(2, this.revision);
        }
        if (this.format != 0) {
            output.writeInt32(3, this.format);
        }
        if (!Arrays.equals(this.token, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.token);
        }
        if (!this.label.equals("")) {
            output.writeString(5, this.label);
        }
        if (!Arrays.equals(this.checksum, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.checksum);
        }
        if (!Arrays.equals(this.salt, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, this.salt);
        }
        if (!Arrays.equals(this.iv, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.iv);
        }
        // Written unpacked, with one tag per value, although mergeFrom also accepts packed input
        // for this field.
        if (this.sampleTimes != null && this.sampleTimes.length > 0) {
            for (int i = 0; i < this.sampleTimes.length; i++) {
                output.writeUInt64(9, this.sampleTimes[i]);
            }
        }
        if (this.enabled) {
            output.writeBool(10, this.enabled);
        }
        if (this.locked) {
            output.writeBool(11, this.locked);
        }
        if (this.level != 0) {
            output.writeUInt32(12, this.level);
        }
        if (!Arrays.equals(this.cookie, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(13, this.cookie);
        }
        if (this.offset != 0) {
            output.writeInt32(14, this.offset);
        }
        if (!Arrays.equals(this.prefix, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(15, this.prefix);
        }
        if (!Arrays.equals(this.suffix, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(16, this.suffix);
        }
        // Field 17 likewise goes out unpacked; computeSerializedSize counts two tag bytes for each
        // of these values.
        if (this.frameIds != null && this.frameIds.length > 0) {
            for (int i = 0; i < this.frameIds.length; i++) {
                output.writeUInt64(17, this.frameIds[i]);
            }
        }
        if (this.count != 0) {
            output.writeUInt32(18, this.count);
        }
        // Unknown fields and extensions are appended after field 18.
        super.writeTo(output);
    }
}
