/*
 * Maps ten int32 protobuf fields onto plain int fields with the nano runtime. The constructor
 * calls clear, which zeroes every field, so zero is both the default and the value that is never
 * sent. computeSerializedSize and writeTo skip zero fields in the same way, which keeps the cached
 * size equal to the bytes written. parseFrom builds a fresh message and lets mergeFrom read tags
 * until the input ends.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Corporation info of a profile, as Profile.refreshCorpInfo reads it from native code: ten int32
 * fields numbered 1 to 10 in the order declared. A zero field is left off the wire.
 */
public final class ConfigMessage extends ExtendableMessageNano {
  public int level;
  public int status;
  public int corpType;
  public int scale;
  public int attribute;
  public int flag;
  public int option;
  public int mode;
  public int state;
  public int extra;

  public ConfigMessage() {
    clear();
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferNanoException. An empty array gives a message with
   * every field zero.
   */
  public static ConfigMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ConfigMessage(), data);
  }

  public ConfigMessage clear() {
    level = 0;
    status = 0;
    corpType = 0;
    scale = 0;
    attribute = 0;
    flag = 0;
    option = 0;
    mode = 0;
    state = 0;
    extra = 0;
    unknownFieldData = null;
    // -1 marks the size as not yet computed, so the next size request calls computeSerializedSize
    // again.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The int32 size covers the tag and the varint value. A negative value takes ten value bytes
    // because it is sign-extended to 64 bits.
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, level);
    }
    if (status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
    }
    if (corpType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, corpType);
    }
    if (scale != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, scale);
    }
    if (attribute != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, attribute);
    }
    if (flag != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, flag);
    }
    if (option != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, option);
    }
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, mode);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, state);
    }
    if (extra != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, extra);
    }
    return size;
  }

  @Override
  public ConfigMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    // mergeFrom does not clear first, so merging into a used message keeps every field that the
    // input does not carry.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Each tag is the field number times 8 plus wire type 0 (varint): field 1 is 8, field 2 is
        // 16, and so on up to field 10 at 80. A later occurrence of the same field overwrites the
        // earlier one.
        case 8:
          level = input.readInt32();
          continue;
        case 16:
          status = input.readInt32();
          continue;
        case 24:
          corpType = input.readInt32();
          continue;
        case 32:
          scale = input.readInt32();
          continue;
        case 40:
          attribute = input.readInt32();
          continue;
        case 48:
          flag = input.readInt32();
          continue;
        case 56:
          option = input.readInt32();
          continue;
        case 64:
          mode = input.readInt32();
          continue;
        case 72:
          state = input.readInt32();
          continue;
        case 80:
          extra = input.readInt32();
          continue;
        // Any other tag is kept as unknown data. storeUnknownField returns false on an end-group
        // tag, which ends this message.
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Fields are written in ascending number order, followed by any unknown fields kept from
    // parsing.
    if (level != 0) {
      output.writeInt32(1, level);
    }
    if (status != 0) {
      output.writeInt32(2, status);
    }
    if (corpType != 0) {
      output.writeInt32(3, corpType);
    }
    if (scale != 0) {
      output.writeInt32(4, scale);
    }
    if (attribute != 0) {
      output.writeInt32(5, attribute);
    }
    if (flag != 0) {
      output.writeInt32(6, flag);
    }
    if (option != 0) {
      output.writeInt32(7, option);
    }
    if (mode != 0) {
      output.writeInt32(8, mode);
    }
    if (state != 0) {
      output.writeInt32(9, state);
    }
    if (extra != 0) {
      output.writeInt32(10, extra);
    }
    super.writeTo(output);
  }
}
