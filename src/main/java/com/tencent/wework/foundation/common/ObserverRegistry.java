/*
 * Keeps observers through weak references and calls a named method on each of them by reflection.
 * register adds an observer once, compared by identity, and unregister drops its entry; both walk
 * the same list that notifyObservers reads. notifyObservers derives parameter types from the
 * runtime classes of its arguments and looks the method up first among the observer's own declared
 * methods, then among public ones. It logs any failure rather than throwing, and skips observers
 * whose reference has been cleared.
 */
package com.tencent.wework.foundation.common;

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor;

import app.util.AppLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;

public class ObserverRegistry {
  /**
   * Holds WeakReference entries, so being registered here does not keep an observer from being
   * collected.
   */
  private WeakList observers = new WeakList();

  // Null arguments are taken as String; boxed primitives map to their primitive types.
  private static Class[] toParamTypes(Object[] arg, final String methodName) {
    if (arg == null) {
      return null;
    }

    Class[] tmp = new Class[arg.length];
    int i = 0;
    for (Object type : arg) {
      if (type != null) {
        tmp[i] = type.getClass();
      } else {
        tmp[i] = String.class;
        AppLogger.logError("observer", " args[" + i + "] is null methodName: ", methodName, " args.length: ", arg.length);
      }
      // Boxed types map to primitives, so notifyObservers("onCount", 5) looks up onCount(int) and
      // never a method taking Integer.
      if (tmp[i] == Integer.class) {
        tmp[i] = int.class;
      } else if (tmp[i] == Boolean.class) {
        tmp[i] = boolean.class;
      } else if (tmp[i] == Long.class) {
        tmp[i] = long.class;
      } else if (tmp[i] == Short.class) {
        tmp[i] = short.class;
      } else if (tmp[i] == Byte.class) {
        tmp[i] = byte.class;
      } else if (tmp[i] == Float.class) {
        tmp[i] = float.class;
      } else if (tmp[i] == Double.class) {
        tmp[i] = double.class;
      } else if (tmp[i] == Character.class) {
        tmp[i] = char.class;
      }
      i++;
    }
    return tmp;
  }

  public void notifyObservers(final String methodName, final Object... arg) {
    Iterator it = this.observers.iterator();
    if (it.hasNext()) {
      AppLogger.logInfo("Notify", "Notify Method ", methodName);
      Class[] argTypes = null;
      // With no arguments argTypes stays null, which the reflection lookup treats as an empty
      // parameter list.
      if (arg.length > 0) {
        argTypes = toParamTypes(arg, methodName);
      }
      while (it.hasNext()) {
        Reference observerRef = (WeakReference) it.next();
        Object observer = observerRef.get();
        if (observer != null) {
          Method declaredMethod = null;
          try {
            // getDeclaredMethod also finds private methods of the observer's own class but not
            // inherited ones; setAccessible lets the private ones be called.
            declaredMethod = observer.getClass().getDeclaredMethod(methodName, argTypes);
            declaredMethod.setAccessible(true);
            ReflectMonitor.invoke(declaredMethod, observer, arg);
          } catch (Throwable exception) {
            AppLogger.logError("observer", "Notify getDeclaredMethod", "notify observer failed  class:", observer.getClass(), exception);

            // Fall back to public methods, including inherited ones.
            if (declaredMethod == null) try {
              Method method = observer.getClass().getMethod(methodName, argTypes);
              method.setAccessible(true);
              ReflectMonitor.invoke(method, observer, arg);
            } catch (Throwable exception2) {
              AppLogger.logError("observer", "Notify getMethod", "notify observer failed  class:", observer.getClass(), exception2);
            }
          }
        }
      }
    }
  }

  public void unregister(Object observer) {
    Iterator it = this.observers.iterator();
    while (it.hasNext()) {
      Reference observerRef = (WeakReference) it.next();
      // Matches by identity, not equals; a cleared reference never matches a non-null observer.
      if (observerRef == null || observerRef.get() != observer) {
        continue;
      }
      this.observers.remove(observerRef);
      // Stops after the first match, since register stores each observer at most once.
      break;
    }
  }

  public void register(Object observer) {
    Iterator it = this.observers.iterator();
    while (it.hasNext()) {
      Reference observerRef = (WeakReference)it.next();
      // An observer already present is left as is, so repeated register calls add no duplicate.
      if (observerRef == null || observer != observerRef.get()) {
        continue;
      }
      return;
    }
    this.observers.add(new WeakReference(observer));
  }
}
