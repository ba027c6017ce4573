/*
 * Encodes a dirty flag as field 1 and an unsigned retry count as field 2 of a protocol buffers
 * message. The defaults are false and 0. Neither the size calculation nor writeTo emits a field
 * holding its default, so an untouched instance serializes to only its stored unknown fields.
 * mergeFrom sets only the fields it reads and leaves the rest.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class SimpleStatus extends ExtendableMessageNano {

    public boolean dirty;
    public int retries;

    public SimpleStatus() {
        super();
        this.clear();
    }

    public SimpleStatus clear() {
        this.dirty = false;
        this.retries = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.dirty) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.dirty);
        }

        if (this.retries != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.retries);
        }

        return size;
    }

    @Override
    public SimpleStatus mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Loops until readTag returns 0 at end of input; tag 8 is field 1 and tag 16 is field 2,
        // both varints.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.dirty = input.readBool();
                    break;
                case 16:
                    this.retries = input.readUInt32();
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
        if (this.dirty) {
            output.writeBool(1, this.dirty);
        }

        if (this.retries != 0) {
            output.writeUInt32(2, this.retries);
        }

        // Unknown fields kept during parsing are written after the known ones.
        super.writeTo(output);
    }
}
