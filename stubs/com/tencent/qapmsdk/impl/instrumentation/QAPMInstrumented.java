// Stand-in for the APM SDK's instrumentation: marks an instrumented class.
package com.tencent.qapmsdk.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface QAPMInstrumented {
}
