/*
 * Provides one shared lookup from asset path strings to Long values, built once when the class is
 * first loaded. The static initializer fills the map, and every caller of getResourceSizes
 * receives that same map, so there is no per-call state. The only ordering requirement is class
 * initialization, which the JVM completes before the first access to INSTANCE or to the getter.
 */
package com.tencent.wemeet.sdk;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/* Expected sizes of the bundled raw assets, keyed by asset path. */
public final class CommunicateCtrl {
    /**
     * Singleton accessed from Java code. Static initialization creates it before resourceSizes is
     * assigned, which is harmless because the constructor reads nothing.
     */
    public static final CommunicateCtrl INSTANCE = new CommunicateCtrl();
    /**
     * Final and set only in the static block, so the reference never changes after class
     * initialization. The keys are asset paths and the values are the Long numbers listed there.
     */
    private static final Map<String, Long> resourceSizes;

    /**
     * Private so that INSTANCE stays the only instance this class creates.
     */
    private CommunicateCtrl() {
    }

    /**
     * Returns the shared map itself, not a copy. For example, get("raw/tasks.config.json") yields
     * 64L, while a path that is not listed yields null, so callers must handle that null before
     * unboxing to a primitive.
     */
    public final Map<String, Long> getResourceSizes() {
        return resourceSizes;
    }

