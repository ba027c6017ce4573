package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up declared members through the class and its superclasses and makes them accessible.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * Returns null when no class in the hierarchy declares the method.
     */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // try the superclass
            }
        }
        return null;
    }

    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + clazz.getName());
    }
}
