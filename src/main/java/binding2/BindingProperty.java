/*
 * Contract for reading and writing one untyped bound value.
 */
package binding2;

public interface BindingProperty {
  Object getValue();
  void setValue(Object value);
}
