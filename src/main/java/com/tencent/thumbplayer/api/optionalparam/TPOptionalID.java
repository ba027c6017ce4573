/*
 * Declares a holder class of public string constants. Each is a fixed key that begins with
 * optional_id_, then a scope word, before or global, then a kind word such as bool, int, long,
 * float, string, object or queue, and the constant's name spells out the same words. The class has
 * no methods and no fields other than these constants, so nothing here reads, stores or checks a
 * value paired with a key. Any meaning comes from code that compares against these strings. Blank
 * lines split the constants into loose groups, and their order has no effect in the language.
 */
package com.tencent.thumbplayer.api.optionalparam;

/**
 * Every field is a static final String set from a literal, so Java treats it as a compile-time
 * constant and copies the text into each class that reads it. Changing a value here therefore
 * reaches a caller only once that caller is recompiled. The class is neither final nor given a
 * private constructor, so it can still be instantiated or extended, but an instance carries
 * nothing beyond the static constants.
 */
public class TPOptionalID {
    /**
     * Each value is the key text itself, and string keys match only by exact, case-sensitive
     * content. The values use lowercase letters, digits and underscores, so a caller that
     * upper-cases a key would no longer match it. A new constant needs a value distinct from every
     * other here, since two names sharing one value could not be told apart by anything keyed on
     * the string.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_STRICT_BUFFERING_STRATEGY = "optional_id_before_bool_enable_strict_buffering_strategy";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_DRM_EVENT_TRACKING = "optional_id_before_bool_enable_drm_event_tracking";
    public static final String OPTIONAL_ID_BEFORE_FLOAT_VIDEO_HIGH_FRAME_DROP_RATE_THRESHOLD = "optional_id_before_float_video_high_frame_drop_rate_threshold";
    public static final String OPTIONAL_ID_BEFORE_FLOAT_VIDEO_LOW_FRAMERATE_THRESHOLD = "optional_id_before_float_video_low_framerate_threshold";
    /**
     * Keys whose names end in MS, like this one, carry that suffix in the key text only. The class
     * converts nothing, so the number paired with such a key is whatever the caller supplies.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_FILTER_THRESHOLD_MS = "optional_id_before_long_buffering_filter_threshold_ms";
    public static final String OPTIONAL_ID_BEFORE_LONG_VIDEO_RENDER_MONITOR_PERIOD_MS = "optional_id_before_long_video_render_monitor_period_ms";
    public static final String OPTIONAL_ID_BEFORE_LONG_VIDEO_LARGE_RENDER_INTERVAL_THRESHOLD_MS = "optional_id_before_long_video_large_render_interval_threshold_ms";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_DROP_FRAME_BY_REFRESH_RATE = "optional_id_before_bool_enable_drop_frame_by_refresh_rate";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_VIDEO_ADAPTIVE_FRAMERATE = "optional_id_before_bool_enable_video_adaptive_framerate";
    public static final String OPTIONAL_ID_BEFORE_FLOAT_REDUCE_LATENCY_SPEED_UP_RATE = "optional_id_before_float_reduce_latency_speed_up_rate";
    public static final String OPTIONAL_ID_BEFORE_BOOL_RESET_DECODER_ON_PARAMETER_CHANGE = "optional_id_before_bool_reset_decoder_on_parameter_change";
    public static final String OPTIONAL_ID_BEFORE_BOOL_KEEP_ORIGINAL_PTS = "optional_id_before_bool_keep_original_pts";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AV_SYNC = "optional_id_before_bool_enable_av_sync";
    /**
     * The Deprecated annotation makes the compiler warn at each use of the constant below. The
     * field keeps its value and stays public, so existing code that names it still compiles and
     * still refers to the same string.
     */
    @Deprecated
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_USE_DRM_DECODER_UNTIL_FIRST_ENCRYPTED_PACKET = "optional_id_before_bool_enable_use_drm_decoder_until_first_encrypted_packet";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_MEDIACODEC_REUSE = "optional_id_before_bool_enable_mediacodec_reuse";
    public static final String OPTIONAL_ID_BEFORE_INT_VIDEO_DECODER_THREAD_PRIORITY = "optional_id_before_int_video_decoder_thread_priority";
    public static final String OPTIONAL_ID_BEFORE_BOOL_VIDEO_KEEP_MEDIA_CODEC_PTS = "optional_id_before_bool_video_keep_media_codec_pts";
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFER_PACKET_TOTAL_DURATION_MS = "optional_id_before_long_buffer_packet_total_duration_ms";
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_TIMEOUT_MS = "optional_id_before_long_buffering_timeout_ms";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_FFMPEG_HLS_VIDEO_CONTEXT_COPY_FIX = "optional_id_before_bool_enable_ffmpeg_hls_video_context_copy_fix";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_FFMPEG_LIVE_HLS_FIRST_SEGMENT_DISCONTINUITY_FIX = "optional_id_before_bool_enable_ffmpeg_live_hls_first_segment_discontinuity_fix";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_FIRST_FLUSH_EXTERNAL_TRACK_WHEN_SEEKING = "optional_id_before_bool_enable_first_flush_external_track_when_seeking";
    public static final String OPTIONAL_ID_BEFORE_INT_PLAYER_SCHEDULING_THREAD_PRIORITY = "optional_id_before_int_player_scheduling_thread_priority";
    /**
     * The keys from here through OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_ROTATION share the out_video
     * stem and the int kind word. The class attaches no default or range to them, so width, height
     * and rotation values are neither checked nor limited here.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_WIDTH = "optional_id_before_int_out_video_width";
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_HEIGHT = "optional_id_before_int_out_video_height";
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_ROTATION = "optional_id_before_int_out_video_rotation";
    /**
     * Unlike the int keys around it, the channel layout key carries the long kind word. The kind
     * word has to be read from each key rather than assumed from its group.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_OUT_AUDIO_CHANNEL_LAYOUT = "optional_id_before_long_out_audio_channel_layout";
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_SAMPLE_FORMAT = "optional_id_before_int_out_audio_sample_format";
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_NB_SAMPLES_PER_CHANNEL = "optional_id_before_int_out_audio_nb_samples_per_channel";
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_SAMPLE_RATE_HZ = "optional_id_before_int_out_audio_sample_rate_hz";
    /**
     * Keys with the queue kind word add a second word for the element kind, here int. The class
     * also uses queue_string and queue_long, and that element word is part of the exact text a
     * match depends on.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_SPECIAL_SEI_TYPES_CALLBACK = "optional_id_before_queue_int_special_sei_types_callback";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_REUSE_PLAYER = "optional_id_before_bool_enable_reuse_player";
    /**
     * A before-scoped key with the string kind word. The class stores only the key text, with no
     * path or default attached to it.
     */
    public static final String OPTIONAL_ID_BEFORE_STRING_AVS3_AUDIO_DECODER_MODEL_PATH = "optional_id_before_string_avs3_audio_decoder_model_path";
    public static final String OPTIONAL_ID_BEFORE_INT_AVS3_AUDIO_DECODER_THREAD_COUNT = "optional_id_before_int_avs3_audio_decoder_thread_count";
    public static final String OPTIONAL_ID_BEFORE_INT_DEMUXER_THREAD_PRIORITY = "optional_id_before_int_demuxer_thread_priority";
    public static final String OPTIONAL_ID_BEFORE_QUEUE_STRING_HLS_TAG_CALLBACK = "optional_id_before_queue_string_hls_tag_callback";
    /**
     * This key and the next both contain start_playing_time, one with the bool kind word and one
     * with long. They are separate strings, so matching one says nothing about the other.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_START_PLAYING_TIME_ACCURATE_SEEK = "optional_id_before_bool_start_playing_time_accurate_seek";
    public static final String OPTIONAL_ID_BEFORE_LONG_START_PLAYING_TIME_MS = "optional_id_before_long_start_playing_time_ms";
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_FOR_PLAYBACK_MS = "optional_id_before_long_buffering_for_playback_ms";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_NEW_FLV_SPECIAL_CONFIG_PARSE = "optional_id_before_bool_enable_new_flv_special_config_parse";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ALLOW_START_AFTER_BUFFERING_END_WHEN_SEEKING = "optional_id_before_bool_allow_start_after_buffering_end_when_seeking";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_IGNORE_VIDEO_STREAM_IN_COMMON_AUDIO_FORMATS = "optional_id_before_bool_enable_ignore_video_stream_in_common_audio_formats";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_SEGMENT_INTERNAL_SEEK_FIX = "optional_id_before_bool_enable_segment_internal_seek_fix";
    public static final String OPTIONAL_ID_BEFORE_BOOL_USE_DOWNLOAD_PROXY = "optional_id_before_bool_use_download_proxy";
    public static final String OPTIONAL_ID_BEFORE_BOOL_USE_PROXY_AUTHENTICATION = "optional_id_before_bool_use_proxy_authentication";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_RETRY_ORIGINAL_URL_WHEN_DOWNLOAD_PROXY_EXCEPTION_AND_CONNECT_REFUSED = "optional_id_before_bool_enable_retry_original_url_when_download_proxy_exception_and_connect_refused";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_WEBVTT_RESET_PLAYLIST_STATE = "optional_id_before_bool_enable_webvtt_reset_playlist_state";
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_AVSYNC_STRATEGY = "optional_id_before_int_audio_avsync_strategy";
    public static final String OPTIONAL_ID_BEFORE_BOOL_TREAT_SELECT_AUDIO_TRACK_FAILURE_AS_FATAL_ERROR = "optional_id_before_bool_treat_select_audio_track_failure_as_fatal_error";

    /**
     * The six keys starting here all contain android_mediaplayer right after their kind word.
     * Their kind words mix bool, int and long, so sharing a stem does not mean sharing a value
     * kind.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_IS_LIVE = "optional_id_before_bool_android_mediaplayer_is_live";
    public static final String OPTIONAL_ID_BEFORE_INT_ANDROID_MEDIAPLAYER_VIDEO_WIDTH = "optional_id_before_int_android_mediaplayer_video_width";
    public static final String OPTIONAL_ID_BEFORE_INT_ANDROID_MEDIAPLAYER_VIDEO_HEIGHT = "optional_id_before_int_android_mediaplayer_video_height";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_USE_CONFIGURED_VIDEO_WIDTH_HEIGHT = "optional_id_before_bool_android_mediaplayer_use_configured_video_width_height";
    public static final String OPTIONAL_ID_BEFORE_LONG_ANDROID_MEDIAPLAYER_VIDEO_DURATION_MS = "optional_id_before_long_android_mediaplayer_video_duration_ms";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_ALLOW_CHECK_BUFFERING_BY_POSITION = "optional_id_before_bool_android_mediaplayer_allow_check_buffering_by_position";

    /**
     * The queue_int keys in this group name a demuxer, video decoder, drm type, video renderer and
     * audio decoder. The dolby vision key between them carries bool, not the queue word.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_DEMUXER_TYPE = "optional_id_before_queue_int_demuxer_type";
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_VIDEO_DECODER_TYPE = "optional_id_before_queue_int_video_decoder_type";
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_DRM_TYPE_FOR_DISABLE_SECURE_COMPONENT = "optional_id_before_queue_int_drm_type_for_disable_secure_component";
    public static final String OPTIONAL_ID_BEFORE_BOOL_DISABLE_MEDIACODEC_DOLBY_VISION_COMPONENT = "optional_id_before_bool_disable_mediacodec_dolby_vision_component";
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_VIDEO_RENDERER_TYPE = "optional_id_before_queue_int_video_renderer_type";
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_AUDIO_DECODER_TYPE = "optional_id_before_queue_int_audio_decoder_type";

    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_AUDIO_RENDERER_TYPE = "optional_id_before_queue_int_audio_renderer_type";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_SPEED_FORCE_PROCESS = "optional_id_before_bool_enable_audio_speed_force_process";
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_DECODER_THREAD_PRIORITY = "optional_id_before_int_audio_decoder_thread_priority";
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_RENDERER_THREAD_PRIORITY = "optional_id_before_int_audio_renderer_thread_priority";
    public static final String OPTIONAL_ID_BEFORE_LONG_MAX_ANALYZE_DURATION_MS = "optional_id_before_long_max_analyze_duration_ms";
    /**
     * This is the first key in the class whose scope word is global rather than before. Global and
     * before keys are interleaved rather than kept in separate blocks, so the scope word in the
     * text, not the position, tells them apart.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_SPATIAL_RENDERING = "optional_id_global_bool_enable_audio_spatial_rendering";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_PASSTHROUGH = "optional_id_before_bool_enable_audio_passthrough";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_RENDERER_CHANNEL_LAYOUT_CONVERSION = "optional_id_before_bool_enable_audio_renderer_channel_layout_conversion";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_SET_OUTPUT_SURFACE_API="optional_id_before_bool_enable_set_output_surface_api";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_OPENGL_RENDERER_POLLING_SURFACE_SIZE = "optional_id_before_bool_enable_opengl_renderer_polling_surface_size";

    public static final String OPTIONAL_ID_BEFORE_FLOAT_MAX_FRAMERATE_FOR_DECODER_FRAME_DROP_STRATEGY_30FPS_OR_LOWER_SOURCE = "optional_id_before_float_max_framerate_for_decoder_frame_drop_strategy_30fps_or_lower_source";

    /**
     * This key differs from OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_SPATIAL_RENDERING only by the
     * extra words tx_new. The two are separate keys, and matching one never matches the other.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_TX_NEW_AUDIO_SPATIAL_RENDERING = "optional_id_global_bool_enable_tx_new_audio_spatial_rendering";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_ORIGINAL_VIDEO_INFO_CALLBACK_FROM_SURFACE_LISTENER = "optional_id_before_bool_enable_original_video_info_callback_from_surface_listener";

    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_RENDER_MAX_ERROR_COUNT = "optional_id_before_int_audio_render_max_error_count";
    public static final String OPTIONAL_ID_BEFORE_LONG_AUDIO_BLUETOOTH_MAX_LIMIT_LATENCY_MS = "optional_id_before_long_audio_bluetooth_max_limit_latency_ms";
    public static final String OPTIONAL_ID_BEFORE_LONG_AUDIO_NON_BLUETOOTH_MAX_LIMIT_LATENCY_MS = "optional_id_before_long_audio_non_bluetooth_max_limit_latency_ms";
    public static final String OPTIONAL_ID_BEFORE_BOOL_DEMUXER_VIDEO_PARAM_CHANGED_PROCESS_ONLY_ONCE = "optional_id_before_bool_demuxer_video_param_changed_process_only_once";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_OPENGL_BIND_RENDER_TARGET_ON_RENDER_FRAME = "optional_id_before_bool_enable_opengl_bind_render_target_on_render_frame";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_TUNNELED_PLAYBACK = "optional_id_before_bool_enable_tunneled_playback";

    public static final String OPTIONAL_ID_BEFORE_BOOL_VIDEO_ENABLE_MEDIACODEC_RELEASE_OUTPUT_BUFFER_WITH_TIMESTAMP = "optional_id_before_bool_video_enable_mediacodec_release_output_buffer_with_timestamp";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_VOLUME_BY_POSTPROCESS = "optional_id_before_bool_enable_audio_volume_by_postprocess";
    /**
     * Another queue_int key, placed among bool keys in this group. The scope and kind words are
     * fixed parts of its text, and nothing here ties it to its neighbours.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_HDR_MAPPING_TYPE = "optional_id_before_queue_int_hdr_mapping_type";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_ACCURATE_DURATION = "optional_id_before_bool_enable_accurate_duration";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_FORMAT_CONVERTER_FIXED_SAMPLE_FORMAT_S16_OUT = "optional_id_before_bool_enable_audio_format_converter_fixed_sample_format_s16_out";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_MULTI_RECEIVE_FRAMES = "optional_id_before_bool_enable_multi_receive_frames";

    /**
     * This starts a run of four global keys whose kind words are long, object, queue_long and
     * bool. The global scope word is used with several kinds of value, not only bool.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_SKIP_END_TIME_MS = "optional_id_global_long_skip_end_time_ms";
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_SUBTITLE_RENDER_PARAMS = "optional_id_global_object_subtitle_render_params";
    public static final String OPTIONAL_ID_GLOBAL_QUEUE_LONG_TIME_POINT_MS_CALLBACK = "optional_id_global_queue_long_time_point_ms_callback";
    /**
     * This value does not mirror the constant's name. The string contains
     * subtitle_frame_with_render_info where the name has SUBTITLE_RENDER_INFO, so code must match
     * on the value, and a key built from the field name would not equal it.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_SUBTITLE_RENDER_INFO_WHEN_CALLBACK_IMAGE_DATA = "optional_id_global_bool_enable_subtitle_frame_with_render_info_when_callback_image_data";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_RENDERER_UNLIMITED_RETRY = "optional_id_before_bool_enable_renderer_unlimited_retry";
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_CREATE_BUFFERING_OBSERVER_WHEN_START = "optional_id_before_bool_enable_create_buffering_observer_when_start";
    /**
     * This key and the next share the preferred_audio_device_info stem. This one is before-scoped
     * with bool and the next is global with object, so they are distinct strings that a caller
     * must handle separately.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_PREFERRED_AUDIO_DEVICE_INFO = "optional_id_before_bool_enable_preferred_audio_device_info";
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_PREFERRED_AUDIO_DEVICE_INFO = "optional_id_global_object_preferred_audio_device_info";

    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_SUBTITLE_DATA_CALLBACK = "optional_id_global_bool_enable_subtitle_data_callback";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_SPEED_EFFECT_NEW_FLOW = "optional_id_global_bool_enable_audio_speed_effect_new_flow";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_RENDERER_LATENCY_COMPENSATION = "optional_id_before_bool_enable_audio_renderer_latency_compensation";

    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_DECODER_SAMPLE_FORMAT_UPWARD_OUTPUT_MODE = "optional_id_before_bool_enable_audio_decoder_sample_format_upward_output_mode";
    /**
     * This key shares the sample format upward output words with the bool key above but carries
     * queue_int instead. The two are unrelated strings, and neither depends on the other being
     * present.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_AUDIO_SAMPLE_FORMAT_UPWARD_OUTPUT_CODECS = "optional_id_before_queue_int_audio_sample_format_upward_output_codecs";
    public static final String OPTIONAL_ID_BEFORE_BOOL_DISABLE_PLAYBACK_RATE_PTS_COMPENSATION = "optional_id_before_bool_disable_playback_rate_pts_compensation";

    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_SUGGESTED_BITRATE_CALLBACK = "optional_id_global_bool_enable_suggested_bitrate_callback";

    public static final String OPTIONAL_ID_BEFORE_INT_OUT_SUBTITLE_DATA_TYPE = "optional_id_before_int_out_subtitle_data_type";

    public static final String OPTIONAL_ID_BEFORE_INT_AUDIOTRACK_GET_LATENCY_STRATEGY = "optional_id_before_int_audiotrack_get_latency_strategy";

    public static final String OPTIONAL_ID_BEFORE_LONG_PREPARE_TIMEOUT_MS = "optional_id_before_long_prepare_timeout_ms";

    public static final String OPTIONAL_ID_BEFORE_LONG_BEGIN_REDUCE_LATENCY_BUFFER_PACKET_DURATION_MS = "optional_id_before_long_begin_reduce_latency_buffer_packet_duration_ms";
    public static final String OPTIONAL_ID_BEFORE_INT_BUFFER_STRATEGY = "optional_id_before_int_buffer_strategy";
    public static final String OPTIONAL_ID_BEFORE_INT_REDUCE_LIVE_LATENCY_ACTION = "optional_id_before_int_reduce_live_latency_action";

    public static final String OPTIONAL_ID_BEFORE_INT_DECODER_MAX_TOLERATED_ERROR_COUNT = "optional_id_before_int_decoder_max_tolerated_error_count";

    public static final String OPTIONAL_ID_BEFORE_LONG_MIN_LEFT_PACKET_QUEUE_TOTAL_DURATION_MS_FOR_SWITCH_DATA_SOURCE = "optional_id_before_long_min_left_packet_queue_total_duration_ms_for_switch_data_source";

    /**
     * Keys with the object kind word, like this one, have no declared type for their paired value.
     * Whatever object a caller pairs with the key is not checked here.
     */
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_MEDIACODEC_PARAMS = "optional_id_global_object_mediacodec_params";

