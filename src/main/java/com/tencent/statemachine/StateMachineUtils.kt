/*
 * Declares an abstract class whose static resolveClass throws NullPointerException on every call.
 */
package com.tencent.statemachine

abstract class StateMachineUtils{
    companion object{
        @JvmStatic
        fun resolveClass(machine: StateMachineUtils): Class<out Any?>{
            throw NullPointerException()
        }
    }
}
