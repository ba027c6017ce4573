// Stand-in for the native variant storage behind com.tencent.wemeet.sdk.appcommon.variant.VariantJNI
// (the app's native library is not in the project): a Robolectric shadow that keeps every variant
// in Java, addressed by the long handles it hands out. Values round-trip for real: null, boolean,
// integer (int and long), double, string, list and map, with copies, equality, sizes and keys.
// Type codes follow Variant.TYPE_*. An element handle (get, getAt) is a view into its container;
// set, setAt and add store a copy of the value they are given.
package com.tencent.wemeet.shadows;

import android.text.Editable;

import com.tencent.wemeet.sdk.appcommon.variant.VariantJNI;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

/**
 * Keeps each variant as a Node tree in Java behind long handles from one counter that starts at
 * 0x10000, so 0 is never handed out and can mean no value. Handles from the new*, copy and keys
 * calls stay in a strong owned table until nativeRelease drops them. nativeGet and nativeGetAt
 * instead hand out view handles held only by weak references, and a node reuses its view handle
 * while it still carries it; dead views are swept once more than 4096 new views have been made
 * since the last sweep. Writes to an existing key or index overwrite that node in place through
 * assign, so views taken earlier see the new content, and a null node becomes a map or list on its
 * first keyed or indexed write. Reads on a missing key, a wrong type or an index out of range give
 * false, 0 or an empty string rather than failing, and nodeOf throws IllegalArgumentException for
 * a Java type it cannot map.
 */
@DoNotInstrument
@Implements(VariantJNI.class)
public class ShadowVariantJNI {
    static final int TYPE_NULL = 0;
    static final int TYPE_BOOLEAN = 1;
    static final int TYPE_STRING = 2;
    static final int TYPE_INTEGER = 3;
    static final int TYPE_DOUBLE = 4;
    static final int TYPE_PTR = 5;
    static final int TYPE_LIST = 6;
    static final int TYPE_MAP = 7;

    /** One stored value. */
    @DoNotInstrument
    static final class Node {
        int type = TYPE_NULL;
        boolean bool;
        long integer;
        double dbl;
        String str;
        CharSequence chars;
        ArrayList<Node> list;
        LinkedHashMap<String, Node> map;
        long handle;

        Node() {
        }

        String string() {
            return chars != null ? chars.toString() : str;
        }

        Node deepCopy() {
            Node n = new Node();
            n.type = type;
            n.bool = bool;
            n.integer = integer;
            n.dbl = dbl;
            n.str = str;
            n.chars = chars;
            if (list != null) {
                n.list = new ArrayList<>(list.size());
                for (Node e : list) n.list.add(e.deepCopy());
            }
            if (map != null) {
                n.map = new LinkedHashMap<>();
                for (Map.Entry<String, Node> e : map.entrySet()) n.map.put(e.getKey(), e.getValue().deepCopy());
            }
            return n;
        }

        /** Takes over the content of other (a fresh copy); the handle stays. */
        void assign(Node other) {
            type = other.type;
            bool = other.bool;
            integer = other.integer;
            dbl = other.dbl;
            str = other.str;
            chars = other.chars;
            list = other.list;
            map = other.map;
        }

        /** A null variant becomes a map or list on its first keyed or indexed write. */
        LinkedHashMap<String, Node> asMapForWrite() {
            if (type == TYPE_NULL) {
                type = TYPE_MAP;
                map = new LinkedHashMap<>();
            }
            return type == TYPE_MAP ? map : null;
        }

        ArrayList<Node> asListForWrite() {
            if (type == TYPE_NULL) {
                type = TYPE_LIST;
                list = new ArrayList<>();
            }
            return type == TYPE_LIST ? list : null;
        }
    }

    private static final Object LOCK = new Object();
    /** Handles whose owner releases them: new*, copy, keys. */
    private static final HashMap<Long, Node> owned = new HashMap<>();
    /** Element views, alive as long as their container holds the element. */
    private static final HashMap<Long, WeakReference<Node>> views = new HashMap<>();
    private static long nextHandle = 0x10000;
    private static int viewsSincePurge;

    // ---- store ----

    /** A fresh nonzero handle; the other runtime shadows take theirs from here too. */
    static long newHandle() {
        synchronized (LOCK) {
            return nextHandle++;
        }
    }

    static long own(Node n) {
        synchronized (LOCK) {
            long h = newHandle();
            owned.put(h, n);
            n.handle = h;
            return h;
        }
    }

