package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;

/// <summary>
/// Defines the parameters used for encoding and decoding JPEG-LS data.
/// </summary>
public class JpegLsParameters {
  private int width;
  private int height;
  private int bitsPerSample;
  private int stride;
  private int components;
  private int allowedLossyError;
  private int interleaveMode;
  private JpegLsPresetCodingParameters custom;
  private int sampleRoundingMode = 0;

  private byte[] h;
  private byte[] v;
  private int[] x;
  private int[] y;
  private byte hmax;
  /**
   * The local maxima in computeComponentDimensions shadow these fields. The fields are set only
   * through the setters.
   */
  public byte vmax;

  /**
   * Gets/sets the width of the image.
   */
  public final int getWidth() {
    return width;
  }

  public final void setWidth(int value) {
    width = value;
  }

  /**
   * Gets/sets the height of the image.
   */
  public final int getHeight() {
    return height;
  }

  public final void setHeight(int value) {
    height = value;
  }

  /**
   * Gets/sets the number of bits per sample.
   */
  public final int getBitsPerSample() {
    return bitsPerSample;
  }

  public final void setBitsPerSample(int value) {
    bitsPerSample = value;
  }

  /**
   * Gets/sets the distance between the start of one row of pixels and the next.
   */
  public final int getStride() {
    return stride;
  }

  public final void setStride(int value) {
    stride = value;
  }

  /**
   * Gets/sets the number of components in the scans.
   */
  public final int getComponents() {
    return components;
  }

  public final void setComponents(int value) {
    components = value;
  }

  /**
   * Gets/sets the level of lossy encoding in the scan.
   */
  public final int getAllowedLossyError() {
    return allowedLossyError;
  }

  public final void setAllowedLossyError(int value) {
    allowedLossyError = value;
  }

  /**
   * Gets or sets the interleaving mode.
   */
  public final int getInterleaveMode() {
    return interleaveMode;
  }

  public final void setInterleaveMode(int value) {
    interleaveMode = value;
  }

  /**
   * Gets or sets the custom coding parameters.
   */
  public final JpegLsPresetCodingParameters getCustom() {
    return custom;
  }

  public final void setCustom(JpegLsPresetCodingParameters value) {
    custom = value;
  }

  /**
   * Gets or sets the sample rounding mode.
   */
  public final int getSampleRoundingMode() {
    return sampleRoundingMode;
  }

  public final void setSampleRoundingMode(int value) {
    sampleRoundingMode = value;
  }

  /**
   * Gets or sets the sampling factors for the horizontal direction of each component.
   */
  public final byte[] getH() {
    return h;
  }

  public final void setH(byte[] value) {
    h = value;
  }

  /**
   * Gets or sets the sampling factors for the vertical direction of each component.
   */
  public final byte[] getV() {
    return v;
  }

  public final void setV(byte[] value) {
    v = value;
  }

  public final byte getHmax() {
    return hmax;
  }

  public final void setHmax(byte value) {
    hmax = value;
  }

  public final byte getVmax() {
    return vmax;
  }

  public final void setVmax(byte value) {
    vmax = value;
  }

  public final int[] getX() {
    return x;
  }

  public final void setX(int[] value) {
    x = value;
  }

  public final int[] getY() {
    return y;
  }

  public final void setY(int[] value) {
    y = value;
  }

  /**
   * Components must be at least 1 and H/V must be set. An all-zero H or V gives a zero divisor.
   */
  public final void computeComponentDimensions() {
    int hmax = 0;
    int vmax = 0;

    for (int ci = 0; ci < getComponents(); ci++) {
      // Sampling factors are read unsigned.
      if ((getH()[ci] & 0xFF) > hmax) {
        hmax = getH()[ci] & 0xFF;
      }
      if ((getV()[ci] & 0xFF) > vmax) {
        vmax = getV()[ci] & 0xFF;
      }
    }

    setHmax((byte) hmax);
    setVmax((byte) vmax);

    setX(new int[getComponents()]);
    setY(new int[getComponents()]);
    for (int ci = 0; ci < getComponents(); ci++) {
      // The width scales by H/Hmax, rounded up. For example, a width of 7 with H=1 and Hmax=2
      // gives 4.
      getX()[ci] = JpegUtils.divRoundUp((getH()[ci] & 0xFF) * getWidth(), hmax);
      getY()[ci] = JpegUtils.divRoundUp((getV()[ci] & 0xFF) * getHeight(), vmax);
    }
  }
}
