/*
 * Reads and writes a single bytes field, field 1, with the nano protobuf runtime. parseFrom starts
 * from cleared defaults and mergeFrom fills openUserId. writeTo and computeSerializedSize leave
 * the field out when it is zero length, so after a round trip an empty id and a missing one look
 * the same.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Login keys that the SDK login hands back: the open user id of the signed-in account, as bytes in
 * field 1. An empty id is left off the wire.
 */
public final class ViewHelper extends ExtendableMessageNano {
  public byte[] openUserId;

  public ViewHelper() {
    clear();
  }

  public static ViewHelper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ViewHelper(), data);
  }

  public ViewHelper clear() {
    openUserId = WireFormatNano.EMPTY_BYTES;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Arrays.equals matches any zero-length array, not only the shared EMPTY_BYTES instance.
    if (!Arrays.equals(openUserId, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, openUserId);
    }
    return size;
  }

  @Override
  public ViewHelper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form. A repeated
        // field 1 replaces the earlier value.
        case 10:
          openUserId = input.readBytes();
          continue;
        default:
          // Unknown tags are stored so that writeTo can emit them after field 1. An end-group tag
          // stops reading.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!Arrays.equals(openUserId, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, openUserId);
    }
    super.writeTo(output);
  }
}
