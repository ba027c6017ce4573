/*
 * Wraps Cipher.doFinal so that, while NetCapSwitch is enabled, each output is stored against the
 * input that produced it, keyed by the MD5 hex of the output. getSourceData walks those entries
 * from a given output back toward its earliest input. The static concurrent map is shared by every
 * caller.
 */
package com.tencent.qmethod.pandoraex.monitor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import com.tencent.qmethod.pandoraex.core.ext.netcap.NetCapSwitch;

public class DataTraceMonitor {
    /**
     * Keys are content hashes, so equal outputs share one entry and a later record replaces the
     * earlier source.
     */
    private static ConcurrentHashMap<String, byte[]> sourceTrace = new ConcurrentHashMap<>();

    public static byte[] cipherDoFinal(Cipher cipher, byte[] input) throws IllegalBlockSizeException, BadPaddingException {
        byte[] result = cipher.doFinal(input);
        if (NetCapSwitch.isEnabled()) {
            // Recording runs only after doFinal returns; a thrown exception leaves the map
            // unchanged.
            record(result, input);
        }
        return result;
    }

    public static String getMD5(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data);
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits, giving a 32-character key.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm is not available", e);
        }
    }

    // Follows the recorded output-to-input chain back to the earliest known input.
    public static byte[] getSourceData(byte[] result){
        byte[] finalSource = null;
        Set<String> seen = new HashSet<>();
        while (result != null){
            String md5 = getMD5(result);
            seen.add(md5);
            // Loops until a hash has no entry or the chain returns to an already visited value;
            // returns null when the first result was never recorded.
            result = sourceTrace.get(md5);
            if(result != null){
                // Example: with A recorded from B and B recorded from A, starting at A keeps B,
                // then finds A's hash already seen and returns B.
                if (seen.contains(getMD5(result))) {
                    break;
                }
                finalSource = result;
            }
        }
        return finalSource;
    }

    public static void record(byte[] result, byte[] source){
        // Only the hash of the output is kept, not its bytes.
        sourceTrace.put(getMD5(result), source);
    }

}
