/*
 * Unchecked exception for a library lookup that failed, whose message joins the exact name, the
 * names searched and the names actually found.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker;

import java.util.Arrays;

/**
 * A {@code RuntimeException} that indicates a missing desired library.
 */
public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String exactName, String[] suggestedNames, String[] actualNames) {
        super("Could not find '" + exactName + "'. "
                + "Looked for: " + Arrays.toString(suggestedNames) + ", "
                + "but only found: " + Arrays.toString(actualNames) + ".");
    }
}
