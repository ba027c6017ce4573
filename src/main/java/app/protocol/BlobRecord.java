/*
 * Holds one length-delimited bytes field and reads and writes it with the nano protobuf runtime.
 * The constructor relies on clear for its defaults. mergeFrom fills data from a stream.
 * computeSerializedSize and writeTo both skip the field when it is empty, so an empty payload and
 * an absent one look the same on the wire. Unknown fields are kept by the base class and written
 * back after field 1.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * One byte payload in field 1; ItemListMessage repeats it, one record per open user id of a department info request.
 */
public final class BlobRecord extends ExtendableMessageNano {
  private static volatile BlobRecord[] emptyCache;

  public byte[] data;

  public BlobRecord() {
    clear();
  }

  /**
   * One zero-length array is shared among callers. The volatile field plus the second null check
   * under the library's lock keep it to a single allocation across threads.
   */
  public static BlobRecord[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new BlobRecord[0];
        }
      }
    }
    return emptyCache;
  }

  public BlobRecord clear() {
    data = WireFormatNano.EMPTY_BYTES;
    unknownFieldData = null;
    // -1 marks the size as not yet computed, so the next size request runs computeSerializedSize
    // again.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Arrays.equals matches any zero-length array, not only the shared EMPTY_BYTES instance.
    if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, data);
    }
    return size;
  }

  @Override
  public BlobRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
        // bytes. A repeated field 1 replaces the earlier value.
        case 10:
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
    if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, data);
    }
    super.writeTo(output);
  }
}
