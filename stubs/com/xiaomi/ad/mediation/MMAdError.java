/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: a failed load or show.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** The code of a load for a position id that the inventory holds no ad for. */
    public static final int NO_AD = 300;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "error " + errorCode);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
