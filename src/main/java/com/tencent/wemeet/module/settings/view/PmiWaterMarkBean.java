/*
 * Carries five watermark settings as a mutable value object: two on/off statuses, an int type
 * code, a lock flag and a screenshot flag. Equality, hashing and the text form all cover the same
 * five fields, so two beans are equal exactly when every field matches.
 */
package com.tencent.wemeet.module.settings.view;

public final class PmiWaterMarkBean {

    private boolean waterMarkStatus;

    private int waterMarkType;

    /**
     * Set only through the constructor; there is no getter or setter for it, so it shows up only
     * in equals, hashCode and toString.
     */
    private boolean waterMarkSwitchLocked;

    private boolean takingScreenshotsOfNotesEnable;

    private boolean audioWaterMarkStatus;

    public PmiWaterMarkBean(
            boolean waterMarkStatus,
            int waterMarkType,
            boolean waterMarkSwitchLocked,
            boolean takingScreenshotsOfNotesEnable,
            boolean audioWaterMarkStatus
    ) {
        this.waterMarkStatus = waterMarkStatus;
        this.waterMarkType = waterMarkType;
        this.waterMarkSwitchLocked = waterMarkSwitchLocked;
        this.takingScreenshotsOfNotesEnable = takingScreenshotsOfNotesEnable;
        this.audioWaterMarkStatus = audioWaterMarkStatus;
    }

    public final boolean getAudioWaterMarkStatus() {
        return audioWaterMarkStatus;
    }

    public final boolean getTakingScreenshotsOfNotesEnable() {
        return takingScreenshotsOfNotesEnable;
    }

    public final boolean getWaterMarkStatus() {
        return waterMarkStatus;
    }

    public final int getWaterMarkType() {
        return waterMarkType;
    }

    /**
     * Each setter changes a field that equals and hashCode read, so a bean must not be mutated
     * while it sits in a hash-based set or serves as a map key.
     */
    public final void setAudioWaterMarkStatus(boolean audioWaterMarkStatus) {
        this.audioWaterMarkStatus = audioWaterMarkStatus;
    }

    public final void setTakingScreenshotsOfNotesEnable(boolean takingScreenshotsOfNotesEnable) {
        this.takingScreenshotsOfNotesEnable = takingScreenshotsOfNotesEnable;
    }

    public final void setWaterMarkStatus(boolean waterMarkStatus) {
        this.waterMarkStatus = waterMarkStatus;
    }

    public final void setWaterMarkType(int waterMarkType) {
        this.waterMarkType = waterMarkType;
    }

    @Override
    public String toString() {
        return "PMIWaterMarkBean(waterMarkStatus=" + this.waterMarkStatus + ", waterMarkType=" + this.waterMarkType + ", waterMarkSwitchLocked=" + this.waterMarkSwitchLocked + ", takingScreenshotsOfNotesEnable=" + this.takingScreenshotsOfNotesEnable + ", audioWaterMarkStatus=" + this.audioWaterMarkStatus + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, using Boolean.hashCode (1231 for true, 1237 for
        // false). With every flag false and type 0: 1237*31=38347, +0, then *31+1237=1189994,
        // *31+1237=36891051, *31+1237=1143623818.
        return (((((((Boolean.hashCode(this.waterMarkStatus) * 31) + this.waterMarkType) * 31) + Boolean.hashCode(this.waterMarkSwitchLocked)) * 31) + Boolean.hashCode(this.takingScreenshotsOfNotesEnable)) * 31) + Boolean.hashCode(this.audioWaterMarkStatus);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(obj instanceof PmiWaterMarkBean)) {
            return false;
        }
        PmiWaterMarkBean pmiWaterMarkBean = (PmiWaterMarkBean) obj;
        if (this.waterMarkStatus != pmiWaterMarkBean.waterMarkStatus) {
            return false;
        }
        if (this.waterMarkType != pmiWaterMarkBean.waterMarkType) {
            return false;
        }
        if (this.waterMarkSwitchLocked != pmiWaterMarkBean.waterMarkSwitchLocked) {
            return false;
        }
        if (this.takingScreenshotsOfNotesEnable != pmiWaterMarkBean.takingScreenshotsOfNotesEnable) {
            return false;
        }
        if (this.audioWaterMarkStatus != pmiWaterMarkBean.audioWaterMarkStatus) {
            return false;
        }
        return true;
    }
}
