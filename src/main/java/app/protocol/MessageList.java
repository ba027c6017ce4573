/*
 * Wraps a repeated field 1 of TripleBytesMessage entries, the only field, as a protocol buffers
 * message. parseFrom builds a fresh cleared list, merges a whole byte array into it, and throws
 * InvalidProtocolBufferNanoException on malformed input. Reading appends each run of field 1
 * entries to the existing array. Writing emits every non-null element in array order, so order
 * survives a round trip but null slots are dropped.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MessageList extends ExtendableMessageNano {
    public TripleBytesMessage[] items;

    public MessageList() {
        super();
        this.clear();
    }

    public static MessageList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Because the target is new, the result holds only what data contains; mergeFrom on an
        // existing list would append instead.
        return MessageNano.mergeFrom(new MessageList(), data);
    }

    public MessageList clear() {
        // The starting array comes from TripleBytesMessage.emptyArray; the loops below still check
        // for null because callers can assign the public field.
        this.items = TripleBytesMessage.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for(int i = 0; i < this.items.length; ++i) {
                TripleBytesMessage item = this.items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10: {
                    // Gives the length of the run of tag 10 entries, starting with the one whose
                    // tag was just read, and leaves the input position unchanged so the loop below
                    // reads them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.items == null) {
                        i = 0;
                    } else {
                        i = this.items.length;
                    }

                    TripleBytesMessage[] newItems = new TripleBytesMessage[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, i);
                    }
                    // The tag before each further element of the run is already known; skip it.
                    for(; i < newItems.length - 1; ++i) {
                        newItems[i] = new TripleBytesMessage();
                        input.readMessage(newItems[i]);
                        input.readTag();
                    }
                    // The final element is read separately so that no tag is consumed after it. If
                    // arrayLength is 1 and the array is empty, the loop runs zero times and only
                    // this read happens.
                    newItems[i] = new TripleBytesMessage();
                    input.readMessage(newItems[i]);
                    this.items = newItems;
                    break;
                }
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.items != null && this.items.length > 0) {
            for(int i = 0; i < this.items.length; ++i) {
                TripleBytesMessage item = this.items[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }
}
