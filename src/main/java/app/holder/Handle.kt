/*
 * Declares the empty class Handle, which has no members or behaviour.
 */
package app.holder

class Handle
