/*
 * Mutable pair of a title string and a popup window, reached only through plain getters and
 * setters. Both fields are null until set, and the setters accept any value, null included,
 * without checks.
 */
package com.tencent.wemeet.module.tordedex.view;

import unnamed.AiTordeDexStatusPopupWindow;

/**
 * Holds a status title together with its popup window.
 */
public final class AiTordeDexStatusHolder {
    private String title;
    private AiTordeDexStatusPopupWindow popupWindow;

    public final String getTitle() {
        return this.title;
    }

    public final AiTordeDexStatusPopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPopupWindow(AiTordeDexStatusPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
