/*
 * Holds an unsigned counter index and a ready flag and converts them to and from the protocol
 * buffers wire format through the nano runtime. The constructor calls clear, which sets both
 * fields to their zero defaults. computeSerializedSize and writeTo emit only fields that differ
 * from those defaults, in field order, followed by any unknown fields the base class kept.
 * mergeFrom overwrites only the fields it finds, so reading into a used instance keeps any value
 * the input lacks.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public final class CounterState extends ExtendableMessageNano {
    /**
     * Shared zero-length array, created lazily under the runtime's common lock; it is volatile so
     * the unlocked first check sees a fully built array.
     */
    private static volatile CounterState[] _emptyArray;
    public int index;
    public boolean ready;

    public static CounterState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CounterState[0];
                }
            }
        }
        return _emptyArray;
    }

    public CounterState() {
        super();
        this.clear();
    }

    public CounterState clear() {
        this.index = 0;
        this.ready = false;
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed, so a size cached before clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.index != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.index);
        }

        if (this.ready) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.ready);
        }

        return size;
    }

    @Override
    public CounterState mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.index = input.readUInt32();
                    break;
                case 16:
                    this.ready = input.readBool();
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
        if (this.index != 0) {
            output.writeUInt32(1, this.index);
        }

        if (this.ready) {
            output.writeBool(2, this.ready);
        }

        super.writeTo(output);
    }
}
