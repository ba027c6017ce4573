/*
 * Defines a nano protocol-buffer message with three strings, an unsigned 32-bit number and a
 * boolean under field numbers 1 to 5. Empty strings, zero and false are left out when sizing and
 * writing, and they read back as the same defaults. mergeFrom overwrites each field it meets, so a
 * later occurrence of a field wins over an earlier one.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public final class Tag extends ExtendableMessageNano {

    private static volatile Tag[] emptyArrayCache;
    public String name;
    public String title;
    public int priority;
    public String path;
    public boolean active;

    public Tag() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created lazily under the library lock and reused by
     * every caller.
     */
    public static Tag[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Tag[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Tag clear() {
        name = "";
        title = "";
        priority = 0;
        path = "";
        active = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // name, title and path are checked with equals, so they must be non-null whenever the
        // message is sized or written. clear sets them to empty strings.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (priority != 0) {
            // As uint32, a negative priority costs five bytes. readUInt32 returns the same 32
            // bits, so the value reads back unchanged.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, path);
        }
        if (active) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, active);
        }
        return size;
    }

    @Override
    public Tag mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Each tag is field number times 8 plus wire type. 10 = 1 * 8 + 2 is the name string,
            // 24 = 3 * 8 + 0 is priority, and 40 = 5 * 8 + 0 is active.
            switch (tag) {
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 24: {
                    priority = input.readUInt32();
                    break;
                }
                case 34: {
                    path = input.readString();
                    break;
                }
                case 40: {
                    active = input.readBool();
                    break;
                }
                default: {
                    // A false return stops parsing and returns the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (priority != 0) {
            output.writeUInt32(3, priority);
        }
        if (!path.equals("")) {
            output.writeString(4, path);
        }
        if (active) {
            output.writeBool(5, active);
        }
        // Unknown fields kept during parsing are written after the known ones.
        super.writeTo(output);
    }
}