    private static long view(Node n) {
        if (n == null) return 0;
        synchronized (LOCK) {
            if (n.handle != 0 && (owned.get(n.handle) == n || lookupView(n.handle) == n)) return n.handle;
            if (++viewsSincePurge > 4096) {
                viewsSincePurge = 0;
                for (Iterator<WeakReference<Node>> it = views.values().iterator(); it.hasNext(); ) {
                    if (it.next().get() == null) it.remove();
                }
            }
            long h = newHandle();
            views.put(h, new WeakReference<>(n));
            n.handle = h;
            return h;
        }
    }

    private static Node lookupView(long h) {
        WeakReference<Node> ref = views.get(h);
        return ref == null ? null : ref.get();
    }

    /** The node behind a handle, or null for 0, a released or an unknown handle. */
    static Node node(long h) {
        if (h == 0) return null;
        synchronized (LOCK) {
            Node n = owned.get(h);
            return n != null ? n : lookupView(h);
        }
    }

    private static Node of(int type) {
        Node n = new Node();
        n.type = type;
        return n;
    }

    private static Node ofString(String s) {
        Node n = of(TYPE_STRING);
        n.str = s;
        return n;
    }

    private static Node ofInteger(long v) {
        Node n = of(TYPE_INTEGER);
        n.integer = v;
        return n;
    }

    private static Node child(long ptr, String key) {
        synchronized (LOCK) {
            Node n = node(ptr);
            return n == null || n.type != TYPE_MAP ? null : n.map.get(key);
        }
    }

    private static Node at(long ptr, int index) {
        synchronized (LOCK) {
            Node n = node(ptr);
            if (n == null || n.type != TYPE_LIST || index < 0 || index >= n.list.size()) return null;
            return n.list.get(index);
        }
    }

    private static void put(long ptr, String key, Node value) {
        Node n = node(ptr);
        if (n == null) return;
        synchronized (LOCK) {
            LinkedHashMap<String, Node> map = n.asMapForWrite();
            if (map == null) return;
            Node old = map.get(key);
            if (old != null) {
                old.assign(value);
            } else {
                map.put(key, value);
            }
        }
    }

    private static void append(long ptr, Node value) {
        Node n = node(ptr);
        if (n == null) return;
        synchronized (LOCK) {
            ArrayList<Node> list = n.asListForWrite();
            if (list != null) list.add(value);
        }
    }

    private static Node copyOf(long ptr) {
        synchronized (LOCK) {
            Node n = node(ptr);
            return n == null ? new Node() : n.deepCopy();
        }
    }

    // ---- conversions ----

    static boolean toBoolean(Node n) {
        if (n == null) return false;
        switch (n.type) {
            case TYPE_BOOLEAN: return n.bool;
            case TYPE_INTEGER: return n.integer != 0;
            case TYPE_DOUBLE: return n.dbl != 0;
            default: return false;
        }
    }

    static long toLong(Node n) {
        if (n == null) return 0;
        switch (n.type) {
            case TYPE_BOOLEAN: return n.bool ? 1 : 0;
            case TYPE_INTEGER: return n.integer;
            case TYPE_DOUBLE: return (long) n.dbl;
            default: return 0;
        }
    }

    static double toDouble(Node n) {
        if (n == null) return 0;
        switch (n.type) {
            case TYPE_BOOLEAN: return n.bool ? 1 : 0;
            case TYPE_INTEGER: return n.integer;
            case TYPE_DOUBLE: return n.dbl;
            default: return 0;
        }
    }

    static String toStr(Node n) {
        return n != null && n.type == TYPE_STRING ? n.string() : "";
    }

    private static Object toObject(Node n) {
        if (n == null || n.type != TYPE_STRING) return null;
        return n.chars != null ? n.chars : n.str;
    }

    /** The value as plain Java: null, Boolean, Long, Double, String, List or Map. */
    static Object toJava(long ptr) {
        synchronized (LOCK) {
            return toJava(node(ptr));
        }
    }

    static Object toJava(Node n) {
        if (n == null) return null;
        switch (n.type) {
            case TYPE_BOOLEAN: return n.bool;
            case TYPE_STRING: return n.string();
            case TYPE_INTEGER:
            case TYPE_PTR: return n.integer;
            case TYPE_DOUBLE: return n.dbl;
            case TYPE_LIST: {
                ArrayList<Object> out = new ArrayList<>();
                for (Node e : n.list) out.add(toJava(e));
                return out;
            }
            case TYPE_MAP: {
                LinkedHashMap<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, Node> e : n.map.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
                return out;
            }
            default: return null;
        }
    }

    /** A new owned handle holding value (null, Boolean, Number, CharSequence, Map, List). */
    static long fromJava(Object value) {
        return own(nodeOf(value));
    }

