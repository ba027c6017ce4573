// Stand-in for the media engine SDK: its variant value (null, bool, number, string, bytes, list or map), kept in Java.
package com.tencent.avlab.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XcastVariant {
    private Object value;

    public XcastVariant() {}
    public XcastVariant(boolean v) { value = v; }
    public XcastVariant(long v) { value = v; }
    public XcastVariant(double v) { value = v; }
    public XcastVariant(String v) { value = v; }

    @SuppressWarnings("unchecked")
    private Map<String, XcastVariant> map() {
        if (!(value instanceof Map)) value = new LinkedHashMap<String, XcastVariant>();
        return (Map<String, XcastVariant>) value;
    }

    @SuppressWarnings("unchecked")
    private List<XcastVariant> list() {
        if (!(value instanceof List)) value = new ArrayList<XcastVariant>();
        return (List<XcastVariant>) value;
    }

    private static XcastVariant wrap(Object v) {
        if (v instanceof XcastVariant) return (XcastVariant) v;
        XcastVariant x = new XcastVariant();
        if (v instanceof Byte || v instanceof Short || v instanceof Integer) x.value = ((Number) v).longValue();
        else if (v instanceof Float) x.value = ((Float) v).doubleValue();
        else x.value = v;
        return x;
    }

    public XcastVariant set(String key, Object v) { map().put(key, wrap(v)); return this; }
    public XcastVariant get(String key) { return value instanceof Map ? map().get(key) : null; }
    public XcastVariant add(Object v) { list().add(wrap(v)); return this; }
    public XcastVariant getAt(int index) { return value instanceof List ? list().get(index) : null; }

    public int size() {
        if (value instanceof List) return list().size();
        if (value instanceof Map) return map().size();
        return 0;
    }

    public String strVal() { return value instanceof String ? (String) value : value == null ? "" : String.valueOf(value); }
    public long longVal() { return value instanceof Number ? ((Number) value).longValue() : 0L; }
    public int intVal() { return (int) longVal(); }
    public double doubleVal() { return value instanceof Number ? ((Number) value).doubleValue() : 0.0; }
    public boolean boolVal() { return value instanceof Boolean ? (Boolean) value : longVal() != 0; }
    public String strAt(int index) { XcastVariant v = getAt(index); return v == null ? "" : v.strVal(); }
    public boolean isNull() { return value == null; }
    public boolean empty() { return value == null || size() == 0 && (value instanceof Map || value instanceof List); }
    public boolean contains(String key) { return value instanceof Map && map().containsKey(key); }
    public int getInt(String key, int defaultValue) { XcastVariant v = get(key); return v == null || !(v.value instanceof Number) ? defaultValue : v.intVal(); }
    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean defaultValue) { XcastVariant v = get(key); return v == null || v.value == null ? defaultValue : v.boolVal(); }
    public void release() { value = null; }

    @Override public String toString() { return String.valueOf(value); }
}
