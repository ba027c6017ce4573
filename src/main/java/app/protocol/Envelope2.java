/*
 * Pairs an optional nested BinderCallback message with a text label, as fields 1 and 2, and
 * converts the pair to and from the protobuf nano wire format. An absent header is held as null
 * and an empty label as the empty string. Neither is written in that state, and the size
 * computation uses the same two tests as writeTo.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class Envelope2 extends ExtendableMessageNano {

   public BinderCallback header;

   public String label;

   public Envelope2() {
      reset();
   }

   public Envelope2 reset() {
      // The default is null, not an empty instance, which is why sizing and writing test for null
      // before touching the header.
      this.header = null;
      this.label = "";
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      if (this.header != null) {
         computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      // An empty label is treated as unset and adds nothing to the size.
      if (!this.label.equals("")) {
         computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      }
      return computeSerializedSize;
   }

   @Override
   public Envelope2 mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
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
            // Tag 10 is field 1 as a length-delimited message. An existing header is reused, so a
            // second occurrence merges its fields into the first instead of replacing it.
            case 10: {
               if (this.header == null) {
                  this.header = new BinderCallback();
               }
               codedInputByteBufferNano.readMessage(this.header);
               continue;
            }
            case 18: {
               this.label = codedInputByteBufferNano.readString();
               continue;
            }
         }
      }
   }

   @Override
   public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
      if (this.header != null) {
         codedOutputByteBufferNano.writeMessage(1, this.header);
      }
      // A label with content is written as field 2, after the header.
      if (!this.label.equals("")) {
         codedOutputByteBufferNano.writeString(2, this.label);
      }
      super.writeTo(codedOutputByteBufferNano);
   }
}
