/*
 * Static holder of drawable identifiers, mostly in normal and press pairs for the back, gallery,
 * go and light on/off icons. It also holds selector entries, a scan image, an error icon and a
 * loading image. The fields are static but not final, so any code can reassign them at runtime,
 * and the private constructor blocks instantiation.
 */
package com.tencent.scanlib;

/**
 * @description 资源文件引用
 */
public final class R$drawable {

    private R$drawable() {
    }

    public static int icon_back_normal = 0x7f0702a2;
    public static int icon_back_press = 0x7f0702a5;
    public static int icon_gallary_press = 0x7f0702ba;
    public static int icon_gallery_normal = 0x7f0702bb;
    public static int icon_go_normal = 0x7f0702bd;
    public static int icon_go_press = 0x7f0702be;
    public static int icon_light_off_normal = 0x7f0702ca;
    public static int icon_light_off_press = 0x7f0702cb;
    public static int icon_light_on_normal = 0x7f0702cc;
    public static int icon_light_on_press = 0x7f0702cd;
    public static int loading = 0x7f070339;
    public static int scan = 0x7f070415;
    public static int scan_error_icon = 0x7f070416;
    public static int selector_flash = 0x7f07042f;
    public static int selector_icon_back = 0x7f070432;
    public static int selector_icon_gallery = 0x7f070434;
    public static int selector_icon_go = 0x7f070435;
    public static int selector_single_scan_result = 0x7f070440;

}
