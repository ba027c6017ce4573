/*
 * Translates an Android KeyEvent into a two-entry Variant map, renumbering the key code through a
 * fixed lookup table. The table is filled once. A base set of platform key codes comes from the
 * property initializer, and the init block then appends further sets, each only when the running
 * platform level is high enough for those codes. toVariant is the single public entry point. It
 * looks the event's key code up through mapKeyCode, which turns any code without an entry into 0,
 * and pairs the result with the event's unchanged action. After initialization the table is only
 * read.
 */
package app.keymap

import android.os.Build
import android.view.KeyEvent
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Being an object, its property initializer and init block run once, on first access, inside JVM
 * class initialization. The table is therefore complete before any toVariant call can use it, and
 * no caller has to set it up or worry about another thread seeing a half-filled map.
 */
object KeyEventMapper {

    /**
     * Mutable HashMap from a platform key code to the number sent out as key_code. It must be
     * mutable because the init block appends to it, and it is private so nothing outside this
     * object changes it afterward. KEYCODE_UNKNOWN maps to 0, the same value mapKeyCode returns
     * for a missing key, so a receiver cannot tell the two apart. Codes with no entry here, such
     * as KEYCODE_HOME, also come out as 0. When adding a key, choose a value no other entry uses,
     * or the two keys become indistinguishable downstream.
     */
    private val keyCodeMap = hashMapOf(
        // KEYCODE_UNKNOWN
        KeyEvent.KEYCODE_UNKNOWN to 0,
        // KEYCODE_SOFT_LEFT
        KeyEvent.KEYCODE_SOFT_LEFT to 1001,
        // KEYCODE_SOFT_RIGHT
        KeyEvent.KEYCODE_SOFT_RIGHT to 1002,
        // KEYCODE_BACK
        KeyEvent.KEYCODE_BACK to 1004,
        // KEYCODE_CALL
        KeyEvent.KEYCODE_CALL to 1005,
        // KEYCODE_ENDCALL
        KeyEvent.KEYCODE_ENDCALL to 1006,
        // KEYCODE_0
        KeyEvent.KEYCODE_0 to 1007,
        // KEYCODE_1
        KeyEvent.KEYCODE_1 to 1008,
        // KEYCODE_2
        KeyEvent.KEYCODE_2 to 1009,
        // KEYCODE_3
        KeyEvent.KEYCODE_3 to 1010,
        // KEYCODE_4
        KeyEvent.KEYCODE_4 to 1011,
        // KEYCODE_5
        KeyEvent.KEYCODE_5 to 1012,
        // KEYCODE_6
        KeyEvent.KEYCODE_6 to 1013,
        // KEYCODE_7
        KeyEvent.KEYCODE_7 to 1014,
        // KEYCODE_8
        KeyEvent.KEYCODE_8 to 1015,
        // KEYCODE_9
        KeyEvent.KEYCODE_9 to 1016,
        // KEYCODE_STAR
        KeyEvent.KEYCODE_STAR to 1017,
        // KEYCODE_POUND
        KeyEvent.KEYCODE_POUND to 1018,
        // KEYCODE_DPAD_UP
        KeyEvent.KEYCODE_DPAD_UP to 1019,
        // KEYCODE_DPAD_DOWN
        KeyEvent.KEYCODE_DPAD_DOWN to 1020,
        // KEYCODE_DPAD_LEFT
        KeyEvent.KEYCODE_DPAD_LEFT to 1021,
        // KEYCODE_DPAD_RIGHT
        KeyEvent.KEYCODE_DPAD_RIGHT to 1022,
        // KEYCODE_DPAD_CENTER
        KeyEvent.KEYCODE_DPAD_CENTER to 1023,
        // KEYCODE_VOLUME_UP
        KeyEvent.KEYCODE_VOLUME_UP to 1024,
        // KEYCODE_VOLUME_DOWN
        KeyEvent.KEYCODE_VOLUME_DOWN to 1025,
        // KEYCODE_POWER
        KeyEvent.KEYCODE_POWER to 1026,
        // KEYCODE_CAMERA
        KeyEvent.KEYCODE_CAMERA to 1027,
        // KEYCODE_CLEAR
        KeyEvent.KEYCODE_CLEAR to 1028,
        // KEYCODE_A
        KeyEvent.KEYCODE_A to 1029,
        // KEYCODE_B
        KeyEvent.KEYCODE_B to 1030,
        // KEYCODE_C
        KeyEvent.KEYCODE_C to 1031,
        // KEYCODE_D
        KeyEvent.KEYCODE_D to 1032,
        // KEYCODE_E
        KeyEvent.KEYCODE_E to 1033,
        // KEYCODE_F
        KeyEvent.KEYCODE_F to 1034,
        // KEYCODE_G
        KeyEvent.KEYCODE_G to 1035,
        // KEYCODE_H
        KeyEvent.KEYCODE_H to 1036,
        // KEYCODE_I
        KeyEvent.KEYCODE_I to 1037,
        // KEYCODE_J
        KeyEvent.KEYCODE_J to 1038,
        // KEYCODE_K
        KeyEvent.KEYCODE_K to 1039,
        // KEYCODE_L
        KeyEvent.KEYCODE_L to 1040,
        // KEYCODE_M
        KeyEvent.KEYCODE_M to 1041,
        // KEYCODE_N
        KeyEvent.KEYCODE_N to 1042,
        // KEYCODE_O
        KeyEvent.KEYCODE_O to 1043,
        // KEYCODE_P
        KeyEvent.KEYCODE_P to 1044,
        // KEYCODE_Q
        KeyEvent.KEYCODE_Q to 1045,
        // KEYCODE_R
        KeyEvent.KEYCODE_R to 1046,
        // KEYCODE_S
        KeyEvent.KEYCODE_S to 1047,
        // KEYCODE_T
        KeyEvent.KEYCODE_T to 1048,
        // KEYCODE_U
        KeyEvent.KEYCODE_U to 1049,
        // KEYCODE_V
        KeyEvent.KEYCODE_V to 1050,
        // KEYCODE_W
        KeyEvent.KEYCODE_W to 1051,
        // KEYCODE_X
        KeyEvent.KEYCODE_X to 1052,
        // KEYCODE_Y
        KeyEvent.KEYCODE_Y to 1053,
        // KEYCODE_Z
        KeyEvent.KEYCODE_Z to 1054,
        // KEYCODE_COMMA
        KeyEvent.KEYCODE_COMMA to 1055,
        // KEYCODE_PERIOD
        KeyEvent.KEYCODE_PERIOD to 1056,
        // KEYCODE_ALT_LEFT
        KeyEvent.KEYCODE_ALT_LEFT to 1057,
        // KEYCODE_ALT_RIGHT
        KeyEvent.KEYCODE_ALT_RIGHT to 1058,
        // KEYCODE_SHIFT_LEFT
        KeyEvent.KEYCODE_SHIFT_LEFT to 1059,
        // KEYCODE_SHIFT_RIGHT
        KeyEvent.KEYCODE_SHIFT_RIGHT to 1060,
        // KEYCODE_TAB
        KeyEvent.KEYCODE_TAB to 1061,
        // KEYCODE_SPACE
        KeyEvent.KEYCODE_SPACE to 1062,
        // KEYCODE_SYM
        KeyEvent.KEYCODE_SYM to 1063,
        // KEYCODE_EXPLORER
        KeyEvent.KEYCODE_EXPLORER to 1064,
        // KEYCODE_ENVELOPE
        KeyEvent.KEYCODE_ENVELOPE to 1065,
        // KEYCODE_ENTER
        KeyEvent.KEYCODE_ENTER to 1066,
        // KEYCODE_DEL
        KeyEvent.KEYCODE_DEL to 1067,
        // KEYCODE_GRAVE
        KeyEvent.KEYCODE_GRAVE to 1068,
        // KEYCODE_MINUS
        KeyEvent.KEYCODE_MINUS to 1069,
        // KEYCODE_EQUALS
        KeyEvent.KEYCODE_EQUALS to 1070,
        // KEYCODE_LEFT_BRACKET
        KeyEvent.KEYCODE_LEFT_BRACKET to 1071,
        // KEYCODE_RIGHT_BRACKET
        KeyEvent.KEYCODE_RIGHT_BRACKET to 1072,
        // KEYCODE_BACKSLASH
        KeyEvent.KEYCODE_BACKSLASH to 1073,
        // KEYCODE_SEMICOLON
        KeyEvent.KEYCODE_SEMICOLON to 1074,
        // KEYCODE_APOSTROPHE
        KeyEvent.KEYCODE_APOSTROPHE to 1075,
        // KEYCODE_SLASH
        KeyEvent.KEYCODE_SLASH to 1076,
        // KEYCODE_AT
        KeyEvent.KEYCODE_AT to 1077,
        // KEYCODE_NUM
        KeyEvent.KEYCODE_NUM to 1078,
        // KEYCODE_HEADSETHOOK
        KeyEvent.KEYCODE_HEADSETHOOK to 1079,
        // KEYCODE_FOCUS
        KeyEvent.KEYCODE_FOCUS to 1080,
        // KEYCODE_PLUS
        KeyEvent.KEYCODE_PLUS to 1081,
        // KEYCODE_MENU
        KeyEvent.KEYCODE_MENU to 1082,
        // KEYCODE_NOTIFICATION
        KeyEvent.KEYCODE_NOTIFICATION to 1083,
        // KEYCODE_SEARCH
        KeyEvent.KEYCODE_SEARCH to 1084,
        // KEYCODE_MEDIA_PLAY_PAUSE
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE to 1085,
        // KEYCODE_MEDIA_STOP
        KeyEvent.KEYCODE_MEDIA_STOP to 1086,
        // KEYCODE_MEDIA_NEXT
        KeyEvent.KEYCODE_MEDIA_NEXT to 1087,
        // KEYCODE_MEDIA_PREVIOUS
        KeyEvent.KEYCODE_MEDIA_PREVIOUS to 1088,
        // KEYCODE_MEDIA_REWIND
        KeyEvent.KEYCODE_MEDIA_REWIND to 1089,
        // KEYCODE_MEDIA_FAST_FORWARD
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD to 1090,
        // KEYCODE_MUTE
        KeyEvent.KEYCODE_MUTE to 1091,
        // KEYCODE_PAGE_UP
        KeyEvent.KEYCODE_PAGE_UP to 1092,
        // KEYCODE_PAGE_DOWN
        KeyEvent.KEYCODE_PAGE_DOWN to 1093,
        // KEYCODE_PICTSYMBOLS
        KeyEvent.KEYCODE_PICTSYMBOLS to 1094,
        // KEYCODE_SWITCH_CHARSET
        KeyEvent.KEYCODE_SWITCH_CHARSET to 1095,
        // KEYCODE_BUTTON_A
        KeyEvent.KEYCODE_BUTTON_A to 1096,
        // KEYCODE_BUTTON_B
        KeyEvent.KEYCODE_BUTTON_B to 1097,
        // KEYCODE_BUTTON_C
        KeyEvent.KEYCODE_BUTTON_C to 1098,
        // KEYCODE_BUTTON_X
        KeyEvent.KEYCODE_BUTTON_X to 1099,
        // KEYCODE_BUTTON_Y
        KeyEvent.KEYCODE_BUTTON_Y to 1100,
        // KEYCODE_BUTTON_Z
        KeyEvent.KEYCODE_BUTTON_Z to 1101,
        // KEYCODE_BUTTON_L1
        KeyEvent.KEYCODE_BUTTON_L1 to 1102,
        // KEYCODE_BUTTON_R1
        KeyEvent.KEYCODE_BUTTON_R1 to 1103,
        // KEYCODE_BUTTON_L2
        KeyEvent.KEYCODE_BUTTON_L2 to 1104,
        // KEYCODE_BUTTON_R2
        KeyEvent.KEYCODE_BUTTON_R2 to 1105,
        // KEYCODE_BUTTON_THUMBL
        KeyEvent.KEYCODE_BUTTON_THUMBL to 1106,
        // KEYCODE_BUTTON_THUMBR
        KeyEvent.KEYCODE_BUTTON_THUMBR to 1107,
        // KEYCODE_BUTTON_START
        KeyEvent.KEYCODE_BUTTON_START to 1108,
        // KEYCODE_BUTTON_SELECT
        KeyEvent.KEYCODE_BUTTON_SELECT to 1109,
        // KEYCODE_BUTTON_MODE
        KeyEvent.KEYCODE_BUTTON_MODE to 1110,
        // KEYCODE_ESCAPE
        KeyEvent.KEYCODE_ESCAPE to 1111,
        // KEYCODE_FORWARD_DEL
        KeyEvent.KEYCODE_FORWARD_DEL to 1112,
        // KEYCODE_CTRL_LEFT
        KeyEvent.KEYCODE_CTRL_LEFT to 1113,
        // KEYCODE_CTRL_RIGHT
        KeyEvent.KEYCODE_CTRL_RIGHT to 1114,
        // KEYCODE_CAPS_LOCK
        KeyEvent.KEYCODE_CAPS_LOCK to 1115,
        // KEYCODE_SCROLL_LOCK
        KeyEvent.KEYCODE_SCROLL_LOCK to 1116,
        // KEYCODE_META_LEFT
        KeyEvent.KEYCODE_META_LEFT to 1117,
        // KEYCODE_META_RIGHT
        KeyEvent.KEYCODE_META_RIGHT to 1118,
        // KEYCODE_FUNCTION
        KeyEvent.KEYCODE_FUNCTION to 1119,
        // KEYCODE_SYSRQ
        KeyEvent.KEYCODE_SYSRQ to 1120,
        // KEYCODE_BREAK
        KeyEvent.KEYCODE_BREAK to 1121,
        // KEYCODE_MOVE_HOME
        KeyEvent.KEYCODE_MOVE_HOME to 1122,
        // KEYCODE_MOVE_END
        KeyEvent.KEYCODE_MOVE_END to 1123,
        // KEYCODE_INSERT
        KeyEvent.KEYCODE_INSERT to 1124,
        // KEYCODE_FORWARD
        KeyEvent.KEYCODE_FORWARD to 1125,
        // KEYCODE_MEDIA_PLAY
        KeyEvent.KEYCODE_MEDIA_PLAY to 1126,
        // KEYCODE_MEDIA_PAUSE
        KeyEvent.KEYCODE_MEDIA_PAUSE to 1127,
        // KEYCODE_MEDIA_CLOSE
        KeyEvent.KEYCODE_MEDIA_CLOSE to 1128,
        // KEYCODE_MEDIA_EJECT
        KeyEvent.KEYCODE_MEDIA_EJECT to 1129,
        // KEYCODE_MEDIA_RECORD
        KeyEvent.KEYCODE_MEDIA_RECORD to 1130,
        // KEYCODE_F1
        KeyEvent.KEYCODE_F1 to 1131,
        // KEYCODE_F2
        KeyEvent.KEYCODE_F2 to 1132,
        // KEYCODE_F3
        KeyEvent.KEYCODE_F3 to 1133,
        // KEYCODE_F4
        KeyEvent.KEYCODE_F4 to 1134,
        // KEYCODE_F5
        KeyEvent.KEYCODE_F5 to 1135,
        // KEYCODE_F6
        KeyEvent.KEYCODE_F6 to 1136,
        // KEYCODE_F7
        KeyEvent.KEYCODE_F7 to 1137,
        // KEYCODE_F8
        KeyEvent.KEYCODE_F8 to 1138,
        // KEYCODE_F9
        KeyEvent.KEYCODE_F9 to 1139,
        // KEYCODE_F10
        KeyEvent.KEYCODE_F10 to 1140,
        // KEYCODE_F11
        KeyEvent.KEYCODE_F11 to 1141,
        // KEYCODE_F12
        KeyEvent.KEYCODE_F12 to 1142,
        // KEYCODE_NUM_LOCK
        KeyEvent.KEYCODE_NUM_LOCK to 1143,
        // KEYCODE_NUMPAD_0
        KeyEvent.KEYCODE_NUMPAD_0 to 1144,
        // KEYCODE_NUMPAD_1
        KeyEvent.KEYCODE_NUMPAD_1 to 1145,
        // KEYCODE_NUMPAD_2
        KeyEvent.KEYCODE_NUMPAD_2 to 1146,
        // KEYCODE_NUMPAD_3
        KeyEvent.KEYCODE_NUMPAD_3 to 1147,
        // KEYCODE_NUMPAD_4
        KeyEvent.KEYCODE_NUMPAD_4 to 1148,
        // KEYCODE_NUMPAD_5
        KeyEvent.KEYCODE_NUMPAD_5 to 1149,
        // KEYCODE_NUMPAD_6
        KeyEvent.KEYCODE_NUMPAD_6 to 1150,
        // KEYCODE_NUMPAD_7
        KeyEvent.KEYCODE_NUMPAD_7 to 1151,
        // KEYCODE_NUMPAD_8
        KeyEvent.KEYCODE_NUMPAD_8 to 1152,
        // KEYCODE_NUMPAD_9
        KeyEvent.KEYCODE_NUMPAD_9 to 1153,
        // KEYCODE_NUMPAD_DIVIDE
        KeyEvent.KEYCODE_NUMPAD_DIVIDE to 1154,
        // KEYCODE_NUMPAD_MULTIPLY
        KeyEvent.KEYCODE_NUMPAD_MULTIPLY to 1155,
        // KEYCODE_NUMPAD_SUBTRACT
        KeyEvent.KEYCODE_NUMPAD_SUBTRACT to 1156,
        // KEYCODE_NUMPAD_ADD
        KeyEvent.KEYCODE_NUMPAD_ADD to 1157,
        // KEYCODE_NUMPAD_DOT
        KeyEvent.KEYCODE_NUMPAD_DOT to 1158,
        // KEYCODE_NUMPAD_COMMA
        KeyEvent.KEYCODE_NUMPAD_COMMA to 1159,
        // KEYCODE_NUMPAD_ENTER
        KeyEvent.KEYCODE_NUMPAD_ENTER to 1160,
        // KEYCODE_NUMPAD_EQUALS
        KeyEvent.KEYCODE_NUMPAD_EQUALS to 1161,
        // KEYCODE_NUMPAD_LEFT_PAREN
        KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN to 1162,
        // KEYCODE_NUMPAD_RIGHT_PAREN
        KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN to 1163,
        // KEYCODE_VOLUME_MUTE
        KeyEvent.KEYCODE_VOLUME_MUTE to 1164,
        // KEYCODE_INFO
        KeyEvent.KEYCODE_INFO to 1165,
        // KEYCODE_CHANNEL_UP
        KeyEvent.KEYCODE_CHANNEL_UP to 1166,
        // KEYCODE_CHANNEL_DOWN
        KeyEvent.KEYCODE_CHANNEL_DOWN to 1167,
        // KEYCODE_ZOOM_IN
        KeyEvent.KEYCODE_ZOOM_IN to 1168,
        // KEYCODE_ZOOM_OUT
        KeyEvent.KEYCODE_ZOOM_OUT to 1169,
        // KEYCODE_TV
        KeyEvent.KEYCODE_TV to 1170,
        // KEYCODE_WINDOW
        KeyEvent.KEYCODE_WINDOW to 1171,
        // KEYCODE_GUIDE
        KeyEvent.KEYCODE_GUIDE to 1172,
        // KEYCODE_DVR
        KeyEvent.KEYCODE_DVR to 1173,
        // KEYCODE_BOOKMARK
        KeyEvent.KEYCODE_BOOKMARK to 1174,
        // KEYCODE_CAPTIONS
        KeyEvent.KEYCODE_CAPTIONS to 1175,
        // KEYCODE_SETTINGS
        KeyEvent.KEYCODE_SETTINGS to 1176,
        // KEYCODE_TV_POWER
        KeyEvent.KEYCODE_TV_POWER to 1177,
        // KEYCODE_TV_INPUT
        KeyEvent.KEYCODE_TV_INPUT to 1178,
        // KEYCODE_STB_POWER
        KeyEvent.KEYCODE_STB_POWER to 1179,
        // KEYCODE_STB_INPUT
        KeyEvent.KEYCODE_STB_INPUT to 1180,
        // KEYCODE_AVR_POWER
        KeyEvent.KEYCODE_AVR_POWER to 1181,
        // KEYCODE_AVR_INPUT
        KeyEvent.KEYCODE_AVR_INPUT to 1182,
        // KEYCODE_PROG_RED
        KeyEvent.KEYCODE_PROG_RED to 1183,
        // KEYCODE_PROG_GREEN
        KeyEvent.KEYCODE_PROG_GREEN to 1184,
        // KEYCODE_PROG_YELLOW
        KeyEvent.KEYCODE_PROG_YELLOW to 1185,
        // KEYCODE_PROG_BLUE
        KeyEvent.KEYCODE_PROG_BLUE to 1186,
        // KEYCODE_APP_SWITCH
        KeyEvent.KEYCODE_APP_SWITCH to 1187,
        // KEYCODE_BUTTON_1
        KeyEvent.KEYCODE_BUTTON_1 to 1188,
        // KEYCODE_BUTTON_2
        KeyEvent.KEYCODE_BUTTON_2 to 1189,
        // KEYCODE_BUTTON_3
        KeyEvent.KEYCODE_BUTTON_3 to 1190,
        // KEYCODE_BUTTON_4
        KeyEvent.KEYCODE_BUTTON_4 to 1191,
        // KEYCODE_BUTTON_5
        KeyEvent.KEYCODE_BUTTON_5 to 1192,
        // KEYCODE_BUTTON_6
        KeyEvent.KEYCODE_BUTTON_6 to 1193,
        // KEYCODE_BUTTON_7
        KeyEvent.KEYCODE_BUTTON_7 to 1194,
        // KEYCODE_BUTTON_8
        KeyEvent.KEYCODE_BUTTON_8 to 1195,
        // KEYCODE_BUTTON_9
        KeyEvent.KEYCODE_BUTTON_9 to 1196,
        // KEYCODE_BUTTON_10
        KeyEvent.KEYCODE_BUTTON_10 to 1197,
        // KEYCODE_BUTTON_11
        KeyEvent.KEYCODE_BUTTON_11 to 1198,
        // KEYCODE_BUTTON_12
        KeyEvent.KEYCODE_BUTTON_12 to 1199,
        // KEYCODE_BUTTON_13
        KeyEvent.KEYCODE_BUTTON_13 to 1200,
        // KEYCODE_BUTTON_14
        KeyEvent.KEYCODE_BUTTON_14 to 1201,
        // KEYCODE_BUTTON_15
        KeyEvent.KEYCODE_BUTTON_15 to 1202,
        // KEYCODE_BUTTON_16
        KeyEvent.KEYCODE_BUTTON_16 to 1203,
        // KEYCODE_LANGUAGE_SWITCH
        KeyEvent.KEYCODE_LANGUAGE_SWITCH to 1204,
        // KEYCODE_MANNER_MODE
        KeyEvent.KEYCODE_MANNER_MODE to 1205,
        // KEYCODE_3D_MODE
        KeyEvent.KEYCODE_3D_MODE to 1206,
        // KEYCODE_CONTACTS
        KeyEvent.KEYCODE_CONTACTS to 1207,
        // KEYCODE_CALENDAR
        KeyEvent.KEYCODE_CALENDAR to 1208,
        // KEYCODE_MUSIC
        KeyEvent.KEYCODE_MUSIC to 1209,
        // KEYCODE_CALCULATOR
        KeyEvent.KEYCODE_CALCULATOR to 1210,
        // KEYCODE_ZENKAKU_HANKAKU
        KeyEvent.KEYCODE_ZENKAKU_HANKAKU to 1211,
        // KEYCODE_EISU
        KeyEvent.KEYCODE_EISU to 1212,
        // KEYCODE_MUHENKAN
        KeyEvent.KEYCODE_MUHENKAN to 1213,
        // KEYCODE_HENKAN
        KeyEvent.KEYCODE_HENKAN to 1214,
        // KEYCODE_KATAKANA_HIRAGANA
        KeyEvent.KEYCODE_KATAKANA_HIRAGANA to 1215,
        // KEYCODE_YEN
        KeyEvent.KEYCODE_YEN to 1216,
        // KEYCODE_RO
        KeyEvent.KEYCODE_RO to 1217,
        // KEYCODE_KANA
        KeyEvent.KEYCODE_KANA to 1218,
        // KEYCODE_ASSIST
        KeyEvent.KEYCODE_ASSIST to 1219,
        // KEYCODE_BRIGHTNESS_DOWN
        KeyEvent.KEYCODE_BRIGHTNESS_DOWN to 1220,
        // KEYCODE_BRIGHTNESS_UP
        KeyEvent.KEYCODE_BRIGHTNESS_UP to 1221,
        // KEYCODE_MEDIA_AUDIO_TRACK
        KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK to 1222,
        // KEYCODE_SLEEP
        KeyEvent.KEYCODE_SLEEP to 1223,
        // KEYCODE_WAKEUP
        KeyEvent.KEYCODE_WAKEUP to 1224,
        // KEYCODE_PAIRING
        KeyEvent.KEYCODE_PAIRING to 1225,
        // KEYCODE_MEDIA_TOP_MENU
        KeyEvent.KEYCODE_MEDIA_TOP_MENU to 1226,
        // KEYCODE_11
        KeyEvent.KEYCODE_11 to 1227,
        // KEYCODE_12
        KeyEvent.KEYCODE_12 to 1228,
        // KEYCODE_LAST_CHANNEL
        KeyEvent.KEYCODE_LAST_CHANNEL to 1229,
        // KEYCODE_TV_DATA_SERVICE
        KeyEvent.KEYCODE_TV_DATA_SERVICE to 1230,
        // KEYCODE_VOICE_ASSIST
        KeyEvent.KEYCODE_VOICE_ASSIST to 1231,
        // KEYCODE_TV_RADIO_SERVICE
        KeyEvent.KEYCODE_TV_RADIO_SERVICE to 1232,
        // KEYCODE_TV_TELETEXT
        KeyEvent.KEYCODE_TV_TELETEXT to 1233,
        // KEYCODE_TV_NUMBER_ENTRY
        KeyEvent.KEYCODE_TV_NUMBER_ENTRY to 1234,
        // KEYCODE_TV_TERRESTRIAL_ANALOG
        KeyEvent.KEYCODE_TV_TERRESTRIAL_ANALOG to 1235,
        // KEYCODE_TV_TERRESTRIAL_DIGITAL
        KeyEvent.KEYCODE_TV_TERRESTRIAL_DIGITAL to 1236,
        // KEYCODE_TV_SATELLITE
        KeyEvent.KEYCODE_TV_SATELLITE to 1237,
        // KEYCODE_TV_SATELLITE_BS
        KeyEvent.KEYCODE_TV_SATELLITE_BS to 1238,
        // KEYCODE_TV_SATELLITE_CS
        KeyEvent.KEYCODE_TV_SATELLITE_CS to 1239,
        // KEYCODE_TV_SATELLITE_SERVICE
        KeyEvent.KEYCODE_TV_SATELLITE_SERVICE to 1240,
        // KEYCODE_TV_NETWORK
        KeyEvent.KEYCODE_TV_NETWORK to 1241,
        // KEYCODE_TV_ANTENNA_CABLE
        KeyEvent.KEYCODE_TV_ANTENNA_CABLE to 1242,
        // KEYCODE_TV_INPUT_HDMI_1
        KeyEvent.KEYCODE_TV_INPUT_HDMI_1 to 1243,
        // KEYCODE_TV_INPUT_HDMI_2
        KeyEvent.KEYCODE_TV_INPUT_HDMI_2 to 1244,
        // KEYCODE_TV_INPUT_HDMI_3
        KeyEvent.KEYCODE_TV_INPUT_HDMI_3 to 1245,
        // KEYCODE_TV_INPUT_HDMI_4
        KeyEvent.KEYCODE_TV_INPUT_HDMI_4 to 1246,
        // KEYCODE_TV_INPUT_COMPOSITE_1
        KeyEvent.KEYCODE_TV_INPUT_COMPOSITE_1 to 1247,
        // KEYCODE_TV_INPUT_COMPOSITE_2
        KeyEvent.KEYCODE_TV_INPUT_COMPOSITE_2 to 1248,
        // KEYCODE_TV_INPUT_COMPONENT_1
        KeyEvent.KEYCODE_TV_INPUT_COMPONENT_1 to 1249,
        // KEYCODE_TV_INPUT_COMPONENT_2
        KeyEvent.KEYCODE_TV_INPUT_COMPONENT_2 to 1250,
        // KEYCODE_TV_INPUT_VGA_1
        KeyEvent.KEYCODE_TV_INPUT_VGA_1 to 1251,
        // KEYCODE_TV_AUDIO_DESCRIPTION
        KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION to 1252,
        // KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP
        KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP to 1253,
        // KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN
        KeyEvent.KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN to 1254,
        // KEYCODE_TV_ZOOM_MODE
        KeyEvent.KEYCODE_TV_ZOOM_MODE to 1255,
        // KEYCODE_TV_CONTENTS_MENU
        KeyEvent.KEYCODE_TV_CONTENTS_MENU to 1256,
        // KEYCODE_TV_MEDIA_CONTEXT_MENU
        KeyEvent.KEYCODE_TV_MEDIA_CONTEXT_MENU to 1257,
        // KEYCODE_TV_TIMER_PROGRAMMING
        KeyEvent.KEYCODE_TV_TIMER_PROGRAMMING to 1258,
        // KEYCODE_HELP
        KeyEvent.KEYCODE_HELP to 1259,
    )

