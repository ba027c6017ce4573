/*
 * Encodes a flat record of byte arrays, integer sizes and counters, a timestamp and one enumerated
 * code as a protocol-buffer nano message with eleven fields. mergeFrom fills fields from a tagged
 * stream, while computeSerializedSize and writeTo skip every field still at its default (empty
 * array or zero). Those two must stay in step, because the library uses the computed size to frame
 * this message when it is nested. Fields absent from the input keep their current values, so an
 * instance should be cleared before it is reused for a new parse.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DeviceSettings extends ExtendableMessageNano {

    private static volatile DeviceSettings[] _emptyArray;
    /**
     * Returns one shared zero-length array, created lazily with double-checked locking on the
     * library's lock; the volatile field makes the published array visible to other threads.
     */
    public static DeviceSettings[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeviceSettings[0];
                }
            }
        }
        return _emptyArray;
    }
    public byte[] name;
    public byte[] key;
    public byte[] iv;
    public byte[] tag;
    public byte[] digest;
    /**
     * Sent as an unsigned 64-bit varint; Java holds it as a signed long, so wire values above
     * Long.MAX_VALUE read back as negative numbers.
     */
    public long timestamp;
    /**
     * width, height and bitrate are unsigned 32-bit on the wire, so values from 2^31 upward appear
     * negative in these ints.
     */
    public int width;
    public int height;
    /**
     * mergeFrom only stores 0, 1 or 2 here; any other number read from input is kept as unknown
     * field data instead.
     */
    public int codec;
    public int bitrate;
    public byte[] extra;

    public DeviceSettings() {
        clear();
    }
    public DeviceSettings clear() {
        name = WireFormatNano.EMPTY_BYTES;
        key = WireFormatNano.EMPTY_BYTES;
        iv = WireFormatNano.EMPTY_BYTES;
        tag = WireFormatNano.EMPTY_BYTES;
        digest = WireFormatNano.EMPTY_BYTES;
        timestamp = 0L;
        width = 0;
        height = 0;
        codec = 0;
        bitrate = 0;
        extra = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.name);
        }
        if (!Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.key);
        }
        if (!Arrays.equals(this.iv, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.iv);
        }
        if (!Arrays.equals(this.tag, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.tag);
        }
        if (!Arrays.equals(this.digest, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.digest);
        }
        // Zero is the default and is left off the wire, so a reader cannot tell an explicit 0 from
        // an absent field; the same holds for every scalar below.
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.timestamp);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.height);
        }
        if (this.codec != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.codec);
        }
        if (this.bitrate != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.bitrate);
        }
        if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(11, this.extra);
        }
        return size;
    }
    @Override
    public DeviceSettings mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type: for example, 48 is field 6 as a varint
            // (6*8+0), and 90 is field 11 length-delimited (11*8+2).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.name = input.readBytes();
                    break;
                }
                case 18: {
                    this.key = input.readBytes();
                    break;
                }
                case 26: {
                    this.iv = input.readBytes();
                    break;
                }
                case 34: {
                    this.tag = input.readBytes();
                    break;
                }
                case 42: {
                    this.digest = input.readBytes();
                    break;
                }
                case 48: {
                    this.timestamp = input.readUInt64();
                    break;
                }
                case 56: {
                    this.width = input.readUInt32();
                    break;
                }
                case 64: {
                    this.height = input.readUInt32();
                    break;
                }
                case 72: {
                    // The position before the value is saved so that an unlisted number can be
                    // re-read by storeUnknownField. For example, a value of 7 rewinds here and is
                    // kept raw in unknownFieldData, and codec keeps its previous value.
                    int position = input.getPosition();
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.codec = value;
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                    }
                    break;
                }
                case 80: {
                    this.bitrate = input.readUInt32();
                    break;
                }
                case 90: {
                    this.extra = input.readBytes();
                    break;
                }
                default: {
                    // storeUnknownField returns false for an end-group tag, which ends this
                    // message's parse; any other unknown field is retained and the loop continues.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!Arrays.equals(this.name, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.name);
        }
        if (!Arrays.equals(this.key, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.key);
        }
        if (!Arrays.equals(this.iv, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.iv);
        }
        if (!Arrays.equals(this.tag, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.tag);
        }
        if (!Arrays.equals(this.digest, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.digest);
        }
        if (this.timestamp != 0L) {
            output.writeUInt64(6, this.timestamp);
        }
        if (this.width != 0) {
            output.writeUInt32(7, this.width);
        }
        if (this.height != 0) {
            output.writeUInt32(8, this.height);
        }
        if (this.codec != 0) {
            output.writeInt32(9, this.codec);
        }
        if (this.bitrate != 0) {
            output.writeUInt32(10, this.bitrate);
        }
        if (!Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(11, this.extra);
        }
        // Unknown and extension fields are written last, after the known fields in field-number
        // order.
        super.writeTo(output);
    }
}
