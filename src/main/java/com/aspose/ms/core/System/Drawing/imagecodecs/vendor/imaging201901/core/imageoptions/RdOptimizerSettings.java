/*
 * Holds the tuning values for rate-distortion optimization: a bits-per-pixel scale and maximum,
 * quantizer bounds, pixel and PSNR maxima, a channel count and a DC clamp. The constructor sets
 * all of them from the constants below, plus a maximum pixel value of 255, a minimum quantizer of
 * 1 and a DC clamp of 12. Code outside the class cannot change minQ, maxPixelValue or psnrMax
 * after construction, and dcClamp and silentMode can only be set from within the package.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.lang.Operators;

public class RdOptimizerSettings {

    /**
     * Defaults copied into the instance fields by the constructor; every new instance starts from
     * these values.
     */
    private static final boolean SILENTMODE = false;
    private static final int BPPSCALE = 1000;
    private static final int MAXQ = 100;
    private static final int MAXCHANNEL = 3;
    private static final double BPPMAX = 1.0;
    private static final int PSNRMAX = 60;

    public RdOptimizerSettings() {
        this.setMaxChannel(MAXCHANNEL);
        this.setMaxPixelValue(255);
        this.setBppScale(BPPSCALE);
        this.setMaxQ(MAXQ);
        this.minQ = 1;
        this.setSilentMode(SILENTMODE);
        this.setPsnrMax(PSNRMAX);
        this.setBppMax(BPPMAX);
        this.setDcClamp(12);
    }

    private int bppScale;

    public final int getBppScale() {
        return this.bppScale;
    }

    public final void setBppScale(int value) {
        this.bppScale = value;
    }

    private double bppMax;

    public final double getBppMax() {
        return this.bppMax;
    }

    public final void setBppMax(double value) {
        this.bppMax = value;
    }

    private int maxQ;

    public final int getMaxQ() {
        return this.maxQ;
    }

    public final void setMaxQ(int value) {
        this.maxQ = value;
    }

    private final int minQ;

    public final int getMinQ() {
        return this.minQ;
    }

    private int maxPixelValue;

    public final int getMaxPixelValue() {
        return this.maxPixelValue;
    }

    private void setMaxPixelValue(int value) {
        this.maxPixelValue = value;
    }

    private int psnrMax;

    public final int getPsnrMax() {
        return this.psnrMax;
    }

    private void setPsnrMax(int value) {
        this.psnrMax = value;
    }

    /**
     * Returns the bits-per-pixel maximum as an integer on the bppScale grid, converted by
     * Operators.castToInt32. With the defaults, 1000 times 1.0 gives 1000.
     */
    public final int getDiscretizedBppMax() {
        return Operators.castToInt32(this.getBppScale() * this.getBppMax(), 14);
    }

    private int maxChannel;

    public final int getMaxChannel() {
        return this.maxChannel;
    }

    public final void setMaxChannel(int value) {
        this.maxChannel = value;
    }

    private int dcClamp;

    public final int getDcClamp() {
        return this.dcClamp;
    }

    final void setDcClamp(int value) {
        this.dcClamp = value;
    }

    private boolean silentMode;

    final boolean getSilentMode() {
        return this.silentMode;
    }

    final void setSilentMode(boolean value) {
        this.silentMode = value;
    }

    /**
     * Equivalent to calling the constructor, returning a new object with default values on each
     * call.
     */
    public static RdOptimizerSettings create() {
        return new RdOptimizerSettings();
    }

}