    /**
     * Both object keys in this pair are before-scoped, while the other object keys in the class
     * are global. Within one value kind, the scope word can still differ.
     */
    public static final String OPTIONAL_ID_BEFORE_OBJECT_AUDIO_ATTRIBUTES = "optional_id_before_object_audio_attributes";
    public static final String OPTIONAL_ID_BEFORE_OBJECT_JITTER_BUFFER_PARAMS = "optional_id_before_object_jitter_buffer_params";

    public static final String OPTIONAL_ID_BEFORE_INT_AVS3_AUDIO_RENDER_HOA_ORDER = "optional_id_before_int_avs3_audio_render_hoa_order";
    public static final String OPTIONAL_ID_BEFORE_LONG_PREPARE_PACKET_TOTAL_DURATION_MS = "optional_id_before_long_prepare_packet_total_duration_ms";

    public static final String OPTIONAL_ID_BEFORE_LONG_RESOLUTION_RANGE_MIN_FOR_SDR_USE_MEDIACODEC_OES_TEXTURE_RENDER = "optional_id_before_long_resolution_range_min_for_sdr_use_mediacodec_oes_texture_render";

    public static final String OPTIONAL_ID_GLOBAL_STRING_MEDIALABVR_VIEWPORT = "optional_id_global_string_medialabvr_viewport";

