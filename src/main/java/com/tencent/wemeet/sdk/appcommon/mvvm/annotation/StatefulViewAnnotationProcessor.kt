/*
 * Binds a view's public methods marked with VMProperty to properties of a StatefulViewModel using
 * reflection. process scans the view's class, and with searchSupers also its superclasses that are
 * MVVMView types, for annotated public methods. bindProp checks each method's parameters and
 * registers a listener with the view model. On each change the listener converts the new and old
 * Variant values to the method's parameter types and invokes it. Exceptions thrown during a call
 * are rethrown as PropChangeDispatchException.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import java.lang.reflect.Method
import java.lang.reflect.Modifier

object StatefulViewAnnotationProcessor {

    private const val TAG = "StatefulViewAnnotationProcessor"

    @Suppress("DEPRECATION")
    fun process(view: View, vm: StatefulViewModel) {
        var clazz: Class<*>? = view.javaClass
        val opt = clazz?.getAnnotation(VMBindingOptions::class.java)
        // searchSupers is read only from the view's own class, so an annotation on a superclass
        // has no effect.
        val searchSupers = if (clazz != null && opt != null) opt.searchSupers else false
        while (clazz != null) {
            val methods = mutableListOf<Method>()
            // declaredMethods omits inherited methods, so superclass methods are reached only when
            // the loop climbs to that class.
            for (method in clazz.declaredMethods) {
                val isPublic = method.modifiers and Modifier.PUBLIC
                if (isPublic != 0) {
                    methods.add(method)
                }
            }
            for (method in methods) {
                method.getAnnotation(VMProperty::class.java)?.let { prop ->
                    bindProp(view, vm, prop.name, method)
                }
            }
            clazz = clazz.superclass
            // Without searchSupers only the concrete class is scanned; with it, climbing stops at
            // the first superclass that is not an MVVMView.
            if (!searchSupers) return
            if (clazz != null && !MVVMView::class.java.isAssignableFrom(clazz)) {
                return
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun bindProp(view: View, vm: StatefulViewModel, name: Int, method: Method) {
        // Checking the signature here makes an unsupported parameter fail at bind time rather than
        // on the first property change.
        if (!isMethodParametersValid(method)) {
            throw IllegalArgumentException("view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}")
        }
        val types = method.parameterTypes
        // Parameter count picks the listener shape: zero ignores the values, one gets the new
        // value, and two get the new value then the old.
        when (types.size) {
            0 -> bindProp(vm, name, method, view) { _, _ -> method.invoke(view) }
            1 -> bindProp(vm, name, method, view) { newValue, oldValue ->
                method.invoke(view, convertValue(newValue, types[0]))
            }
            2 -> bindProp(vm, name, method, view) { newValue, oldValue ->
                method.invoke(view, convertValue(newValue, types[0]), convertValue(oldValue, types[1]))
            }
            else -> throw AssertionError("Code Bug")
        }
    }

    private fun bindProp(
        vm: StatefulViewModel,
        name: Int,
        method: Method,
        view: View,
        listener: (newValue: Variant, oldValue: Variant) -> Unit
    ) {
        // Wraps failures of the reflective call with the binding's context
        val warpListener: (newValue: Variant, oldValue: Variant) -> Unit = warp@{ newValue, oldValue ->
            try {
                return@warp listener(newValue, oldValue)
            } catch (e: Exception) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so its cause is the real error; other exceptions are
                // used as they are.
                val cause = e.cause ?: e
                throw PropChangeDispatchException(view, vm.viewModelType, name, method, cause)
            }
        }
        // The wrapped listener is registered under the property id, and the view model decides
        // when it runs.
        vm.bindProp(name, warpListener)
    }

    private fun isMethodParametersValid(method: Method): Boolean {
        val parameters = method.parameterTypes
        return when (parameters.size) {
            0 -> true
            1 -> isSupportedType(parameters[0])
            2 -> return isSupportedType(parameters[0]) && isSupportedType(parameters[1])
            else -> return false
        }
    }

    private fun isSupportedType(type: Class<*>): Boolean {
        // Int, Boolean, Long and Double map to Java primitive classes here, so boxed parameters
        // such as java.lang.Integer are rejected.
        return (type == Int::class.java
                || type == Boolean::class.java
                || type == Long::class.java
                || type == Double::class.java
                || type == String::class.java
                || type == Variant.List::class.java
                || type == Variant.Map::class.java
                || type == Variant::class.java
                )
    }

    @Suppress("UNCHECKED_CAST")
    private fun convertValue(value: Variant, type: Class<*>): Any {
        if (type == Int::class.java) {
            return value.asInt()
        }
        if (type == Boolean::class.java) {
            return value.asBoolean()
        }
        if (type == Long::class.java) {
            return value.asInteger()
        }
        if (type == Double::class.java) {
            return value.asDouble()
        }
        if (type == String::class.java) {
            return value.asString()
        }
        if (type == Variant.List::class.java) {
            return value.asList()
        }
        if (type == Variant.Map::class.java) {
            return value.asMap()
        }
        if (type == Variant::class.java) {
            // A Variant parameter receives the value without conversion.
            return value
        }
        // Reached only for a type that isSupportedType also rejects.
        throw AssertionError("code bug")
    }
}
