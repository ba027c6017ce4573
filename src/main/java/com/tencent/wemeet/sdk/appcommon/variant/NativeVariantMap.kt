/*
 * Exposes a native-backed key/value container through the Variant.Map interface by forwarding each
 * read and write to VariantJNI with the pointer of the wrapped NativeVariant. Most members first
 * call assertUsable, so touching the map after its variant was recycled fails with
 * IllegalStateException instead of reaching native code with the recycled pointer. Most Long-keyed
 * overloads turn the key into its decimal string and reuse the String path, so set(7L, x) and
 * set("7", x) reach the same entry. Nested maps and lists are stored by handing their own
 * variant's native pointer to the same set call.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant

class NativeVariantMap(v: NativeVariant) : Variant.Map(v) {

    // Fails once the backing variant has been recycled, otherwise yields it as a NativeVariant.
    private inline fun assertUsable(): NativeVariant {
        check(variant !== Variant.CREATOR.NULLPTR) { "the current variant is nullPtr, did you touch the object after its recycle?" }
        return variant as NativeVariant
    }

    private fun assertElementTypes(key: Long, vararg types: Int) {
    }

    /**
     * Skips assertUsable; the element is built by fromNative inside wrapAsContainerElement with
     * false as the second argument, whereas keys passes true.
     */
    override fun get(key: String): Variant {
        return (variant as NativeVariant).wrapAsContainerElement {
            Variant.CREATOR.fromNative(VariantJNI.get((variant as NativeVariant).pointer, key), false)
        }
    }

    /**
     * The key set arrives as a native variant and is viewed with asList, so callers get a list
     * rather than the map itself.
     */
    override fun keys(): Variant.List {
        assertUsable()
        return Variant.CREATOR.fromNative(VariantJNI.keys((variant as NativeVariant).pointer), true).asList()
    }


    /**
     * Delegates straight to the wrapped variant with the same keywords and without the recycle
     * check.
     */
    override fun toStringWithout(vararg sensitiveKeywords: String): String {
        return variant.toStringWithout(*sensitiveKeywords)
    }

    override fun getBoolean(key: String): Boolean {
        assertUsable()
        return VariantJNI.getBoolean((variant as NativeVariant).pointer,key)
    }

    override fun getDouble(key: String): Double {
        assertUsable()
        return VariantJNI.getDouble((variant as NativeVariant).pointer,key)
    }

    override fun getInt(key: String): Int {
        assertUsable()
        return VariantJNI.getInt((variant as NativeVariant).pointer,key)
    }

    override fun getInteger(key: String): Long {
        assertUsable()
        return VariantJNI.getInteger((variant as NativeVariant).pointer,key)
    }

    /**
     * Goes through getOrNull, so a missing key, an empty map or an invalid element gives null;
     * only a present, valid element is viewed with asMap.
     */
    override fun getMap(key: String): Variant.Map? {
        assertUsable()
        return getOrNull(key)?.asMap()
    }

    internal fun getNativeVariant(): NativeVariant = variant as NativeVariant

    override fun getObject(key: String): Any {
        assertUsable()
        return VariantJNI.getObject((variant as NativeVariant).pointer,key)
    }

    override fun getPointer(key: String): Long {
        assertUsable()
        return VariantJNI.getPointer((variant as NativeVariant).pointer,key)
    }

    override fun getString(key: String): String {
        assertUsable()
        return VariantJNI.getString((variant as NativeVariant).pointer,key)
    }

    override fun has(key: String): Boolean {
        assertUsable()
        return  VariantJNI.has((variant as NativeVariant).pointer,key)
    }

    /**
     * Hands this map itself to VariantMapIterator, which yields MapEntry items.
     */
    override fun iterator(): Iterator<Variant.VariantMapIterator.MapEntry> {
        assertUsable()
        return Variant.VariantMapIterator(this)
    }

    override fun getOrNull(key: String): Variant? {
        assertUsable()
        // An invalid map or one with no entries returns null before any key lookup is made.
        if (!variant.isValid() || VariantJNI.empty((variant as NativeVariant).pointer)) return null
        // Checking has first keeps get from being called for an absent key; a present element is
        // still dropped to null when it fails isValid.
        if (VariantJNI.has((variant as NativeVariant).pointer,key)) {
            return get(key).takeIf { it.isValid() }
        }
        return null
    }

    override fun set(key: String, value: Boolean) {
        assertUsable()
        VariantJNI.setBoolean((variant as NativeVariant).pointer, key, value)
    }

    override fun set(key: String, value: Double) {
        assertUsable()
        VariantJNI.setDouble((variant as NativeVariant).pointer, key, value)
    }


    override fun set(key: String, value: Int) {
        assertUsable()
        VariantJNI.setInt((variant as NativeVariant).pointer, key, value)
    }

    override fun set(key: String, value: Long) {
        assertUsable()
        VariantJNI.setInteger((variant as NativeVariant).pointer, key, value)
    }

    /**
     * Only value.nativePtr() crosses to native code; the Map and List overloads below funnel into
     * this one.
     */
    override fun set(key: String, value: Variant) {
        assertUsable()
        VariantJNI.set((variant as NativeVariant).pointer, key, value.nativePtr())
    }

    override fun set(key: String, value: String) {
        assertUsable()
        VariantJNI.setString((variant as NativeVariant).pointer, key, value)
    }

    /**
     * Unwraps the map to its backing variant so the Variant overload does the storing.
     */
    override fun set(key: String, value: Variant.Map) {
        assertUsable()
        set(key, value.variant)
    }

    override fun set(key: String, value: Variant.List) {
        assertUsable()
        set(key, value.variant)
    }

    override fun size(): Int {
        assertUsable()
        return VariantJNI.size((variant as NativeVariant).pointer)
    }

    override fun clear() {
        assertUsable()
        VariantJNI.clear((variant as NativeVariant).pointer)
    }

    /**
     * Wraps the result of NativeVariant.copy in another NativeVariantMap; like get, it does not
     * call assertUsable first.
     */
    override fun copy(): Variant.Map {
        return NativeVariantMap((variant as NativeVariant).copy())
    }

    private fun assertElementTypes(key: String, vararg types: Int) {
    }


    override fun get(key: Long): Variant {
        return get(key.toString())
    }

    /**
     * Unlike most Long-keyed members, passes the Long key unchanged to getBooleanIdl instead of
     * converting it to a string.
     */
    override fun getBoolean(key: Long): Boolean {
        assertUsable()
        return VariantJNI.getBooleanIdl((variant as NativeVariant).pointer,key)
    }

    /**
     * Converts the key, for example 42L to "42", and reuses the String overload, which runs
     * assertUsable a second time.
     */
    override fun getInt(key: Long): Int {
        assertUsable()
        return getInt(key.toString())
    }

    override fun getInteger(key: Long): Long {
        assertUsable()
        return VariantJNI.getInteger((variant as NativeVariant).pointer,key.toString())
    }

    /**
     * Like getBoolean, sends the raw Long to getStringIdl rather than its string form.
     */
    override fun getString(key: Long): String {
        assertUsable()
        return VariantJNI.getStringIdl((variant as NativeVariant).pointer,key)
    }

    override fun has(key: Long): Boolean {
        assertUsable()
        return VariantJNI.has((variant as NativeVariant).pointer,key.toString())
    }

    override fun set(key: Long, value: Boolean) {
        assertUsable()
        VariantJNI.setBoolean((variant as NativeVariant).pointer, key.toString(), value)
    }

    /**
     * The remaining Long-keyed setters all convert the key to its decimal string, so 5L writes the
     * entry stored under "5".
     */
    override fun set(key: Long, value: Int) {
        assertUsable()
        set(key.toString(), value)
    }

    override fun set(key: Long, value: Long) {
        assertUsable()
        set(key.toString(), value)
    }

    override fun set(key: Long, value: String) {
        assertUsable()
        set(key.toString(), value)
    }

    override fun set(key: Long, value: Variant) {
        assertUsable()
        set(key.toString(), value)
    }

    override fun set(key: Long, value: Variant.List) {
        assertUsable()
        set(key.toString(), value)
    }
}
