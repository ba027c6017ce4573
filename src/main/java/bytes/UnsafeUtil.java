/*
 * Finds the JVM's sun.misc.Unsafe instance by reflection and records, once during class
 * initialization, whether its byte-array and raw-address methods exist and where byte-array data
 * starts. The static block runs in a fixed order: UNSAFE is set before the two capability checks,
 * which read it, and HAS_UNSAFE_ARRAY_SUPPORT is set before ARRAY_BASE_OFFSET, which depends on
 * it. The getLong, putByte and getByte wrappers pass straight through to UNSAFE with no checks of
 * their own.
 */
package bytes;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
    /**
     * Offset of the first element of a byte[], or -1 when array support is missing.
     */
    public static final long ARRAY_BASE_OFFSET;
    public static final boolean HAS_UNSAFE_ARRAY_SUPPORT;
    public static final boolean HAS_UNSAFE_FIELD_SUPPORT;
    public static final Unsafe UNSAFE;

    static {
        Field field;
        Unsafe unsafe = getUnsafe();
        UNSAFE = unsafe;
        HAS_UNSAFE_FIELD_SUPPORT = checkFieldMethods();
        HAS_UNSAFE_ARRAY_SUPPORT = checkArrayMethods();
        // If the lookup or setAccessible throws, field stays null, which checkFieldOffset treats
        // as nothing to probe.
        try {
            field = Buffer.class.getDeclaredField("address");
            field.setAccessible(true);
        } catch (Throwable unused) {
            field = null;
        }
        ARRAY_BASE_OFFSET = computeArrayBaseOffset();
        // Probes the offset of Buffer.address; the result is not kept.
        checkFieldOffset(field);
    }

    /**
     * Reads HAS_UNSAFE_ARRAY_SUPPORT, so it would give -1 if run before the static block sets that
     * flag, because a static boolean starts as false.
     */
    public static int computeArrayBaseOffset() {
        if (HAS_UNSAFE_ARRAY_SUPPORT) {
            return UNSAFE.arrayBaseOffset(byte[].class);
        }
        return -1;
    }

    public static void checkFieldOffset(Field field) {
        Unsafe unsafe;
        if (field != null && (unsafe = UNSAFE) != null) {
            unsafe.objectFieldOffset(field);
        }
    }

    /**
     * Offsets are absolute and must already include ARRAY_BASE_OFFSET; these wrappers need a
     * non-null UNSAFE, which HAS_UNSAFE_ARRAY_SUPPORT being true guarantees.
     */
    public static long getLong(byte[] array, long offset) {
        return UNSAFE.getLong(array, offset);
    }

    public static void putByte(byte[] array, long offset, byte b) {
        UNSAFE.putByte(array, offset, b);
    }

    public static byte getByte(byte[] array, long offset) {
        return UNSAFE.getByte(array, offset);
    }

    /**
     * getMethod looks up a public method by its exact parameter types, so one missing overload
     * throws NoSuchMethodException and the result is false; a null UNSAFE also gives false.
     */
    public static boolean checkArrayMethods() {
        Unsafe unsafe = UNSAFE;
        if (unsafe != null) {
            try {
                Class<?> cls = unsafe.getClass();
                cls.getMethod("arrayBaseOffset", Class.class);
                Class<Long> longType = Long.TYPE;
                cls.getMethod("getByte", Object.class, longType);
                cls.getMethod("putByte", Object.class, longType, Byte.TYPE);
                cls.getMethod("getLong", Object.class, longType);
                cls.getMethod("copyMemory", Object.class, longType, Object.class, longType, longType);
                return true;
            } catch (Throwable unused) {
            }
        }
        return false;
    }

    /**
     * Same probe as checkArrayMethods, but mostly for the overloads that take a raw memory address
     * instead of an object and offset, plus objectFieldOffset.
     */
    public static boolean checkFieldMethods() {
        Unsafe unsafe = UNSAFE;
        if (unsafe != null) {
            try {
                Class<?> cls = unsafe.getClass();
                cls.getMethod("objectFieldOffset", Field.class);
                Class<Long> longType = Long.TYPE;
                cls.getMethod("getByte", longType);
                cls.getMethod("getLong", Object.class, longType);
                cls.getMethod("putByte", longType, Byte.TYPE);
                cls.getMethod("getLong", longType);
                cls.getMethod("copyMemory", longType, longType, longType);
                return true;
            } catch (Throwable unused) {
            }
        }
        return false;
    }

    /**
     * Returns null rather than throwing when no instance can be reached, so any code reading
     * UNSAFE has to allow for null.
     */
    public static Unsafe getUnsafe() {
        try {
            return AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {

                @Override // java.security.PrivilegedExceptionAction
                public final Unsafe run() throws IllegalAccessException {
                    return findUnsafeField();
                }

                public static Unsafe findUnsafeField() throws IllegalAccessException {
                    Unsafe unsafe = null;
                    // Walks Unsafe's own declared fields in order and returns the first whose
                    // value is an Unsafe instance; if none is, the result is null.
                    Field[] declaredFields = Unsafe.class.getDeclaredFields();
                    int length = declaredFields.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        Field field = declaredFields[i];
                        // Any exception from setAccessible or get leaves run early and makes
                        // getUnsafe return null.
                        field.setAccessible(true);
                        Object fieldValue = field.get(null);
                        if (Unsafe.class.isInstance(fieldValue)) {
                            unsafe = Unsafe.class.cast(fieldValue);
                            break;
                        }
                        i++;
                    }
                    return unsafe;
                }
            });
        } catch (Throwable unused) {
            return null;
        }
    }
}