    /**
     * This starts a run of global bool keys. Each is a standalone string, and the class expresses
     * no dependency, such as one needing another to be set first.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_PEND_START_UNTIL_VALID_RENDER_TARGET_SET = "optional_id_global_bool_pend_start_until_valid_render_target_set";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_SET_PLAYBACK_RATE_IN_LOOP = "optional_id_global_bool_enable_audio_set_playback_rate_in_loop";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_RELEASE_MEDIACODEC_WHEN_SET_SURFACE = "optional_id_global_bool_release_mediacodec_when_set_surface";

    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_POSTPROCESS_CALLBACK = "optional_id_global_bool_enable_audio_postprocess_callback";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_VIDEO_FRAME_CALLBACK = "optional_id_global_bool_enable_video_frame_callback";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_CALLBACK_ONE_FRAME_WHEN_ENABLE_VIDEO_FRAME_CALLBACK_ON_PAUSED = "optional_id_global_bool_callback_one_frame_when_enable_video_frame_callback_on_paused";

    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_PIXEL_FORMAT = "optional_id_before_int_out_video_pixel_format";

    /**
     * The max and min keys are independent strings. Nothing in this class ties them together or
     * requires the min value to stay at or below the max.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_ADAPTIVE_LIMIT_BITRATE_RANGE_MAX = "optional_id_global_long_adaptive_limit_bitrate_range_max";
    public static final String OPTIONAL_ID_GLOBAL_LONG_ADAPTIVE_LIMIT_BITRATE_RANGE_MIN = "optional_id_global_long_adaptive_limit_bitrate_range_min";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_FRAME_CALLBACK = "optional_id_global_bool_enable_audio_frame_callback";

    /**
     * A global key with the string kind word. The class holds only the key, so any text paired
     * with it is neither stored nor checked here.
     */
    public static final String OPTIONAL_ID_GLOBAL_STRING_FFMPEG_AUDIO_FILTER_DESCRIPTION = "optional_id_global_string_ffmpeg_audio_filter_description";
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_ADAPTIVE_SWITCH_DEF = "optional_id_global_bool_enable_adaptive_switch_def";
    public static final String OPTIONAL_ID_GLOBAL_LONG_DOLBY_OUTPUT_REFERENCE_LEVEL = "optional_id_global_long_dolby_output_reference_level";

    /**
     * This is the last key in the class. A new key can go here or in any group, since the position
     * of a static constant changes nothing about its value.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_TRACK_WRITE_STUCK_FALLBACK = "optional_id_before_bool_enable_audio_track_write_stuck_fallback";
}
