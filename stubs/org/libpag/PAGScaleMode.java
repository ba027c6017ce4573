// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once).
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
