package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Three byte fields numbered 1 to 3; MessageList repeats it. In a department info response the first is the open user id and the other two the texts shown for it.
 */
public final class TripleBlobRecord extends ExtendableMessageNano {
  private static volatile TripleBlobRecord[] emptyCache;

  public byte[] firstBlob;
  public byte[] secondBlob;
  public byte[] thirdBlob;

  public TripleBlobRecord() {
    clear();
  }

  public static TripleBlobRecord[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new TripleBlobRecord[0];
        }
      }
    }
    return emptyCache;
  }

  public TripleBlobRecord clear() {
    firstBlob = WireFormatNano.EMPTY_BYTES;
    secondBlob = WireFormatNano.EMPTY_BYTES;
    thirdBlob = WireFormatNano.EMPTY_BYTES;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!Arrays.equals(firstBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, firstBlob);
    }
    if (!Arrays.equals(secondBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, secondBlob);
    }
    if (!Arrays.equals(thirdBlob, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, thirdBlob);
    }
    return size;
  }

  @Override
  public TripleBlobRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          firstBlob = input.readBytes();
          continue;
        case 18:
          secondBlob = input.readBytes();
          continue;
        case 26:
          thirdBlob = input.readBytes();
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
    if (!Arrays.equals(firstBlob, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, firstBlob);
    }
    if (!Arrays.equals(secondBlob, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, secondBlob);
    }
    if (!Arrays.equals(thirdBlob, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(3, thirdBlob);
    }
    super.writeTo(output);
  }
}
