/*
 * Holds one repeated field 1 of Item messages and converts it to and from the protocol buffer wire
 * format with the nano runtime. Decoding appends every run of consecutive field 1 entries to the
 * existing array, creating a new Item per entry. Sizing and writing both iterate the array in
 * order and skip null entries, which keeps the computed size equal to the written length.
 * Unrecognised fields are kept as unknown data and emitted after the items.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList2 extends ExtendableMessageNano {
    public Item[] items;

    public ItemList2() {
        reset();
    }

    public ItemList2 reset() {
        items = Item.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Item[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                Item[] items1 = this.items;
                if (index >= items1.length) {
                    return computeSerializedSize;
                }
                Item item = items1[index];
                if (item != null) {
                    // Each Item is counted with its tag 10, its length prefix and its encoded
                    // content, as computeMessageSize reports it.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
                index++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the field 1 entries that follow without interruption, including this one,
                // and rewinds. For example, with 3 items held and 1 incoming, newLength is 4, the
                // loop body never runs, and index 3 is read directly.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Item[] items = this.items;
                int index;
                if (items == null) {
                    index = 0;
                } else {
                    index = items.length;
                }
                int newLength = repeatedFieldArrayLength + index;
                Item[] newItems = new Item[newLength];
                if (index != 0) {
                    System.arraycopy(items, 0, newItems, 0, index);
                }
                for (; index < newLength - 1; index++) {
                    input.readMessage(newItems[index] = new Item());
                    // After each element but the last, readTag consumes the next tag 10, which was
                    // already counted; the final element leaves the following tag for the outer
                    // loop.
                    input.readTag();
                }
                input.readMessage(newItems[index] = new Item());
                this.items = newItems;
                continue;
            }
            // A false result from storeUnknownField ends decoding with the items read so far;
            // otherwise the field is kept as unknown data.
            if (!super.storeUnknownField(input, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Item[] items = this.items;
        if (items != null && items.length > 0) {
            int index = 0;
            while (true) {
                Item[] items1 = this.items;
                if (index >= items1.length) {
                    break;
                }
                Item item = items1[index];
                if (item != null) {
                    // A null entry is skipped here just as in computeSerializedSize, so it does
                    // not survive an encode and decode.
                    output.writeMessage(1, item);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
