/*
 * Empty abstract class, so it can only be subclassed, never instantiated directly.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings;

public abstract class SettingsPanel {
}
