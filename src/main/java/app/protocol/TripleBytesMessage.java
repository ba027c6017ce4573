/*
 * Holds three byte-array fields, header, body and footer, as protocol buffer fields 1 to 3 for the
 * nano runtime. clear() sets each one to the shared empty byte array. A field holding no bytes is
 * left out of both the size computation and writeTo. When mergeFrom meets a field's tag again, it
 * replaces that field outright. Tags it does not recognise are kept and written back after the
 * three fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class TripleBytesMessage extends ExtendableMessageNano {
  private static volatile TripleBytesMessage[] emptyCache;

  public byte[] header;
  public byte[] body;
  public byte[] footer;

  public TripleBytesMessage() {
    clear();
  }

  /**
   * Returns one zero-length array shared by all callers. The volatile field and the second null
   * check under the lock keep it to a single instance.
   */
  public static TripleBytesMessage[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new TripleBytesMessage[0];
        }
      }
    }
    return emptyCache;
  }

  public TripleBytesMessage clear() {
    header = WireFormatNano.EMPTY_BYTES;
    body = WireFormatNano.EMPTY_BYTES;
    footer = WireFormatNano.EMPTY_BYTES;
    unknownFieldData = null;
    // -1 marks the cached serialized size as unknown, so it is recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!Arrays.equals(header, WireFormatNano.EMPTY_BYTES)) {
      // A 3-byte header costs 5 bytes: one tag byte, one length byte and the 3 data bytes.
      size += CodedOutputByteBufferNano.computeBytesSize(1, header);
    }
    if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, body);
    }
    if (!Arrays.equals(footer, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, footer);
    }
    return size;
  }

  @Override
  public TripleBytesMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type 2, and 0
      // marks the end of input.
      switch (tag) {
        case 0:
          return this;
        case 10:
          header = input.readBytes();
          continue;
        case 18:
          body = input.readBytes();
          continue;
        case 26:
          footer = input.readBytes();
          continue;
        default:
          // Unrecognised tags are stored, and a false result ends the parse.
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
    if (!Arrays.equals(footer, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(3, footer);
    }
    // Retained unknown fields are written after the footer.
    super.writeTo(output);
  }
}
