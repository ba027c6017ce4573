// Stand-in for the third-party web kernel: makes a same-layer widget's client for a tag.
package com.tencent.smtt.export.external.embeddedwidget.interfaces;

import java.util.Map;

public interface IEmbeddedWidgetClientFactory {
    IEmbeddedWidgetClient createWidgetClient(String tagName, Map<String, String> attributes, IEmbeddedWidget widget);
}
