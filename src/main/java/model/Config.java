/*
 * Mutable index, selection flag and label; index starts at -1.
 */
package model;

public final class Config {
    public int index;
    public boolean selected;
    public String label;

    public Config() {
        this.index = -1;
    }
}
