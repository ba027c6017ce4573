// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): the player's native library could not be loaded.
package com.tencent.thumbplayer.api.exception;

public class TPLoadLibraryException extends Exception {
    public TPLoadLibraryException(String message) { super(message); }
}
