/*
 * Abstract base whose subclasses turn a given file into a DisplayItem through load.
 */
package app.fileloader;

import java.io.File;

public abstract class FileLoader {
    public abstract DisplayItem load(File displayFile);

}
