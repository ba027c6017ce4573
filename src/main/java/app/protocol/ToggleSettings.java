/*
 * Stores two flags as protocol buffers fields 1 and 2; visible defaults to true and locked to
 * false. Only non-default values are written, so visible set to true and locked set to false
 * produce no bytes. A reader must start from a cleared instance to recover those values.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class ToggleSettings extends ExtendableMessageNano {
    public boolean visible;
    public boolean locked;

    public ToggleSettings() {
        super();
        this.clear();
    }

    public ToggleSettings clear() {
        // Unlike the other flag, the default here is true, and the size and write methods rely on
        // this.
        this.visible = true;
        this.locked = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // visible defaults to true, so only a false value is written
        if (!this.visible) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.visible);
        }

        if (this.locked) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.locked);
        }

        return size;
    }

    @Override
    public ToggleSettings mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // Normally only an explicit false arrives here; when field 1 is absent, the
                    // value set by clear, or whatever the instance already held, stays.
                    this.visible = input.readBool();
                    break;
                case 16:
                    this.locked = input.readBool();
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
        if (!this.visible) {
            output.writeBool(1, this.visible);
        }

        if (this.locked) {
            output.writeBool(2, this.locked);
        }

        super.writeTo(output);
    }
}
