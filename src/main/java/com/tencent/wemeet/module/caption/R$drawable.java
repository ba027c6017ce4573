/*
 * Maps the caption module's drawable resource names, such as icons, shaped backgrounds and
 * selectors, to integer Android resource identifiers. The platform resolves an identifier to an
 * image or shape when it is passed to a view or to the resource loader.
 */
package com.tencent.wemeet.module.caption;

public final class R$drawable {
    public static int wm_caption_hot_words_edit_shape_corner = 2131233598;
    public static int wm_caption_hot_words_edit_shape_corner_disable = 2131233599;
    public static int wm_caption_icon_all_caption = 2131233600;
    public static int wm_caption_icon_control_caption = 2131233602;
    public static int wm_caption_icon_control_transcription = 2131233603;
    public static int wm_caption_icon_delete = 2131233604;
    public static int wm_caption_popover_menu = 2131233605;
    public static int wm_caption_popover_menu_down = 2131233606;
    public static int wm_caption_selector_add_btn = 2131233607;
    public static int wm_caption_selector_edittext_hot_word = 2131233608;
    public static int wm_caption_shape_blue_positive_btn_bg_disabled = 2131233609;
    public static int wm_caption_shape_corner = 2131233610;

    /**
     * Private constructor, so the class only groups static identifiers and is never instantiated
     * from outside it.
     */
    private R$drawable() {
    }
}