    static {
        // Kotlin's mapOf with several pairs keeps the order given, so iteration follows this
        // listing from the largest value (1048576 for raw/whitening.bin) down to the smallest (64
        // for raw/tasks.config.json). Some values repeat: raw/humansegment_android/model.bin and
        // model_hv.bin both map to 207756, and both common_config.json entries map to 149. If a
        // key were listed twice, mapOf would keep the later value.
        resourceSizes = MapsKt.mapOf(TuplesKt.to("raw/whitening.bin", 1048576L), TuplesKt.to("raw/penguins_encoder.bin", 1013052L), TuplesKt.to("raw/penguins_decoder.bin", 1012820L), TuplesKt.to("raw/gruplus_enh_16k.bin", 587984L), TuplesKt.to("raw/cSENN_finetuned.bin", 506908L), TuplesKt.to("raw/ringing.mp3", 495793L), TuplesKt.to("raw/NISQA_arm64_int8.bin", 458148L), TuplesKt.to("raw/video_filter_chunzhen.png", 309860L), TuplesKt.to("raw/video_filter_bailan.png", 246211L), TuplesKt.to("raw/video_filter_yuanqi.png", 241405L), TuplesKt.to("raw/cplc.bin", 225976L), TuplesKt.to("raw/humansegment_android/model.bin", 207756L), TuplesKt.to("raw/humansegment_android/model_hv.bin", 207756L), TuplesKt.to("raw/gru_16k.bin", 207255L), TuplesKt.to("raw/video_filter_xiangfen.png", 206520L), TuplesKt.to("raw/video_filter_yunshang.png", 199953L), TuplesKt.to("raw/BLSTM_int8.bin", 178744L), TuplesKt.to("raw/video_filter_chaotuo.png", 171670L), TuplesKt.to("raw/video_filter_yinghong.png", 169371L), TuplesKt.to("raw/ringing_short.mp3", 129283L), TuplesKt.to("raw/video_filter_normal.png", 123822L), TuplesKt.to("raw/move_to_waiting_room_EN.wav", 98240L), TuplesKt.to("raw/move_to_meeting_room_CN.wav", 95040L), TuplesKt.to("raw/humansegment_android/model.json.en2", 93432L), TuplesKt.to("raw/humansegment_android/model_hv.json.en2", 93432L), TuplesKt.to("raw/move_to_meeting_room_EN.wav", 87040L), TuplesKt.to("raw/move_to_waiting_room_CN.wav", 85120L), TuplesKt.to("raw/grulite_micoff_16k.bin", 78443L), TuplesKt.to("raw/nbsr.json", 69609L), TuplesKt.to("raw/multi_device_join_meeting_sound.wav", 53070L), TuplesKt.to("raw/penguins_encoder.json.en", 50768L), TuplesKt.to("raw/nbsr_int8_table.json", 47401L), TuplesKt.to("raw/penguins_decoder.json.en", 46976L), TuplesKt.to("raw/nbsr_int8.bin", 46276L), TuplesKt.to("raw/grulite_howling_16k.bin", 35570L), TuplesKt.to("raw/meeting_short_prompt_audio.wav", 35154L), TuplesKt.to("raw/xnn_bizcfg_android.lua.en2", 22280L), TuplesKt.to("raw/xcast.conf", 21585L), TuplesKt.to("raw/NISQA_arm64_int8_table.json", 19374L), TuplesKt.to("raw/yt_config_android.lua.en2", 17968L), TuplesKt.to("raw/BLSTM_int8_table.json", 14749L), TuplesKt.to("raw/cplc.json", 11804L), TuplesKt.to("raw/cSENN_finetuned.json", 9755L), TuplesKt.to("raw/xnn_corecfg_android.lua.en2", 9664L), TuplesKt.to("raw/lowlight/enlighten.json.en2", 8064L), TuplesKt.to("raw/NISQA_arm64_int8.json", 7152L), TuplesKt.to("raw/speaker_test_sound.mp3", 6885L), TuplesKt.to("raw/lowlight/enlighten.bin", 5452L), TuplesKt.to("raw/name_badge_res_corp/style_video_middle.json", 5073L), TuplesKt.to("raw/name_badge_res_corp/style.json", 4927L), TuplesKt.to("raw/name_badge_res/style_video_small.json", 4739L), TuplesKt.to("raw/name_badge_res/style_video_middle.json", 4528L), TuplesKt.to("raw/name_badge_res_corp/style_video_small.json", 4449L), TuplesKt.to("raw/name_badge_res/style.json", 4263L), TuplesKt.to("raw/name_badge_res_corp/style_audio.json", 4167L), TuplesKt.to("raw/BLSTM_int8.json.en", 3408L), TuplesKt.to("raw/video_filter_huaijiu.png", 3285L), TuplesKt.to("raw/name_badge_res/style_audio.json", 3246L), TuplesKt.to("raw/video_filter_rixi.png", 3224L), TuplesKt.to("raw/video_filter_landiao.png", 3198L), TuplesKt.to("raw/video_filter_langman.png", 3175L), TuplesKt.to("raw/video_filter_qingxin.png", 3112L), TuplesKt.to("raw/video_filter_fennen.png", 3062L), TuplesKt.to("raw/virtual_bkg_final_image.png", 3040L), TuplesKt.to("raw/video_filter_white.png", 3024L), TuplesKt.to("raw/video_filter_qingliang.png", 3016L), TuplesKt.to("raw/name_badge_res/thumbnail.png", 2912L), TuplesKt.to("raw/name_badge_res_corp/thumbnail.png", 2912L), TuplesKt.to("raw/video_filter_weimei.png", 2886L), TuplesKt.to("raw/name_badge_res/images/introduction_edit_icon_black.svg", 1032L), TuplesKt.to("raw/name_badge_res/images/introduction_edit_icon_white.svg", 1011L), TuplesKt.to("raw/meetlog_video_play.png", 650L), TuplesKt.to("raw/name_badge_res/default_mic.png", 384L), TuplesKt.to("raw/name_badge_res_corp/default_mic.png", 358L), TuplesKt.to("raw/name_badge_res/images/edit_white_hover.png", 339L), TuplesKt.to("raw/name_badge_res/images/edit_white_hover_new.png", 332L), TuplesKt.to("raw/name_badge_res_corp/images/edit_white_hover_new.png", 332L), TuplesKt.to("raw/name_badge_res/images/edit_blue_hover.png", 323L), TuplesKt.to("raw/name_badge_res_corp/images/edit_white_hover.png", 323L), TuplesKt.to("raw/name_badge_res_corp/images/edit_blue_hover.png", 315L), TuplesKt.to("raw/name_badge_res/images/edit_white_normal_new.png", 305L), TuplesKt.to("raw/name_badge_res_corp/images/edit_white_normal_new.png", 305L), TuplesKt.to("raw/name_badge_res/images/edit_white_hover_corp.png", 288L), TuplesKt.to("raw/name_badge_res/images/edit_blue_normal.png", 281L), TuplesKt.to("raw/name_badge_res/images/edit_white_normal.png", 271L), TuplesKt.to("raw/name_badge_res_corp/images/edit_blue_normal.png", 271L), TuplesKt.to("raw/name_badge_res_corp/images/edit_white_normal.png", 271L), TuplesKt.to("raw/name_badge_res/images/edit_blue_hover_corp.png", 254L), TuplesKt.to("raw/lowlight/config.json", 228L), TuplesKt.to("raw/humansegment_android/config.json", 218L), TuplesKt.to("raw/human_segment_model_config.xml", 218L), TuplesKt.to("raw/name_badge_res/images/edit_white_normal_corp.png", 150L), TuplesKt.to("raw/name_badge_res/images/edit_blue_normal_corp.png", 150L), TuplesKt.to("raw/name_badge_res/common_config.json", 149L), TuplesKt.to("raw/name_badge_res_corp/common_config.json", 149L), TuplesKt.to("raw/tasks.config.json", 64L));
    }
}
