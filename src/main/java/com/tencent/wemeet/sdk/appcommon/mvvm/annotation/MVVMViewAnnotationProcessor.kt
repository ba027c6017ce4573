/*
 * Connects a view object's public methods that carry VMProperty or VMCall annotations to a
 * StatefulViewModel through reflection. process walks the view's class and its MVVMView
 * superclasses and hands each declared method to processViewAnnotation. That method sends property
 * methods to bindProp and call methods to bindVMCall. Both paths check parameter types against the
 * fixed set in isSupportedType, and convertValue turns each incoming Variant into the declared
 * type before ReflectMonitor invokes the method. For VM calls, returns wraps the method's result
 * back into a Variant, and suspend methods, recognised by a trailing Continuation parameter, run
 * in the view's viewModelScope.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

object MVVMViewAnnotationProcessor {

    /**
     * Checks the signature, then picks one of three closures by parameter count: with two
     * parameters the method gets the new and old values, with one it gets only the new value, and
     * with none it is just called. The check rejects more than two parameters, so the else branch
     * cannot run after it passes.
     */
    private fun bindProp(view: Any, vm: StatefulViewModel, name: Int, method: Method) {
        val valid = isPropMethodParametersValid(method)
        if (!valid) {
            throw IllegalArgumentException("view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}")
        }
        val parameterTypes = method.parameterTypes
        when (parameterTypes.size) {
            2 -> {
                // For example, onTitle(String, String) is called with newValue.asString() and
                // oldValue.asString().
                val newValueType = parameterTypes[0]
                val oldValueType = parameterTypes[1]
                bindProp(vm, name, method, view) { newValue: Variant, oldValue: Variant ->
                    method.call(view, convertValue(newValue, newValueType ), convertValue(oldValue, oldValueType))
                }
            }
            1 -> {
                val newValueType = parameterTypes[0]
                bindProp(vm, name, method, view) { newValue: Variant, _: Variant ->
                    method.call(view, convertValue(newValue, newValueType))
                }
            }
            0 -> {
                bindProp(vm, name, method, view) { _: Variant, _: Variant ->
                    method.call(view)
                }
            }
            else -> {
                throw AssertionError("Code Bug")
            }
        }

    }



    /**
     * 将 VM 调用绑定到 View 方法；挂起方法在 View 的 viewModelScope 中执行
     */
    private fun bindVMCall(view: MVVMView<*>, vm: StatefulViewModel, name: Int, method: Method) {
        val isSuspendMethod = method.isSuspend
        checkVMCallMethodValid(view, vm, name, method, isSuspendMethod)
        // first() cannot fail here because checkVMCallMethodValid has required exactly one real
        // parameter. For a suspend method, Continuation is last, so first() is still the real
        // parameter.
        val parameterType = method.parameterTypes.first()
        vm.bindViewModelCall(name, object : StatefulViewModel.ViewModelCallHandler {
            override fun handleViewModelCall(
                params: Variant,
                call: StatefulViewModel.ViewModelCall
            ) {
                // A suspend method is launched and the handler returns at once; returns is called
                // only when the launched coroutine finishes the method.
                if (isSuspendMethod) {
                    view.viewModelScope.launch {
                        val result = method.callSuspend(view, convertValue(params, parameterType))
                        returns(call, result)
                    }
                } else {
                    returns(call, method.call(view, convertValue(params, parameterType)))
                }
            }
        })

    }

    /**
     * The parameter count leaves out a trailing Continuation, so suspend fun f(x: Int) counts as
     * one parameter. The return type is checked only for non-suspend methods.
     */
    private fun checkVMCallMethodValid(view: Any?, vm: StatefulViewModel, name: Int, method: Method, isSuspendMethod: Boolean) {
        val actualParameters = method.getActualParameterCount()
        if (actualParameters != 1 || !isSupportedType(method.parameterTypes.first())) {
            throw IllegalArgumentException(
                "illegal method signature(method must only have one supported parameter): " +
                        "view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}"
            )
        }

        if (!isSuspendMethod && method.returnType != Unit::class.java && !isSupportedType(method.returnType)) {
            throw IllegalArgumentException(
                "illegal method signature(method must return something can be converted to variant): " +
                        "view = $view, name = $name, method = $method, vmType = ${vm.viewModelType}"
            )
        }
    }

    // 最后一个参数是 Continuation 的方法视为 suspend 方法
    private val Method.isSuspend: Boolean
        get() = parameterTypes.lastOrNull() == Continuation::class.java

    private fun Method.getActualParameterCount() : Int {
        return if (isSuspend) this.parameterTypes.size - 1 else this.parameterTypes.size
    }

    /**
     * The invoke call wraps exceptions thrown by the target method, so the cause is rethrown and
     * callers see the original exception. The caught throwable itself is rethrown only when it has
     * no cause.
     */
    private fun Method.call(target: Any?, vararg args: Any?) : Any? {
        return try {
            ReflectMonitor.invoke(this, target, *args)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }

    private suspend fun Method.callSuspend(target: Any?, vararg args: Any?) : Any? {
        // The current continuation is passed as the trailing argument. If the method suspends, the
        // suspension marker passes through and the coroutine resumes when the method completes;
        // otherwise its value is returned directly.
        return suspendCoroutineUninterceptedOrReturn {
            try {
                ReflectMonitor.invoke(this, target, *args, it)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
    }

    /**
     * Covers the same types isSupportedType accepts; a long parameter is filled through asInteger.
     * Callers pass only types that have already been checked, so the else branch is the guard for
     * that precondition.
     */
    private fun convertValue(value: Variant, type: Class<*>): Any? {
        return when (type) {
            Int::class.javaPrimitiveType -> value.asInt()
            Boolean::class.javaPrimitiveType -> value.asBoolean()
            Long::class.javaPrimitiveType -> value.asInteger()
            Double::class.javaPrimitiveType -> value.asDouble()
            String::class.java -> value.asString()
            Variant.List::class.java -> value.asList()
            Variant.Map::class.java -> value.asMap()
            Variant::class.java -> value
            else -> {
                // impossible to reach here
                throw AssertionError("code bug")
            }
        }
    }

    /**
     * Counts the raw parameterTypes without removing a Continuation, so a suspend property method
     * fails this check.
     */
    private fun isPropMethodParametersValid(method: Method) : Boolean {
        return when (method.parameterTypes.size) {
            2 -> {
                isSupportedType(method.parameterTypes[0]) && isSupportedType(method.parameterTypes[1])
            }
            1 -> {
                isSupportedType(method.parameterTypes[0])
            }
            0 -> {
                true
            }
            else -> {
                // 不支持的注解的方法参数大于2个
                false
            }
        }
    }

    /**
     * Only primitive int, boolean, long and double match, because the check compares against
     * javaPrimitiveType; boxed parameters such as Integer are rejected.
     */
    private fun isSupportedType(type: Class<*>) : Boolean {
        return when (type) {
            Int::class.javaPrimitiveType -> true
            Boolean::class.javaPrimitiveType -> true
            Long::class.javaPrimitiveType -> true
            Double::class.javaPrimitiveType -> true
            String::class.java -> true
            Variant.List::class.java -> true
            Variant.Map::class.java -> true
            Variant::class.java -> true
            else -> {
                false
            }
        }
    }

    /**
     * Every exception from binding is wrapped in a RuntimeException that names the method. A
     * method with both annotations is bound both as a property and as a call.
     */
    private fun processViewAnnotation(view: Any, vm: StatefulViewModel, method: Method) {
        try {
            // 只有public 方法才允许添加注解
            val isPublic = Modifier.isPublic(method.modifiers)
            if (!isPublic) return

            // 处理[VMProperty]注解
            val vmpropAnnotation = method.getAnnotation(VMProperty::class.java)
            if (vmpropAnnotation != null) {
                if (!isPublic) throw IllegalStateException("only public method can be bind with VMProperty, $method")
                bindProp(view, vm, vmpropAnnotation.name, method)
            }

            // 处理[VMCall]注解
            val vmcallAnnotation = method.getAnnotation(VMCall::class.java)
            if (vmcallAnnotation != null) {
                // VMCall needs an MVVMView because bindVMCall runs suspend methods in that view's
                // viewModelScope.
                if (view !is MVVMView<*>) {
                    throw IllegalStateException("VMCall is only allowed on MVVMView")
                }
                if (!isPublic) throw IllegalStateException("only public method can be bind with VMCall $method")
                bindVMCall(view, vm, vmcallAnnotation.name, method)
            }
        } catch (ex : Exception) {
            throw RuntimeException("Exception occurs when bound method $method", ex)
        }
    }

    /**
     * Maps a call result to a Variant: null and Unit become Variant.EMPTY, a Variant is passed on
     * as is, a VariantSubclass is unwrapped to its variant, and anything else goes through
     * Variant.ofAny.
     */
    private fun returns(viewModelCall: StatefulViewModel.ViewModelCall, result: Any?) {
        when (result) {
            null -> {
                viewModelCall.returns(Variant.EMPTY)
            }
            is Unit -> {
                viewModelCall.returns(Variant.EMPTY)
            }
            is Variant -> {
                viewModelCall.returns(result)
            }
            is Variant.VariantSubclass -> {
                viewModelCall.returns(result.variant)
            }
            else -> {
                viewModelCall.returns(Variant.ofAny(result))
            }
        }
    }

    /**
     * 处理 View 中所有的方法注解，沿父类向上处理，直到父类不再实现 MVVMView
     */
    fun process(view: Any, vm: StatefulViewModel) {
        // Starts from the runtime class, which is processed even if it does not implement
        // MVVMView. declaredMethods includes non-public methods, which processViewAnnotation
        // skips.
        var clazz : Class<*>? = view::class.java
        while (clazz != null) {
            for (method in clazz.declaredMethods) {
                processViewAnnotation(view, vm, method)
            }

            clazz = clazz.superclass
            // The walk stops at the first superclass that is not assignable to MVVMView, so that
            // class's methods and those of its ancestors are never bound.
            if (clazz == null || !MVVMView::class.java.isAssignableFrom(clazz)) {
                clazz = null
            }
        }
    }

    /**
     * Registers the handler with the view model as a property-change callback that receives the
     * new and old Variant values.
     */
    private fun bindProp(
        vm: StatefulViewModel,
        name: Int,
        method: Method,
        view: Any,
        handler: (Variant, Variant) -> Unit
    ) {
        vm.bindProp(name) { newValue, oldValue ->
            try {
                handler(newValue, oldValue)
            } catch (t : Exception) {
                // Method.call has already unwrapped reflection errors, so the exception is
                // rethrown as is.
                throw t
            }
        }
    }
}
