/*
 * Carries five settings, three unsigned integers and two flags, as a protocol buffers message with
 * field numbers 1 to 5. clear sets every field to zero or false, and both computeSerializedSize
 * and writeTo skip any field that holds that default. Their checks must stay matched, or the
 * cached size will disagree with the bytes written. mergeFrom reads tags until the input ends and
 * sets only the fields present.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class DeviceStatus extends ExtendableMessageNano {

    public int mode;
    public int level;
    public boolean enabled;
    public boolean active;
    public int timeout;

    public DeviceStatus() {
        super();
        this.clear();
    }

    public DeviceStatus clear() {
        this.mode = 0;
        this.level = 0;
        this.enabled = false;
        this.active = false;
        this.timeout = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.mode);
        }

        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.level);
        }

        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
        }

        if (this.active) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.active);
        }

        if (this.timeout != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.timeout);
        }

        return size;
    }

    @Override
    public DeviceStatus mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            // Each tag is the field number times 8 plus the wire type, so 8, 16, 24, 32 and 40 are
            // fields 1 to 5 as varints; readTag gives 0 at the end of input.
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // readUInt32 returns the varint as a Java int, so values above 2147483647 show
                    // up negative here.
                    this.mode = input.readUInt32();
                    break;
                case 16:
                    this.level = input.readUInt32();
                    break;
                case 24:
                    this.enabled = input.readBool();
                    break;
                case 32:
                    this.active = input.readBool();
                    break;
                case 40:
                    this.timeout = input.readUInt32();
                    break;
                default:
                    // Any other tag goes to the base class, which keeps the data for writeTo to
                    // emit again; a false result ends parsing. This includes a known field sent
                    // with a different wire type, such as field 1 as tag 10.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.mode != 0) {
            output.writeUInt32(1, this.mode);
        }

        if (this.level != 0) {
            output.writeUInt32(2, this.level);
        }

        if (this.enabled) {
            output.writeBool(3, this.enabled);
        }

        if (this.active) {
            output.writeBool(4, this.active);
        }

        if (this.timeout != 0) {
            output.writeUInt32(5, this.timeout);
        }

        super.writeTo(output);
    }
}
