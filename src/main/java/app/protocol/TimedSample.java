/*
 * Records a sample window as a start time, a count and an end time, carried as protocol buffers
 * fields 1 to 3 with both times as unsigned 64-bit varints. All three default to 0 and are written
 * only when nonzero, in field order. Any unknown fields kept from parsing follow them. The class
 * places no rule on how the two times relate.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class TimedSample extends ExtendableMessageNano {
    public long startTime;
    public int count;
    public long endTime;

    public TimedSample() {
        super();
        this.clear();
    }

    public TimedSample clear() {
        this.startTime = 0;
        this.count = 0;
        this.endTime = 0;
        this.unknownFieldData = null;
        // Marking the size as unknown makes the next size request recompute it instead of
        // returning a stale figure.
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.startTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.startTime);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }
        if (this.endTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endTime);
        }
        return size;
    }

    @Override
    public TimedSample mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; any other tag is handed to
                // the base class.
                case 8:
                    this.startTime = input.readUInt64();
                    break;
                case 16:
                    this.count = input.readUInt32();
                    break;
                case 24:
                    this.endTime = input.readUInt64();
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.startTime != 0) {
            output.writeUInt64(1, this.startTime);
        }
        if (this.count != 0) {
            output.writeUInt32(2, this.count);
        }
        if (this.endTime != 0) {
            output.writeUInt64(3, this.endTime);
        }
        super.writeTo(output);
    }
}
