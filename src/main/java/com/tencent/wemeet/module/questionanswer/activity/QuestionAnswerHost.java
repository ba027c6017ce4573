package com.tencent.wemeet.module.questionanswer.activity;

import android.content.res.Resources;

/**
 * Host that a question and answer page calls back into to close, reload or change its title.
 */
public interface QuestionAnswerHost {
    void close();

    void setTitleVisible(boolean visible);

    Resources.Theme getCurrentTheme();

    void reload();

    /**
     * Called when the page's browser is attached to its view model.
     */
    void increaseWebWindowSize();

    /**
     * Whether the window resizes with the soft keyboard.
     */
    void changeResizeConfig(boolean isOpen);

    void refreshWindowLayout();
}
