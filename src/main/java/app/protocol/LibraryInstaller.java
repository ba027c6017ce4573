/*
 * Holds one protocol-buffer message with several hundred optional fields and converts it between
 * Java fields and the nano wire format. clear() gives each field its default, and
 * computeSerializedSize and writeTo skip any field still at that default, so on the wire a default
 * value and an absent field look the same. mergeFrom dispatches on each wire tag: it replaces
 * scalars, strings and bytes, appends to repeated arrays and merges into nested messages that
 * already exist. Unknown tags and out-of-range enum values go to the store inherited from
 * ExtendableMessageNano, which writeTo emits after the known fields. Because merging appends, an
 * instance reused for a second parse needs clear() first.
 */
package app.protocol;

import common.ChannelEntry;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Extending ExtendableMessageNano supplies the unknownFieldData store, the cachedSize field and
 * storeUnknownField used below. Field numbers run from 1 to 289, plus 1001, with gaps such as 35,
 * 52, 53 and 79. A tag carrying one of the missing numbers reaches the default branch of mergeFrom
 * and is kept as unknown data.
 */
public final class LibraryInstaller extends ExtendableMessageNano<LibraryInstaller> {

	/**
	 * String field 1. Like title, url, description, tag, locale, channel and region, it must not
	 * be null: computeSerializedSize and writeTo call equals("") on it, and a null reference would
	 * throw NullPointerException there. An empty string is not written.
	 */
	public String  name;
	public String  title;
	/**
	 * Repeated uint32 field 3. mergeFrom accepts it unpacked under tag 24 or packed under tag 26
	 * and appends either way. writeTo emits one tag-plus-value entry per element and has no packed
	 * form.
	 */
	public int[]   packedIds;
	/**
	 * Enum field 4 with default 1. mergeFrom takes only 1, 2 or 3 from the wire, and writeTo
	 * leaves out the value 1.
	 */
	public int     level;
	/**
	 * Plain uint32 field 5 with default 0. A negative Java value is treated as unsigned 32-bit and
	 * takes a five-byte varint.
	 */
	public int     intValue5;
	/**
	 * Enum-like field 6 with default 1. mergeFrom keeps only 1 or 2 and sends any other value to
	 * the unknown store.
	 */
	public int     intValue6;
	public String  url;
	/**
	 * Bool field 8 defaults to true, so it is written only when false. False encodes as tag 64
	 * plus one zero byte, two bytes in all.
	 */
	public boolean boolValue8;
	/**
	 * Repeated message field 9. Null elements are skipped by both the size count and the writer,
	 * so the two stay in step even when the array holds nulls.
	 */
	public MediaDescriptor[] messageArrayValue9;
	public DeviceSettings[] messageArrayValue10;
	public int     intValue11;
	public String  description;
	public boolean boolValue13;
	/**
	 * uint64 field 14. Like the other long scalars it is written only when non-zero, and a
	 * negative long needs the full ten-byte varint.
	 */
	public long    longValue14;
	/**
	 * Repeated uint64 field 15. It is accepted unpacked (tag 120) or packed (tag 122) and written
	 * unpacked.
	 */
	public long[]  longArrayValue15;
	public boolean boolValue16;
	public boolean boolValue17;
	public boolean boolValue18;
	public boolean boolValue19;
	public boolean boolValue20;
	public boolean boolValue21;
	public boolean boolValue22;
	/**
	 * String field 23. Inside mergeFrom a local variable also named tag holds the wire tag, so
	 * that method has to write this.tag to reach this field.
	 */
	public String  tag;
	public boolean boolValue24;
	public int     intValue25;
	public boolean boolValue26;
	public int     intValue27;
	public int     intValue28;
	public boolean boolValue29;
	/**
	 * Enum-like field 30 with default 0. Unlike level and intValue6 it accepts 0 from the wire,
	 * along with 1 and 2.
	 */
	public int     intValue30;
	public boolean boolValue31;
	public int     intValue32;
	public boolean boolValue33;
	public boolean boolValue34;
	public boolean boolValue36;
	public boolean boolValue37;
	public String  locale;
	public boolean boolValue39;
	public SequenceUpdate[] messageArrayValue40;
	/**
	 * Singular message field 41. Null means absent, and a later occurrence on the wire merges into
	 * the existing instance instead of replacing it.
	 */
	public ChunkIndex messageValue41;
	public boolean boolValue42;
	public long    longValue43;
	public boolean boolValue44;
	public boolean boolValue45;
	/**
	 * Bytes field 46. It is tested with Arrays.equals against an empty array, which compares
	 * contents, so any zero-length array counts as absent. It must not be null:
	 * Arrays.equals(null, empty) is false, so the null would be passed on to the size and write
	 * calls.
	 */
	public byte[]  payload;
	public boolean boolValue47;
	public boolean boolValue48;
	public boolean boolValue49;
	public boolean boolValue50;
	public MediaDescriptor[] messageArrayValue51;
	public boolean boolValue54;
	public boolean boolValue55;
	public long    longValue56;
	public boolean boolValue57;
	public boolean boolValue58;
	public boolean boolValue59;
	public boolean boolValue60;
	public boolean boolValue61;
	public boolean boolValue62;
	/**
	 * Repeated uint32 field 63. Its tag 504 needs two varint bytes, which is why its size counts
	 * two tag bytes per element.
	 */
	public int[]   intArrayValue63;
	/**
	 * Repeated string field 64. Null entries are left out of both the size count and the output.
	 */
	public String[] stringArrayValue64;
	public boolean boolValue65;
	public boolean boolValue66;
	public boolean boolValue67;
	public boolean boolValue68;
	public boolean boolValue69;
	public boolean boolValue70;
	public int     intValue71;
	public boolean boolValue72;
	public byte[]  bytesValue73;
	public byte[]  bytesValue74;
	public boolean boolValue75;
	public boolean boolValue76;
	public boolean boolValue77;
	public boolean boolValue78;
	public boolean boolValue80;
	public boolean boolValue81;
	public ExtraRecord messageValue82;
	public boolean boolValue84;
	public boolean boolValue85;
	public int     intValue86;
	public boolean boolValue87;
	public long    longValue88;
	public boolean boolValue89;
	public boolean boolValue90;
	public SimpleStatus messageValue91;
	public boolean boolValue92;
	public int     intValue93;
	public ContainerMessage messageValue94;
	public int     intValue95;
	public boolean boolValue97;
	public boolean boolValue98;
	public boolean boolValue99;
	public byte[]  bytesValue100;
	public boolean boolValue101;
	public boolean boolValue102;
	public long    longValue103;
	public DeviceStatus messageValue106;
	public StatusInfo messageValue107;
	public int     intValue108;
	public MediaRecord messageValue112;
	public boolean boolValue113;
	public boolean boolValue114;
	public KeyValuePair[] messageArrayValue116;
	public boolean boolValue117;
	public boolean boolValue118;
	public int     intValue119;
	/**
	 * Repeated enum field 120 with accepted values 1 through 8. During parsing, values outside
	 * that range go to the unknown store and not into this array.
	 */
	public int[]   intArrayValue120;
	public int     intValue121;
	public int     intValue122;
	public Flags[] messageArrayValue124;
	public boolean boolValue125;
	public boolean boolValue126;
	public boolean boolValue127;
	/**
	 * int32 field 128 defaults to 200. It is written only when it differs from 200, which includes
	 * being set to 0.
	 */
	public int     intValue128;
	public boolean boolValue129;
	public boolean boolValue130;
	public boolean boolValue131;
	public boolean boolValue132;
	public boolean boolValue133;
	public CounterState[] messageArrayValue134;
	/**
	 * int32 field 135 defaults to 1000 and follows the same skip-at-default rule.
	 */
	public int     intValue135;
	public boolean boolValue136;
	/**
	 * Repeated bytes field 137. Each non-null element is written as its own entry under the
	 * two-byte tag 1098.
	 */
	public byte[][] bytesListValue137;
	public ItemList messageValue138;
	public boolean boolValue139;
	public ItemList messageValue140;
	public int     intValue141;
	public boolean boolValue142;
	public int     intValue143;
	public boolean boolValue144;
	public boolean boolValue145;
	/**
	 * uint32 field 153 defaults to 50000, so setting it to 0 makes it appear on the wire.
	 */
	public int     intValue150;
	public byte[][] bytesListValue151;
	public int     intValue153;
	public boolean boolValue154;
	public boolean boolValue155;
	public Tag[]   tagArrayValue156;
	public boolean boolValue157;
	public boolean boolValue158;
	public long    longValue159;
	public byte[]  bytesValue160;
	public byte[]  bytesValue161;
	/**
	 * int32 field 164 defaults to -1 and is skipped only at -1. Any other negative value is
	 * written as an int32 varint, which for negatives is ten bytes.
	 */
	public int     intValue164;
	public int     intValue165;
	public TrafficReport messageValue166;
	public ToggleSettings messageValue167;
	public boolean boolValue168;
	public boolean boolValue169;
	public long    longValue170;
	public boolean boolValue171;
	public int     intValue172;
	public int     intValue173;
	public ChannelEntry[] messageArrayValue174;
	public int     intValue175;
	public boolean boolValue176;
	public boolean boolValue177;
	public long    longValue178;
	public TextFlagsMessage[] messageArrayValue179;
	/**
	 * uint32 field 180 defaults to 5000, so it is written only when it holds some other value.
	 */
	public int     intValue180;
	public IdList  messageValue181;
	public boolean boolValue182;
	public int     intValue183;
	/**
	 * Fields 184 and 185 share the type DetailRecord, but they are parsed into separate instances
	 * under tags 1474 and 1482.
	 */
	public DetailRecord messageValue184;
	public DetailRecord messageValue185;
	public byte[][] bytesListValue186;
	public byte[][] bytesListValue187;
	public boolean boolValue188;
	public int     intValue189;
	public boolean boolValue190;
	public byte[]  bytesValue191;
	public int     intValue192;
	public int     intValue193;
	public int     intValue194;
	public long    longValue195;
	public Batch   messageValue196;
	public int     intValue197;
	public int     intValue198;
	public int     intValue199;
	public int     intValue200;
	public boolean boolValue201;
	public int     intValue202;
	public BlobBundle messageValue203;
	public boolean boolValue204;
	public boolean boolValue205;
	public int     intValue206;
	public byte[]  bytesValue207;
	public String  channel;
	public boolean boolValue209;
	public long    longValue211;
	public int     intValue212;
	public int     intValue213;
	public boolean boolValue214;
	public boolean boolValue215;
	public boolean boolValue216;
	public boolean boolValue217;
	public ItemBatch messageValue218;
	public boolean boolValue220;
	public boolean boolValue221;
	public boolean boolValue222;
	public int     intValue223;
	public Envelope2 messageValue224;
	public boolean boolValue225;
	public boolean boolValue226;
	public boolean boolValue227;
	public boolean boolValue228;
	public boolean boolValue229;
	public boolean boolValue230;
	public FiveBytesMessage messageValue231;
	public int     intValue232;
	public boolean boolValue233;
	public boolean boolValue234;
	public boolean boolValue236;
	public boolean boolValue237;
	public byte[]  bytesValue238;
	public int     intValue239;
	public int     intValue240;
	public int     intValue241;
	public int     intValue242;
	public String[] stringArrayValue243;
	public boolean boolValue244;
	public String  region;
	public int     intValue246;
	public boolean boolValue247;
	public boolean boolValue248;
	public boolean boolValue249;
	public boolean boolValue250;
	public boolean boolValue253;
	public boolean boolValue254;
	public boolean boolValue255;
	public boolean boolValue256;
	public boolean boolValue257;
	public boolean boolValue258;
	public boolean boolValue259;
	public boolean boolValue260;
	public boolean boolValue262;
	public boolean boolValue263;
	public boolean boolValue265;
	public boolean boolValue266;
	public boolean boolValue267;
	public boolean boolValue268;
	public FlagsMessage messageValue270;
	public SessionInfo messageValue271;
	public boolean boolValue272;
	public boolean boolValue273;
	public boolean boolValue274;
	public boolean boolValue275;
	public boolean boolValue276;
	public boolean boolValue277;
	public boolean boolValue278;
	public boolean boolValue289;
	/**
	 * uint64 field 1001, the highest number in the message. Its varint tag 8008 takes two bytes.
	 */
	public long    longValue1001;
	
