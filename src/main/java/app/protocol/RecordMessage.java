/*
 * Maps seven protocol buffer fields onto public fields for the nano runtime: four byte arrays, two
 * unsigned 32-bit ints and a boolean. clear() sets each to its default and marks the cached size
 * stale. computeSerializedSize and writeTo walk fields 1 to 7 in the same order and leave out any
 * field at its default, so the precomputed length matches the bytes written. mergeFrom reads tags
 * until the input ends, overwrites each field it meets, and hands other tags to the base class.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class RecordMessage extends ExtendableMessageNano {
  /**
   * Lazily created shared zero-length array, published through the volatile field.
   */
  private static volatile RecordMessage[] emptyCache;
  public byte[] header;
  public byte[] body;
  public int count;
  public byte[] extra;
  public int total;
  public byte[] trailer;
  public boolean enabled;

  public RecordMessage() {
    clear();
  }

  /**
   * Double-checked locking: after the first call no lock is taken, and the recheck inside the lock
   * keeps concurrent first calls from each building an array.
   */
  public static RecordMessage[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new RecordMessage[0];
        }
      }
    }
    return emptyCache;
  }

  public RecordMessage clear() {
    header = WireFormatNano.EMPTY_BYTES;
    body = WireFormatNano.EMPTY_BYTES;
    count = 0;
    extra = WireFormatNano.EMPTY_BYTES;
    total = 0;
    trailer = WireFormatNano.EMPTY_BYTES;
    enabled = false;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Byte fields are compared by content, so any zero-length array is treated as the default and
    // costs nothing.
    if (!Arrays.equals(header, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, header);
    }
    if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, body);
    }
    // A count above Integer.MAX_VALUE is held as a negative int, and readUInt32 and writeUInt32
    // carry it through as the same 32 bits.
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
    }
    if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, extra);
    }
    if (total != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, total);
    }
    if (!Arrays.equals(trailer, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(6, trailer);
    }
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
    }
    return size;
  }

  @Override
  public RecordMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags are field*8+wire type: 10, 18, 34 and 50 are the byte fields 1, 2, 4 and 6; 24 and 40
      // are the varint ints 3 and 5; 56 is the boolean field 7.
      switch (tag) {
        case 0:
          return this;
        case 10:
          header = input.readBytes();
          continue;
        case 18:
          body = input.readBytes();
          continue;
        case 24:
          count = input.readUInt32();
          continue;
        case 34:
          extra = input.readBytes();
          continue;
        case 40:
          total = input.readUInt32();
          continue;
        case 50:
          trailer = input.readBytes();
          continue;
        case 56:
          enabled = input.readBool();
          continue;
        default:
          // Unknown tags are stored for rewriting, and a false return ends the parse early.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!Arrays.equals(header, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, header);
    }
    if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, body);
    }
    if (count != 0) {
      output.writeUInt32(3, count);
    }
    if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, extra);
    }
    if (total != 0) {
      output.writeUInt32(5, total);
    }
    if (!Arrays.equals(trailer, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(6, trailer);
    }
    if (enabled) {
      output.writeBool(7, enabled);
    }
    // Retained unknown fields are written after field 7.
    super.writeTo(output);
  }
}
