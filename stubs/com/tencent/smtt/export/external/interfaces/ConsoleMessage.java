// Stand-in for the third-party web kernel: a console message (wraps android.webkit.ConsoleMessage).
package com.tencent.smtt.export.external.interfaces;

public class ConsoleMessage {
    public enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    private final String message;
    private final String sourceId;
    private final int lineNumber;
    private final MessageLevel level;

    public ConsoleMessage(String message, String sourceId, int lineNumber, MessageLevel level) {
        this.message = message;
        this.sourceId = sourceId;
        this.lineNumber = lineNumber;
        this.level = level;
    }

    public ConsoleMessage(android.webkit.ConsoleMessage m) {
        this(m.message(), m.sourceId(), m.lineNumber(), MessageLevel.valueOf(m.messageLevel().name()));
    }

    public String message() { return message; }
    public String sourceId() { return sourceId; }
    public int lineNumber() { return lineNumber; }
    public MessageLevel messageLevel() { return level; }
}
