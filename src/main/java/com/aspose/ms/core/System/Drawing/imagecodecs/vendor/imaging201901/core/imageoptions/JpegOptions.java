package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

public class JpegOptions extends ImageOptionsBase {


    /**
     * Goes through setQuality so that scaledQuality is filled in too: 75 gives 200 - 150 = 50.
     */
    public JpegOptions() {
        this.setQuality(75);
    }

    /**
     * Object fields are shared with the source, not cloned. The quality pair is copied directly,
     * so setQuality's range check does not run here.
     */
    public JpegOptions(JpegOptions jpegOptions) {
        super(jpegOptions);
        this.quality = jpegOptions.quality;
        this.scaledQuality = jpegOptions.scaledQuality;
        this.compressionType = jpegOptions.compressionType;
        this.rgbColorProfile = jpegOptions.rgbColorProfile;
        this.cmykColorProfile = jpegOptions.cmykColorProfile;
        this.colorMode = jpegOptions.colorMode;
        this.comment = jpegOptions.comment;
        this.exifData = jpegOptions.exifData;
        this.jfif = jpegOptions.jfif;
        this.bitsPerChannel = jpegOptions.bitsPerChannel;
        this.setRdOptSettings(jpegOptions.getRdOptSettings());
        this.setSource(jpegOptions.getSource());
        this.xmpData = jpegOptions.xmpData;
        this.defaultMemoryAllocationLimit = jpegOptions.defaultMemoryAllocationLimit;
        this.jpegLsAllowedLossyError = jpegOptions.jpegLsAllowedLossyError;
        this.jpegLsInterleaveMode = jpegOptions.jpegLsInterleaveMode;
        this.jpegLsPreset = jpegOptions.jpegLsPreset;
        this.horizontalSampling = jpegOptions.horizontalSampling;
        this.verticalSampling = jpegOptions.verticalSampling;
        this.sampleRoundingMode = jpegOptions.sampleRoundingMode;
        this.preblendAlphaIfPresent = jpegOptions.preblendAlphaIfPresent;
    }

    private int compressionType = 0;

    private int colorMode = 1;

    private byte bitsPerChannel = 8;

    /**
     * 100 * 1024 * 1024.
     */
    private int defaultMemoryAllocationLimit = 104857600;
    /**
     * Gets or sets the default memory allocation limit.
     *
     * @return the default memory allocation limit.
     */

    public final int getDefaultMemoryAllocationLimit() {
        return this.defaultMemoryAllocationLimit;
    }

    /**
     * Gets or sets the default memory allocation limit. Non-positive values are ignored.
     *
     * @param value the default memory allocation limit.
     */
    public final void setDefaultMemoryAllocationLimit(int value) {
        this.defaultMemoryAllocationLimit = value > 0 ? value : this.defaultMemoryAllocationLimit;
    }

    /**
     * Returns XMP object.
     *
     * @return XMP data.
     */
    @Override
    public XmpPacketWrapper getXmpData() {
        return this.xmpData;
    }

