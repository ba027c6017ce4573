/*
 * Groups a list of SecureEnvelope messages with an offset and a limit, encoded as protocol buffers
 * fields 1, 2 and 3. Each envelope is written as its own length-delimited field 1 entry, skipping
 * null slots, and the two integers follow only when they are nonzero. On reading, each run of
 * consecutive field 1 entries is appended to the current array in one resize. Entries from
 * repeated merges therefore accumulate rather than replace.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemBatch extends ExtendableMessageNano {

    public SecureEnvelope[] entries;
    public int offset;
    public int limit;

    public ItemBatch() {
        super();
        this.clear();
    }

    public ItemBatch clear() {
        // Starts from the array SecureEnvelope.getEmptyArrays returns; the size and write loops
        // still check for null because the field is public and can be reassigned.
        this.entries = SecureEnvelope.getEmptyArrays();
        this.offset = 0;
        this.limit = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // so each element's size is computed here as well.
        if (this.entries != null && this.entries.length > 0) {
            for(int i = 0; i < this.entries.length; ++i) {
                SecureEnvelope entry = this.entries[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
                }
            }
        }

        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.offset);
        }

        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
        }

        return size;
    }

    @Override
    public ItemBatch mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many consecutive elements carry tag 10 from here, including the
                    // one just read, without consuming input. For example, with 2 stored entries
                    // and a run of 3, the new array holds 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.entries == null) {
                        i = 0;
                    } else {
                        i = this.entries.length;
                    }

                    SecureEnvelope[] newEntries = new SecureEnvelope[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newEntries, 0, i);
                    }
                    // The tag before each further element of the run is already known; skip it.
                    for(; i < newEntries.length - 1; ++i) {
                        newEntries[i] = new SecureEnvelope();
                        input.readMessage(newEntries[i]);
                        input.readTag();
                    }
                    // The last element is read without a following readTag, so the outer loop
                    // reads the next tag itself. With 2 stored and 3 new, the loop fills slots 2
                    // and 3 and this fills slot 4.
                    newEntries[i] = new SecureEnvelope();
                    input.readMessage(newEntries[i]);
                    this.entries = newEntries;
                    break;
                }
                case 16:
                    this.offset = input.readUInt32();
                    break;
                case 24:
                    this.limit = input.readUInt32();
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.entries != null && this.entries.length > 0) {
            for(int i = 0; i < this.entries.length; ++i) {
                SecureEnvelope entry = this.entries[i];
                if (entry != null) {
                    output.writeMessage(1, entry);
                }
            }
        }
        if (this.offset != 0) {
            output.writeUInt32(2, this.offset);
        }
        if (this.limit != 0) {
            output.writeUInt32(3, this.limit);
        }
        super.writeTo(output);
    }
}