    /**
     * Runs after the keyCodeMap initializer because Kotlin runs property initializers and init
     * blocks in the order they appear. If this block were moved above the property, keyCodeMap
     * would still be null here. The version checks are independent and cumulative. On a TIRAMISU
     * device all six blocks run; on an M device only the first one does.
     */
    init {
        // Adds codes the platform defines from M onward; below M these keys are absent from the
        // table and map to 0. Their values 1260–1263 and 1272–1275 leave a gap that the N block
        // partly fills, with 1264 used by no entry. Values therefore are not grouped by platform
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // putAll with a list of pairs inserts each pair in turn. None of these keys is in the
            // base table, so nothing is replaced and the table grows by eight.
            keyCodeMap.putAll(
                listOf(
                    // KEYCODE_NAVIGATE_PREVIOUS
                    KeyEvent.KEYCODE_NAVIGATE_PREVIOUS to 1260,
                    // KEYCODE_NAVIGATE_NEXT
                    KeyEvent.KEYCODE_NAVIGATE_NEXT to 1261,
                    // KEYCODE_NAVIGATE_IN
                    KeyEvent.KEYCODE_NAVIGATE_IN to 1262,
                    // KEYCODE_NAVIGATE_OUT
                    KeyEvent.KEYCODE_NAVIGATE_OUT to 1263,
                    // KEYCODE_MEDIA_SKIP_FORWARD
                    KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD to 1272,
                    // KEYCODE_MEDIA_SKIP_BACKWARD
                    KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD to 1273,
                    // KEYCODE_MEDIA_STEP_FORWARD
                    KeyEvent.KEYCODE_MEDIA_STEP_FORWARD to 1274,
                    // KEYCODE_MEDIA_STEP_BACKWARD
                    KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD to 1275,
                )
            )
        }
        // From N: stem buttons, the four diagonal D-pad directions, KEYCODE_SOFT_SLEEP and cut,
        // copy and paste. On an N device both this block and the M block have run, so
        // KEYCODE_DPAD_UP_LEFT gives 1268, while on an M device the same key gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Eleven new keys, none present earlier, so these pairs only add to the table and
            // leave the M entries untouched.
            keyCodeMap.putAll(
                listOf(
                    // KEYCODE_STEM_1
                    KeyEvent.KEYCODE_STEM_1 to 1265,
                    // KEYCODE_STEM_2
                    KeyEvent.KEYCODE_STEM_2 to 1266,
                    // KEYCODE_STEM_3
                    KeyEvent.KEYCODE_STEM_3 to 1267,
                    // KEYCODE_DPAD_UP_LEFT
                    KeyEvent.KEYCODE_DPAD_UP_LEFT to 1268,
                    // KEYCODE_DPAD_DOWN_LEFT
                    KeyEvent.KEYCODE_DPAD_DOWN_LEFT to 1269,
                    // KEYCODE_DPAD_UP_RIGHT
                    KeyEvent.KEYCODE_DPAD_UP_RIGHT to 1270,
                    // KEYCODE_DPAD_DOWN_RIGHT
                    KeyEvent.KEYCODE_DPAD_DOWN_RIGHT to 1271,
                    // KEYCODE_SOFT_SLEEP
                    KeyEvent.KEYCODE_SOFT_SLEEP to 1276,
                    // KEYCODE_CUT
                    KeyEvent.KEYCODE_CUT to 1277,
                    // KEYCODE_COPY
                    KeyEvent.KEYCODE_COPY to 1278,
                    // KEYCODE_PASTE
                    KeyEvent.KEYCODE_PASTE to 1279,
                )
            )
        }
        // From N_MR1: the four system navigation directions as 1280–1283, continuing directly
        // after the N block's highest value, 1279.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            keyCodeMap.putAll(
                listOf(
                    // KEYCODE_SYSTEM_NAVIGATION_UP
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP to 1280,
                    // KEYCODE_SYSTEM_NAVIGATION_DOWN
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN to 1281,
                    // KEYCODE_SYSTEM_NAVIGATION_LEFT
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT to 1282,
                    // KEYCODE_SYSTEM_NAVIGATION_RIGHT
                    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT to 1283,
                )
            )
        }
        // From P: KEYCODE_ALL_APPS and KEYCODE_REFRESH as 1284 and 1285. There is no block for O,
        // so a device at O ends up with the base, M, N and N_MR1 entries only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyCodeMap.putAll(
                listOf(
                    // KEYCODE_ALL_APPS
                    KeyEvent.KEYCODE_ALL_APPS to 1284,
                    // KEYCODE_REFRESH
                    KeyEvent.KEYCODE_REFRESH to 1285,
                )
            )
        }
        // From Q: thumbs up, thumbs down and profile switch as 1286–1288. No block exists for R or
        // S, so devices at those levels see the same table as Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            keyCodeMap.putAll(
                listOf(
                    // KEYCODE_THUMBS_UP
                    KeyEvent.KEYCODE_THUMBS_UP to 1286,
                    // KEYCODE_THUMBS_DOWN
                    KeyEvent.KEYCODE_THUMBS_DOWN to 1287,
                    // KEYCODE_PROFILE_SWITCH
                    KeyEvent.KEYCODE_PROFILE_SWITCH to 1288,
                )
            )
        }
        // From TIRAMISU: sixteen app keys in three groups (video, featured, demo), numbered 1289
        // to 1304 in listing order. Devices from Q through S skip this block and report every one
        // of these codes as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Unlike the earlier blocks these pairs carry no per-entry comments; the constant
            // names already identify each key.
            keyCodeMap.putAll(
                listOf(
                    KeyEvent.KEYCODE_VIDEO_APP_1 to 1289,
                    KeyEvent.KEYCODE_VIDEO_APP_2 to 1290,
                    KeyEvent.KEYCODE_VIDEO_APP_3 to 1291,
                    KeyEvent.KEYCODE_VIDEO_APP_4 to 1292,
                    KeyEvent.KEYCODE_VIDEO_APP_5 to 1293,
                    KeyEvent.KEYCODE_VIDEO_APP_6 to 1294,
                    KeyEvent.KEYCODE_VIDEO_APP_7 to 1295,
                    KeyEvent.KEYCODE_VIDEO_APP_8 to 1296,
                    KeyEvent.KEYCODE_FEATURED_APP_1 to 1297,
                    KeyEvent.KEYCODE_FEATURED_APP_2 to 1298,
                    KeyEvent.KEYCODE_FEATURED_APP_3 to 1299,
                    KeyEvent.KEYCODE_FEATURED_APP_4 to 1300,
                    KeyEvent.KEYCODE_DEMO_APP_1 to 1301,
                    KeyEvent.KEYCODE_DEMO_APP_2 to 1302,
                    KeyEvent.KEYCODE_DEMO_APP_3 to 1303,
                    KeyEvent.KEYCODE_DEMO_APP_4 to 1304,
                )
            )
        }
    }

    // Key codes without an entry are reported as 0.
    private fun mapKeyCode(keyCode: Int): Int {
        // The lookup is a plain hash read, so it accepts any Int without throwing, including
        // negative or made-up codes, which simply find nothing. For example, KEYCODE_DPAD_CENTER
        // finds 1023. KEYCODE_STEM_1 finds 1265 on N or later but 0 below N, because that block
        // never ran. KEYCODE_UNKNOWN finds its own entry, which is also 0.
        return keyCodeMap[keyCode] ?: 0
    }

    /**
     * Only the key code and action are carried. Meta state, repeat count, scan code and source
     * device are dropped, so Shift+A and plain A produce the same map. The event is only read,
     * never modified.
     */
    fun toVariant(event: KeyEvent): Variant {
        // key_code holds the renumbered code, while action holds event.action exactly as the
        // platform reported it, with no mapping applied. For example, pressing A gives key_code
        // 1029 with action 0 (ACTION_DOWN), and releasing it gives 1029 with action 1 (ACTION_UP).
        // The value returned is the variant property of ofMap's result, not that result itself.
        return Variant.ofMap(mapOf(
            "key_code" to mapKeyCode(event.keyCode),
            "action" to event.action,
        )).variant
    }
}
