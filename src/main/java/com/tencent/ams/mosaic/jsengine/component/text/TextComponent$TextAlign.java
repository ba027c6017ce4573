/*
 * Source-only string constants that name the horizontal alignments available to text components:
 * left, right and center.
 */
package com.tencent.ams.mosaic.jsengine.component.text;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TextComponent$TextAlign {
    @SuppressWarnings("unused")
    String LEFT = "left";

    @SuppressWarnings("unused")
    String RIGHT = "right";

    String CENTER = "center";
}
