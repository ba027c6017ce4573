/*
 * Defines a three-level nano protocol-buffer message. A report holds a 64-bit timestamp, four
 * unsigned counts and repeated sections; each section holds two unsigned numbers and repeated
 * samples; each sample holds five unsigned numbers and a byte payload. writeTo walks the tree top
 * down and writes every child through writeMessage, which puts the child's size before its bytes,
 * so each level's computeSerializedSize must mirror its writeTo. mergeFrom reads each child into a
 * new instance with readMessage and appends repeated children to the arrays already held. Every
 * level leaves zero and empty values off the wire.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class TrafficReport extends ExtendableMessageNano {

    public long timestamp;
    public int requestCount;
    public int errorCount;
    public int latencyMs;
    public int retryCount;
    public Section[] sections;

    public TrafficReport() {
        clear();
    }

    /**
     * Sections start as the shared empty array, not null, so the loops and appends below begin
     * from zero entries.
     */
    public TrafficReport clear() {
        timestamp = 0L;
        requestCount = 0;
        errorCount = 0;
        latencyMs = 0;
        retryCount = 0;
        sections = Section.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
        }
        // The four int counts go out as uint32. A value under 128 costs one data byte plus the tag
        // byte, and a negative one costs five data bytes.
        if (requestCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, requestCount);
        }
        if (errorCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, errorCount);
        }
        if (latencyMs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, latencyMs);
        }
        if (retryCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, retryCount);
        }
        // Each present section costs one tag byte, a varint of its size, and the size itself. Null
        // slots are skipped here and in writeTo alike, so the cached size matches the bytes
        // written.
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section element = sections[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    @Override
    public TrafficReport mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tags 8 to 40 are varints for fields 1 to 5, and 50 = 6 * 8 + 2 is a length-delimited
            // section.
            switch (tag) {
                case 8: {
                    timestamp = input.readUInt64();
                    break;
                }
                case 16: {
                    requestCount = input.readUInt32();
                    break;
                }
                case 24: {
                    errorCount = input.readUInt32();
                    break;
                }
                case 32: {
                    latencyMs = input.readUInt32();
                    break;
                }
                case 40: {
                    retryCount = input.readUInt32();
                    break;
                }
                case 50: {
                    // Gathers a run of back-to-back tag-50 sections into one grown array. With 1
                    // section held and 2 arriving, updated has 3 slots: index 1 is read and
                    // followed by a readTag that consumes the next 50, and index 2 is read last
                    // without one.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int current = sections == null ? 0 : sections.length;
                    Section[] updated = new Section[current + length];
                    if (current != 0) {
                        System.arraycopy(sections, 0, updated, 0, current);
                    }
                    for (int i = current; i < updated.length - 1; i++) {
                        updated[i] = new Section();
                        input.readMessage(updated[i]);
                        input.readTag();
                    }
                    updated[updated.length - 1] = new Section();
                    input.readMessage(updated[updated.length - 1]);
                    sections = updated;
                    break;
                }
                default: {
                    // A false return stops parsing and returns the report as read so far.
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
        if (timestamp != 0L) {
            output.writeUInt64(1, timestamp);
        }
        if (requestCount != 0) {
            output.writeUInt32(2, requestCount);
        }
        if (errorCount != 0) {
            output.writeUInt32(3, errorCount);
        }
        if (latencyMs != 0) {
            output.writeUInt32(4, latencyMs);
        }
        if (retryCount != 0) {
            output.writeUInt32(5, retryCount);
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section element = sections[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        // Unknown fields saved during parsing are written after the known ones.
        super.writeTo(output);
    }

    /**
     * Nested message written as field 6 of a report. readMessage bounds its mergeFrom to the
     * section's own length-delimited bytes, so reaching that bound ends the loop with tag 0
     * instead of reading into the next section.
     */
    public static final class Section extends ExtendableMessageNano {

        private static volatile Section[] emptyArrayCache;
        public int id;
        public int kind;
        public Sample[] samples;

        public Section() {
            clear();
        }

        /**
         * Shared zero-length Section array, created once under the library lock. The report's
         * clear uses it as the empty default.
         */
        public static Section[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Section[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public Section clear() {
            id = 0;
            kind = 0;
            samples = Sample.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, id);
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, kind);
            }
            // Samples are sized like the report's sections, with a tag byte, a size varint and the
            // body, skipping null slots as writeTo does.
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample value = samples[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }
            return size;
        }

        @Override
        public Section mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 comes at the end of the section's bounded bytes or of the whole input, and
                // it ends the loop.
                if (tag == 0) {
                    break;
                }
                // 8 and 16 are the varint id and kind, and 26 = 3 * 8 + 2 marks a length-delimited
                // sample.
                switch (tag) {
                    case 8: {
                        id = input.readUInt32();
                        break;
                    }
                    case 16: {
                        kind = input.readUInt32();
                        break;
                    }
                    case 26: {
                        // Same run handling as the report's sections, but for tag 26. Consecutive
                        // samples are appended after those already held, and each is read into a
                        // new Sample.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int current = samples == null ? 0 : samples.length;
                        Sample[] updated = new Sample[current + length];
                        if (current != 0) {
                            System.arraycopy(samples, 0, updated, 0, current);
                        }
                        for (int i = current; i < updated.length - 1; i++) {
                            updated[i] = new Sample();
                            input.readMessage(updated[i]);
                            input.readTag();
                        }
                        updated[updated.length - 1] = new Sample();
                        input.readMessage(updated[updated.length - 1]);
                        samples = updated;
                        break;
                    }
                    default: {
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
            if (id != 0) {
                output.writeUInt32(1, id);
            }
            if (kind != 0) {
                output.writeUInt32(2, kind);
            }
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample value = samples[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            // Unknown fields stored while parsing this section follow its samples.
            super.writeTo(output);
        }

        /**
         * Leaf message written as field 3 of a section. It holds no nested messages, only varints
         * and a byte string.
         */
        public static final class Sample extends ExtendableMessageNano {

            private static volatile Sample[] emptyArrayCache;
            public int width;
            public int height;
            public int depth;
            public int stride;
            public int format;
            public byte[] payload;

            public Sample() {
                clear();
            }

            /**
             * Shared zero-length Sample array, created once. Section.clear uses it as the empty
             * default.
             */
            public static Sample[] emptyArray() {
                if (emptyArrayCache == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (emptyArrayCache == null) {
                            emptyArrayCache = new Sample[0];
                        }
                    }
                }
                return emptyArrayCache;
            }

            public Sample clear() {
                width = 0;
                height = 0;
                depth = 0;
                stride = 0;
                format = 0;
                payload = WireFormatNano.EMPTY_BYTES;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each field is skipped at zero. Width 640 costs one tag byte and two varint
                // bytes, 3 in all.
                if (width != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, width);
                }
                if (height != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, height);
                }
                if (depth != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, depth);
                }
                if (stride != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, stride);
                }
                if (format != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, format);
                }
                // Compared by content, so any zero-length payload is left out. A 300-byte payload
                // costs one tag byte, two length bytes and 300 data bytes, 303 in all.
                if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(6, payload);
                }
                return size;
            }

            @Override
            public Sample mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    // Tags 8 to 40 are varints for fields 1 to 5, and 50 = 6 * 8 + 2 is the
                    // length-delimited payload.
                    switch (tag) {
                        case 8: {
                            width = input.readUInt32();
                            break;
                        }
                        case 16: {
                            height = input.readUInt32();
                            break;
                        }
                        case 24: {
                            depth = input.readUInt32();
                            break;
                        }
                        case 32: {
                            stride = input.readUInt32();
                            break;
                        }
                        case 40: {
                            format = input.readUInt32();
                            break;
                        }
                        case 50: {
                            payload = input.readBytes();
                            break;
                        }
                        default: {
                            // A false return ends parsing and keeps the fields read so far.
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
                // Fields go out in number order with the same zero tests as computeSerializedSize,
                // followed by the unknown fields.
                if (width != 0) {
                    output.writeUInt32(1, width);
                }
                if (height != 0) {
                    output.writeUInt32(2, height);
                }
                if (depth != 0) {
                    output.writeUInt32(3, depth);
                }
                if (stride != 0) {
                    output.writeUInt32(4, stride);
                }
                if (format != 0) {
                    output.writeUInt32(5, format);
                }
                if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(6, payload);
                }
                super.writeTo(output);
            }
        }
    }
}
