// Stand-in for the third-party web kernel: a same-layer widget handle.
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

public interface IEmbeddedWidget {
}
