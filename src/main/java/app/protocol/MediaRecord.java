/*
 * Describes one record as a set of scalar numbers, a repeated list of Layer messages and a byte
 * payload, and converts it to and from the protobuf nano wire format. Each Layer in turn carries
 * bytes, scalars and a repeated list of Bounds messages, so parsing recurses from MediaRecord into
 * Layer into Bounds through readMessage. All three classes follow one pattern: reset sets
 * defaults, and a field equal to its default is neither sized nor written. computeSerializedSize
 * mirrors writeTo test for test, and parsing appends repeated elements to those already held.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class MediaRecord extends ExtendableMessageNano {

   /**
    * Sent as an unsigned 64-bit varint under field 1, so a negative long goes out as its
    * two's-complement bit pattern in ten value bytes.
    */
   public long timestamp;

   /**
    * This field and the other int scalars are sent as unsigned 32-bit varints. Each nonzero value
    * costs one tag byte plus one to five value bytes; 300, for example, needs two value bytes.
    */
   public int widthPx;

   public int heightPx;

   public int rotation;

   public int quality;

   /**
    * Field 6. Any value with the top bit set, read as unsigned, takes the full five value bytes.
    */
   public int flags;

   /**
    * Repeated field 7. Each element is a separate length-delimited record, and null slots are
    * skipped on output.
    */
   public Layer[] layers;

   public int offset;

   public int limit;

   /**
    * Field 10, written only when it holds at least one byte.
    */
   public byte[] payload;

   public MediaRecord() {
      reset();
   }

   public MediaRecord reset() {
      this.timestamp = 0L;
      this.widthPx = 0;
      this.heightPx = 0;
      this.rotation = 0;
      this.quality = 0;
      this.flags = 0;
      // The repeated field resets to the shared zero-length Layer array, so a reset record writes
      // no layers.
      this.layers = Layer.emptyArray();
      this.offset = 0;
      this.limit = 0;
      this.payload = WireFormatNano.EMPTY_BYTES;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      // Fields are sized in ascending field number, the same order writeTo emits them. A timestamp
      // of 1 adds two bytes: one for tag 8 and one for the value.
      if (this.timestamp != 0L) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
      }
      if (this.widthPx != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.widthPx);
      }
      if (this.heightPx != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.heightPx);
      }
      if (this.rotation != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.rotation);
      }
      if (this.quality != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.quality);
      }
      if (this.flags != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.flags);
      }
      // Each non-null layer adds its tag, a length varint and the layer's own computed size, which
      // recurses into Layer and its Bounds.
      if (this.layers != null && this.layers.length > 0) {
         for (int i = 0; i < this.layers.length; ++i) {
            final Layer layer = this.layers[i];
            if (layer != null) {
               computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, layer);
            }
         }
      }
      // offset and limit are sized like the other unsigned scalars but come after the layers, as
      // fields 8 and 9.
      if (this.offset != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, this.offset);
      }
      if (this.limit != 0) {
         computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.limit);
      }
      // A zero-length payload is treated like the empty default and omitted.
      if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
         computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(10, this.payload);
      }
      return computeSerializedSize;
   }

   @Override
   public MediaRecord mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
      while (true) {
         // Tag values are field number times 8 plus wire type. Tags 8 to 48, 64 and 72 are varints
         // (type 0) for fields 1 to 6, 8 and 9, while 58 and 82 are the length-delimited (type 2)
         // fields 7 and 10.
         final int tag = codedInputByteBufferNano.readTag();
         switch (tag) {
            case 0: {
               return this;
            }
            default: {
               // Tags outside the switch, including a known field number arriving with a different
               // wire type, are kept as unknown data instead of failing the parse.
               if (super.storeUnknownField(codedInputByteBufferNano, tag)) {
                  continue;
               }
               return this;
            }
            case 8: {
               // readUInt64 returns all 64 bits of the varint as a long, so values above
               // Long.MAX_VALUE come back negative.
               this.timestamp = codedInputByteBufferNano.readUInt64();
               continue;
            }
            case 16: {
               this.widthPx = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 24: {
               this.heightPx = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 32: {
               this.rotation = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 40: {
               this.quality = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 48: {
               this.flags = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 58: {
               // Counts the uninterrupted run of tag-58 layers from this point, so the array is
               // reallocated once per run. Layers already present are kept at the front.
               final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
               int n;
               if (this.layers == null) {
                  n = 0;
               } else {
                  n = this.layers.length;
               }
               // Example: with one layer held and two arriving, the array has 3 slots. Slot 1 is
               // read in the loop and slot 2 after it.
               final Layer[] layers = new Layer[n + repeatedFieldArrayLength];
               if (n != 0) {
                  System.arraycopy(this.layers, 0, layers, 0, n);
               }
               // every element but the last is followed by the tag of the next one
               int i;
               for (i = n; i < layers.length - 1; ++i) {
                  layers[i] = new Layer();
                  codedInputByteBufferNano.readMessage(layers[i]);
                  codedInputByteBufferNano.readTag();
               }
               // The final layer of the run is read without taking the next tag, which stays for
               // the readTag at the top of the while loop.
               layers[i] = new Layer();
               codedInputByteBufferNano.readMessage(layers[i]);
               this.layers = layers;
               continue;
            }
            case 64: {
               this.offset = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 72: {
               this.limit = codedInputByteBufferNano.readUInt32();
               continue;
            }
            case 82: {
               // A repeated payload tag replaces the bytes read before; the two are not
               // concatenated.
               this.payload = codedInputByteBufferNano.readBytes();
               continue;
            }
         }
      }
   }

   @Override
   public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
      // Fields are emitted in ascending field-number order, matching computeSerializedSize test
      // for test. A change to one method's conditions must be made in the other, because an
      // enclosing message uses the computed value as this record's length prefix.
      if (this.timestamp != 0L) {
         codedOutputByteBufferNano.writeUInt64(1, this.timestamp);
      }
      if (this.widthPx != 0) {
         codedOutputByteBufferNano.writeUInt32(2, this.widthPx);
      }
      if (this.heightPx != 0) {
         codedOutputByteBufferNano.writeUInt32(3, this.heightPx);
      }
      if (this.rotation != 0) {
         codedOutputByteBufferNano.writeUInt32(4, this.rotation);
      }
      if (this.quality != 0) {
         codedOutputByteBufferNano.writeUInt32(5, this.quality);
      }
      if (this.flags != 0) {
         codedOutputByteBufferNano.writeUInt32(6, this.flags);
      }
      if (this.layers != null && this.layers.length > 0) {
         for (int i = 0; i < this.layers.length; ++i) {
            final Layer layer = this.layers[i];
            if (layer != null) {
               codedOutputByteBufferNano.writeMessage(7, layer);
            }
         }
      }
      if (this.offset != 0) {
         codedOutputByteBufferNano.writeUInt32(8, this.offset);
      }
      if (this.limit != 0) {
         codedOutputByteBufferNano.writeUInt32(9, this.limit);
      }
      if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
         codedOutputByteBufferNano.writeBytes(10, this.payload);
      }
      // Unknown and extension fields follow field 10.
      super.writeTo(codedOutputByteBufferNano);
   }

   /**
    * One element of the record's layers list. It holds bytes under field 1, three unsigned 32-bit
    * scalars as fields 2, 3 and 5, and a repeated list of Bounds under field 4. It travels as a
    * nested, length-prefixed message, and its own nested Bounds are handled the same way.
    */
   public static final class Layer extends ExtendableMessageNano {

      /**
       * A shared zero-length array, created on first use under the library's lazy-init lock;
       * volatile lets other threads see it without taking the lock.
       */
      private static volatile Layer[] _emptyArray;

      public byte[] data;

      public int kind;

      public int status;

      public Layer.Bounds[] entries;

      public int version;

      public static Layer[] emptyArray() {
         // The unlocked check is the fast path once the array exists. The array is checked again
         // inside the lock so that two threads racing here still return the same instance.
         if (Layer._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (Layer._emptyArray == null) {
                  Layer._emptyArray = new Layer[0];
               }
            }
         }
         return Layer._emptyArray;
      }

      public Layer() {
         reset();
      }

      public Layer reset() {
         this.data = WireFormatNano.EMPTY_BYTES;
         this.kind = 0;
         this.status = 0;
         // entries defaults to the shared empty Bounds array, so a fresh Layer has no entries and
         // writes none.
         this.entries = Layer.Bounds.emptyArray();
         this.version = 0;
         this.unknownFieldData = null;
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int computeSerializedSize = super.computeSerializedSize();
         // data counts only when it is non-empty. A 2-byte data adds four bytes: tag 10, the
         // length 2 and the two bytes.
         if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, this.data);
         }
         if (this.kind != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.kind);
         }
         if (this.status != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.status);
         }
         // Each non-null Bounds adds tag 34, a length varint and its own size. Null slots are
         // passed over here and in writeTo.
         if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
               final Layer.Bounds bounds = this.entries[i];
               if (bounds != null) {
                  computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, bounds);
               }
            }
         }
         if (this.version != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.version);
         }
         return computeSerializedSize;
      }

      @Override
      public Layer mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
         while (true) {
            // Tags 10 and 34 are the length-delimited fields 1 and 4; tags 16, 24 and 40 are the
            // varint fields 2, 3 and 5.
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
                  this.data = codedInputByteBufferNano.readBytes();
                  continue;
               }
               case 16: {
                  this.kind = codedInputByteBufferNano.readUInt32();
                  continue;
               }
               case 24: {
                  this.status = codedInputByteBufferNano.readUInt32();
                  continue;
               }
               case 34: {
                  // Counts consecutive tag-34 entries from here and grows the array once for that
                  // run, keeping entries already parsed at the front.
                  final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                  int n;
                  if (this.entries == null) {
                     n = 0;
                  } else {
                     n = this.entries.length;
                  }
                  // Example: with no entries yet and a single entry arriving, the array has length
                  // 1. The loop body never runs, and only the read after the loop fills slot 0.
                  final Layer.Bounds[] entries = new Layer.Bounds[n + repeatedFieldArrayLength];
                  if (n != 0) {
                     System.arraycopy(this.entries, 0, entries, 0, n);
                  }
                  // every element but the last is followed by the tag of the next one
                  int i;
                  for (i = n; i < entries.length - 1; ++i) {
                     entries[i] = new Layer.Bounds();
                     codedInputByteBufferNano.readMessage(entries[i]);
                     codedInputByteBufferNano.readTag();
                  }
                  entries[i] = new Layer.Bounds();
                  codedInputByteBufferNano.readMessage(entries[i]);
                  this.entries = entries;
                  continue;
               }
               case 40: {
                  this.version = codedInputByteBufferNano.readUInt32();
                  continue;
               }
            }
         }
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
         if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(1, this.data);
         }
         if (this.kind != 0) {
            codedOutputByteBufferNano.writeUInt32(2, this.kind);
         }
         if (this.status != 0) {
            codedOutputByteBufferNano.writeUInt32(3, this.status);
         }
         // Entries go out in array order between status and version, so field order on the wire
         // stays ascending.
         if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
               final Layer.Bounds bounds = this.entries[i];
               if (bounds != null) {
                  codedOutputByteBufferNano.writeMessage(4, bounds);
               }
            }
         }
         if (this.version != 0) {
            codedOutputByteBufferNano.writeUInt32(5, this.version);
         }
         super.writeTo(codedOutputByteBufferNano);
      }

      /**
       * Four edge values and a flags word, each sent as an unsigned 32-bit varint under fields 1
       * to 5. All five default to zero, and a zero field is left off the wire, so a Bounds with
       * every field zero adds nothing beyond its unknown data.
       */
      public static final class Bounds extends ExtendableMessageNano {

         private static volatile Layer.Bounds[] _emptyArray;

         public int left;

         public int top;

         public int right;

         public int bottom;

         public int flags;

         /**
          * Same lazy pattern as Layer.emptyArray, guarding this class's own static field.
          */
         public static Layer.Bounds[] emptyArray() {
            if (Layer.Bounds._emptyArray == null) {
               synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (Layer.Bounds._emptyArray == null) {
                     Layer.Bounds._emptyArray = new Layer.Bounds[0];
                  }
               }
            }
            return Layer.Bounds._emptyArray;
         }

         public Bounds() {
            reset();
         }

         public Layer.Bounds reset() {
            this.left = 0;
            this.top = 0;
            this.right = 0;
            this.bottom = 0;
            this.flags = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
         }

         @Override
         protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Example: left 10 and right 100 with the rest zero sizes to 4 bytes, two per field:
            // one tag byte and one value byte each, since both values are below 128.
            if (this.left != 0) {
               computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.left);
            }
            if (this.top != 0) {
               computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.top);
            }
            if (this.right != 0) {
               computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.right);
            }
            if (this.bottom != 0) {
               computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.bottom);
            }
            if (this.flags != 0) {
               computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.flags);
            }
            return computeSerializedSize;
         }

         @Override
         public Layer.Bounds mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
            while (true) {
               // Only varint tags 8 to 40 (fields 1 to 5, wire type 0) are handled directly; a 0
               // tag ends the message.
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
                  case 8: {
                     // A field seen twice keeps the later value.
                     this.left = codedInputByteBufferNano.readUInt32();
                     continue;
                  }
                  case 16: {
                     this.top = codedInputByteBufferNano.readUInt32();
                     continue;
                  }
                  case 24: {
                     this.right = codedInputByteBufferNano.readUInt32();
                     continue;
                  }
                  case 32: {
                     this.bottom = codedInputByteBufferNano.readUInt32();
                     continue;
                  }
                  case 40: {
                     this.flags = codedInputByteBufferNano.readUInt32();
                     continue;
                  }
               }
            }
         }

         @Override
         public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
            // Written in field order 1 to 5, with each zero field skipped exactly as
            // computeSerializedSize skips it.
            if (this.left != 0) {
               codedOutputByteBufferNano.writeUInt32(1, this.left);
            }
            if (this.top != 0) {
               codedOutputByteBufferNano.writeUInt32(2, this.top);
            }
            if (this.right != 0) {
               codedOutputByteBufferNano.writeUInt32(3, this.right);
            }
            if (this.bottom != 0) {
               codedOutputByteBufferNano.writeUInt32(4, this.bottom);
            }
            if (this.flags != 0) {
               codedOutputByteBufferNano.writeUInt32(5, this.flags);
            }
            super.writeTo(codedOutputByteBufferNano);
         }
      }
   }
}