	/**
	 * Builds a new instance, whose constructor runs clear(), and merges the whole array into it
	 * through MessageNano.mergeFrom. Malformed input surfaces as
	 * InvalidProtocolBufferNanoException, so no object is returned in that case.
	 */
	public static LibraryInstaller parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new LibraryInstaller(), data);
	}
	
	/**
	 * Running clear() here sets the non-zero defaults: the true booleans, and 1, 200, 1000, 5000,
	 * 50000 and -1. computeSerializedSize and writeTo treat these as absent. Without it those
	 * fields would start at Java's zero defaults and a fresh instance would write them out.
	 */
	public LibraryInstaller() { clear(); }
	
	/**
	 * Puts the fields back to the values that computeSerializedSize and writeTo skip, drops stored
	 * unknown fields, invalidates the cached size and returns this for chaining. Call it before
	 * reusing an instance for another mergeFrom, because merging appends to arrays and does not
	 * reset them.
	 */
	public LibraryInstaller clear() {
		name = "";
		title = "";
		packedIds = WireFormatNano.EMPTY_INT_ARRAY;
		// A message parsed without field 4 therefore reads back level 1, and setting level to 1
		// makes writeTo emit nothing for it.
		level = 1; // enum default
		intValue5 = 0;
		// This default must match the 1 tested for field 6 in computeSerializedSize and writeTo,
		// or a fresh instance would write field 6 out.
		intValue6 = 1;
		url = "";
		// True defaults such as this one reverse the write test. boolValue8 and the other booleans
		// cleared to true are written only when they are false.
		boolValue8 = true;
		messageArrayValue9 = MediaDescriptor.emptyArray();
		messageArrayValue10 = DeviceSettings.emptyArray();
		intValue11 = 0;
		description = "";
		boolValue13 = false;
		longValue14 = 0;
		longArrayValue15 = WireFormatNano.EMPTY_LONG_ARRAY;
		boolValue16 = false;
		boolValue17 = false;
		boolValue18 = false;
		boolValue19 = false;
		boolValue20 = false;
		boolValue21 = false;
		boolValue22 = false;
		tag = "";
		boolValue24 = true;
		intValue25 = 0;
		boolValue26 = false;
		intValue27 = 0;
		intValue28 = 0;
		boolValue29 = false;
		intValue30 = 0;
		boolValue31 = false;
		intValue32 = 0;
		boolValue33 = false;
		boolValue34 = true;
		boolValue36 = false;
		boolValue37 = true;
		locale = "";
		boolValue39 = false;
		messageArrayValue40 = SequenceUpdate.emptyArray();
		// Singular messages start null, meaning absent. mergeFrom creates the instance the first
		// time the field's tag is seen.
		messageValue41 = null;
		boolValue42 = false;
		longValue43 = 0;
		boolValue44 = false;
		boolValue45 = false;
		// The shared empty constants are never written into, because mergeFrom either replaces the
		// reference or allocates a new array before appending.
		payload = WireFormatNano.EMPTY_BYTES;
		boolValue47 = false;
		boolValue48 = false;
		boolValue49 = false;
		boolValue50 = false;
		messageArrayValue51 = MediaDescriptor.emptyArray();
		boolValue54 = true;
		boolValue55 = false;
		longValue56 = 0;
		boolValue57 = false;
		boolValue58 = false;
		boolValue59 = false;
		boolValue60 = false;
		boolValue61 = false;
		boolValue62 = false;
		intArrayValue63 = WireFormatNano.EMPTY_INT_ARRAY;
		stringArrayValue64 = WireFormatNano.EMPTY_STRING_ARRAY;
		boolValue65 = false;
		boolValue66 = false;
		boolValue67 = false;
		boolValue68 = false;
		boolValue69 = false;
		boolValue70 = true;
		intValue71 = 0;
		boolValue72 = true;
		bytesValue73 = WireFormatNano.EMPTY_BYTES;
		bytesValue74 = WireFormatNano.EMPTY_BYTES;
		boolValue75 = false;
		boolValue76 = false;
		boolValue77 = false;
		boolValue78 = false;
		boolValue80 = false;
		boolValue81 = true;
		messageValue82 = null;
		boolValue84 = false;
		boolValue85 = false;
		intValue86 = 0;
		boolValue87 = false;
		longValue88 = 0;
		boolValue89 = false;
		boolValue90 = false;
		messageValue91 = null;
		boolValue92 = false;
		intValue93 = 0;
		messageValue94 = null;
		intValue95 = 0;
		boolValue97 = true;
		boolValue98 = false;
		boolValue99 = false;
		bytesValue100 = WireFormatNano.EMPTY_BYTES;
		boolValue101 = false;
		boolValue102 = false;
		longValue103 = 0;
		messageValue106 = null;
		messageValue107 = null;
		intValue108 = 0;
		messageValue112 = null;
		boolValue113 = false;
		boolValue114 = false;
		messageArrayValue116 = KeyValuePair.emptyArray();
		boolValue117 = false;
		boolValue118 = false;
		intValue119 = 0;
		intArrayValue120 = WireFormatNano.EMPTY_INT_ARRAY;
		intValue121 = 0;
		intValue122 = 0;
		messageArrayValue124 = Flags.emptyArray();
		boolValue125 = false;
		boolValue126 = true;
		boolValue127 = false;
		// 200 must stay equal to the constant tested for field 128 in computeSerializedSize and
		// writeTo, or a fresh instance would write field 128 out.
		intValue128 = 200;
		boolValue129 = false;
		boolValue130 = true;
		boolValue131 = false;
		boolValue132 = false;
		boolValue133 = false;
		messageArrayValue134 = CounterState.emptyArray();
		intValue135 = 1000;
		boolValue136 = false;
		bytesListValue137 = WireFormatNano.EMPTY_BYTES_ARRAY;
		messageValue138 = null;
		boolValue139 = false;
		messageValue140 = null;
		intValue141 = 0;
		boolValue142 = false;
		intValue143 = 0;
		boolValue144 = true;
		boolValue145 = true;
		intValue150 = 0;
		bytesListValue151 = WireFormatNano.EMPTY_BYTES_ARRAY;
		// 50000 pairs with the skip test for field 153 in the size and write methods.
		intValue153 = 50000;
		boolValue154 = false;
		boolValue155 = false;
		tagArrayValue156 = Tag.emptyArray();
		boolValue157 = false;
		boolValue158 = false;
		longValue159 = 0;
		bytesValue160 = WireFormatNano.EMPTY_BYTES;
		bytesValue161 = WireFormatNano.EMPTY_BYTES;
		// -1 is the skip value for fields 164 and 165, so a fresh instance writes neither of them.
		intValue164 = -1;
		intValue165 = -1;
		messageValue166 = null;
		messageValue167 = null;
		boolValue168 = false;
		boolValue169 = false;
		longValue170 = 0;
		boolValue171 = false;
		intValue172 = 0;
		intValue173 = 0;
		messageArrayValue174 = ChannelEntry.emptyArray();
		intValue175 = 0;
		boolValue176 = false;
		boolValue177 = false;
		longValue178 = 0;
		messageArrayValue179 = TextFlagsMessage.emptyArray();
		// 5000 pairs with the skip test for field 180.
		intValue180 = 5000;
		messageValue181 = null;
		boolValue182 = false;
		intValue183 = 0;
		messageValue184 = null;
		messageValue185 = null;
		bytesListValue186 = WireFormatNano.EMPTY_BYTES_ARRAY;
		bytesListValue187 = WireFormatNano.EMPTY_BYTES_ARRAY;
		boolValue188 = false;
		intValue189 = 0;
		boolValue190 = false;
		bytesValue191 = WireFormatNano.EMPTY_BYTES;
		intValue192 = 0;
		intValue193 = 0;
		intValue194 = 0;
		longValue195 = 0;
		messageValue196 = null;
		intValue197 = 0;
		intValue198 = 0;
		intValue199 = 0;
		intValue200 = 0;
		boolValue201 = false;
		intValue202 = 0;
		messageValue203 = null;
		boolValue204 = true;
		boolValue205 = false;
		intValue206 = 0;
		bytesValue207 = WireFormatNano.EMPTY_BYTES;
		channel = "";
		boolValue209 = false;
		longValue211 = 0;
		intValue212 = 0;
		intValue213 = 0;
		boolValue214 = false;
		boolValue215 = false;
		boolValue216 = false;
		boolValue217 = false;
		messageValue218 = null;
		boolValue220 = true;
		boolValue221 = false;
		boolValue222 = false;
		intValue223 = 0;
		messageValue224 = null;
		boolValue225 = false;
		boolValue226 = false;
		boolValue227 = false;
		boolValue228 = false;
		boolValue229 = false;
		boolValue230 = false;
		messageValue231 = null;
		intValue232 = 0;
		boolValue233 = false;
		boolValue234 = false;
		boolValue236 = false;
		boolValue237 = false;
		bytesValue238 = WireFormatNano.EMPTY_BYTES;
		intValue239 = 0;
		intValue240 = 0;
		intValue241 = 0;
		intValue242 = 0;
		stringArrayValue243 = WireFormatNano.EMPTY_STRING_ARRAY;
		boolValue244 = false;
		region = "";
		intValue246 = 0;
		boolValue247 = false;
		boolValue248 = false;
		boolValue249 = false;
		boolValue250 = false;
		boolValue253 = false;
		boolValue254 = false;
		boolValue255 = false;
		boolValue256 = false;
		boolValue257 = false;
		boolValue258 = false;
		boolValue259 = false;
		boolValue260 = false;
		boolValue262 = false;
		boolValue263 = false;
		boolValue265 = false;
		boolValue266 = false;
		boolValue267 = false;
		boolValue268 = false;
		messageValue270 = null;
		messageValue271 = null;
		boolValue272 = false;
		boolValue273 = false;
		boolValue274 = false;
		boolValue275 = false;
		boolValue276 = false;
		boolValue277 = false;
		boolValue278 = false;
		boolValue289 = false;
		longValue1001 = 0;
		// Setting unknownFieldData to null discards whatever storeUnknownField kept, so a cleared
		// instance writes no leftover unknown data.
		unknownFieldData = null;
		// A cachedSize of -1 marks the size as not yet computed. The next getSerializedSize call
		// then runs computeSerializedSize again instead of returning a stale total.
		cachedSize = -1;
		return this;
	}
	
	/**
	 * Adds up the exact number of bytes writeTo will emit, starting with the unknown and extension
	 * data counted by super. Each branch must use the same condition and field number as its twin
	 * in writeTo. Otherwise a buffer sized from this total would not match the bytes actually
	 * written.
	 */
	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (!name.equals("")) {
			// Example: name "abc" costs one tag byte, one length byte and three data bytes, five
			// in all.
			size += CodedOutputByteBufferNano.computeStringSize(1, name);
		}
		if (!title.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, title);
		}
		
		// Field 3 is sized as separate unpacked entries because writeTo writes it that way, not as
		// one packed block.
		if (packedIds != null && packedIds.length > 0) {
			int dataSize = 0;
			for (int i = 0; i < packedIds.length; i++) {
				dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(packedIds[i]);
			}
			// Each element carries its own one-byte tag 24, hence length * 1. For {5, 300} the
			// values take 1 and 2 bytes, so dataSize is 3; adding two tag bytes gives 5.
			size += dataSize + packedIds.length * 1;
		}
		
		// Field 4 is counted only when it differs from its default of 1. Level 2, for instance,
		// costs one tag byte and one value byte.
		if (level != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, level);
		}
		if (intValue5 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(5, intValue5);
		}
		if (intValue6 != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(6, intValue6);
		}
		if (!url.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(7, url);
		}
		// The inverted test matches boolValue8's true default, so only false adds its two bytes.
		if (!boolValue8) {
			size += CodedOutputByteBufferNano.computeBoolSize(8, boolValue8);
		}
		// Each non-null element costs its tag, a length prefix and the nested message's own size,
		// all three summed by computeMessageSize.
		if (messageArrayValue9 != null && messageArrayValue9.length > 0) {
			for (int i = 0; i < messageArrayValue9.length; i++) {
				MediaDescriptor msg = messageArrayValue9[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(9, msg);
				}
			}
		}
		if (messageArrayValue10 != null && messageArrayValue10.length > 0) {
			for (int i = 0; i < messageArrayValue10.length; i++) {
				DeviceSettings msg = messageArrayValue10[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(10, msg);
				}
			}
		}
		if (intValue11 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(11, intValue11);
		}
		if (!description.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(12, description);
		}
		if (boolValue13) {
			size += CodedOutputByteBufferNano.computeBoolSize(13, boolValue13);
		}
		if (longValue14 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(14, longValue14);
		}
		if (longArrayValue15 != null && longArrayValue15.length > 0) {
			int dataSize = 0;
			for (int i = 0; i < longArrayValue15.length; i++) {
				dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(longArrayValue15[i]);
			}
			// Tag 120 for field 15 fits in one byte, so one tag byte is counted per element.
			size += dataSize + longArrayValue15.length * 1;
		}
		if (boolValue16) {
			size += CodedOutputByteBufferNano.computeBoolSize(16, boolValue16);
		}
		if (boolValue17) {
			size += CodedOutputByteBufferNano.computeBoolSize(17, boolValue17);
		}
		if (boolValue18) {
			size += CodedOutputByteBufferNano.computeBoolSize(18, boolValue18);
		}
		if (boolValue19) {
			size += CodedOutputByteBufferNano.computeBoolSize(19, boolValue19);
		}
		if (boolValue20) {
			size += CodedOutputByteBufferNano.computeBoolSize(20, boolValue20);
		}
		if (boolValue21) {
			size += CodedOutputByteBufferNano.computeBoolSize(21, boolValue21);
		}
		if (boolValue22) {
			size += CodedOutputByteBufferNano.computeBoolSize(22, boolValue22);
		}
		// Here tag is the String field. No local shadows it in this method.
		if (!tag.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(23, tag);
		}
		if (!boolValue24) {
			size += CodedOutputByteBufferNano.computeBoolSize(24, boolValue24);
		}
		if (intValue25 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(25, intValue25);
		}
		if (boolValue26) {
			size += CodedOutputByteBufferNano.computeBoolSize(26, boolValue26);
		}
		if (intValue27 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(27, intValue27);
		}
		if (intValue28 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(28, intValue28);
		}
		if (boolValue29) {
			size += CodedOutputByteBufferNano.computeBoolSize(29, boolValue29);
		}
		if (intValue30 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(30, intValue30);
		}
		if (boolValue31) {
			size += CodedOutputByteBufferNano.computeBoolSize(31, boolValue31);
		}
		if (intValue32 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(32, intValue32);
		}
		if (boolValue33) {
			size += CodedOutputByteBufferNano.computeBoolSize(33, boolValue33);
		}
		if (!boolValue34) {
			size += CodedOutputByteBufferNano.computeBoolSize(34, boolValue34);
		}
		if (boolValue36) {
			size += CodedOutputByteBufferNano.computeBoolSize(36, boolValue36);
		}
		if (!boolValue37) {
			size += CodedOutputByteBufferNano.computeBoolSize(37, boolValue37);
		}
		if (!locale.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(38, locale);
		}
		if (boolValue39) {
			size += CodedOutputByteBufferNano.computeBoolSize(39, boolValue39);
		}
		if (messageArrayValue40 != null && messageArrayValue40.length > 0) {
			for (int i = 0; i < messageArrayValue40.length; i++) {
				SequenceUpdate msg = messageArrayValue40[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(40, msg);
				}
			}
		}
		// A non-null singular message is counted even if all of its own fields are at their
		// defaults, because it still costs a tag and a zero length byte.
		if (messageValue41 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(41, messageValue41);
		}
		if (boolValue42) {
			size += CodedOutputByteBufferNano.computeBoolSize(42, boolValue42);
		}
		if (longValue43 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(43, longValue43);
		}
		if (boolValue44) {
			size += CodedOutputByteBufferNano.computeBoolSize(44, boolValue44);
		}
		if (boolValue45) {
			size += CodedOutputByteBufferNano.computeBoolSize(45, boolValue45);
		}
		// Arrays.equals compares contents, so a non-empty payload is counted and any zero-length
		// array is not.
		if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(46, payload);
		}
		if (boolValue47) {
			size += CodedOutputByteBufferNano.computeBoolSize(47, boolValue47);
		}
		if (boolValue48) {
			size += CodedOutputByteBufferNano.computeBoolSize(48, boolValue48);
		}
		if (boolValue49) {
			size += CodedOutputByteBufferNano.computeBoolSize(49, boolValue49);
		}
		if (boolValue50) {
			size += CodedOutputByteBufferNano.computeBoolSize(50, boolValue50);
		}
		if (messageArrayValue51 != null && messageArrayValue51.length > 0) {
			for (int i = 0; i < messageArrayValue51.length; i++) {
				MediaDescriptor msg = messageArrayValue51[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(51, msg);
				}
			}
		}
		if (!boolValue54) {
			size += CodedOutputByteBufferNano.computeBoolSize(54, boolValue54);
		}
		if (boolValue55) {
			size += CodedOutputByteBufferNano.computeBoolSize(55, boolValue55);
		}
		if (longValue56 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(56, longValue56);
		}
		if (boolValue57) {
			size += CodedOutputByteBufferNano.computeBoolSize(57, boolValue57);
		}
		if (boolValue58) {
			size += CodedOutputByteBufferNano.computeBoolSize(58, boolValue58);
		}
		if (boolValue59) {
			size += CodedOutputByteBufferNano.computeBoolSize(59, boolValue59);
		}
		if (boolValue60) {
			size += CodedOutputByteBufferNano.computeBoolSize(60, boolValue60);
		}
		if (boolValue61) {
			size += CodedOutputByteBufferNano.computeBoolSize(61, boolValue61);
		}
		if (boolValue62) {
			size += CodedOutputByteBufferNano.computeBoolSize(62, boolValue62);
		}
		if (intArrayValue63 != null && intArrayValue63.length > 0) {
			int dataSize = 0;
			for (int i = 0; i < intArrayValue63.length; i++) {
				dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(intArrayValue63[i]);
			}
			// Tag 504 for field 63 encodes as two bytes, so two tag bytes are counted per element.
			// For {1} that is one value byte plus two tag bytes, three in all.
			size += dataSize + intArrayValue63.length * 2;
		}
		if (stringArrayValue64 != null && stringArrayValue64.length > 0) {
			int dataSize = 0;
			int count = 0;
			for (int i = 0; i < stringArrayValue64.length; i++) {
				String s = stringArrayValue64[i];
				// Only non-null strings are counted, matching writeTo's skip of nulls. That is why
				// count, not the array length, sets the number of tag bytes.
				if (s != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
				}
			}
			size += dataSize + count * 2;
		}
		if (boolValue65) {
			size += CodedOutputByteBufferNano.computeBoolSize(65, boolValue65);
		}
		if (boolValue66) {
			size += CodedOutputByteBufferNano.computeBoolSize(66, boolValue66);
		}
		if (boolValue67) {
			size += CodedOutputByteBufferNano.computeBoolSize(67, boolValue67);
		}
		if (boolValue68) {
			size += CodedOutputByteBufferNano.computeBoolSize(68, boolValue68);
		}
		if (boolValue69) {
			size += CodedOutputByteBufferNano.computeBoolSize(69, boolValue69);
		}
		if (!boolValue70) {
			size += CodedOutputByteBufferNano.computeBoolSize(70, boolValue70);
		}
		if (intValue71 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(71, intValue71);
		}
		if (!boolValue72) {
			size += CodedOutputByteBufferNano.computeBoolSize(72, boolValue72);
		}
		if (!Arrays.equals(bytesValue73, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(73, bytesValue73);
		}
		if (!Arrays.equals(bytesValue74, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(74, bytesValue74);
		}
		if (boolValue75) {
			size += CodedOutputByteBufferNano.computeBoolSize(75, boolValue75);
		}
		if (boolValue76) {
			size += CodedOutputByteBufferNano.computeBoolSize(76, boolValue76);
		}
		if (boolValue77) {
			size += CodedOutputByteBufferNano.computeBoolSize(77, boolValue77);
		}
		if (boolValue78) {
			size += CodedOutputByteBufferNano.computeBoolSize(78, boolValue78);
		}
		if (boolValue80) {
			size += CodedOutputByteBufferNano.computeBoolSize(80, boolValue80);
		}
		if (!boolValue81) {
			size += CodedOutputByteBufferNano.computeBoolSize(81, boolValue81);
		}
		if (messageValue82 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(82, messageValue82);
		}
		if (boolValue84) {
			size += CodedOutputByteBufferNano.computeBoolSize(84, boolValue84);
		}
		if (boolValue85) {
			size += CodedOutputByteBufferNano.computeBoolSize(85, boolValue85);
		}
		if (intValue86 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(86, intValue86);
		}
		if (boolValue87) {
			size += CodedOutputByteBufferNano.computeBoolSize(87, boolValue87);
		}
		if (longValue88 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(88, longValue88);
		}
		if (boolValue89) {
			size += CodedOutputByteBufferNano.computeBoolSize(89, boolValue89);
		}
		if (boolValue90) {
			size += CodedOutputByteBufferNano.computeBoolSize(90, boolValue90);
		}
		if (messageValue91 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(91, messageValue91);
		}
		if (boolValue92) {
			size += CodedOutputByteBufferNano.computeBoolSize(92, boolValue92);
		}
		if (intValue93 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(93, intValue93);
		}
		if (messageValue94 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(94, messageValue94);
		}
		if (intValue95 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(95, intValue95);
		}
		if (!boolValue97) {
			size += CodedOutputByteBufferNano.computeBoolSize(97, boolValue97);
		}
		if (boolValue98) {
			size += CodedOutputByteBufferNano.computeBoolSize(98, boolValue98);
		}
		if (boolValue99) {
			size += CodedOutputByteBufferNano.computeBoolSize(99, boolValue99);
		}
		if (!Arrays.equals(bytesValue100, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(100, bytesValue100);
		}
		if (boolValue101) {
			size += CodedOutputByteBufferNano.computeBoolSize(101, boolValue101);
		}
		if (boolValue102) {
			size += CodedOutputByteBufferNano.computeBoolSize(102, boolValue102);
		}
		if (longValue103 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(103, longValue103);
		}
		if (messageValue106 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(106, messageValue106);
		}
		if (messageValue107 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(107, messageValue107);
		}
		if (intValue108 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(108, intValue108);
		}
		if (messageValue112 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(112, messageValue112);
		}
		if (boolValue113) {
			size += CodedOutputByteBufferNano.computeBoolSize(113, boolValue113);
		}
		if (boolValue114) {
			size += CodedOutputByteBufferNano.computeBoolSize(114, boolValue114);
		}
		if (messageArrayValue116 != null && messageArrayValue116.length > 0) {
			for (int i = 0; i < messageArrayValue116.length; i++) {
				KeyValuePair msg = messageArrayValue116[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(116, msg);
				}
			}
		}
		if (boolValue117) {
			size += CodedOutputByteBufferNano.computeBoolSize(117, boolValue117);
		}
		if (boolValue118) {
			size += CodedOutputByteBufferNano.computeBoolSize(118, boolValue118);
		}
		if (intValue119 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(119, intValue119);
		}
		if (intArrayValue120 != null && intArrayValue120.length > 0) {
			int dataSize = 0;
			for (int i = 0; i < intArrayValue120.length; i++) {
				dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(intArrayValue120[i]);
			}
			// Field 120 is sized with int32 rules, so a negative element set in code would cost
			// ten bytes plus its two-byte tag. Values parsed from the wire are limited to 1
			// through 8 and take one byte each.
			size += dataSize + intArrayValue120.length * 2;
		}
		if (intValue121 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(121, intValue121);
		}
		if (intValue122 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(122, intValue122);
		}
		if (messageArrayValue124 != null && messageArrayValue124.length > 0) {
			for (int i = 0; i < messageArrayValue124.length; i++) {
				Flags msg = messageArrayValue124[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(124, msg);
				}
			}
		}
		if (boolValue125) {
			size += CodedOutputByteBufferNano.computeBoolSize(125, boolValue125);
		}
		if (!boolValue126) {
			size += CodedOutputByteBufferNano.computeBoolSize(126, boolValue126);
		}
		if (boolValue127) {
			size += CodedOutputByteBufferNano.computeBoolSize(127, boolValue127);
		}
		// 200 here, in writeTo and in clear() must stay equal.
		if (intValue128 != 200) {
			size += CodedOutputByteBufferNano.computeInt32Size(128, intValue128);
		}
		if (boolValue129) {
			size += CodedOutputByteBufferNano.computeBoolSize(129, boolValue129);
		}
		if (!boolValue130) {
			size += CodedOutputByteBufferNano.computeBoolSize(130, boolValue130);
		}
		if (boolValue131) {
			size += CodedOutputByteBufferNano.computeBoolSize(131, boolValue131);
		}
		if (boolValue132) {
			size += CodedOutputByteBufferNano.computeBoolSize(132, boolValue132);
		}
		if (boolValue133) {
			size += CodedOutputByteBufferNano.computeBoolSize(133, boolValue133);
		}
		if (messageArrayValue134 != null && messageArrayValue134.length > 0) {
			for (int i = 0; i < messageArrayValue134.length; i++) {
				CounterState msg = messageArrayValue134[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(134, msg);
				}
			}
		}
		if (intValue135 != 1000) {
			size += CodedOutputByteBufferNano.computeInt32Size(135, intValue135);
		}
		if (boolValue136) {
			size += CodedOutputByteBufferNano.computeBoolSize(136, boolValue136);
		}
		if (bytesListValue137 != null && bytesListValue137.length > 0) {
			int dataSize = 0;
			int count = 0;
			for (int i = 0; i < bytesListValue137.length; i++) {
				byte[] b = bytesListValue137[i];
				if (b != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(b);
				}
			}
			// Tag 1098 for field 137 needs two bytes per entry. Null byte arrays are neither
			// counted nor written.
			size += dataSize + count * 2;
		}
		if (messageValue138 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(138, messageValue138);
		}
		if (boolValue139) {
			size += CodedOutputByteBufferNano.computeBoolSize(139, boolValue139);
		}
		if (messageValue140 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(140, messageValue140);
		}
		if (intValue141 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(141, intValue141);
		}
		if (boolValue142) {
			size += CodedOutputByteBufferNano.computeBoolSize(142, boolValue142);
		}
		if (intValue143 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(143, intValue143);
		}
		if (!boolValue144) {
			size += CodedOutputByteBufferNano.computeBoolSize(144, boolValue144);
		}
		if (!boolValue145) {
			size += CodedOutputByteBufferNano.computeBoolSize(145, boolValue145);
		}
		if (intValue150 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(150, intValue150);
		}
		if (bytesListValue151 != null && bytesListValue151.length > 0) {
			int dataSize = 0;
			int count = 0;
			for (int i = 0; i < bytesListValue151.length; i++) {
				byte[] b = bytesListValue151[i];
				if (b != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(b);
				}
			}
			size += dataSize + count * 2;
		}
		// Unsigned 32-bit encoding. A value of 0 differs from the 50000 default and costs the
		// two-byte tag 1224 plus one value byte.
		if (intValue153 != 50000) {
			size += CodedOutputByteBufferNano.computeUInt32Size(153, intValue153);
		}
		if (boolValue154) {
			size += CodedOutputByteBufferNano.computeBoolSize(154, boolValue154);
		}
		if (boolValue155) {
			size += CodedOutputByteBufferNano.computeBoolSize(155, boolValue155);
		}
		if (tagArrayValue156 != null && tagArrayValue156.length > 0) {
			for (int i = 0; i < tagArrayValue156.length; i++) {
				Tag msg = tagArrayValue156[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(156, msg);
				}
			}
		}
		if (boolValue157) {
			size += CodedOutputByteBufferNano.computeBoolSize(157, boolValue157);
		}
		if (boolValue158) {
			size += CodedOutputByteBufferNano.computeBoolSize(158, boolValue158);
		}
		if (longValue159 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(159, longValue159);
		}
		if (!Arrays.equals(bytesValue160, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(160, bytesValue160);
		}
		if (!Arrays.equals(bytesValue161, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(161, bytesValue161);
		}
		// Field 164 is skipped only at -1. Setting it to 0 costs three bytes (two-byte tag 1312
		// plus one value byte), while -2 would cost twelve.
		if (intValue164 != -1) {
			size += CodedOutputByteBufferNano.computeInt32Size(164, intValue164);
		}
		if (intValue165 != -1) {
			size += CodedOutputByteBufferNano.computeInt32Size(165, intValue165);
		}
		if (messageValue166 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(166, messageValue166);
		}
		if (messageValue167 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(167, messageValue167);
		}
		if (boolValue168) {
			size += CodedOutputByteBufferNano.computeBoolSize(168, boolValue168);
		}
		if (boolValue169) {
			size += CodedOutputByteBufferNano.computeBoolSize(169, boolValue169);
		}
		if (longValue170 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(170, longValue170);
		}
		if (boolValue171) {
			size += CodedOutputByteBufferNano.computeBoolSize(171, boolValue171);
		}
		if (intValue172 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(172, intValue172);
		}
		if (intValue173 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(173, intValue173);
		}
		if (messageArrayValue174 != null && messageArrayValue174.length > 0) {
			for (int i = 0; i < messageArrayValue174.length; i++) {
				ChannelEntry msg = messageArrayValue174[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(174, msg);
				}
			}
		}
		if (intValue175 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(175, intValue175);
		}
		if (boolValue176) {
			size += CodedOutputByteBufferNano.computeBoolSize(176, boolValue176);
		}
		if (boolValue177) {
			size += CodedOutputByteBufferNano.computeBoolSize(177, boolValue177);
		}
		if (longValue178 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(178, longValue178);
		}
		if (messageArrayValue179 != null && messageArrayValue179.length > 0) {
			for (int i = 0; i < messageArrayValue179.length; i++) {
				TextFlagsMessage msg = messageArrayValue179[i];
				if (msg != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(179, msg);
				}
			}
		}
		// Skipped only at 5000. A value of 6000, for example, costs the two-byte tag 1440 plus a
		// two-byte varint, four in all.
		if (intValue180 != 5000) {
			size += CodedOutputByteBufferNano.computeUInt32Size(180, intValue180);
		}
		if (messageValue181 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(181, messageValue181);
		}
		if (boolValue182) {
			size += CodedOutputByteBufferNano.computeBoolSize(182, boolValue182);
		}
		if (intValue183 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(183, intValue183);
		}
		if (messageValue184 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(184, messageValue184);
		}
		if (messageValue185 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(185, messageValue185);
		}
		if (bytesListValue186 != null && bytesListValue186.length > 0) {
			int dataSize = 0;
			int count = 0;
			for (int i = 0; i < bytesListValue186.length; i++) {
				byte[] b = bytesListValue186[i];
				if (b != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(b);
				}
			}
			size += dataSize + count * 2;
		}
		if (bytesListValue187 != null && bytesListValue187.length > 0) {
			int dataSize = 0;
			int count = 0;
			for (int i = 0; i < bytesListValue187.length; i++) {
				byte[] b = bytesListValue187[i];
				if (b != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(b);
				}
			}
			size += dataSize + count * 2;
		}
		if (boolValue188) {
			size += CodedOutputByteBufferNano.computeBoolSize(188, boolValue188);
		}
		if (intValue189 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(189, intValue189);
		}
		if (boolValue190) {
			size += CodedOutputByteBufferNano.computeBoolSize(190, boolValue190);
		}
		if (!Arrays.equals(bytesValue191, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(191, bytesValue191);
		}
		if (intValue192 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(192, intValue192);
		}
		if (intValue193 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(193, intValue193);
		}
		if (intValue194 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(194, intValue194);
		}
		if (longValue195 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(195, longValue195);
		}
		if (messageValue196 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(196, messageValue196);
		}
		if (intValue197 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(197, intValue197);
		}
		if (intValue198 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(198, intValue198);
		}
		if (intValue199 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(199, intValue199);
		}
		if (intValue200 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(200, intValue200);
		}
		if (boolValue201) {
			size += CodedOutputByteBufferNano.computeBoolSize(201, boolValue201);
		}
		if (intValue202 != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(202, intValue202);
		}
		if (messageValue203 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(203, messageValue203);
		}
		if (!boolValue204) {
			size += CodedOutputByteBufferNano.computeBoolSize(204, boolValue204);
		}
		if (boolValue205) {
			size += CodedOutputByteBufferNano.computeBoolSize(205, boolValue205);
		}
		if (intValue206 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(206, intValue206);
		}
		if (!Arrays.equals(bytesValue207, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(207, bytesValue207);
		}
		if (!channel.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(208, channel);
		}
		if (boolValue209) {
			size += CodedOutputByteBufferNano.computeBoolSize(209, boolValue209);
		}
		if (longValue211 != 0) {
			size += CodedOutputByteBufferNano.computeUInt64Size(211, longValue211);
		}
		if (intValue212 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(212, intValue212);
		}
		if (intValue213 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(213, intValue213);
		}
		if (boolValue214) {
			size += CodedOutputByteBufferNano.computeBoolSize(214, boolValue214);
		}
		if (boolValue215) {
			size += CodedOutputByteBufferNano.computeBoolSize(215, boolValue215);
		}
		if (boolValue216) {
			size += CodedOutputByteBufferNano.computeBoolSize(216, boolValue216);
		}
		if (boolValue217) {
			size += CodedOutputByteBufferNano.computeBoolSize(217, boolValue217);
		}
		if (messageValue218 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(218, messageValue218);
		}
		if (!boolValue220) {
			size += CodedOutputByteBufferNano.computeBoolSize(220, boolValue220);
		}
		if (boolValue221) {
			size += CodedOutputByteBufferNano.computeBoolSize(221, boolValue221);
		}
		if (boolValue222) {
			size += CodedOutputByteBufferNano.computeBoolSize(222, boolValue222);
		}
		if (intValue223 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(223, intValue223);
		}
		if (messageValue224 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(224, messageValue224);
		}
		if (boolValue225) {
			size += CodedOutputByteBufferNano.computeBoolSize(225, boolValue225);
		}
		if (boolValue226) {
			size += CodedOutputByteBufferNano.computeBoolSize(226, boolValue226);
		}
		if (boolValue227) {
			size += CodedOutputByteBufferNano.computeBoolSize(227, boolValue227);
		}
		if (boolValue228) {
			size += CodedOutputByteBufferNano.computeBoolSize(228, boolValue228);
		}
		if (boolValue229) {
			size += CodedOutputByteBufferNano.computeBoolSize(229, boolValue229);
		}
		if (boolValue230) {
			size += CodedOutputByteBufferNano.computeBoolSize(230, boolValue230);
		}
		if (messageValue231 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(231, messageValue231);
		}
		if (intValue232 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(232, intValue232);
		}
		if (boolValue233) {
			size += CodedOutputByteBufferNano.computeBoolSize(233, boolValue233);
		}
		if (boolValue234) {
			size += CodedOutputByteBufferNano.computeBoolSize(234, boolValue234);
		}
		if (boolValue236) {
			size += CodedOutputByteBufferNano.computeBoolSize(236, boolValue236);
		}
		if (boolValue237) {
			size += CodedOutputByteBufferNano.computeBoolSize(237, boolValue237);
		}
		if (!Arrays.equals(bytesValue238, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(238, bytesValue238);
		}
		if (intValue239 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(239, intValue239);
		}
		if (intValue240 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(240, intValue240);
		}
		if (intValue241 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(241, intValue241);
		}
		if (intValue242 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(242, intValue242);
		}
		if (stringArrayValue243 != null && stringArrayValue243.length > 0) {
			int count = 0;
			int dataSize = 0;
			for (int i = 0; i < stringArrayValue243.length; i++) {
				String s = stringArrayValue243[i];
				if (s != null) {
					count++;
					dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
				}
			}
			// Same two-tag-bytes-per-entry rule as field 64, here for tag 1946, with null strings
			// left out.
			size += dataSize + count * 2;
		}
		if (boolValue244) {
			size += CodedOutputByteBufferNano.computeBoolSize(244, boolValue244);
		}
		if (!region.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(245, region);
		}
		if (intValue246 != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(246, intValue246);
		}
		if (boolValue247) {
			size += CodedOutputByteBufferNano.computeBoolSize(247, boolValue247);
		}
		if (boolValue248) {
			size += CodedOutputByteBufferNano.computeBoolSize(248, boolValue248);
		}
		if (boolValue249) {
			size += CodedOutputByteBufferNano.computeBoolSize(249, boolValue249);
		}
		if (boolValue250) {
			size += CodedOutputByteBufferNano.computeBoolSize(250, boolValue250);
		}
		if (boolValue253) {
			size += CodedOutputByteBufferNano.computeBoolSize(253, boolValue253);
		}
		if (boolValue254) {
			size += CodedOutputByteBufferNano.computeBoolSize(254, boolValue254);
		}
		if (boolValue255) {
			size += CodedOutputByteBufferNano.computeBoolSize(255, boolValue255);
		}
		if (boolValue256) {
			size += CodedOutputByteBufferNano.computeBoolSize(256, boolValue256);
		}
		if (boolValue257) {
			size += CodedOutputByteBufferNano.computeBoolSize(257, boolValue257);
		}
		if (boolValue258) {
			size += CodedOutputByteBufferNano.computeBoolSize(258, boolValue258);
		}
		if (boolValue259) {
			size += CodedOutputByteBufferNano.computeBoolSize(259, boolValue259);
		}
		if (boolValue260) {
			size += CodedOutputByteBufferNano.computeBoolSize(260, boolValue260);
		}
		if (boolValue262) {
			size += CodedOutputByteBufferNano.computeBoolSize(262, boolValue262);
		}
		if (boolValue263) {
			size += CodedOutputByteBufferNano.computeBoolSize(263, boolValue263);
		}
		if (boolValue265) {
			size += CodedOutputByteBufferNano.computeBoolSize(265, boolValue265);
		}
		if (boolValue266) {
			size += CodedOutputByteBufferNano.computeBoolSize(266, boolValue266);
		}
		if (boolValue267) {
			size += CodedOutputByteBufferNano.computeBoolSize(267, boolValue267);
		}
		if (boolValue268) {
			size += CodedOutputByteBufferNano.computeBoolSize(268, boolValue268);
		}
		if (messageValue270 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(270, messageValue270);
		}
		if (messageValue271 != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(271, messageValue271);
		}
		if (boolValue272) {
			size += CodedOutputByteBufferNano.computeBoolSize(272, boolValue272);
		}
		if (boolValue273) {
			size += CodedOutputByteBufferNano.computeBoolSize(273, boolValue273);
		}
		if (boolValue274) {
			size += CodedOutputByteBufferNano.computeBoolSize(274, boolValue274);
		}
		if (boolValue275) {
			size += CodedOutputByteBufferNano.computeBoolSize(275, boolValue275);
		}
		if (boolValue276) {
			size += CodedOutputByteBufferNano.computeBoolSize(276, boolValue276);
		}
		if (boolValue277) {
			size += CodedOutputByteBufferNano.computeBoolSize(277, boolValue277);
		}
		if (boolValue278) {
			size += CodedOutputByteBufferNano.computeBoolSize(278, boolValue278);
		}
		if (boolValue289) {
			size += CodedOutputByteBufferNano.computeBoolSize(289, boolValue289);
		}
		if (longValue1001 != 0) {
			// Tag 8008 takes two varint bytes, so a value of 1 costs three bytes in all.
			size += CodedOutputByteBufferNano.computeUInt64Size(1001, longValue1001);
		}
		// The total is not stored here. Caching it in cachedSize is done by the inherited
		// getSerializedSize.
		return size;
	}
	
	/**
	 * Reads tag after tag until the input ends or an end-group tag appears, merging each
	 * recognised field into this instance. Fields the input does not mention keep their current
	 * values, arrays grow by appending, and nested messages absorb later occurrences.
	 */
	@Override
	public LibraryInstaller mergeFrom(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			// A tag packs field number and wire type as number * 8 + type. Case 10 is therefore
			// field 1 length-delimited (type 2), and case 24 is field 3 as a varint (type 0).
			int tag = input.readTag();
			switch (tag) {
				// readTag yields 0 at the end of the input, which ends the merge normally.
				case 0: return this;
				default:
					// Any tag without a case is stored by the superclass so that writeTo can emit
					// it again. A false return means an end-group tag was read, so this message's
					// data is over.
					if (!super.storeUnknownField(input, tag)) return this;
					break;
				case 10:
					name = input.readString();
					break;
				case 18:
					title = input.readString();
					break;
				case 24: {
					// Counts the run of consecutive entries with this same tag, starting with the
					// one just read, so that one allocation covers the whole run.
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
					int old = (packedIds == null) ? 0 : packedIds.length;
					int[] arr = new int[old + n];
					if (old != 0) System.arraycopy(packedIds, 0, arr, 0, old);
					// Each of the first n - 1 values is followed by a repeat of the tag, which
					// readTag consumes. The last value is read without taking the next tag,
					// leaving that for the loop's own readTag. A run of three reads value, tag,
					// value, tag, value.
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readUInt32();
						input.readTag();
					}
					arr[old + n - 1] = input.readUInt32();
					packedIds = arr;
					break;
				}
				// Field 3 in packed form, tag 26: one length prefix followed by back-to-back
				// varints.
				case 26: {
					// The new limit stops reads at the end of the packed block, and the returned
					// previous limit is kept for popLimit.
					int limit = input.pushLimit(input.readRawVarint32());
					int pos = input.getPosition();
					int cnt = 0;
					// A first pass reads the varints only to count them, since their byte widths
					// vary. Rewinding to the saved position lets the second pass store them in an
					// array of exact size.
					while (input.getBytesUntilLimit() > 0) {
						input.readUInt32();
						cnt++;
					}
					input.rewindToPosition(pos);
					int old = (packedIds == null) ? 0 : packedIds.length;
					int[] arr = new int[old + cnt];
					if (old != 0) System.arraycopy(packedIds, 0, arr, 0, old);
					for (int i = 0; i < cnt; i++) {
						arr[old + i] = input.readUInt32();
					}
					packedIds = arr;
					// The outer limit has to be restored before the next tag is read; otherwise
					// parsing would stop at the end of this block.
					input.popLimit(limit);
					break;
				}
				// Enum field 4. The start position is saved so that an unrecognised value can be
				// re-read as raw data.
				case 32: {
					int pos = input.getPosition();
					int v = input.readInt32();
					switch (v) {
						case 1: case 2: case 3:
							level = v; break;
						default:
							// Rewinding lets storeUnknownField read the varint itself under tag
							// 32, so writeTo can emit it again, and level keeps its previous
							// value. A wire value of 7, for example, leaves level at 1 on a fresh
							// instance and is written back after all the known fields.
							input.rewindToPosition(pos);
							super.storeUnknownField(input, tag);
							break;
					}
					break;
				}
				case 40:
					intValue5 = input.readUInt32();
					break;
				// Same save, test and rewind pattern for field 6, which accepts only 1 or 2.
				case 48: {
					int pos = input.getPosition();
					int v = input.readInt32();
					switch (v) {
						case 1: case 2:
							intValue6 = v; break;
						default:
							input.rewindToPosition(pos);
							super.storeUnknownField(input, tag);
							break;
					}
					break;
				}
				case 58:
					url = input.readString();
					break;
				case 64:
					boolValue8 = input.readBool();
					break;
				// Repeated message field 9, tag 74. Each element gets a fresh instance that
				// readMessage fills from its length-prefixed bytes, and the new elements follow
				// any existing ones.
				case 74: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
					int old = (messageArrayValue9 == null) ? 0 : messageArrayValue9.length;
					MediaDescriptor[] arr = new MediaDescriptor[old + n];
					if (old != 0) System.arraycopy(messageArrayValue9, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new MediaDescriptor();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new MediaDescriptor();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue9 = arr;
					break;
				}
				case 82: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
					int old = (messageArrayValue10 == null) ? 0 : messageArrayValue10.length;
					DeviceSettings[] arr = new DeviceSettings[old + n];
					if (old != 0) System.arraycopy(messageArrayValue10, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new DeviceSettings();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new DeviceSettings();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue10 = arr;
					break;
				}
				case 88:
					intValue11 = input.readUInt32();
					break;
				case 98:
					description = input.readString();
					break;
				case 104:
					boolValue13 = input.readBool();
					break;
				case 112:
					longValue14 = input.readUInt64();
					break;
				// Field 15 unpacked under tag 120, one uint64 per entry, with the same
				// run-counting pattern as field 3.
				case 120: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 120);
					int old = (longArrayValue15 == null) ? 0 : longArrayValue15.length;
					long[] arr = new long[old + n];
					if (old != 0) System.arraycopy(longArrayValue15, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readUInt64();
						input.readTag();
					}
					arr[old + n - 1] = input.readUInt64();
					longArrayValue15 = arr;
					break;
				}
				// Field 15 packed under tag 122, read with the same two-pass count-and-read as tag
				// 26.
				case 122: {
					int limit = input.pushLimit(input.readRawVarint32());
					int pos = input.getPosition();
					int cnt = 0;
					while (input.getBytesUntilLimit() > 0) {
						input.readUInt64();
						cnt++;
					}
					input.rewindToPosition(pos);
					int old = (longArrayValue15 == null) ? 0 : longArrayValue15.length;
					long[] arr = new long[old + cnt];
					if (old != 0) System.arraycopy(longArrayValue15, 0, arr, 0, old);
					for (int i = 0; i < cnt; i++) {
						arr[old + i] = input.readUInt64();
					}
					longArrayValue15 = arr;
					input.popLimit(limit);
					break;
				}
				case 128:
					boolValue16 = input.readBool();
					break;
				case 136:
					boolValue17 = input.readBool();
					break;
				case 144:
					boolValue18 = input.readBool();
					break;
				case 152:
					boolValue19 = input.readBool();
					break;
				case 160:
					boolValue20 = input.readBool();
					break;
				case 168:
					boolValue21 = input.readBool();
					break;
				case 176:
					boolValue22 = input.readBool();
					break;
				case 186:
					// this. is required because the local tag holding the wire tag shadows the
					// String field of the same name.
					this.tag = input.readString();
					break;
				case 192:
					boolValue24 = input.readBool();
					break;
				case 200:
					intValue25 = input.readUInt32();
					break;
				case 208:
					boolValue26 = input.readBool();
					break;
				case 216:
					intValue27 = input.readUInt32();
					break;
				case 224:
					intValue28 = input.readUInt32();
					break;
				case 232:
					boolValue29 = input.readBool();
					break;
				// Field 30 also accepts 0. A stored 0 equals the default, so writeTo then leaves
				// the field out.
				case 240: {
					int pos = input.getPosition();
					int v = input.readInt32();
					switch (v) {
						case 0: case 1: case 2:
							intValue30 = v; break;
						default:
							input.rewindToPosition(pos);
							super.storeUnknownField(input, tag);
							break;
					}
					break;
				}
				case 248:
					boolValue31 = input.readBool();
					break;
				case 256:
					intValue32 = input.readUInt32();
					break;
				case 264:
					boolValue33 = input.readBool();
					break;
				case 272:
					boolValue34 = input.readBool();
					break;
				case 288:
					boolValue36 = input.readBool();
					break;
				case 296:
					boolValue37 = input.readBool();
					break;
				case 306:
					locale = input.readString();
					break;
				case 312:
					boolValue39 = input.readBool();
					break;
				// Tag 322 is field 40 length-delimited (40 * 8 + 2).
				case 322: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
					int old = (messageArrayValue40 == null) ? 0 : messageArrayValue40.length;
					SequenceUpdate[] arr = new SequenceUpdate[old + n];
					if (old != 0) System.arraycopy(messageArrayValue40, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new SequenceUpdate();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new SequenceUpdate();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue40 = arr;
					break;
				}
				// The instance is created only the first time field 41 appears. A later occurrence
				// merges into it rather than replacing it.
				case 330:
					if (messageValue41 == null) messageValue41 = new ChunkIndex();
					input.readMessage(messageValue41);
					break;
				case 336:
					boolValue42 = input.readBool();
					break;
				case 344:
					longValue43 = input.readUInt64();
					break;
				case 352:
					boolValue44 = input.readBool();
					break;
				case 360:
					boolValue45 = input.readBool();
					break;
				// Bytes and strings replace their earlier value, so a second occurrence of field
				// 46 overwrites the first.
				case 370:
					payload = input.readBytes();
					break;
				case 376:
					boolValue47 = input.readBool();
					break;
				case 384:
					boolValue48 = input.readBool();
					break;
				case 392:
					boolValue49 = input.readBool();
					break;
				case 400:
					boolValue50 = input.readBool();
					break;
				case 410: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 410);
					int old = (messageArrayValue51 == null) ? 0 : messageArrayValue51.length;
					MediaDescriptor[] arr = new MediaDescriptor[old + n];
					if (old != 0) System.arraycopy(messageArrayValue51, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new MediaDescriptor();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new MediaDescriptor();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue51 = arr;
					break;
				}
				case 432:
					boolValue54 = input.readBool();
					break;
				case 440:
					boolValue55 = input.readBool();
					break;
				case 448:
					longValue56 = input.readUInt64();
					break;
				case 456:
					boolValue57 = input.readBool();
					break;
				case 464:
					boolValue58 = input.readBool();
					break;
				case 472:
					boolValue59 = input.readBool();
					break;
				case 480:
					boolValue60 = input.readBool();
					break;
				case 488:
					boolValue61 = input.readBool();
					break;
				case 496:
					boolValue62 = input.readBool();
					break;
				// Field 63 unpacked. Its tag 504 is a two-byte varint, which readTag consumes
				// whole between values.
				case 504: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 504);
					int old = (intArrayValue63 == null) ? 0 : intArrayValue63.length;
					int[] arr = new int[old + n];
					if (old != 0) System.arraycopy(intArrayValue63, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readUInt32();
						input.readTag();
					}
					arr[old + n - 1] = input.readUInt32();
					intArrayValue63 = arr;
					break;
				}
				// Field 63 packed under tag 506 (63 * 8 + 2), with the same count, rewind and read
				// passes.
				case 506: {
					int limit = input.pushLimit(input.readRawVarint32());
					int pos = input.getPosition();
					int cnt = 0;
					while (input.getBytesUntilLimit() > 0) {
						input.readUInt32();
						cnt++;
					}
					input.rewindToPosition(pos);
					int old = (intArrayValue63 == null) ? 0 : intArrayValue63.length;
					int[] arr = new int[old + cnt];
					if (old != 0) System.arraycopy(intArrayValue63, 0, arr, 0, old);
					for (int i = 0; i < cnt; i++) {
						arr[old + i] = input.readUInt32();
					}
					intArrayValue63 = arr;
					input.popLimit(limit);
					break;
				}
				// Repeated strings have no packed form, so field 64 arrives only under tag 514.
				case 514: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 514);
					int old = (stringArrayValue64 == null) ? 0 : stringArrayValue64.length;
					String[] arr = new String[old + n];
					if (old != 0) System.arraycopy(stringArrayValue64, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readString();
						input.readTag();
					}
					arr[old + n - 1] = input.readString();
					stringArrayValue64 = arr;
					break;
				}
				case 520:
					boolValue65 = input.readBool();
					break;
				case 528:
					boolValue66 = input.readBool();
					break;
				case 536:
					boolValue67 = input.readBool();
					break;
				case 544:
					boolValue68 = input.readBool();
					break;
				case 552:
					boolValue69 = input.readBool();
					break;
				case 560:
					boolValue70 = input.readBool();
					break;
				case 568:
					intValue71 = input.readUInt32();
					break;
				case 576:
					boolValue72 = input.readBool();
					break;
				case 586:
					bytesValue73 = input.readBytes();
					break;
				case 594:
					bytesValue74 = input.readBytes();
					break;
				case 600:
					boolValue75 = input.readBool();
					break;
				case 608:
					boolValue76 = input.readBool();
					break;
				case 616:
					boolValue77 = input.readBool();
					break;
				case 624:
					boolValue78 = input.readBool();
					break;
				case 640:
					boolValue80 = input.readBool();
					break;
				case 648:
					boolValue81 = input.readBool();
					break;
				case 658:
					// Tag 658 is field 82 length-delimited. Like the other singular message cases
					// it creates the instance once and merges later occurrences into it.
					if (messageValue82 == null) messageValue82 = new ExtraRecord();
					input.readMessage(messageValue82);
					break;
				case 672:
					boolValue84 = input.readBool();
					break;
				case 680:
					boolValue85 = input.readBool();
					break;
				case 688:
					intValue86 = input.readUInt32();
					break;
				case 696:
					boolValue87 = input.readBool();
					break;
				case 704:
					longValue88 = input.readUInt64();
					break;
				case 712:
					boolValue89 = input.readBool();
					break;
				case 720:
					boolValue90 = input.readBool();
					break;
				case 730:
					if (messageValue91 == null) messageValue91 = new SimpleStatus();
					input.readMessage(messageValue91);
					break;
				case 736:
					boolValue92 = input.readBool();
					break;
				case 744:
					intValue93 = input.readUInt32();
					break;
				case 754:
					if (messageValue94 == null) messageValue94 = new ContainerMessage();
					input.readMessage(messageValue94);
					break;
				case 760:
					intValue95 = input.readUInt32();
					break;
				case 776:
					boolValue97 = input.readBool();
					break;
				case 784:
					boolValue98 = input.readBool();
					break;
				case 792:
					boolValue99 = input.readBool();
					break;
				case 802:
					bytesValue100 = input.readBytes();
					break;
				case 808:
					boolValue101 = input.readBool();
					break;
				case 816:
					boolValue102 = input.readBool();
					break;
				case 824:
					longValue103 = input.readUInt64();
					break;
				case 850:
					if (messageValue106 == null) messageValue106 = new DeviceStatus();
					input.readMessage(messageValue106);
					break;
				case 858:
					if (messageValue107 == null) messageValue107 = new StatusInfo();
					input.readMessage(messageValue107);
					break;
				case 864:
					intValue108 = input.readUInt32();
					break;
				case 898:
					if (messageValue112 == null) messageValue112 = new MediaRecord();
					input.readMessage(messageValue112);
					break;
				case 904:
					boolValue113 = input.readBool();
					break;
				case 912:
					boolValue114 = input.readBool();
					break;
				case 930: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 930);
					int old = (messageArrayValue116 == null) ? 0 : messageArrayValue116.length;
					KeyValuePair[] arr = new KeyValuePair[old + n];
					if (old != 0) System.arraycopy(messageArrayValue116, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new KeyValuePair();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new KeyValuePair();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue116 = arr;
					break;
				}
				case 936:
					boolValue117 = input.readBool();
					break;
				case 944:
					boolValue118 = input.readBool();
					break;
				case 952:
					intValue119 = input.readInt32();
					break;
				// Field 120 unpacked, enum values 1 to 8. Unlike the other repeated cases it reads
				// into a scratch array first, because values outside 1 to 8 are filtered out and
				// the final count is not known in advance.
				case 960: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 960);
					int[] vals = new int[n];
					int valid = 0;
					for (int i = 0; i < n; i++) {
						// The repeated tag is consumed at the start of each later iteration
						// instead of after each value. This covers the same run as the n - 1
						// pattern used elsewhere.
						if (i != 0) input.readTag();
						int pos = input.getPosition();
						int v = input.readInt32();
						switch (v) {
							case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
								vals[valid++] = v;
								break;
							default:
								input.rewindToPosition(pos);
								// The local tag is 960 here, so each rejected value is stored
								// under field 120's unpacked tag.
								super.storeUnknownField(input, tag);
								break;
						}
					}
					// If no value was accepted, the array is left as it was.
					if (valid != 0) {
						int old = (intArrayValue120 == null) ? 0 : intArrayValue120.length;
						// The scratch array is used directly only when nothing was stored before
						// and no value was rejected. Otherwise a new array of old + valid length
						// is built: with two old entries and a run of three that has one rejected
						// value, the result has four elements.
						if (old != 0 || valid != n) {
							int[] arr = new int[old + valid];
							if (old != 0) System.arraycopy(intArrayValue120, 0, arr, 0, old);
							System.arraycopy(vals, 0, arr, old, valid);
							intArrayValue120 = arr;
						} else {
							intArrayValue120 = vals;
						}
					}
					break;
				}
				// Field 120 packed under tag 962, filtered to 1 through 8 like tag 960.
				case 962: {
					int limit = input.pushLimit(input.readRawVarint32());
					int pos = input.getPosition();
					int cnt = 0;
					// The counting pass counts only values 1 to 8, so the array is sized for the
					// accepted ones.
					while (input.getBytesUntilLimit() > 0) {
						switch (input.readInt32()) {
							case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
								cnt++;
								break;
							default:
								break;
						}
					}
					// If nothing was accepted, the first pass has already read up to the limit, so
					// popLimit moves on and the array keeps its prior contents.
					if (cnt != 0) {
						input.rewindToPosition(pos);
						int old = (intArrayValue120 == null) ? 0 : intArrayValue120.length;
						int[] arr = new int[old + cnt];
						if (old != 0) System.arraycopy(intArrayValue120, 0, arr, 0, old);
						// The second pass stores accepted values at old++, which moves past the
						// copied elements. Rejected values are rewound and re-read as raw data.
						while (input.getBytesUntilLimit() > 0) {
							pos = input.getPosition();
							int v = input.readInt32();
							switch (v) {
								case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
									arr[old++] = v;
									break;
								default:
									input.rewindToPosition(pos);
									// Rejected packed values are stored one by one under the
									// unpacked tag 960. writeTo's super call later emits them as
									// separate varint entries, not as a packed block.
									super.storeUnknownField(input, 960);
									break;
							}
						}
						intArrayValue120 = arr;
					}
					// The outer limit is restored whether or not any value was accepted.
					input.popLimit(limit);
					break;
				}
				case 968:
					intValue121 = input.readUInt32();
					break;
				case 976:
					intValue122 = input.readUInt32();
					break;
				case 994: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 994);
					int old = (messageArrayValue124 == null) ? 0 : messageArrayValue124.length;
					Flags[] arr = new Flags[old + n];
					if (old != 0) System.arraycopy(messageArrayValue124, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new Flags();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new Flags();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue124 = arr;
					break;
				}
				case 1000:
					boolValue125 = input.readBool();
					break;
				case 1008:
					boolValue126 = input.readBool();
					break;
				case 1016:
					boolValue127 = input.readBool();
					break;
				// There is no range check here. int32 fields without an enum filter take any value
				// the wire carries.
				case 1024:
					intValue128 = input.readInt32();
					break;
				case 1032:
					boolValue129 = input.readBool();
					break;
				case 1040:
					boolValue130 = input.readBool();
					break;
				case 1048:
					boolValue131 = input.readBool();
					break;
				case 1056:
					boolValue132 = input.readBool();
					break;
				case 1064:
					boolValue133 = input.readBool();
					break;
				case 1074: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1074);
					int old = (messageArrayValue134 == null) ? 0 : messageArrayValue134.length;
					CounterState[] arr = new CounterState[old + n];
					if (old != 0) System.arraycopy(messageArrayValue134, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new CounterState();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new CounterState();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue134 = arr;
					break;
				}
				case 1080:
					intValue135 = input.readInt32();
					break;
				case 1088:
					boolValue136 = input.readBool();
					break;
				// Repeated bytes field 137 under tag 1098. Each entry becomes its own array,
				// appended after any existing ones.
				case 1098: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1098);
					int old = (bytesListValue137 == null) ? 0 : bytesListValue137.length;
					byte[][] arr = new byte[old + n][];
					if (old != 0) System.arraycopy(bytesListValue137, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readBytes();
						input.readTag();
					}
					arr[old + n - 1] = input.readBytes();
					bytesListValue137 = arr;
					break;
				}
				case 1106:
					// Fields 138 and 140 both hold an ItemList, each in its own instance, under
					// tags 1106 and 1122.
					if (messageValue138 == null) messageValue138 = new ItemList();
					input.readMessage(messageValue138);
					break;
				case 1112:
					boolValue139 = input.readBool();
					break;
				case 1122:
					if (messageValue140 == null) messageValue140 = new ItemList();
					input.readMessage(messageValue140);
					break;
				case 1128:
					intValue141 = input.readUInt32();
					break;
				case 1136:
					boolValue142 = input.readBool();
					break;
				case 1144:
					intValue143 = input.readUInt32();
					break;
				case 1152:
					boolValue144 = input.readBool();
					break;
				case 1160:
					boolValue145 = input.readBool();
					break;
				case 1200:
					intValue150 = input.readUInt32();
					break;
				case 1210: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1210);
					int old = (bytesListValue151 == null) ? 0 : bytesListValue151.length;
					byte[][] arr = new byte[old + n][];
					if (old != 0) System.arraycopy(bytesListValue151, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readBytes();
						input.readTag();
					}
					arr[old + n - 1] = input.readBytes();
					bytesListValue151 = arr;
					break;
				}
				// Field 153 under tag 1224. A value equal to 50000 is stored but not written back.
				case 1224:
					intValue153 = input.readUInt32();
					break;
				case 1232:
					boolValue154 = input.readBool();
					break;
				case 1240:
					boolValue155 = input.readBool();
					break;
				case 1250: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1250);
					int old = (tagArrayValue156 == null) ? 0 : tagArrayValue156.length;
					Tag[] arr = new Tag[old + n];
					if (old != 0) System.arraycopy(tagArrayValue156, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new Tag();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new Tag();
					input.readMessage(arr[old + n - 1]);
					tagArrayValue156 = arr;
					break;
				}
				case 1256:
					boolValue157 = input.readBool();
					break;
				case 1264:
					boolValue158 = input.readBool();
					break;
				case 1272:
					longValue159 = input.readUInt64();
					break;
				case 1282:
					bytesValue160 = input.readBytes();
					break;
				case 1290:
					bytesValue161 = input.readBytes();
					break;
				// Field 164 under tag 1312 is read as int32, so a ten-byte negative varint comes
				// back as the negative int.
				case 1312:
					intValue164 = input.readInt32();
					break;
				case 1320:
					intValue165 = input.readInt32();
					break;
				case 1330:
					if (messageValue166 == null) messageValue166 = new TrafficReport();
					input.readMessage(messageValue166);
					break;
				case 1338:
					if (messageValue167 == null) messageValue167 = new ToggleSettings();
					input.readMessage(messageValue167);
					break;
				case 1344:
					boolValue168 = input.readBool();
					break;
				case 1352:
					boolValue169 = input.readBool();
					break;
				case 1360:
					longValue170 = input.readUInt64();
					break;
				case 1368:
					boolValue171 = input.readBool();
					break;
				case 1376:
					intValue172 = input.readInt32();
					break;
				case 1384:
					intValue173 = input.readInt32();
					break;
				// Repeated ChannelEntry field 174 under tag 1394. The type comes from the common
				// package imported above.
				case 1394: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1394);
					int old = (messageArrayValue174 == null) ? 0 : messageArrayValue174.length;
					ChannelEntry[] arr = new ChannelEntry[old + n];
					if (old != 0) System.arraycopy(messageArrayValue174, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new ChannelEntry();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new ChannelEntry();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue174 = arr;
					break;
				}
				case 1400:
					intValue175 = input.readUInt32();
					break;
				case 1408:
					boolValue176 = input.readBool();
					break;
				case 1416:
					boolValue177 = input.readBool();
					break;
				case 1424:
					longValue178 = input.readUInt64();
					break;
				case 1434: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1434);
					int old = (messageArrayValue179 == null) ? 0 : messageArrayValue179.length;
					TextFlagsMessage[] arr = new TextFlagsMessage[old + n];
					if (old != 0) System.arraycopy(messageArrayValue179, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = new TextFlagsMessage();
						input.readMessage(arr[old + i]);
						input.readTag();
					}
					arr[old + n - 1] = new TextFlagsMessage();
					input.readMessage(arr[old + n - 1]);
					messageArrayValue179 = arr;
					break;
				}
				case 1440:
					intValue180 = input.readUInt32();
					break;
				case 1450:
					if (messageValue181 == null) messageValue181 = new IdList();
					input.readMessage(messageValue181);
					break;
				case 1456:
					boolValue182 = input.readBool();
					break;
				case 1464:
					intValue183 = input.readUInt32();
					break;
				// Fields 184 and 185 share the DetailRecord type, but each keeps its own instance.
				case 1474:
					if (messageValue184 == null) messageValue184 = new DetailRecord();
					input.readMessage(messageValue184);
					break;
				case 1482:
					if (messageValue185 == null) messageValue185 = new DetailRecord();
					input.readMessage(messageValue185);
					break;
				case 1490: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1490);
					int old = (bytesListValue186 == null) ? 0 : bytesListValue186.length;
					byte[][] arr = new byte[old + n][];
					if (old != 0) System.arraycopy(bytesListValue186, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readBytes();
						input.readTag();
					}
					arr[old + n - 1] = input.readBytes();
					bytesListValue186 = arr;
					break;
				}
				case 1498: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1498);
					int old = (bytesListValue187 == null) ? 0 : bytesListValue187.length;
					byte[][] arr = new byte[old + n][];
					if (old != 0) System.arraycopy(bytesListValue187, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readBytes();
						input.readTag();
					}
					arr[old + n - 1] = input.readBytes();
					bytesListValue187 = arr;
					break;
				}
				case 1504:
					boolValue188 = input.readBool();
					break;
				case 1512:
					intValue189 = input.readUInt32();
					break;
				case 1520:
					boolValue190 = input.readBool();
					break;
				case 1530:
					bytesValue191 = input.readBytes();
					break;
				case 1536:
					intValue192 = input.readUInt32();
					break;
				case 1544:
					intValue193 = input.readUInt32();
					break;
				case 1552:
					intValue194 = input.readUInt32();
					break;
				case 1560:
					longValue195 = input.readUInt64();
					break;
				case 1570:
					if (messageValue196 == null) messageValue196 = new Batch();
					input.readMessage(messageValue196);
					break;
				case 1576:
					intValue197 = input.readInt32();
					break;
				case 1584:
					intValue198 = input.readInt32();
					break;
				case 1592:
					intValue199 = input.readInt32();
					break;
				case 1600:
					intValue200 = input.readInt32();
					break;
				case 1608:
					boolValue201 = input.readBool();
					break;
				case 1616:
					intValue202 = input.readInt32();
					break;
				case 1626:
					if (messageValue203 == null) messageValue203 = new BlobBundle();
					input.readMessage(messageValue203);
					break;
				case 1632:
					boolValue204 = input.readBool();
					break;
				case 1640:
					boolValue205 = input.readBool();
					break;
				case 1648:
					intValue206 = input.readUInt32();
					break;
				case 1658:
					bytesValue207 = input.readBytes();
					break;
				// String field 208 under tag 1666. A second occurrence replaces the first.
				case 1666:
					channel = input.readString();
					break;
				case 1672:
					boolValue209 = input.readBool();
					break;
				case 1688:
					longValue211 = input.readUInt64();
					break;
				case 1696:
					intValue212 = input.readUInt32();
					break;
				case 1704:
					intValue213 = input.readUInt32();
					break;
				case 1712:
					boolValue214 = input.readBool();
					break;
				case 1720:
					boolValue215 = input.readBool();
					break;
				case 1728:
					boolValue216 = input.readBool();
					break;
				case 1736:
					boolValue217 = input.readBool();
					break;
				case 1746:
					if (messageValue218 == null) messageValue218 = new ItemBatch();
					input.readMessage(messageValue218);
					break;
				case 1760:
					boolValue220 = input.readBool();
					break;
				case 1768:
					boolValue221 = input.readBool();
					break;
				case 1776:
					boolValue222 = input.readBool();
					break;
				case 1784:
					intValue223 = input.readUInt32();
					break;
				case 1794:
					if (messageValue224 == null) messageValue224 = new Envelope2();
					input.readMessage(messageValue224);
					break;
				case 1800:
					boolValue225 = input.readBool();
					break;
				case 1808:
					boolValue226 = input.readBool();
					break;
				case 1816:
					boolValue227 = input.readBool();
					break;
				case 1824:
					boolValue228 = input.readBool();
					break;
				case 1832:
					boolValue229 = input.readBool();
					break;
				case 1840:
					boolValue230 = input.readBool();
					break;
				case 1850:
					if (messageValue231 == null) messageValue231 = new FiveBytesMessage();
					input.readMessage(messageValue231);
					break;
				case 1856:
					intValue232 = input.readUInt32();
					break;
				case 1864:
					boolValue233 = input.readBool();
					break;
				case 1872:
					boolValue234 = input.readBool();
					break;
				case 1888:
					boolValue236 = input.readBool();
					break;
				case 1896:
					boolValue237 = input.readBool();
					break;
				case 1906:
					bytesValue238 = input.readBytes();
					break;
				case 1912:
					intValue239 = input.readUInt32();
					break;
				case 1920:
					intValue240 = input.readUInt32();
					break;
				case 1928:
					intValue241 = input.readUInt32();
					break;
				case 1936:
					intValue242 = input.readUInt32();
					break;
				// Repeated string field 243 under tag 1946, appended after existing entries.
				case 1946: {
					int n = WireFormatNano.getRepeatedFieldArrayLength(input, 1946);
					int old = (stringArrayValue243 == null) ? 0 : stringArrayValue243.length;
					String[] arr = new String[old + n];
					if (old != 0) System.arraycopy(stringArrayValue243, 0, arr, 0, old);
					for (int i = 0; i < n - 1; i++) {
						arr[old + i] = input.readString();
						input.readTag();
					}
					arr[old + n - 1] = input.readString();
					stringArrayValue243 = arr;
					break;
				}
				case 1952:
					boolValue244 = input.readBool();
					break;
				case 1962:
					region = input.readString();
					break;
				case 1968:
					intValue246 = input.readUInt32();
					break;
				case 1976:
					boolValue247 = input.readBool();
					break;
				case 1984:
					boolValue248 = input.readBool();
					break;
				case 1992:
					boolValue249 = input.readBool();
					break;
				case 2000:
					boolValue250 = input.readBool();
					break;
				case 2024:
					boolValue253 = input.readBool();
					break;
				case 2032:
					boolValue254 = input.readBool();
					break;
				case 2040:
					boolValue255 = input.readBool();
					break;
				case 2048:
					boolValue256 = input.readBool();
					break;
				case 2056:
					boolValue257 = input.readBool();
					break;
				case 2064:
					boolValue258 = input.readBool();
					break;
				case 2072:
					boolValue259 = input.readBool();
					break;
				case 2080:
					boolValue260 = input.readBool();
					break;
				case 2096:
					boolValue262 = input.readBool();
					break;
				case 2104:
					boolValue263 = input.readBool();
					break;
				case 2120:
					boolValue265 = input.readBool();
					break;
				case 2128:
					boolValue266 = input.readBool();
					break;
				case 2136:
					boolValue267 = input.readBool();
					break;
				case 2144:
					boolValue268 = input.readBool();
					break;
				// Singular message field 270 under tag 2162 (270 * 8 + 2).
				case 2162:
					if (messageValue270 == null) messageValue270 = new FlagsMessage();
					input.readMessage(messageValue270);
					break;
				case 2170:
					if (messageValue271 == null) messageValue271 = new SessionInfo();
					input.readMessage(messageValue271);
					break;
				case 2176:
					boolValue272 = input.readBool();
					break;
				case 2184:
					boolValue273 = input.readBool();
					break;
				case 2192:
					boolValue274 = input.readBool();
					break;
				case 2200:
					boolValue275 = input.readBool();
					break;
				case 2208:
					boolValue276 = input.readBool();
					break;
				case 2216:
					boolValue277 = input.readBool();
					break;
				case 2224:
					boolValue278 = input.readBool();
					break;
				// Bool field 289 under tag 2312. Fields 279 to 288 have no case and fall through
				// to the default branch.
				case 2312:
					boolValue289 = input.readBool();
					break;
				// Field 1001 under tag 8008, read as uint64.
				case 8008:
					longValue1001 = input.readUInt64();
					break;
			}
		}
	}
	
	/**
	 * Emits the known fields in ascending field-number order, skipping any that are still at their
	 * default, then passes to super.writeTo for the unknown data. The bytes written must add up to
	 * what computeSerializedSize reported for the same state.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (!name.equals("")) {
			output.writeString(1, name);
		}
		if (!title.equals("")) {
			output.writeString(2, title);
		}
		// Elements are written one per tag 24 even though mergeFrom also reads the packed tag 26,
		// so a packed input comes back unpacked.
		if (packedIds != null && packedIds.length > 0) {
			for (int i = 0; i < packedIds.length; i++) {
				output.writeUInt32(3, packedIds[i]);
			}
		}
		// Same default test as in computeSerializedSize, so level 1 is never written.
		if (level != 1) {
			output.writeInt32(4, level);
		}
		if (intValue5 != 0) {
			output.writeUInt32(5, intValue5);
		}
		if (intValue6 != 1) {
			output.writeInt32(6, intValue6);
		}
		if (!url.equals("")) {
			output.writeString(7, url);
		}
		// False is the only value written for this true-default bool.
		if (!boolValue8) {
			output.writeBool(8, boolValue8);
		}
		if (messageArrayValue9 != null && messageArrayValue9.length > 0) {
			for (int i = 0; i < messageArrayValue9.length; i++) {
				MediaDescriptor msg = messageArrayValue9[i];
				if (msg != null) {
					output.writeMessage(9, msg);
				}
			}
		}
		if (messageArrayValue10 != null && messageArrayValue10.length > 0) {
			for (int i = 0; i < messageArrayValue10.length; i++) {
				DeviceSettings msg = messageArrayValue10[i];
				if (msg != null) {
					output.writeMessage(10, msg);
				}
			}
		}
		if (intValue11 != 0) {
			output.writeUInt32(11, intValue11);
		}
		if (!description.equals("")) {
			output.writeString(12, description);
		}
		if (boolValue13) {
			output.writeBool(13, boolValue13);
		}
		if (longValue14 != 0) {
			output.writeUInt64(14, longValue14);
		}
		if (longArrayValue15 != null && longArrayValue15.length > 0) {
			for (int i = 0; i < longArrayValue15.length; i++) {
				output.writeUInt64(15, longArrayValue15[i]);
			}
		}
		if (boolValue16) {
			output.writeBool(16, boolValue16);
		}
		if (boolValue17) {
			output.writeBool(17, boolValue17);
		}
		if (boolValue18) {
			output.writeBool(18, boolValue18);
		}
		if (boolValue19) {
			output.writeBool(19, boolValue19);
		}
		if (boolValue20) {
			output.writeBool(20, boolValue20);
		}
		if (boolValue21) {
			output.writeBool(21, boolValue21);
		}
		if (boolValue22) {
			output.writeBool(22, boolValue22);
		}
		// The String field named tag, written as field 23.
		if (!tag.equals("")) {
			output.writeString(23, tag);
		}
		if (!boolValue24) {
			output.writeBool(24, boolValue24);
		}
		if (intValue25 != 0) {
			output.writeUInt32(25, intValue25);
		}
		if (boolValue26) {
			output.writeBool(26, boolValue26);
		}
		if (intValue27 != 0) {
			output.writeUInt32(27, intValue27);
		}
		if (intValue28 != 0) {
			output.writeUInt32(28, intValue28);
		}
		if (boolValue29) {
			output.writeBool(29, boolValue29);
		}
		if (intValue30 != 0) {
			output.writeInt32(30, intValue30);
		}
		if (boolValue31) {
			output.writeBool(31, boolValue31);
		}
		if (intValue32 != 0) {
			output.writeUInt32(32, intValue32);
		}
		if (boolValue33) {
			output.writeBool(33, boolValue33);
		}
		if (!boolValue34) {
			output.writeBool(34, boolValue34);
		}
		if (boolValue36) {
			output.writeBool(36, boolValue36);
		}
		if (!boolValue37) {
			output.writeBool(37, boolValue37);
		}
		if (!locale.equals("")) {
			output.writeString(38, locale);
		}
		if (boolValue39) {
			output.writeBool(39, boolValue39);
		}
		if (messageArrayValue40 != null && messageArrayValue40.length > 0) {
			for (int i = 0; i < messageArrayValue40.length; i++) {
				SequenceUpdate msg = messageArrayValue40[i];
				if (msg != null) {
					output.writeMessage(40, msg);
				}
			}
		}
		if (messageValue41 != null) {
			output.writeMessage(41, messageValue41);
		}
		if (boolValue42) {
			output.writeBool(42, boolValue42);
		}
		if (longValue43 != 0) {
			output.writeUInt64(43, longValue43);
		}
		if (boolValue44) {
			output.writeBool(44, boolValue44);
		}
		if (boolValue45) {
			output.writeBool(45, boolValue45);
		}
		// Zero-length payloads are skipped, as they are in computeSerializedSize.
		if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(46, payload);
		}
		if (boolValue47) {
			output.writeBool(47, boolValue47);
		}
		if (boolValue48) {
			output.writeBool(48, boolValue48);
		}
		if (boolValue49) {
			output.writeBool(49, boolValue49);
		}
		if (boolValue50) {
			output.writeBool(50, boolValue50);
		}
		if (messageArrayValue51 != null && messageArrayValue51.length > 0) {
			for (int i = 0; i < messageArrayValue51.length; i++) {
				MediaDescriptor msg = messageArrayValue51[i];
				if (msg != null) {
					output.writeMessage(51, msg);
				}
			}
		}
		if (!boolValue54) {
			output.writeBool(54, boolValue54);
		}
		if (boolValue55) {
			output.writeBool(55, boolValue55);
		}
		if (longValue56 != 0) {
			output.writeUInt64(56, longValue56);
		}
		if (boolValue57) {
			output.writeBool(57, boolValue57);
		}
		if (boolValue58) {
			output.writeBool(58, boolValue58);
		}
		if (boolValue59) {
			output.writeBool(59, boolValue59);
		}
		if (boolValue60) {
			output.writeBool(60, boolValue60);
		}
		if (boolValue61) {
			output.writeBool(61, boolValue61);
		}
		if (boolValue62) {
			output.writeBool(62, boolValue62);
		}
		// One two-byte tag per element, matching the size calculation for field 63.
		if (intArrayValue63 != null && intArrayValue63.length > 0) {
			for (int i = 0; i < intArrayValue63.length; i++) {
				output.writeUInt32(63, intArrayValue63[i]);
			}
		}
		// Nulls are skipped here and in the size count alike.
		if (stringArrayValue64 != null && stringArrayValue64.length > 0) {
			for (int i = 0; i < stringArrayValue64.length; i++) {
				String s = stringArrayValue64[i];
				if (s != null) {
					output.writeString(64, s);
				}
			}
		}
		if (boolValue65) {
			output.writeBool(65, boolValue65);
		}
		if (boolValue66) {
			output.writeBool(66, boolValue66);
		}
		if (boolValue67) {
			output.writeBool(67, boolValue67);
		}
		if (boolValue68) {
			output.writeBool(68, boolValue68);
		}
		if (boolValue69) {
			output.writeBool(69, boolValue69);
		}
		if (!boolValue70) {
			output.writeBool(70, boolValue70);
		}
		if (intValue71 != 0) {
			output.writeUInt32(71, intValue71);
		}
		if (!boolValue72) {
			output.writeBool(72, boolValue72);
		}
		if (!Arrays.equals(bytesValue73, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(73, bytesValue73);
		}
		if (!Arrays.equals(bytesValue74, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(74, bytesValue74);
		}
		if (boolValue75) {
			output.writeBool(75, boolValue75);
		}
		if (boolValue76) {
			output.writeBool(76, boolValue76);
		}
		if (boolValue77) {
			output.writeBool(77, boolValue77);
		}
		if (boolValue78) {
			output.writeBool(78, boolValue78);
		}
		if (boolValue80) {
			output.writeBool(80, boolValue80);
		}
		if (!boolValue81) {
			output.writeBool(81, boolValue81);
		}
		if (messageValue82 != null) {
			output.writeMessage(82, messageValue82);
		}
		if (boolValue84) {
			output.writeBool(84, boolValue84);
		}
		if (boolValue85) {
			output.writeBool(85, boolValue85);
		}
		if (intValue86 != 0) {
			output.writeUInt32(86, intValue86);
		}
		if (boolValue87) {
			output.writeBool(87, boolValue87);
		}
		if (longValue88 != 0) {
			output.writeUInt64(88, longValue88);
		}
		if (boolValue89) {
			output.writeBool(89, boolValue89);
		}
		if (boolValue90) {
			output.writeBool(90, boolValue90);
		}
		if (messageValue91 != null) {
			output.writeMessage(91, messageValue91);
		}
		if (boolValue92) {
			output.writeBool(92, boolValue92);
		}
		if (intValue93 != 0) {
			output.writeUInt32(93, intValue93);
		}
		if (messageValue94 != null) {
			output.writeMessage(94, messageValue94);
		}
		if (intValue95 != 0) {
			output.writeUInt32(95, intValue95);
		}
		if (!boolValue97) {
			output.writeBool(97, boolValue97);
		}
		if (boolValue98) {
			output.writeBool(98, boolValue98);
		}
		if (boolValue99) {
			output.writeBool(99, boolValue99);
		}
		if (!Arrays.equals(bytesValue100, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(100, bytesValue100);
		}
		if (boolValue101) {
			output.writeBool(101, boolValue101);
		}
		if (boolValue102) {
			output.writeBool(102, boolValue102);
		}
		if (longValue103 != 0) {
			output.writeUInt64(103, longValue103);
		}
		if (messageValue106 != null) {
			output.writeMessage(106, messageValue106);
		}
		if (messageValue107 != null) {
			output.writeMessage(107, messageValue107);
		}
		if (intValue108 != 0) {
			output.writeUInt32(108, intValue108);
		}
		if (messageValue112 != null) {
			output.writeMessage(112, messageValue112);
		}
		if (boolValue113) {
			output.writeBool(113, boolValue113);
		}
		if (boolValue114) {
			output.writeBool(114, boolValue114);
		}
		if (messageArrayValue116 != null && messageArrayValue116.length > 0) {
			for (int i = 0; i < messageArrayValue116.length; i++) {
				KeyValuePair msg = messageArrayValue116[i];
				if (msg != null) {
					output.writeMessage(116, msg);
				}
			}
		}
		if (boolValue117) {
			output.writeBool(117, boolValue117);
		}
		if (boolValue118) {
			output.writeBool(118, boolValue118);
		}
		if (intValue119 != 0) {
			output.writeInt32(119, intValue119);
		}
		// Field 120 is written with int32 encoding, one tagged entry per element.
		if (intArrayValue120 != null && intArrayValue120.length > 0) {
			for (int i = 0; i < intArrayValue120.length; i++) {
				output.writeInt32(120, intArrayValue120[i]);
			}
		}
		if (intValue121 != 0) {
			output.writeUInt32(121, intValue121);
		}
		if (intValue122 != 0) {
			output.writeUInt32(122, intValue122);
		}
		if (messageArrayValue124 != null && messageArrayValue124.length > 0) {
			for (int i = 0; i < messageArrayValue124.length; i++) {
				Flags msg = messageArrayValue124[i];
				if (msg != null) {
					output.writeMessage(124, msg);
				}
			}
		}
		if (boolValue125) {
			output.writeBool(125, boolValue125);
		}
		if (!boolValue126) {
			output.writeBool(126, boolValue126);
		}
		if (boolValue127) {
			output.writeBool(127, boolValue127);
		}
		// Skipped only at 200, the value clear() sets.
		if (intValue128 != 200) {
			output.writeInt32(128, intValue128);
		}
		if (boolValue129) {
			output.writeBool(129, boolValue129);
		}
		if (!boolValue130) {
			output.writeBool(130, boolValue130);
		}
		if (boolValue131) {
			output.writeBool(131, boolValue131);
		}
		if (boolValue132) {
			output.writeBool(132, boolValue132);
		}
		if (boolValue133) {
			output.writeBool(133, boolValue133);
		}
		if (messageArrayValue134 != null && messageArrayValue134.length > 0) {
			for (int i = 0; i < messageArrayValue134.length; i++) {
				CounterState msg = messageArrayValue134[i];
				if (msg != null) {
					output.writeMessage(134, msg);
				}
			}
		}
		if (intValue135 != 1000) {
			output.writeInt32(135, intValue135);
		}
		if (boolValue136) {
			output.writeBool(136, boolValue136);
		}
		if (bytesListValue137 != null && bytesListValue137.length > 0) {
			for (int i = 0; i < bytesListValue137.length; i++) {
				byte[] b = bytesListValue137[i];
				if (b != null) {
					output.writeBytes(137, b);
				}
			}
		}
		if (messageValue138 != null) {
			output.writeMessage(138, messageValue138);
		}
		if (boolValue139) {
			output.writeBool(139, boolValue139);
		}
		if (messageValue140 != null) {
			output.writeMessage(140, messageValue140);
		}
		if (intValue141 != 0) {
			output.writeUInt32(141, intValue141);
		}
		if (boolValue142) {
			output.writeBool(142, boolValue142);
		}
		if (intValue143 != 0) {
			output.writeUInt32(143, intValue143);
		}
		if (!boolValue144) {
			output.writeBool(144, boolValue144);
		}
		if (!boolValue145) {
			output.writeBool(145, boolValue145);
		}
		if (intValue150 != 0) {
			output.writeUInt32(150, intValue150);
		}
		if (bytesListValue151 != null && bytesListValue151.length > 0) {
			for (int i = 0; i < bytesListValue151.length; i++) {
				byte[] b = bytesListValue151[i];
				if (b != null) {
					output.writeBytes(151, b);
				}
			}
		}
		// Skipped only at 50000, so 0 is written.
		if (intValue153 != 50000) {
			output.writeUInt32(153, intValue153);
		}
		if (boolValue154) {
			output.writeBool(154, boolValue154);
		}
		if (boolValue155) {
			output.writeBool(155, boolValue155);
		}
		if (tagArrayValue156 != null && tagArrayValue156.length > 0) {
			for (int i = 0; i < tagArrayValue156.length; i++) {
				Tag msg = tagArrayValue156[i];
				if (msg != null) {
					output.writeMessage(156, msg);
				}
			}
		}
		if (boolValue157) {
			output.writeBool(157, boolValue157);
		}
		if (boolValue158) {
			output.writeBool(158, boolValue158);
		}
		if (longValue159 != 0) {
			output.writeUInt64(159, longValue159);
		}
		if (!Arrays.equals(bytesValue160, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(160, bytesValue160);
		}
		if (!Arrays.equals(bytesValue161, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(161, bytesValue161);
		}
		// Skipped only at -1, so 0 and other negatives are written.
		if (intValue164 != -1) {
			output.writeInt32(164, intValue164);
		}
		if (intValue165 != -1) {
			output.writeInt32(165, intValue165);
		}
		if (messageValue166 != null) {
			output.writeMessage(166, messageValue166);
		}
		if (messageValue167 != null) {
			output.writeMessage(167, messageValue167);
		}
		if (boolValue168) {
			output.writeBool(168, boolValue168);
		}
		if (boolValue169) {
			output.writeBool(169, boolValue169);
		}
		if (longValue170 != 0) {
			output.writeUInt64(170, longValue170);
		}
		if (boolValue171) {
			output.writeBool(171, boolValue171);
		}
		if (intValue172 != 0) {
			output.writeInt32(172, intValue172);
		}
		if (intValue173 != 0) {
			output.writeInt32(173, intValue173);
		}
		if (messageArrayValue174 != null && messageArrayValue174.length > 0) {
			for (int i = 0; i < messageArrayValue174.length; i++) {
				ChannelEntry msg = messageArrayValue174[i];
				if (msg != null) {
					output.writeMessage(174, msg);
				}
			}
		}
		if (intValue175 != 0) {
			output.writeUInt32(175, intValue175);
		}
		if (boolValue176) {
			output.writeBool(176, boolValue176);
		}
		if (boolValue177) {
			output.writeBool(177, boolValue177);
		}
		if (longValue178 != 0) {
			output.writeUInt64(178, longValue178);
		}
		if (messageArrayValue179 != null && messageArrayValue179.length > 0) {
			for (int i = 0; i < messageArrayValue179.length; i++) {
				TextFlagsMessage msg = messageArrayValue179[i];
				if (msg != null) {
					output.writeMessage(179, msg);
				}
			}
		}
		// Skipped only at 5000.
		if (intValue180 != 5000) {
			output.writeUInt32(180, intValue180);
		}
		if (messageValue181 != null) {
			output.writeMessage(181, messageValue181);
		}
		if (boolValue182) {
			output.writeBool(182, boolValue182);
		}
		if (intValue183 != 0) {
			output.writeUInt32(183, intValue183);
		}
		if (messageValue184 != null) {
			output.writeMessage(184, messageValue184);
		}
		if (messageValue185 != null) {
			output.writeMessage(185, messageValue185);
		}
		if (bytesListValue186 != null && bytesListValue186.length > 0) {
			for (int i = 0; i < bytesListValue186.length; i++) {
				byte[] b = bytesListValue186[i];
				if (b != null) {
					output.writeBytes(186, b);
				}
			}
		}
		if (bytesListValue187 != null && bytesListValue187.length > 0) {
			for (int i = 0; i < bytesListValue187.length; i++) {
				byte[] b = bytesListValue187[i];
				if (b != null) {
					output.writeBytes(187, b);
				}
			}
		}
		if (boolValue188) {
			output.writeBool(188, boolValue188);
		}
		if (intValue189 != 0) {
			output.writeUInt32(189, intValue189);
		}
		if (boolValue190) {
			output.writeBool(190, boolValue190);
		}
		if (!Arrays.equals(bytesValue191, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(191, bytesValue191);
		}
		if (intValue192 != 0) {
			output.writeUInt32(192, intValue192);
		}
		if (intValue193 != 0) {
			output.writeUInt32(193, intValue193);
		}
		if (intValue194 != 0) {
			output.writeUInt32(194, intValue194);
		}
		if (longValue195 != 0) {
			output.writeUInt64(195, longValue195);
		}
		if (messageValue196 != null) {
			output.writeMessage(196, messageValue196);
		}
		if (intValue197 != 0) {
			output.writeInt32(197, intValue197);
		}
		if (intValue198 != 0) {
			output.writeInt32(198, intValue198);
		}
		if (intValue199 != 0) {
			output.writeInt32(199, intValue199);
		}
		if (intValue200 != 0) {
			output.writeInt32(200, intValue200);
		}
		if (boolValue201) {
			output.writeBool(201, boolValue201);
		}
		if (intValue202 != 0) {
			output.writeInt32(202, intValue202);
		}
		if (messageValue203 != null) {
			output.writeMessage(203, messageValue203);
		}
		if (!boolValue204) {
			output.writeBool(204, boolValue204);
		}
		if (boolValue205) {
			output.writeBool(205, boolValue205);
		}
		if (intValue206 != 0) {
			output.writeUInt32(206, intValue206);
		}
		if (!Arrays.equals(bytesValue207, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(207, bytesValue207);
		}
		if (!channel.equals("")) {
			output.writeString(208, channel);
		}
		if (boolValue209) {
			output.writeBool(209, boolValue209);
		}
		if (longValue211 != 0) {
			output.writeUInt64(211, longValue211);
		}
		if (intValue212 != 0) {
			output.writeUInt32(212, intValue212);
		}
		if (intValue213 != 0) {
			output.writeUInt32(213, intValue213);
		}
		if (boolValue214) {
			output.writeBool(214, boolValue214);
		}
		if (boolValue215) {
			output.writeBool(215, boolValue215);
		}
		if (boolValue216) {
			output.writeBool(216, boolValue216);
		}
		if (boolValue217) {
			output.writeBool(217, boolValue217);
		}
		if (messageValue218 != null) {
			output.writeMessage(218, messageValue218);
		}
		if (!boolValue220) {
			output.writeBool(220, boolValue220);
		}
		if (boolValue221) {
			output.writeBool(221, boolValue221);
		}
		if (boolValue222) {
			output.writeBool(222, boolValue222);
		}
		if (intValue223 != 0) {
			output.writeUInt32(223, intValue223);
		}
		if (messageValue224 != null) {
			output.writeMessage(224, messageValue224);
		}
		if (boolValue225) {
			output.writeBool(225, boolValue225);
		}
		if (boolValue226) {
			output.writeBool(226, boolValue226);
		}
		if (boolValue227) {
			output.writeBool(227, boolValue227);
		}
		if (boolValue228) {
			output.writeBool(228, boolValue228);
		}
		if (boolValue229) {
			output.writeBool(229, boolValue229);
		}
		if (boolValue230) {
			output.writeBool(230, boolValue230);
		}
		if (messageValue231 != null) {
			output.writeMessage(231, messageValue231);
		}
		if (intValue232 != 0) {
			output.writeUInt32(232, intValue232);
		}
		if (boolValue233) {
			output.writeBool(233, boolValue233);
		}
		if (boolValue234) {
			output.writeBool(234, boolValue234);
		}
		if (boolValue236) {
			output.writeBool(236, boolValue236);
		}
		if (boolValue237) {
			output.writeBool(237, boolValue237);
		}
		if (!Arrays.equals(bytesValue238, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(238, bytesValue238);
		}
		if (intValue239 != 0) {
			output.writeUInt32(239, intValue239);
		}
		if (intValue240 != 0) {
			output.writeUInt32(240, intValue240);
		}
		if (intValue241 != 0) {
			output.writeUInt32(241, intValue241);
		}
		if (intValue242 != 0) {
			output.writeUInt32(242, intValue242);
		}
		// Nulls are left out, matching the count used for field 243's size.
		if (stringArrayValue243 != null && stringArrayValue243.length > 0) {
			for (int i = 0; i < stringArrayValue243.length; i++) {
				String s = stringArrayValue243[i];
				if (s != null) {
					output.writeString(243, s);
				}
			}
		}
		if (boolValue244) {
			output.writeBool(244, boolValue244);
		}
		if (!region.equals("")) {
			output.writeString(245, region);
		}
		if (intValue246 != 0) {
			output.writeUInt32(246, intValue246);
		}
		if (boolValue247) {
			output.writeBool(247, boolValue247);
		}
		if (boolValue248) {
			output.writeBool(248, boolValue248);
		}
		if (boolValue249) {
			output.writeBool(249, boolValue249);
		}
		if (boolValue250) {
			output.writeBool(250, boolValue250);
		}
		if (boolValue253) {
			output.writeBool(253, boolValue253);
		}
		if (boolValue254) {
			output.writeBool(254, boolValue254);
		}
		if (boolValue255) {
			output.writeBool(255, boolValue255);
		}
		if (boolValue256) {
			output.writeBool(256, boolValue256);
		}
		if (boolValue257) {
			output.writeBool(257, boolValue257);
		}
		if (boolValue258) {
			output.writeBool(258, boolValue258);
		}
		if (boolValue259) {
			output.writeBool(259, boolValue259);
		}
		if (boolValue260) {
			output.writeBool(260, boolValue260);
		}
		if (boolValue262) {
			output.writeBool(262, boolValue262);
		}
		if (boolValue263) {
			output.writeBool(263, boolValue263);
		}
		if (boolValue265) {
			output.writeBool(265, boolValue265);
		}
		if (boolValue266) {
			output.writeBool(266, boolValue266);
		}
		if (boolValue267) {
			output.writeBool(267, boolValue267);
		}
		if (boolValue268) {
			output.writeBool(268, boolValue268);
		}
		if (messageValue270 != null) {
			output.writeMessage(270, messageValue270);
		}
		if (messageValue271 != null) {
			output.writeMessage(271, messageValue271);
		}
		if (boolValue272) {
			output.writeBool(272, boolValue272);
		}
		if (boolValue273) {
			output.writeBool(273, boolValue273);
		}
		if (boolValue274) {
			output.writeBool(274, boolValue274);
		}
		if (boolValue275) {
			output.writeBool(275, boolValue275);
		}
		if (boolValue276) {
			output.writeBool(276, boolValue276);
		}
		if (boolValue277) {
			output.writeBool(277, boolValue277);
		}
		if (boolValue278) {
			output.writeBool(278, boolValue278);
		}
		if (boolValue289) {
			output.writeBool(289, boolValue289);
		}
		// The last known field, written with its two-byte tag 8008.
		if (longValue1001 != 0) {
			output.writeUInt64(1001, longValue1001);
		}
		// Unknown data, including rejected enum values, is written last. Its position in the
		// output can therefore differ from where it appeared in the input.
		super.writeTo(output);
	}
}
