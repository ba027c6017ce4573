/*
 * Holds five byte-array fields as a protobuf nano message with field numbers 1 to 5, all using the
 * length-delimited wire type. The shared empty array that reset assigns doubles as the "absent"
 * marker: computeSerializedSize and writeTo both skip any field whose content equals it, so those
 * two methods must stay in step. mergeFrom reads tags until end of input and keeps unrecognized
 * fields through the superclass, so writeTo can emit them after the known ones.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class FiveBytesMessage extends ExtendableMessageNano {

   public byte[] bytes1;

   public byte[] bytes2;

   public byte[] bytes3;

   public byte[] bytes4;

   public byte[] bytes5;

   public FiveBytesMessage() {
      reset();
   }

   public FiveBytesMessage reset() {
      // The chained assignment gives all five fields the same empty array.
      this.bytes1 = (this.bytes2 = (this.bytes3 = (this.bytes4 = (this.bytes5 = WireFormatNano.EMPTY_BYTES))));
      this.unknownFieldData = null;
      // A value of -1 marks the cached size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   @Override
   protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      // Arrays.equals compares content, so any zero-length array is left out of the size, not just
      // the shared instance.
      if (!Arrays.equals(this.bytes1, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, this.bytes1);
      }
      if (!Arrays.equals(this.bytes2, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, this.bytes2);
      }
      if (!Arrays.equals(this.bytes3, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(3, this.bytes3);
      }
      if (!Arrays.equals(this.bytes4, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, this.bytes4);
      }
      if (!Arrays.equals(this.bytes5, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, this.bytes5);
      }
      return computeSerializedSize;
   }

   @Override
   public FiveBytesMessage mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
      while (true) {
         // Each tag is the field number shifted left by three, OR'd with wire type 2; for example,
         // field 3 gives 3*8+2 = 26. A tag of 0 means the input has ended.
         final int tag = codedInputByteBufferNano.readTag();
         switch (tag) {
            case 0: {
               return this;
            }
            default: {
               // If the superclass declines to store the field, parsing stops and the message read
               // so far is returned.
               if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                  continue;
               }
               return this;
            }
            case 10: {
               // If a field appears more than once in the input, the last value read replaces the
               // earlier ones.
               this.bytes1 = codedInputByteBufferNano.readBytes();
               continue;
            }
            case 18: {
               this.bytes2 = codedInputByteBufferNano.readBytes();
               continue;
            }
            case 26: {
               this.bytes3 = codedInputByteBufferNano.readBytes();
               continue;
            }
            case 34: {
               this.bytes4 = codedInputByteBufferNano.readBytes();
               continue;
            }
            case 42: {
               this.bytes5 = codedInputByteBufferNano.readBytes();
               continue;
            }
         }
      }
   }

   @Override
   public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
      if (!Arrays.equals(this.bytes1, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(1, this.bytes1);
      }
      if (!Arrays.equals(this.bytes2, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(2, this.bytes2);
      }
      if (!Arrays.equals(this.bytes3, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(3, this.bytes3);
      }
      if (!Arrays.equals(this.bytes4, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(4, this.bytes4);
      }
      if (!Arrays.equals(this.bytes5, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(5, this.bytes5);
      }
      // Unknown fields are written after the known fields, which go out in field-number order.
      super.writeTo(codedOutputByteBufferNano);
   }
}
