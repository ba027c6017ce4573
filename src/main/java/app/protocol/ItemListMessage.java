/*
 * Encodes a sequence number, a repeated list of BlobRecord messages, an unsigned count and a raw
 * byte payload as protocol buffer fields 1 to 4. mergeFrom overwrites the scalar fields and
 * appends to the list. computeSerializedSize and writeTo both take the fields in number order and
 * skip defaults and null list slots, so the sized and written output match. Unrecognised input is
 * kept and written back last.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class ItemListMessage extends ExtendableMessageNano {
  public long sequence;
  public BlobRecord[] items;
  public int count;
  public byte[] data;

  public ItemListMessage() {
    clear();
  }

  public ItemListMessage clear() {
    sequence = 0L;
    // The shared zero-length array from BlobRecord avoids allocating on every clear.
    items = BlobRecord.emptyArray();
    count = 0;
    data = WireFormatNano.EMPTY_BYTES;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (sequence != 0L) {
      // computeUInt64Size treats the long as unsigned, so a negative sequence takes the full
      // ten-byte varint plus its tag byte.
      size += CodedOutputByteBufferNano.computeUInt64Size(1, sequence);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        BlobRecord element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
    }
    if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, data);
    }
    return size;
  }

  @Override
  public ItemListMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 24 is field 3 as a varint,
        // and 34 is field 4 length-delimited.
        case 8:
          sequence = input.readUInt64();
          continue;
        case 18: {
          // Counts the run of consecutive tag-18 records ahead and rewinds, then appends them
          // after any items already held. For example, 1 held plus 2 incoming gives 3 slots: slot
          // 1 is read in the loop and slot 2 after it.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int size = items == null ? 0 : items.length;
          BlobRecord[] replacement = new BlobRecord[length + size];
          if (size != 0) {
            System.arraycopy(items, 0, replacement, 0, size);
          }
          for (int i = size; i < replacement.length - 1; i++) {
            replacement[i] = new BlobRecord();
            input.readMessage(replacement[i]);
            // Consumes the repeated tag between elements. The tag after the last element is left
            // for the outer readTag.
            input.readTag();
          }
          replacement[replacement.length - 1] = new BlobRecord();
          input.readMessage(replacement[replacement.length - 1]);
          items = replacement;
          continue;
        }
        case 24:
          count = input.readUInt32();
          continue;
        case 34:
          // A later occurrence of field 4 replaces the earlier payload rather than joining it.
          data = input.readBytes();
          continue;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (sequence != 0L) {
      output.writeUInt64(1, sequence);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        BlobRecord element = items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (count != 0) {
      output.writeUInt32(3, count);
    }
    if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, data);
    }
    super.writeTo(output);
  }
}
