/*
 * Holds a protobuf message with a boolean (field 1), a repeated RecordMessage list (field 2) and
 * an unsigned 64-bit value (field 3), and converts it to and from wire form. parseFrom passes
 * bytes to mergeFrom, which dispatches on each tag until the input ends. writeTo and
 * computeSerializedSize skip the same default values, so the reported size matches the bytes
 * written. Unknown fields are kept by the base class and written after the known ones.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class BatchRequest extends ExtendableMessageNano {
    public boolean          enabled;
    public RecordMessage[]  items;
    public long             timestamp;

    /**
     * Starts from a freshly cleared instance, so any field missing from data keeps its default;
     * malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static BatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchRequest(), data);
    }

    public BatchRequest() {
        super();
        clear();
    }

    public BatchRequest clear() {
        enabled   = false;
        items     = RecordMessage.emptyArray();
        timestamp = 0;

        // Dropping stored unknown data and setting the cached size to -1 makes the next size query
        // recompute instead of reusing a stale length.
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each condition here must mirror writeTo, because when this message is nested the library
        // takes its length prefix from this size.
        if (enabled)                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                RecordMessage elem = items[i];
                if (elem != null) size += CodedOutputByteBufferNano.computeMessageSize(2, elem);
            }
        }
        if (timestamp != 0)         size += CodedOutputByteBufferNano.computeUInt64Size(3, timestamp);
        return size;
    }

    @Override
    public BatchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;

            switch (tag) {
                case 8: {
                    enabled = input.readBool();
                    break;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, starting with the one
                    // just tagged, so the array grows once; e.g. three adjacent records added to
                    // two existing ones give an array of five.
                    int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = items == null ? 0 : items.length;
                    RecordMessage[] newArray = new RecordMessage[i + arrayLen];
                    if (i != 0) System.arraycopy(items, 0, newArray, 0, i);
                    // Every record but the last consumes the next tag of the run here; the last
                    // leaves the following tag for the outer loop's readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RecordMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RecordMessage();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 24: {
                    timestamp = input.readUInt64();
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
        if (enabled)                out.writeBool(1, enabled);
        if (items != null && items.length > 0)
            for (int i = 0; i < items.length; i++) {
                RecordMessage elem = items[i];
                if (elem != null) out.writeMessage(2, elem);
            }
        if (timestamp != 0)         out.writeUInt64(3, timestamp);
        super.writeTo(out);
    }
}