    /**
     * Sets XMP object.
     *
     * @param value XMP data.
     */
    @Override
    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
    }

    /**
     * Returns the JPEG header information.
     *
     * @return Information JFIF.
     */
    private JFIFData jfif;

    public final JFIFData getJfif() {
        return this.jfif;
    }

    public final void setJfif(JFIFData value) {
        this.jfif = value;
    }

    /**
     * Gets or Sets the comment added in the JPEG file header.
     *
     * @return Comment.
     */
    private String comment;

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String value) {
        this.comment = value;
    }

    /**
     * JPEG Exif data.
     *
     * @return EXIF data.
     */
    private JpegExifData exifData;

    public final JpegExifData getExifData() {
        return this.exifData;
    }

    public final void setExifData(JpegExifData value) {
        this.exifData = value;
    }

    /**
     * Gets or sets the compression type. Default value is 0.
     *
     * @return Compression type.
     */
    public final int getCompressionType() {
        return this.compressionType;

    }


    public final void setCompressionType(int value) {
        this.compressionType = value;

    }


    /**
     * Gets or sets the color type. Default value is 1.
     *
     * @return Color type.
     */
    public final int getColorType() {
        // The color type is stored in the colorMode field, which the copy constructor also carries
        // over.
        return this.colorMode;

    }


    public final void setColorType(int value) {
        this.colorMode = value;

    }


    /**
     * Gets or sets the precision.  Default value is 8 (for 8 bits per channel).
     *
     * @return Precision.
     */
    public final byte getBitsPerChannel() {
        return this.bitsPerChannel;
    }


    public final void setBitsPerChannel(byte value) {
        this.bitsPerChannel = value;
    }


    /**
     * Gets or sets the value of the quality level.
     *
     * @return Quality value.
     */
    private int quality;

    public final int getQuality() {
        return this.quality;
    }

    public final void setQuality(int value) {
        // Both bounds are inclusive. The check runs before any field changes, so a rejected value
        // leaves quality and scaledQuality as they were.
        if (value > 100 || value < 1)
            throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");

        quality = value;

        // Recomputed on every change so scaledQuality always matches quality.
        scaledQuality = scaleQuality(value);
    }

    /**
     * Gets the value of the quality level which we've scaled to a valid range for use by the library.
     *
     * @return Scaled quality.
     */
    private int scaledQuality;

    public final int getScaledQuality() {
        return this.scaledQuality;
    }

    /**
     * The result falls as q rises, and both branches meet at 50. Below 50, integer division gives
     * 5000 / q: 1 gives 5000, 10 gives 500, 49 gives 102. From 50 on, 200 - 2q gives 100 at 50, 50
     * at 75 and 0 at 100. The only caller is setQuality, which has already checked the range.
     */
    private static int scaleQuality(int q) {
        // Clamp to [1, 100] before scaling
        if (q <= 0) q = 1;
        if (q > 100) q = 100;
        return q < 50 ? 5000 / q : 200 - q * 2;
    }

    /**
     * Gets or sets the rate-distortion optimization settings.
     *
     * @return RD optimizer settings.
     */
    private RdOptimizerSettings rdOptSettings;

    public final RdOptimizerSettings getRdOptSettings() {
        return this.rdOptSettings;
    }

    public final void setRdOptSettings(RdOptimizerSettings value) {
        this.rdOptSettings = value;
    }

    /**
     * StreamSource to a custom RGB icc color profile data.
     *
     * @return RGB icc color profile.
     */
    private StreamSource rgbColorProfile;

    public final StreamSource getRgbColorProfile() {
        return this.rgbColorProfile;
    }

    public final void setRgbColorProfile(StreamSource value) {
        this.rgbColorProfile = value;
    }

    /**
     * StreamSource to a custom CMYK icc color profile data.
     *
     * @return CMYK icc color profile.
     */
    private StreamSource cmykColorProfile;

    public final StreamSource getCmykColorProfile() {
        return this.cmykColorProfile;
    }

    public final void setCmykColorProfile(StreamSource value) {
        this.cmykColorProfile = value;
    }

    private int jpegLsAllowedLossyError;

    public final int getJpegLsAllowedLossyError() {
        return this.jpegLsAllowedLossyError;
    }

    public final void setJpegLsAllowedLossyError(int value) {
        this.jpegLsAllowedLossyError = value;
    }

    private int jpegLsInterleaveMode;

    public final int getJpegLsInterleaveMode() {
        return this.jpegLsInterleaveMode;
    }

    public final void setJpegLsInterleaveMode(int value) {
        this.jpegLsInterleaveMode = value;
    }

    private JpegLsPresetCodingParameters jpegLsPreset;

    public final JpegLsPresetCodingParameters getJpegLsPreset() {
        return this.jpegLsPreset;
    }

    public final void setJpegLsPreset(JpegLsPresetCodingParameters value) {
        this.jpegLsPreset = value;
    }

    private byte[] horizontalSampling;

    public final byte[] getHorizontalSampling() {
        return this.horizontalSampling;
    }

    public final void setHorizontalSampling(byte[] value) {
        this.horizontalSampling = value;
    }

    private byte[] verticalSampling;

    public final byte[] getVerticalSampling() {
        return this.verticalSampling;
    }

    public final void setVerticalSampling(byte[] value) {
        this.verticalSampling = value;
    }

    private int sampleRoundingMode = 0;

    public final int getSampleRoundingMode() {
        return this.sampleRoundingMode;
    }

    public final void setSampleRoundingMode(int value) {
        this.sampleRoundingMode = value;
    }

    /**
     * On by default.
     */
    private boolean preblendAlphaIfPresent = true;

    public final boolean getPreblendAlphaIfPresent() {
        return this.preblendAlphaIfPresent;
    }

    public final void setPreblendAlphaIfPresent(boolean value) {
        this.preblendAlphaIfPresent = value;
    }

}
