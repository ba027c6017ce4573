/*
 * Holds a string key and a string value as fields 1 and 2 of a protobuf nano message and converts
 * them to and from the wire format. Both default to the empty string, which is treated as unset,
 * so such a field is neither counted nor written. emptyArray supplies one shared zero-length array
 * of this type, created on first request.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public final class KeyValuePair extends ExtendableMessageNano {

   /**
    * volatile makes the lazily created array visible to other threads once the double-checked
    * block below has assigned it.
    */
   private static volatile KeyValuePair[] _emptyArray;

   public String key;

   public String value;

   public static KeyValuePair[] emptyArray() {
      // The first check avoids locking once the array exists. The second, made inside the
      // library's shared lock, stops two racing threads from each creating one. The array has
      // length zero, so every caller can share it.
      if (KeyValuePair._emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (KeyValuePair._emptyArray == null) {
               KeyValuePair._emptyArray = new KeyValuePair[0];
            }
         }
      }
      return KeyValuePair._emptyArray;
   }

   public KeyValuePair() {
      reset();
   }

   public KeyValuePair reset() {
      this.key = "";
      this.value = "";
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      // Sizing skips an empty key exactly as writeTo does. For example, key "id" adds 4 bytes: the
      // tag, the length and the two characters.
      if (!this.key.equals("")) {
         computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
         computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return computeSerializedSize;
   }

   @Override
   public KeyValuePair mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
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
               this.key = codedInputByteBufferNano.readString();
               continue;
            }
            case 18: {
               // A later occurrence of field 2 overwrites the value read earlier.
               this.value = codedInputByteBufferNano.readString();
               continue;
            }
         }
      }
   }

   @Override
   public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
      if (!this.key.equals("")) {
         codedOutputByteBufferNano.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
         codedOutputByteBufferNano.writeString(2, this.value);
      }
      super.writeTo(codedOutputByteBufferNano);
   }
}
