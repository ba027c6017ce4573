// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once): a replaceable text of a file.
package org.libpag;

public class PAGText {
    public String text = "";
    public int fillColor;
    public float fontSize;
}
