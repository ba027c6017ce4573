// Stand-in for the third-party web kernel: the kernel's chrome-client extension (absent on the system kernel).
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebChromeClientExtension {
}
