/*
 * Pairs two text fields with two boolean flags as protocol buffer fields 1 to 4: a name, an active
 * flag, a visible flag and a description. Strings are read with readString and written with
 * writeString through the nano runtime. The size computation and writeTo both omit any string
 * equal to its default and any flag that is false, and they visit the fields in the same order.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public final class TextFlagsMessage extends ExtendableMessageNano {
  /**
   * Shared zero-length array handed out by emptyArray, created once under the runtime's lazy-init
   * lock.
   */
  private static volatile TextFlagsMessage[] emptyCache;
  public String name;
  public boolean active;
  public boolean visible;
  public String description;

  public TextFlagsMessage() {
    clear();
  }

  public static TextFlagsMessage[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new TextFlagsMessage[0];
        }
      }
    }
    return emptyCache;
  }

  public TextFlagsMessage clear() {
    name = "";
    active = false;
    visible = false;
    description = "";
    unknownFieldData = null;
    // -1 marks the cached size as stale, so it is recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeStringSize counts the UTF-8 encoded length rather than the char count, plus the tag
    // and the length prefix.
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
    }
    if (active) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, active);
    }
    if (visible) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, visible);
    }
    if (!description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, description);
    }
    return size;
  }

  @Override
  public TextFlagsMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10 and 34 are length-delimited fields 1 and 4; 16 and 24 are varint fields 2 and 3.
      switch (tag) {
        case 0:
          return this;
        case 10:
          name = input.readString();
          continue;
        case 16:
          active = input.readBool();
          continue;
        case 24:
          visible = input.readBool();
          continue;
        case 34:
          description = input.readString();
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
    if (!name.equals("")) {
      output.writeString(1, name);
    }
    if (active) {
      output.writeBool(2, active);
    }
    if (visible) {
      output.writeBool(3, visible);
    }
    if (!description.equals("")) {
      output.writeString(4, description);
    }
    // Retained unknown fields are written after the four known fields.
    super.writeTo(output);
  }
}
