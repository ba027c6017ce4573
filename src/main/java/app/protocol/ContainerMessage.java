/*
 * Groups two repeated lists of nested messages, BytesIntMessage items under field 1 and TimedBlob
 * entries under field 2, for the nano protocol buffer runtime. Both lists start as shared empty
 * arrays. mergeFrom appends parsed elements to whatever each array already holds.
 * computeSerializedSize and writeTo each walk the lists in field order and leave out null slots,
 * so the computed size and the written bytes stay in step.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ContainerMessage extends ExtendableMessageNano {
  public BytesIntMessage[] items;
  public TimedBlob[] entries;

  public ContainerMessage() {
    clear();
  }

  public ContainerMessage clear() {
    items = BytesIntMessage.emptyArray();
    entries = TimedBlob.emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        BytesIntMessage element = items[i];
        // Null slots add nothing to the size, and writeTo skips the same slots so the two agree.
        if (element != null) {
          // computeMessageSize counts the tag, the length prefix and the nested message's own
          // serialized size.
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; i++) {
        TimedBlob element = entries[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public ContainerMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many tag-10 records follow in a row from the
          // current one and then rewinds, so the array is grown once per run rather than once per
          // element.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int size = items == null ? 0 : items.length;
          // New elements go after the existing ones. With 2 items already held and a run of 3
          // records, replacement has 5 slots: slots 2 and 3 are filled in the loop and slot 4
          // after it.
          BytesIntMessage[] replacement = new BytesIntMessage[length + size];
          if (size != 0) {
            System.arraycopy(items, 0, replacement, 0, size);
          }
          // Every element except the last is followed by its repeated tag, which is read and
          // discarded here. The tag after the last element is left for the outer loop, and it may
          // belong to another field or be 0.
          for (int i = size; i < replacement.length - 1; i++) {
            replacement[i] = new BytesIntMessage();
            input.readMessage(replacement[i]);
            input.readTag();
          }
          replacement[replacement.length - 1] = new BytesIntMessage();
          input.readMessage(replacement[replacement.length - 1]);
          items = replacement;
          continue;
        }
        case 18: {
          // Same run-and-append scheme as field 1, applied to the TimedBlob entries under tag 18.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int size = entries == null ? 0 : entries.length;
          TimedBlob[] replacement = new TimedBlob[length + size];
          if (size != 0) {
            System.arraycopy(entries, 0, replacement, 0, size);
          }
          for (int i = size; i < replacement.length - 1; i++) {
            replacement[i] = new TimedBlob();
            input.readMessage(replacement[i]);
            input.readTag();
          }
          replacement[replacement.length - 1] = new TimedBlob();
          input.readMessage(replacement[replacement.length - 1]);
          entries = replacement;
          continue;
        }
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        BytesIntMessage element = items[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; i++) {
        TimedBlob element = entries[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    // Retained unknown fields are written after both lists.
    super.writeTo(output);
  }
}
