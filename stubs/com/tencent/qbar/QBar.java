// Stand-in for the QR code SDK: d() draws a QR code by handing on to ZXing's QRCodeWriter;
// QBarResult is a decoded code (text, type name, charset).
package com.tencent.qbar;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QBar {
    public static class QBarResult {
        public int typeID;
        public String typeName;
        public String data;
        public byte[] rawData;
        public String charset;

        public QBarResult(int typeID, String typeName, String data, byte[] rawData, String charset) {
            this.typeID = typeID;
            this.typeName = typeName;
            this.data = data;
            this.rawData = rawData;
            this.charset = charset;
        }
    }

    private static final ErrorCorrectionLevel[] EC_LEVELS = {
            ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};

    /** Draws content as a QR code of width x height (format 12 is QR), or null if it can't be encoded. */
    public static Bitmap d(String content, int width, int height, int format, int ecLevel, String charset, int margin) {
        if (content == null || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, EC_LEVELS[Math.max(0, Math.min(ecLevel, EC_LEVELS.length - 1))]);
        hints.put(EncodeHintType.MARGIN, Math.max(0, margin / 4));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
