/*
 * Tinker PatchResult subclass adding one public string field, throwableString, which stays null
 * until assigned.
 */
package com.tencent.wemeet;

import com.tencent.tinker.lib.service.PatchResult;

public class WeMeetPatchResult extends PatchResult {
    public String throwableString;
}
