// Stand-in for the crash-report SDK's helpers: is an object an instance of the class named.
package com.tencent.bugly.common.util;

public class ClassUtil {
    public static boolean objectIsInstanceClass(Object object, String className) {
        if (object == null) return false;
        try {
            return Class.forName(className, false, object.getClass().getClassLoader()).isInstance(object);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
