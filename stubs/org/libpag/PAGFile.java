// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once): a loaded file (its path, replaced images and texts are kept).
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        super(0, 0);
        this.path = path;
    }

    public static PAGFile Load(String path) { return path != null && new File(path).isFile() ? new PAGFile(path) : null; }
    public static PAGFile Load(byte[] bytes) { return bytes == null || bytes.length == 0 ? null : new PAGFile(""); }
    public static PAGFile Load(AssetManager manager, String path) { return new PAGFile("assets://" + path); }

    public String path() { return path; }
    public int numTexts() { return texts.size(); }
    public int numImages() { return images.size(); }
    public void replaceImage(int index, PAGImage image) { images.put(index, image); }
    public void replaceText(int index, PAGText text) { texts.put(index, text); }
    /** A new file of the same path, with the same replaced images and texts. */
    public PAGFile copyOriginal() {
        PAGFile copy = new PAGFile(path);
        copy.images.putAll(images);
        copy.texts.putAll(texts);
        return copy;
    }
    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text != null ? text : new PAGText();
    }
}
