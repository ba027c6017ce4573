/*
 * Carries twenty-nine numbered fields of mixed kinds and encodes and decodes them in the protocol
 * buffer wire format through the nano runtime. The kinds are unsigned and signed 64-bit integers,
 * byte strings, booleans, 32-bit values, an enum-like field and one repeated byte-string field.
 * parseFrom builds a fresh instance and hands the whole array to mergeFrom, which dispatches on
 * each wire tag until the input ends. computeSerializedSize and writeTo walk the fields in
 * ascending number with identical skip rules and omit every field that still holds its reset
 * default. Both also account for the unknown-field data kept by the base class.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DataRecord extends ExtendableMessageNano {
    /**
     * Sent as uint64, while longTag7, longTag18 and longTag28 use int64; with either encoding a
     * negative long takes ten bytes.
     */
    public long longTag1;
    public byte[] bytesTag2;
    public byte[] bytesTag3;
    public byte[] bytesTag4;
    public byte[] bytesTag5;
    public byte[] bytesTag6;
    public long longTag7;
    /**
     * Defaults to 1, not 0. mergeFrom only stores 1, 2 or 3 here, and the value 1 is never written
     * because decoding restores it through reset.
     */
    public int enumTag8;
    public byte[] bytesTag9;
    public byte[] bytesTag10;
    public byte[] bytesTag11;
    public byte[] bytesTag12;
    public byte[] bytesTag13;
    public byte[] bytesTag14;
    public boolean boolTag15;
    public byte[] bytesTag16;
    /**
     * Written as int32, so a negative value is sign-extended and takes a ten-byte varint.
     */
    public int int32Tag17;
    public long longTag18;
    public boolean boolTag19;
    public boolean boolTag20;
    /**
     * Typed int but sent as uint32, so a negative value travels as its unsigned bit pattern and
     * takes five bytes.
     */
    public int uint32Tag21;
    public int uint32Tag22;
    public int uint32Tag23;
    /**
     * Elements may be null in memory; the size and write loops both skip them, so a null element
     * disappears on the wire and is not restored by decoding.
     */
    public byte[][] repeatedBytesTag24;
    public boolean boolTag25;
    public byte[] bytesTag26;
    public byte[] bytesTag27;
    public long longTag28;
    public byte[] bytesTag29;

    public DataRecord() {
        reset();
    }

    /**
     * Decodes a complete byte array into a new instance; MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static DataRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DataRecord(), data);
    }

    /**
     * Restores every field to the value that encoding omits and clears the unknown data, so a
     * freshly reset record encodes to zero bytes.
     */
    public DataRecord reset() {
        longTag1 = 0L;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        bytesTag2 = emptyBytes;
        bytesTag3 = emptyBytes;
        bytesTag4 = emptyBytes;
        bytesTag5 = emptyBytes;
        bytesTag6 = emptyBytes;
        longTag7 = 0L;
        enumTag8 = 1;
        bytesTag9 = emptyBytes;
        bytesTag10 = emptyBytes;
        bytesTag11 = emptyBytes;
        bytesTag12 = emptyBytes;
        bytesTag13 = emptyBytes;
        bytesTag14 = emptyBytes;
        boolTag15 = false;
        bytesTag16 = emptyBytes;
        int32Tag17 = 0;
        longTag18 = 0L;
        boolTag19 = false;
        boolTag20 = false;
        uint32Tag21 = 0;
        uint32Tag22 = 0;
        uint32Tag23 = 0;
        // The shared empty array of arrays has length 0, so the size and write loops skip field 24
        // entirely.
        repeatedBytesTag24 = WireFormatNano.EMPTY_BYTES_ARRAY;
        boolTag25 = false;
        bytesTag26 = emptyBytes;
        bytesTag27 = emptyBytes;
        longTag28 = 0L;
        bytesTag29 = emptyBytes;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the size of the unknown and extension data held by the base class, which
        // writeTo appends after the known fields.
        int computeSerializedSize = super.computeSerializedSize();
        long tag1Value = this.longTag1;
        // Each field is counted only when it differs from its reset default, matching the checks
        // in writeTo; if the two drifted apart, the cached size would disagree with the bytes
        // actually written.
        if (tag1Value != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, tag1Value);
        }
        byte[] bytes2 = this.bytesTag2;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes2, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, this.bytesTag2);
        }
        if (!Arrays.equals(bytesTag3, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(3, bytesTag3);
        }
        if (!Arrays.equals(bytesTag4, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, bytesTag4);
        }
        if (!Arrays.equals(bytesTag5, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, bytesTag5);
        }
        if (!Arrays.equals(bytesTag6, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(6, bytesTag6);
        }
        long tag7Value = this.longTag7;
        if (tag7Value != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(7, tag7Value);
        }
        int enumValue = this.enumTag8;
        // Since 1 is the default it costs nothing; a value of 2 or 3 adds one tag byte and one
        // value byte.
        if (enumValue != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, enumValue);
        }
        if (!Arrays.equals(bytesTag9, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(9, bytesTag9);
        }
        if (!Arrays.equals(bytesTag10, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(10, bytesTag10);
        }
        if (!Arrays.equals(this.bytesTag11, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(11, this.bytesTag11);
        }
        if (!Arrays.equals(bytesTag12, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(12, bytesTag12);
        }
        if (!Arrays.equals(bytesTag13, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(13, bytesTag13);
        }
        if (!Arrays.equals(bytesTag14, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(14, bytesTag14);
        }
        boolean flag15 = this.boolTag15;
        if (flag15) {
            // A true boolean costs one tag byte plus one value byte, so field 15 adds 2 bytes.
            // Fields 19, 20 and 25 have numbers above 15 and two-byte tags, so each adds 3.
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(15, flag15);
        }
        if (!Arrays.equals(bytesTag16, emptyBytes)) {
            // From field 16 on, tags exceed 127 and take two varint bytes: 16*8+2=130.
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(16, bytesTag16);
        }
        int tag17Value = this.int32Tag17;
        if (tag17Value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(17, tag17Value);
        }
        long tag18Value = this.longTag18;
        if (tag18Value != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(18, tag18Value);
        }
        boolean flag19 = this.boolTag19;
        if (flag19) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(19, flag19);
        }
        boolean flag20 = this.boolTag20;
        if (flag20) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(20, flag20);
        }
        int tag21Value = this.uint32Tag21;
        if (tag21Value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(21, tag21Value);
        }
        int tag22Value = this.uint32Tag22;
        if (tag22Value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(22, tag22Value);
        }
        int tag23Value = this.uint32Tag23;
        if (tag23Value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(23, tag23Value);
        }
        byte[][] repeated = this.repeatedBytesTag24;
        // Each non-null element costs its length prefix and content, from computeBytesSizeNoTag,
        // plus the tag, since 24*8+2=194. For example, two elements of 3 and 200 bytes give
        // (1+3)+(2+200)+2*2=210, because a length of 200 needs a two-byte prefix.
        if (repeated != null && repeated.length > 0) {
            int index = 0;
            int totalBytes = 0;
            int count = 0;
            while (true) {
                byte[][] currentValues = this.repeatedBytesTag24;
                if (index >= currentValues.length) {
                    break;
                }
                byte[] value = currentValues[index];
                if (value != null) {
                    count++;
                    totalBytes += CodedOutputByteBufferNano.computeBytesSizeNoTag(value);
                }
                index++;
            }
            // The tag of field 24 takes two bytes per element
            computeSerializedSize = computeSerializedSize + totalBytes + count * 2;
        }
        boolean flag25 = this.boolTag25;
        if (flag25) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(25, flag25);
        }
        byte[] bytes26 = bytesTag26;
        byte[] emptyBytes2 = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes26, emptyBytes2)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(26, bytesTag26);
        }
        if (!Arrays.equals(bytesTag27, emptyBytes2)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(27, bytesTag27);
        }
        long tag28Value = longTag28;
        if (tag28Value != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(28, tag28Value);
        }
        // The last field is folded into the return expression; bytesTag29 contributes only when it
        // has content.
        return !Arrays.equals(bytesTag29, emptyBytes2)
                ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(29, bytesTag29)
                : computeSerializedSize;
    }

    @Override
    public DataRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // A tag is the field number times 8 plus the wire type: 0 for varints (1*8+0=8) and 2
            // for length-delimited data (2*8+2=18). On tag 0 the break leaves the switch and
            // reaches the return below, while every continue reads the next tag.
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    longTag1 = input.readUInt64();
                    continue;
                case 18:
                    bytesTag2 = input.readBytes();
                    continue;
                case 26:
                    bytesTag3 = input.readBytes();
                    continue;
                case 34:
                    bytesTag4 = input.readBytes();
                    continue;
                case 42:
                    bytesTag5 = input.readBytes();
                    continue;
                case 50:
                    bytesTag6 = input.readBytes();
                    continue;
                case 56:
                    longTag7 = input.readInt64();
                    continue;
                case 64:
                    {
                        // The position is saved before the value is read so that an unexpected
                        // value can be read again from its start.
                        int position = input.getPosition();
                        int readInt32 = input.readInt32();
                        // Values outside the known enum range are kept as unknown field data
                        if (readInt32 != 1 && readInt32 != 2 && readInt32 != 3) {
                            // After rewinding, storeUnknownField skips over the value again and
                            // keeps its bytes with the tag, and enumTag8 keeps whatever it held
                            // before.
                            input.rewindToPosition(position);
                            storeUnknownField(input, readTag);
                            continue;
                        }
                        this.enumTag8 = readInt32;
                        continue;
                    }
                case 74:
                    bytesTag9 = input.readBytes();
                    continue;
                case 82:
                    bytesTag10 = input.readBytes();
                    continue;
                case 90:
                    bytesTag11 = input.readBytes();
                    continue;
                case 98:
                    bytesTag12 = input.readBytes();
                    continue;
                case 106:
                    bytesTag13 = input.readBytes();
                    continue;
                case 114:
                    bytesTag14 = input.readBytes();
                    continue;
                case 120:
                    boolTag15 = input.readBool();
                    continue;
                case 130:
                    bytesTag16 = input.readBytes();
                    continue;
                case 136:
                    int32Tag17 = input.readInt32();
                    continue;
                case 144:
                    longTag18 = input.readInt64();
                    continue;
                case 152:
                    boolTag19 = input.readBool();
                    continue;
                case 160:
                    boolTag20 = input.readBool();
                    continue;
                case 168:
                    uint32Tag21 = input.readUInt32();
                    continue;
                case 176:
                    uint32Tag22 = input.readUInt32();
                    continue;
                case 184:
                    uint32Tag23 = input.readUInt32();
                    continue;
                case 194:
                    {
                        // getRepeatedFieldArrayLength counts how many field 24 entries follow back
                        // to back, including the one just tagged, and rewinds. The new elements
                        // are then appended after any that are already held.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        byte[][] existing = this.repeatedBytesTag24;
                        int index;
                        if (existing == null) {
                            index = 0;
                        } else {
                            index = existing.length;
                        }
                        int newLength = repeatedFieldArrayLength + index;
                        byte[][] newValues = new byte[newLength][];
                        if (index != 0) {
                            System.arraycopy(existing, 0, newValues, 0, index);
                        }
                        // After every element but the last, readTag consumes the next tag 194,
                        // which was already counted; the last element leaves the following tag to
                        // the outer loop. For example, with 2 held and 3 incoming, newLength is 5,
                        // indices 2 and 3 are read here, and index 4 is read after the loop.
                        for (; index < newLength - 1; index++) {
                            newValues[index] = input.readBytes();
                            input.readTag();
                        }
                        newValues[index] = input.readBytes();
                        this.repeatedBytesTag24 = newValues;
                        continue;
                    }
                case 200:
                    boolTag25 = input.readBool();
                    continue;
                case 210:
                    bytesTag26 = input.readBytes();
                    continue;
                case 218:
                    bytesTag27 = input.readBytes();
                    continue;
                case 224:
                    longTag28 = input.readInt64();
                    continue;
                case 234:
                    bytesTag29 = input.readBytes();
                    continue;
                default:
                    // A false result from storeUnknownField ends parsing through the break and the
                    // return below; otherwise the field is kept as unknown data and reading goes
                    // on.
                    if (!super.storeUnknownField(input, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long tag1Value = this.longTag1;
        if (tag1Value != 0L) {
            output.writeUInt64(1, tag1Value);
        }
        byte[] bytes2 = this.bytesTag2;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes2, emptyBytes)) {
            output.writeBytes(2, this.bytesTag2);
        }
        if (!Arrays.equals(bytesTag3, emptyBytes)) {
            output.writeBytes(3, bytesTag3);
        }
        if (!Arrays.equals(bytesTag4, emptyBytes)) {
            output.writeBytes(4, bytesTag4);
        }
        if (!Arrays.equals(bytesTag5, emptyBytes)) {
            output.writeBytes(5, bytesTag5);
        }
        if (!Arrays.equals(bytesTag6, emptyBytes)) {
            output.writeBytes(6, bytesTag6);
        }
        long tag7Value = this.longTag7;
        if (tag7Value != 0L) {
            output.writeInt64(7, tag7Value);
        }
        int enumValue = this.enumTag8;
        if (enumValue != 1) {
            // Only values other than 1 reach the wire; a decoder fills in 1 from reset when field
            // 8 is absent.
            output.writeInt32(8, enumValue);
        }
        if (!Arrays.equals(bytesTag9, emptyBytes)) {
            output.writeBytes(9, bytesTag9);
        }
        if (!Arrays.equals(bytesTag10, emptyBytes)) {
            output.writeBytes(10, bytesTag10);
        }
        if (!Arrays.equals(this.bytesTag11, emptyBytes)) {
            output.writeBytes(11, this.bytesTag11);
        }
        if (!Arrays.equals(bytesTag12, emptyBytes)) {
            output.writeBytes(12, bytesTag12);
        }
        if (!Arrays.equals(bytesTag13, emptyBytes)) {
            output.writeBytes(13, bytesTag13);
        }
        if (!Arrays.equals(bytesTag14, emptyBytes)) {
            output.writeBytes(14, bytesTag14);
        }
        boolean flag15 = this.boolTag15;
        if (flag15) {
            output.writeBool(15, flag15);
        }
        if (!Arrays.equals(bytesTag16, emptyBytes)) {
            output.writeBytes(16, bytesTag16);
        }
        int tag17Value = this.int32Tag17;
        if (tag17Value != 0) {
            output.writeInt32(17, tag17Value);
        }
        long tag18Value = this.longTag18;
        if (tag18Value != 0L) {
            output.writeInt64(18, tag18Value);
        }
        boolean flag19 = this.boolTag19;
        if (flag19) {
            output.writeBool(19, flag19);
        }
        boolean flag20 = this.boolTag20;
        if (flag20) {
            output.writeBool(20, flag20);
        }
        int tag21Value = this.uint32Tag21;
        if (tag21Value != 0) {
            output.writeUInt32(21, tag21Value);
        }
        int tag22Value = this.uint32Tag22;
        if (tag22Value != 0) {
            output.writeUInt32(22, tag22Value);
        }
        int tag23Value = this.uint32Tag23;
        if (tag23Value != 0) {
            output.writeUInt32(23, tag23Value);
        }
        byte[][] repeated = this.repeatedBytesTag24;
        if (repeated != null && repeated.length > 0) {
            int index = 0;
            while (true) {
                byte[][] currentValues = this.repeatedBytesTag24;
                if (index >= currentValues.length) {
                    break;
                }
                byte[] value = currentValues[index];
                if (value != null) {
                    // Each non-null element gets its own tag 194 and length prefix, forming the
                    // run of consecutive entries that mergeFrom reads back in one batch.
                    output.writeBytes(24, value);
                }
                index++;
            }
        }
        boolean flag25 = this.boolTag25;
        if (flag25) {
            output.writeBool(25, flag25);
        }
        byte[] bytes26 = bytesTag26;
        byte[] emptyBytes2 = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes26, emptyBytes2)) {
            output.writeBytes(26, bytesTag26);
        }
        if (!Arrays.equals(bytesTag27, emptyBytes2)) {
            output.writeBytes(27, bytesTag27);
        }
        long tag28Value = longTag28;
        if (tag28Value != 0L) {
            output.writeInt64(28, tag28Value);
        }
        if (!Arrays.equals(bytesTag29, emptyBytes2)) {
            output.writeBytes(29, bytesTag29);
        }
        // Unknown and extension data is written after all known fields, so its position among them
        // in the original input is not kept.
        super.writeTo(output);
    }
}
