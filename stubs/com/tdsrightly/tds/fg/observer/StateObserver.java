// Stand-in for the foreground-state SDK: a named source of app-state changes.
package com.tdsrightly.tds.fg.observer;

public interface StateObserver {
    String getName();
}
