// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once).
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    private final int width;
    private final int height;
    private final List<PAGLayer> layers = new ArrayList<>();

    protected PAGComposition(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) { return new PAGComposition(width, height); }

    public int width() { return width; }
    public int height() { return height; }
    public int numChildren() { return layers.size(); }
    public PAGLayer getLayerAt(int index) { return index >= 0 && index < layers.size() ? layers.get(index) : null; }
    public boolean addLayer(PAGLayer layer) {
        if (layer == null) return false;
        layers.add(layer);
        layer.parent = this;
        return true;
    }
    public boolean removeLayer(PAGLayer layer) {
        boolean removed = layers.remove(layer);
        if (removed) layer.parent = null;
        return removed;
    }
    public PAGLayer removeLayerAt(int index) {
        PAGLayer layer = layers.remove(index);
        layer.parent = null;
        return layer;
    }
    public void removeAllLayers() { while (!layers.isEmpty()) removeLayerAt(0); }
}
