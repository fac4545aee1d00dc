/*
 * Holds the stream, data offset, header and load options, and turns a rectangle of a PSD image
 * into an array of colors. loadPixels checks the area and picks a row decoder from the color mode
 * and bit depth. It sets each color to a starting value, then for each row and each used channel
 * calls the subclass's readRows for the bytes and the decoder to write them into that row's
 * colors. Finding the bytes in the stream is left to the subclass; decoder choice and channel
 * order stay here.
 */
package com.aspose.imaging.fileformats.psd;

import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.psdpixel.Gray16RowDecoder;
import com.aspose.imaging.internal.psdpixel.Gray32RowDecoder;
import com.aspose.imaging.internal.psdpixel.MonochromeRowDecoder;
import com.aspose.imaging.internal.psdpixel.Rgb16ChannelDecoder;
import com.aspose.imaging.internal.psdpixel.Rgb32ChannelDecoder;
import com.aspose.imaging.internal.psdpixel.Rgb8ChannelDecoder;
import com.aspose.imaging.internal.psdsections.PsdHeader;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Loads the pixels of a PSD image's channel data: a subclass reads the channel bytes of a row
 * range, the row decoder chosen by the header's color mode and bit depth turns them into colors.
 */
public abstract class PsdBaseRasterLoader {
    private final StreamContainer streamContainer;
    private final long dataOffset;
    private final PsdHeader header;
    private final PsdLoadOptions loadOptions;

    /**
     * streamContainer and header must not be null; loadOptions is only stored, so null is
     * accepted.
     */
    protected PsdBaseRasterLoader(StreamContainer streamContainer, long dataOffset, PsdHeader header, PsdLoadOptions loadOptions) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        if (header == null) {
            throw new ArgumentNullException("header");
        }
        this.streamContainer = streamContainer;
        this.dataOffset = dataOffset;
        this.header = header;
        this.loadOptions = loadOptions;
    }

    public StreamContainer getStreamContainer() {
        return streamContainer;
    }

    public long getDataOffset() {
        return dataOffset;
    }

    public PsdHeader getHeader() {
        return header;
    }

    public PsdLoadOptions getLoadOptions() {
        return loadOptions;
    }

    /**
     * The bytes of one row of one channel.
     */
    public long getBytesPerRow() {
        // Rounds the bits up to whole bytes, computed in long: width 3 at 1 bit gives (3 + 7) / 8
        // = 1 byte, and width 3 at 16 bits gives (48 + 7) / 8 = 6 bytes.
        return ((long) header.getWidth() * header.getBitsPerChannel() + 7) / 8;
    }

    /**
     * Reads the bytes of channel nChan from startPoint up to (not including) endPoint.
     */
    protected abstract void readRows(Point startPoint, Point endPoint, int nChan, byte[] channelBuffer, int destRowStride,
                                     int[] startInRowOffsetArg, int[] bytesToCopyArg);

    /**
     * Loads the colors of the area, row by row.
     */
    public Color[] loadPixels(Rectangle area) {
        // Right and bottom are exclusive, so an area that ends exactly at the image edge passes.
        if (area.getLeft() < 0 || area.getTop() < 0 || area.getRight() > header.getWidth() || area.getBottom() > header.getHeight()) {
            throw new PsdImageException("The requested area is outside the image.");
        }
        PsdRowDecoder decoder = createDecoder();
        int colorMode = header.getColorMode();
        int bits = header.getBitsPerChannel();
        boolean gray = colorMode == ColorModes.Grayscale || colorMode == ColorModes.Duotone;
        // The channels of the plane data that the decoders take; the rest (spot channels) are skipped.
        int channels = colorMode == ColorModes.Rgb ? Math.min(4, header.getChannelCount()) : 1;
        // Only RGB with at least four channels has an alpha plane. For example, RGB with 3
        // channels gives channels = 3 and opaque = true.
        boolean opaque = colorMode != ColorModes.Rgb || header.getChannelCount() < 4;
        int width = area.getWidth();
        Color[] colors = new Color[width * area.getHeight()];
        for (int i = 0; i < colors.length; i++) {
            // This is the base that the per-channel decodes are applied to: alpha 0xff when there
            // is no alpha plane, 0 when there is.
            colors[i] = Color.fromArgb(opaque ? 0xff000000 : 0);
        }
        // Holds one row of one channel across the full image width and is reused for every row and
        // channel; readRows reports through startInRow where the area's bytes begin.
        byte[] buffer = new byte[(int) getBytesPerRow()];
        // Single-element arrays serve as out-parameters of readRows.
        int[] startInRow = new int[1];
        int[] bytesToCopy = new int[1];
        for (int y = area.getTop(); y < area.getBottom(); y++) {
            int dst = (y - area.getTop()) * width;
            for (int c = 0; c < channels; c++) {
                // Requests one row, columns [left, right) and rows [y, y+1), of channel c.
                readRows(new Point(area.getLeft(), y), new Point(area.getRight(), y + 1), c, buffer, buffer.length, startInRow, bytesToCopy);
                // There must be enough bytes for width samples; for example, width 10 at 16 bits
                // needs 20 bytes.
                if (bytesToCopy[0] < ((long) width * bits + 7) / 8) {
                    throw new PsdImageException("Cannot read the psd channel data. There is not enough bytes to read from.");
                }
                // For 1-bit data the area can start mid-byte: left 13 gives 13 % 8 = 5. At 8, 16
                // or 32 bits this is always 0.
                int bitOffset = (int) ((long) area.getLeft() * bits % 8);
                // Gray 8-bit data is given to Rgb8ChannelDecoder, which takes a channel index, so
                // the same bytes are decoded as channels 0, 1 and 2.
                if (gray && bits == 8) {
                    // One plane gives the red, green and blue of the gray.
                    for (int k = 0; k < 3; k++) {
                        decoder.decodeRow(k, colors, dst, width, buffer, startInRow[0], bitOffset);
                    }
                } else {
                    decoder.decodeRow(c, colors, dst, width, buffer, startInRow[0], bitOffset);
                }
            }
        }
        return colors;
    }

    /**
     * Bitmap mode is accepted only at 1 bit, and gray, duotone and RGB only at 8, 16 or 32 bits.
     * Any other pairing throws, including Indexed, CMYK, Lab and Multichannel.
     */
    private PsdRowDecoder createDecoder() {
        int colorMode = header.getColorMode();
        int bits = header.getBitsPerChannel();
        if (colorMode == ColorModes.Bitmap && bits == 1) {
            return new MonochromeRowDecoder();
        }
        if (colorMode == ColorModes.Grayscale || colorMode == ColorModes.Duotone) {
            switch (bits) {
                case 8:
                    return new Rgb8ChannelDecoder();
                case 16:
                    return new Gray16RowDecoder();
                case 32:
                    return new Gray32RowDecoder();
            }
        }
        if (colorMode == ColorModes.Rgb) {
            switch (bits) {
                case 8:
                    return new Rgb8ChannelDecoder();
                case 16:
                    return new Rgb16ChannelDecoder();
                case 32:
                    return new Rgb32ChannelDecoder();
            }
        }
        throw new PsdImageException("The color mode " + colorMode + " with " + bits + " bits per channel is not supported.");
    }
}
