// Stand-in for the privacy-compliance monitor SDK: its debug switch (off).
package com.tencent.qmethod.pandoraex.core;

public class DismissProvider {
    public static boolean isDebug() { return false; }
}
