/*
 * Source-only string constants that name the text weights available to text components: normal or
 * bold.
 */
package com.tencent.ams.mosaic.jsengine.component.text;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TextComponent$TextStyle {
    @SuppressWarnings("unused")
    String NORMAL = "normal";

    @SuppressWarnings("unused")
    String BOLD = "bold";
}
