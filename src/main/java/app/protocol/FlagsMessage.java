/*
 * Carries three boolean flags as protocol buffer fields 1 to 3, read by mergeFrom and written by
 * writeTo through the nano runtime. A flag that is false is neither counted nor written, so a
 * message with all flags cleared serializes to just its retained unknown fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

public final class FlagsMessage extends ExtendableMessageNano {
  public boolean firstFlag;
  public boolean secondFlag;
  public boolean thirdFlag;

  public FlagsMessage() {
    clear();
  }

  public FlagsMessage clear() {
    firstFlag = false;
    secondFlag = false;
    thirdFlag = false;
    unknownFieldData = null;
    // -1 marks the cached size as stale.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // False is the default, so only true flags take space. Each costs one tag byte and one value
    // byte, which is 2 bytes per set flag.
    if (firstFlag) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, firstFlag);
    }
    if (secondFlag) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, secondFlag);
    }
    if (thirdFlag) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, thirdFlag);
    }
    return size;
  }

  @Override
  public FlagsMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type (field*8+0).
      switch (tag) {
        case 0:
          return this;
        case 8:
          firstFlag = input.readBool();
          continue;
        case 16:
          secondFlag = input.readBool();
          continue;
        case 24:
          thirdFlag = input.readBool();
          continue;
        default:
          // Unrecognised tags are kept for rewriting, and a false result ends the parse.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (firstFlag) {
      output.writeBool(1, firstFlag);
    }
    if (secondFlag) {
      output.writeBool(2, secondFlag);
    }
    if (thirdFlag) {
      output.writeBool(3, thirdFlag);
    }
    super.writeTo(output);
  }
}
