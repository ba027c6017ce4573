/*
 * Holds two byte-array fields and one unsigned 32-bit count as a protocol buffer message, encoded
 * and decoded through the nano runtime. clear() puts every field at its default.
 * computeSerializedSize and writeTo both skip any field still at its default, and they visit
 * fields in the same order so the cached size matches the bytes written. mergeFrom overwrites each
 * field it meets and keeps unrecognised fields so they can be written back.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class BytesIntMessage extends ExtendableMessageNano {
  /**
   * Shared zero-length array, created on the first request and published through the volatile
   * field.
   */
  private static volatile BytesIntMessage[] emptyCache;
  public byte[] first;
  public byte[] second;
  public int count;

  public BytesIntMessage() {
    clear();
  }

  /**
   * Double-checked locking: once the array exists no lock is taken, and the second check under the
   * lock stops two first callers from each creating one.
   */
  public static BytesIntMessage[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new BytesIntMessage[0];
        }
      }
    }
    return emptyCache;
  }

  public BytesIntMessage clear() {
    first = WireFormatNano.EMPTY_BYTES;
    second = WireFormatNano.EMPTY_BYTES;
    count = 0;
    unknownFieldData = null;
    // A size of -1 marks the cached serialized size as stale, so it is recomputed the next time it
    // is asked for.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Arrays.equals compares content, so any zero-length array counts as the default and is left
    // out, not only the shared empty instance.
    if (!Arrays.equals(first, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, first);
    }
    if (!Arrays.equals(second, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, second);
    }
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
    }
    return size;
  }

  @Override
  public BytesIntMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag packs field number and wire type as number*8+type: 10 is field 1
      // length-delimited, 18 is field 2 length-delimited, and 24 is field 3 as a varint. A tag of
      // 0 means the input is exhausted.
      switch (tag) {
        case 0:
          return this;
        case 10:
          first = input.readBytes();
          continue;
        case 18:
          second = input.readBytes();
          continue;
        case 24:
          count = input.readUInt32();
          continue;
        default:
          // Unrecognised tags are stored in unknownFieldData, and a false result ends the parse
          // here.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!Arrays.equals(first, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, first);
    }
    if (!Arrays.equals(second, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, second);
    }
    if (count != 0) {
      output.writeUInt32(3, count);
    }
    // Unknown fields kept by mergeFrom are written after the known ones.
    super.writeTo(output);
  }
}
