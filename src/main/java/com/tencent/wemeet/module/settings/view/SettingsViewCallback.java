/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.tencent.wemeet.module.settings.view;

public interface SettingsViewCallback {
}
