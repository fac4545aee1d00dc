package com.aspose.imaging.fileformats.psd.layers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.d;

/**
 * Holds the global layer mask fields and writes them with save. getLength is constant and never
 * depends on the field values.
 */
public final class GlobalLayerMaskInfo {
    /**
     * Length of structure with doubling 4 (not base LENGTH)
     */
    private static final int LENGTH = 13;

    /**
     * Gets length of structure
     *
     * @return Return length of structure with doubling 4 (not base LENGTH)
     */
    public int getLength() {
        // 13 bytes + padding '0'
        int length = LENGTH;

        // Rounds up to a multiple of 4. For example, 13 % 4 = 1, so 3 is added and the length is
        // 16.
        if (length % 4 != 0) {
            length += 4 - (length % 4);
        }

        return length;
    }

    /**
     * Gets colour space for the colour components of the overlay
     * 0 = RGB
     * 1 = HSB
     * 2 = CMYK
     * 7 = Lab
     * 8 = Grayscale
     */
    private short overlayColorSpace;

    public short getOverlayColorSpace() {
        return overlayColorSpace;
    }

    /**
     * This setter, like the others, stores the value as given. For example, the 0 to 100 opacity
     * range is not checked here.
     */
    public void setOverlayColorSpace(short value) {
        overlayColorSpace = value;
    }

    /**
     * Gets the 4 channels of the overlay colour components - each component is two bytes
     * Alpha component
     */
    private short alphaMask;

    public short getAlphaMask() {
        return alphaMask;
    }

    public void setAlphaMask(short value) {
        alphaMask = value;
    }

    /**
     * Gets red component
     */
    private short redMask;

    public short getRedMask() {
        return redMask;
    }

    public void setRedMask(short value) {
        redMask = value;
    }

    /**
     * Gets green component
     */
    private short greenMask;

    public short getGreenMask() {
        return greenMask;
    }

    public void setGreenMask(short value) {
        greenMask = value;
    }

    /**
     * Gets blue component
     */
    private short blueMask;

    public short getBlueMask() {
        return blueMask;
    }

    public void setBlueMask(short value) {
        blueMask = value;
    }

    /**
     * Gets opacity of the overlay, ranging from 0 to 100
     */
    private short opacity;

    public short getOpacity() {
        return opacity;
    }

    public void setOpacity(short value) {
        opacity = value;
    }

    /**
     * Gets kind. <para></para>
     * 0 = Color selected according to the "Color Indicates" field.<para></para>
     * 1 = When a layer is selected; a layer-based mask is assumed.<para></para>
     * 128 = When a layer is not selected; a layer-based mask is assumed.
     */
    private byte kind;

    public byte getKind() {
        return kind;
    }

    public void setKind(byte value) {
        kind = value;
    }

    /**
     * Saves to the stream
     */
    public void save(StreamContainer stream) {
        // The write order is the on-stream layout: length, color space, red, green, blue, then
        // alpha, even though alpha is declared first. Reordering these calls changes the output.
        stream.write(d.a(this.getLength()));
        stream.write(d.a(overlayColorSpace));
        stream.write(d.a(redMask));
        stream.write(d.a(greenMask));
        stream.write(d.a(blueMask));
        stream.write(d.a(alphaMask));
        stream.write(d.a(opacity));
        // kind goes into the first of four bytes, and the remaining three stay zero.
        byte[] kindBytes = new byte[4];
        kindBytes[0] = kind;
        stream.write(kindBytes);
    }
}
