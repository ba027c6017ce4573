/*
 * Selects the background and placement used by AiTordeDexStatusPopupWindow.
 */
package unnamed

/**
 * 当前同传弹窗类型
 */
enum class AiTordeDexStatusPopupStyle {
    AiStatus,

    /**
     * 人声激活过
     */
    VoiceActivate
}
