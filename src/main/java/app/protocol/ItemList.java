/*
 * Holds a repeated list of Envelope messages under field 1 and converts it to and from the
 * protobuf nano wire format. Null slots in the array are skipped when sizing and writing, so the
 * count on the wire can be smaller than the array length. Parsing appends to whatever items
 * already holds rather than clearing it first.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemList extends ExtendableMessageNano {

   public Envelope[] items;

   public ItemList() {
      reset();
   }

   public ItemList reset() {
      this.items = Envelope.emptyArray();
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      // Each non-null element adds its own tag, length prefix and body. Elements are sized one at
      // a time because repeated message fields have no packed form.
      if (this.items != null && this.items.length > 0) {
         for (int i = 0; i < this.items.length; ++i) {
            final Envelope envelope = this.items[i];
            if (envelope != null) {
               computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, envelope);
            }
         }
      }
      return computeSerializedSize;
   }

   @Override
   public ItemList mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
      while (true) {
         final int tag = codedInputByteBufferNano.readTag();
         switch (tag) {
            case 0: {
               return this;
            }
            default: {
               if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                  continue;
               }
               return this;
            }
            case 10: {
               // Counts how many field-1 elements follow back to back from here, so the array is
               // grown once per run instead of once per element.
               final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
               int length;
               if (this.items == null) {
                  length = 0;
               } else {
                  length = this.items.length;
               }
               // Example: with 2 items already held and a run of 3 on the wire, the new array has
               // 5 slots. The old 2 are copied in, slots 2 and 3 are filled by the loop, and slot
               // 4 is filled after it.
               final Envelope[] items = new Envelope[length + repeatedFieldArrayLength];
               if (length != 0) {
                  System.arraycopy(this.items, 0, items, 0, length);
               }
               // every element but the last is followed by the tag of the next one
               int i;
               for (i = length; i < items.length - 1; ++i) {
                  items[i] = new Envelope();
                  codedInputByteBufferNano.readMessage(items[i]);
                  codedInputByteBufferNano.readTag();
               }
               // The last element of the run is read without consuming a tag, so the readTag at
               // the top of the while loop sees whatever follows the run.
               items[i] = new Envelope();
               codedInputByteBufferNano.readMessage(items[i]);
               this.items = items;
               continue;
            }
         }
      }
   }

   @Override
   public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
      if (this.items != null && this.items.length > 0) {
         for (int i = 0; i < this.items.length; ++i) {
            final Envelope envelope = this.items[i];
            if (envelope != null) {
               // Every non-null element becomes its own field-1 record in array order, which
               // mergeFrom reads back in the same order.
               codedOutputByteBufferNano.writeMessage(1, envelope);
            }
         }
      }
      super.writeTo(codedOutputByteBufferNano);
   }
}
