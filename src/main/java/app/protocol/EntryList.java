/*
 * Wraps a single repeated field 1 of Slot messages and moves it to and from the protocol buffer
 * wire format through the nano runtime. mergeFrom appends each run of consecutive field 1 entries
 * to the array and decodes every element into a new Slot. computeSerializedSize and writeTo walk
 * the array in order and skip null elements the same way, so their totals agree. Unknown fields
 * are kept by the base class and written after the list.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EntryList extends ExtendableMessageNano {
    public Slot[] items;

    public EntryList() {
        reset();
    }

    public EntryList reset() {
        items = Slot.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Slot[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                Slot[] items1 = this.items;
                if (index >= items1.length) {
                    return computeSerializedSize;
                }
                Slot slot = items1[index];
                if (slot != null) {
                    // computeMessageSize counts the tag, the length prefix and the Slot's own
                    // encoded size; for a Slot under 128 bytes, the tag 10 and the prefix take one
                    // byte each.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, slot);
                }
                index++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public EntryList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the back-to-back field 1 entries starting here, then rewinds. For
                // example, 1 held and 2 incoming give newLength 3: index 1 is read in the loop and
                // index 2 after it.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Slot[] items = this.items;
                int index;
                if (items == null) {
                    index = 0;
                } else {
                    index = items.length;
                }
                int newLength = repeatedFieldArrayLength + index;
                Slot[] newSlots = new Slot[newLength];
                if (index != 0) {
                    System.arraycopy(items, 0, newSlots, 0, index);
                }
                for (; index < newLength - 1; index++) {
                    // After each element but the last, readTag consumes the next tag 10, which was
                    // already counted; the last element leaves the following tag for the outer
                    // loop.
                    input.readMessage(newSlots[index] = new Slot());
                    input.readTag();
                }
                input.readMessage(newSlots[index] = new Slot());
                this.items = newSlots;
                continue;
            }
            // When storeUnknownField returns false, parsing stops and the list read so far is
            // returned; otherwise the unrecognised field is kept for writeTo.
            if (!super.storeUnknownField(input, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Slot[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                Slot[] items1 = this.items;
                if (index >= items1.length) {
                    break;
                }
                Slot slot = items1[index];
                if (slot != null) {
                    // Null entries are skipped here as in computeSerializedSize, so they are lost
                    // after an encode and decode.
                    output.writeMessage(1, slot);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
