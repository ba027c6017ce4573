/*
 * Kotlin delegate-style accessors taking an owner object and its KProperty.
 */
package binding2;

import kotlin.reflect.KProperty;

public interface StyleableProperty {
  Object getValue(Object thisRef, KProperty<?> property);
  void setValue(Object thisRef, KProperty<?> property, Object value);
}
