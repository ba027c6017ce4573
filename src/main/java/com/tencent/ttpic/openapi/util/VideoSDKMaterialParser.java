/*
 * Wraps VideoTemplateParser.parseVideoMaterial, fixing its boolean argument to true and supplying
 * one shared decrypt callback, so callers pass only paths and optional params.
 */
package com.tencent.ttpic.openapi.util;

import com.tencent.ttpic.openapi.model.VideoMaterial;
import com.tencent.ttpic.util.Coffee;
import com.tencent.ttpic.util.DecryptListener;

import java.util.HashMap;

/**
 * Parses video materials, decrypting them with the default sign.
 */
public class VideoSDKMaterialParser {

    /**
     * Any Throwable, including UnsatisfiedLinkError when a native method cannot be linked, is
     * printed and turned into a null result, so a failed decrypt reaches the parser as null rather
     * than an exception.
     */
    private static final DecryptListener decryptListener = new DecryptListener() {
        @Override
        public byte[] decrypt(byte[] encryptedData) {
            try {
                return com.tencent.ttpic.util.Coffee.a(encryptedData, com.tencent.ttpic.util.Coffee.getDefaultSign());
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                return null;
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
    };

    public static VideoMaterial parseVideoMaterial(String jsonPath, String filePath) {
        return VideoTemplateParser.parseVideoMaterial(jsonPath, filePath, true, decryptListener);
    }

    /**
     * Same as the two-path overload, but params is passed through unchanged.
     */
    public static VideoMaterial parseVideoMaterial(String jsonPath, String filePath, HashMap<String, Object> params) {
        return VideoTemplateParser.parseVideoMaterial(jsonPath, filePath, true, decryptListener, params);
    }
}
