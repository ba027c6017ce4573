/*
 * Declares a listener interface with one no-argument change callback.
 */
package app.listener

interface Listener {
  fun onChanged()
}