    private static Node nodeOf(Object value) {
        if (value == null) return new Node();
        if (value instanceof Boolean) {
            Node n = of(TYPE_BOOLEAN);
            n.bool = (Boolean) value;
            return n;
        }
        if (value instanceof Double || value instanceof Float) {
            Node n = of(TYPE_DOUBLE);
            n.dbl = ((Number) value).doubleValue();
            return n;
        }
        if (value instanceof Number) return ofInteger(((Number) value).longValue());
        if (value instanceof CharSequence) return ofString(value.toString());
        if (value instanceof Map) {
            Node n = of(TYPE_MAP);
            n.map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                n.map.put(String.valueOf(e.getKey()), nodeOf(e.getValue()));
            }
            return n;
        }
        if (value instanceof List) {
            Node n = of(TYPE_LIST);
            n.list = new ArrayList<>();
            for (Object e : (List<?>) value) n.list.add(nodeOf(e));
            return n;
        }
        throw new IllegalArgumentException("no variant for " + value.getClass());
    }

    private static boolean same(Node a, Node b) {
        if (a == b) return true;
        if (a == null || b == null || a.type != b.type) return false;
        switch (a.type) {
            case TYPE_NULL: return true;
            case TYPE_BOOLEAN: return a.bool == b.bool;
            case TYPE_STRING: return a.string().equals(b.string());
            case TYPE_INTEGER:
            case TYPE_PTR: return a.integer == b.integer;
            case TYPE_DOUBLE: return a.dbl == b.dbl;
            case TYPE_LIST: {
                if (a.list.size() != b.list.size()) return false;
                for (int i = 0; i < a.list.size(); i++) {
                    if (!same(a.list.get(i), b.list.get(i))) return false;
                }
                return true;
            }
            case TYPE_MAP: {
                if (a.map.size() != b.map.size()) return false;
                for (Map.Entry<String, Node> e : a.map.entrySet()) {
                    if (!same(e.getValue(), b.map.get(e.getKey()))) return false;
                }
                return true;
            }
            default: return false;
        }
    }

    /** JSON text of the value; map entries whose key is one of without are left out. */
    private static void dump(Node n, StringBuilder sb, List<String> without) {
        if (n == null) {
            sb.append("null");
            return;
        }
        switch (n.type) {
            case TYPE_BOOLEAN: sb.append(n.bool); break;
            case TYPE_STRING: quote(n.string(), sb); break;
            case TYPE_INTEGER:
            case TYPE_PTR: sb.append(n.integer); break;
            case TYPE_DOUBLE: sb.append(n.dbl); break;
            case TYPE_LIST: {
                sb.append('[');
                for (int i = 0; i < n.list.size(); i++) {
                    if (i > 0) sb.append(',');
                    dump(n.list.get(i), sb, without);
                }
                sb.append(']');
                break;
            }
            case TYPE_MAP: {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Node> e : n.map.entrySet()) {
                    if (without.contains(e.getKey())) continue;
                    if (!first) sb.append(',');
                    first = false;
                    quote(e.getKey(), sb);
                    sb.append(':');
                    dump(e.getValue(), sb, without);
                }
                sb.append('}');
                break;
            }
            default: sb.append("null");
        }
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    private static byte[] dumpBytes(long ptr, List<String> without) {
        StringBuilder sb = new StringBuilder();
        synchronized (LOCK) {
            dump(node(ptr), sb, without);
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- the natives ----

    @Implementation
    protected static void registerCriticalNatives() {
    }

    @Implementation
    protected static boolean registerNatives(long placeholder) {
        return true;
    }

    @Implementation
    protected static void nativeSetBoolean(long ptr, String key, boolean value) {
        Node n = of(TYPE_BOOLEAN);
        n.bool = value;
        put(ptr, key, n);
    }

    @Implementation
    protected static boolean nativeGetBoolean(long ptr, String key) {
        return toBoolean(child(ptr, key));
    }

    @Implementation
    protected static void nativeSetInt(long ptr, String key, int value) {
        put(ptr, key, ofInteger(value));
    }

    @Implementation
    protected static int nativeGetInt(long ptr, String key) {
        return (int) toLong(child(ptr, key));
    }

    @Implementation
    protected static void nativeSetInteger(long ptr, String key, long value) {
        put(ptr, key, ofInteger(value));
    }

    @Implementation
    protected static long nativeGetInteger(long ptr, String key) {
        return toLong(child(ptr, key));
    }

    @Implementation
    protected static void nativeSetDouble(long ptr, String key, double value) {
        Node n = of(TYPE_DOUBLE);
        n.dbl = value;
        put(ptr, key, n);
    }

    @Implementation
    protected static double nativeGetDouble(long ptr, String key) {
        return toDouble(child(ptr, key));
    }

    @Implementation
    protected static void nativeSetString(long ptr, String key, String value) {
        put(ptr, key, ofString(value));
    }

    @Implementation
    protected static String nativeGetString(long ptr, String key) {
        return toStr(child(ptr, key));
    }

    @Implementation
    protected static Object nativeGetObject(long ptr, String key) {
        return toObject(child(ptr, key));
    }

    @Implementation
    protected static void nativeSet(long ptr, String key, long data) {
        put(ptr, key, copyOf(data));
    }

    @Implementation
    protected static long nativeGet(long ptr, String key) {
        return view(child(ptr, key));
    }

    @Implementation
    protected static void nativeRelease(long ptr) {
        synchronized (LOCK) {
            Node n = owned.remove(ptr);
            if (n == null) n = lookupView(ptr);
            views.remove(ptr);
            if (n != null && n.handle == ptr) n.handle = 0;
        }
    }

    @Implementation
    protected static boolean nativeHas(long ptr, String key) {
        synchronized (LOCK) {
            Node n = node(ptr);
            return n != null && n.type == TYPE_MAP && n.map.containsKey(key);
        }
    }

    @Implementation
    protected static long nativeNewEmpty() {
        return own(new Node());
    }

    @Implementation
    protected static long nativeNewMap() {
        Node n = of(TYPE_MAP);
        n.map = new LinkedHashMap<>();
        return own(n);
    }

    @Implementation
    protected static long nativeNewArray() {
        Node n = of(TYPE_LIST);
        n.list = new ArrayList<>();
        return own(n);
    }

    @Implementation
    protected static long nativeNewString(String value) {
        return own(ofString(value));
    }

    @Implementation
    protected static long nativeNewVariantOfCharSequence(CharSequence value) {
        Node n = ofString(value.toString());
        n.chars = value;
        return own(n);
    }

    @Implementation
    protected static long nativeNewVariantOfEditable(Editable value) {
        return nativeNewVariantOfCharSequence(value);
    }

    @Implementation
    protected static long nativeNewBoolean(boolean value) {
        Node n = of(TYPE_BOOLEAN);
        n.bool = value;
        return own(n);
    }

    @Implementation
    protected static long nativeNewInt(int value) {
        return own(ofInteger(value));
    }

    @Implementation
    protected static long nativeNewInteger(long value) {
        return own(ofInteger(value));
    }

    @Implementation
    protected static long nativeNewDouble(double value) {
        Node n = of(TYPE_DOUBLE);
        n.dbl = value;
        return own(n);
    }

    @Implementation
    protected static long nativeKeys(long ptr) {
        Node keys = of(TYPE_LIST);
        keys.list = new ArrayList<>();
        Node n = node(ptr);
        if (n != null && n.type == TYPE_MAP) {
            synchronized (LOCK) {
                for (String k : n.map.keySet()) keys.list.add(ofString(k));
            }
        }
        return own(keys);
    }

    @Implementation
    protected static long nativeGetAt(long ptr, int index) {
        return view(at(ptr, index));
    }

    @Implementation
    protected static boolean nativeBooleanAt(long ptr, int index) {
        return toBoolean(at(ptr, index));
    }

    @Implementation
    protected static int nativeIntAt(long ptr, int index) {
        return (int) toLong(at(ptr, index));
    }

    @Implementation
    protected static long nativeIntegerAt(long ptr, int index) {
        return toLong(at(ptr, index));
    }

    @Implementation
    protected static double nativeDoubleAt(long ptr, int index) {
        return toDouble(at(ptr, index));
    }

    @Implementation
    protected static String nativeStringAt(long ptr, int index) {
        return toStr(at(ptr, index));
    }

    @Implementation
    protected static void nativeSetAt(long ptr, int index, long variantNativeRef) {
        synchronized (LOCK) {
            Node slot = at(ptr, index);
            if (slot != null) {
                slot.assign(copyOf(variantNativeRef));
            } else if (index == nativeSize(ptr)) {
                append(ptr, copyOf(variantNativeRef));
            }
        }
    }

    @Implementation
    protected static int nativeSize(long ptr) {
        synchronized (LOCK) {
            Node n = node(ptr);
            if (n == null) return 0;
            if (n.type == TYPE_LIST) return n.list.size();
            if (n.type == TYPE_MAP) return n.map.size();
            return 0;
        }
    }

    @Implementation
    protected static long nativeCopy(long ptr) {
        return own(copyOf(ptr));
    }

    @Implementation
    protected static void nativeAddBoolean(long ptr, boolean value) {
        Node n = of(TYPE_BOOLEAN);
        n.bool = value;
        append(ptr, n);
    }

    @Implementation
    protected static void nativeAddInt(long ptr, int value) {
        append(ptr, ofInteger(value));
    }

    @Implementation
    protected static void nativeAddInteger(long ptr, long value) {
        append(ptr, ofInteger(value));
    }

    @Implementation
    protected static void nativeAddDouble(long ptr, double value) {
        Node n = of(TYPE_DOUBLE);
        n.dbl = value;
        append(ptr, n);
    }

    @Implementation
    protected static void nativeAddString(long ptr, String value) {
        append(ptr, ofString(value));
    }

    @Implementation
    protected static void nativeAddVariant(long ptr, long data) {
        append(ptr, copyOf(data));
    }

    @Implementation
    protected static void nativeAddVariantList(long ptr, long data) {
        Node other = copyOf(data);
        if (other.type != TYPE_LIST) return;
        for (Node e : other.list) append(ptr, e);
    }

    @Implementation
    protected static int nativeType(long ptr) {
        Node n = node(ptr);
        return n == null ? TYPE_NULL : n.type;
    }

    @Implementation
    protected static void nativeClear(long ptr) {
        Node n = node(ptr);
        if (n == null) return;
        synchronized (LOCK) {
            if (n.type == TYPE_LIST) n.list.clear();
            if (n.type == TYPE_MAP) n.map.clear();
        }
    }

    @Implementation
    protected static boolean nativeEmpty(long ptr) {
        Node n = node(ptr);
        if (n == null || n.type == TYPE_NULL) return true;
        if (n.type == TYPE_LIST) return n.list.isEmpty();
        if (n.type == TYPE_MAP) return n.map.isEmpty();
        return false;
    }

    @Implementation
    protected static byte[] nativeDumpAsByteArrayWithout(long ptr, String[] keywords) {
        return dumpBytes(ptr, Arrays.asList(keywords));
    }

    @Implementation
    protected static byte[] nativeDumpAsByteArray(long ptr) {
        return dumpBytes(ptr, new ArrayList<String>());
    }

    @Implementation
    protected static boolean nativeEquals(long ptr, long other) {
        synchronized (LOCK) {
            return same(node(ptr), node(other));
        }
    }

    @Implementation
    protected static void nativeAssign(long ptr, long other) {
        synchronized (LOCK) {
            Node n = node(ptr);
            if (n != null) n.assign(copyOf(other));
        }
    }

    @Implementation
    protected static long nativeGetPointer(long ptr, String key) {
        Node n = child(ptr, key);
        return n != null && n.type == TYPE_PTR ? n.integer : 0;
    }

    @Implementation
    protected static boolean nativeAsBoolean(long ptr) {
        return toBoolean(node(ptr));
    }

    @Implementation
    protected static int nativeAsInt(long ptr) {
        return (int) toLong(node(ptr));
    }

    @Implementation
    protected static long nativeAsInteger(long ptr) {
        return toLong(node(ptr));
    }

    @Implementation
    protected static double nativeAsDouble(long ptr) {
        return toDouble(node(ptr));
    }

    @Implementation
    protected static String nativeAsString(long ptr) {
        return toStr(node(ptr));
    }

    @Implementation
    protected static CharSequence nativeAsCharSequence(long ptr) {
        Node n = node(ptr);
        if (n == null || n.type != TYPE_STRING) return "";
        return n.chars != null ? n.chars : n.str;
    }

    @Implementation
    protected static Object nativeAsObject(long ptr) {
        return toObject(node(ptr));
    }

    @Implementation
    protected static long nativeAsPointer(long ptr) {
        Node n = node(ptr);
        return n != null && n.type == TYPE_PTR ? n.integer : 0;
    }

    @Implementation
    protected static boolean nativeGetBooleanIdl(long ptr, long key) {
        return nativeGetBoolean(ptr, Long.toString(key));
    }

    @Implementation
    protected static String nativeGetStringIdl(long ptr, long key) {
        return nativeGetString(ptr, Long.toString(key));
    }

    @Implementation
    protected static int nativeGetIntIdl(long ptr, long key) {
        return nativeGetInt(ptr, Long.toString(key));
    }

    @Implementation
    protected static void nativeReleaseDirectBuffer(long pointer) {
    }
}
