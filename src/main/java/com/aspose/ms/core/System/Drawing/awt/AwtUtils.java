/*
 * Converts pixels between AWT BufferedImage storage and a flat array of packed 0xAARRGGBB ints,
 * one int per pixel in row-major order, reading either a whole image or one row and writing a
 * whole image back. Each public entry point switches on BufferedImage.getType(): the packed int
 * and interleaved byte types go to fast paths that index the backing DataBuffer array directly,
 * while indexed, gray, 16-bit, premultiplied and custom types go to a per-pixel path through the
 * image's ColorModel. createDataBufferData supplies the reusable per-pixel scratch array that this
 * path needs. copyDataBuffer and createCompatibleWritableRasterWithData duplicate raster contents,
 * trying a bulk array copy first.
 */
package com.aspose.ms.core.System.Drawing.awt;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferDouble;
import java.awt.image.DataBufferFloat;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Holds only static helpers and is abstract, so it is not meant to be instantiated.
 */
public abstract class AwtUtils
{
    /**
     * Returns a new array of width*height ARGB ints, with pixel (x, y) at index y*width + x. An
     * unsupported image type throws IllegalArgumentException before anything is returned.
     */
    public static int[] getColors(BufferedImage image)
    {
        final Raster raster = image.getRaster();
        final int height = image.getHeight();
        final int width = image.getWidth();
        final int[] colors = new int[width * height];

        // The fast paths assume the standard layout for their type: one data bank, rows stored
        // back to back from index 0. All other listed types take the ColorModel path.
        switch (image.getType())
        {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            // The premultiplied types go through the ColorModel because ColorModel.getRGB returns
            // non-premultiplied components, so no raw copy would give the same values.
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            {
                getColorsDefault(image, colors);
                break;
            }

            case BufferedImage.TYPE_INT_RGB:
            {
                getColorsForIntRgb(raster, colors);
                break;
            }

            case BufferedImage.TYPE_INT_ARGB:
            {
                getColorsForIntArgb(raster, colors);
                break;
            }

            case BufferedImage.TYPE_INT_BGR:
            {
                getColorsForIntBgr(raster, colors);
                break;
            }

            case BufferedImage.TYPE_4BYTE_ABGR:
            {
                getColorsFor4ByteAbgr(raster, colors);
                break;
            }

            case BufferedImage.TYPE_3BYTE_BGR:
            {
                getColorsFor3ByteBgr(raster, colors);
                break;
            }

            // Reached for any type code not listed above; no partial result is produced.
            default:
            {
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
            }
        }

        return colors;
    }

    /**
     * Fills one row of ARGB values into resultColors. The array is reused when it holds at least
     * width entries, and a new one is allocated otherwise. Callers must use the returned array,
     * since it may not be the one they passed in. The row index is used as given.
     */
    public static int[] getColorsForRow(BufferedImage image, int row, int[] resultColors)
    {
        final Raster raster = image.getRaster();
        final int width = image.getWidth();

        // A longer array is accepted, and entries at index width and beyond are left untouched.
        if (resultColors == null || resultColors.length < width)
        {
            // allocate array
            resultColors = new int[width];
        }

        switch (image.getType())
        {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            {
                getColorsDefaultForRow(image, row, resultColors);
                break;
            }

            case BufferedImage.TYPE_INT_RGB:
            {
                getColorsForIntRgbForRow(raster, row, resultColors);
                break;
            }

            case BufferedImage.TYPE_INT_ARGB:
            {
                getColorsForIntArgbForRow(raster, row, resultColors);
                break;
            }

            case BufferedImage.TYPE_INT_BGR:
            {
                getColorsForIntBgrForRow(raster, row, resultColors);
                break;
            }

            case BufferedImage.TYPE_4BYTE_ABGR:
            {
                getColorsFor4ByteAbgrForRow(raster, row, resultColors);
                break;
            }

            case BufferedImage.TYPE_3BYTE_BGR:
            {
                getColorsFor3ByteBgrForRow(raster, row, resultColors);
                break;
            }

            default:
            {
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
            }
        }

        return resultColors;
    }

    /**
     * Per-pixel fallback. raster.getDataElements writes the raw pixel into the reused scratch
     * array, and colorModel.getRGB turns it into non-premultiplied sRGB ARGB. This works for any
     * layout, but it costs two calls per pixel.
     */
    private static void getColorsDefault(BufferedImage image, final int[] dstArgbColors)
    {
        final ColorModel colorModel = image.getColorModel();
        final Raster raster = image.getRaster();
        // One scratch array, sized to the band count, is reused for every pixel so the loop does
        // not allocate.
        Object data = createDataBufferData(raster);

        int colorsInd = 0;
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                final int argb = colorModel.getRGB(raster.getDataElements(x, y, data));
                dstArgbColors[colorsInd++] = argb;
            }
        }
    }

    /**
     * Same conversion as getColorsDefault but for row y only, writing pixel x to dstArgbColors[x].
     */
    private static void getColorsDefaultForRow(BufferedImage image, int y, final int[] dstArgbColors)
    {
        final ColorModel colorModel = image.getColorModel();
        final Raster raster = image.getRaster();
        Object data = createDataBufferData(raster);

        final int w = raster.getWidth();
        for (int x = 0; x < w; x++)
        {
            final int argb = colorModel.getRGB(raster.getDataElements(x, y, data));
            dstArgbColors[x] = argb;
        }
    }

    /**
     * Walks the whole int backing array and forces alpha to 0xFF. For example, stored 0x00123456
     * becomes 0xFF123456. The destination must be at least as long as that backing array.
     */
    private static void getColorsForIntRgb(final Raster raster, final int[] dstArgbColors)
    {
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcRgbColors = dataBuffer.getData();
        for (int ind = 0; ind < srcRgbColors.length; ind++)
        {
            final int rgb = srcRgbColors[ind];

            // Each channel is masked to 8 bits, so whatever sits in the unused top byte of the
            // stored int never reaches the result.
            final int red = (rgb >> 16) & 0xFF;
            final int green = (rgb >> 8) & 0xFF;
            final int blue = rgb & 0xFF;
            final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
            dstArgbColors[ind] = argb;
        }
    }

    /**
     * Row y starts at index y*w in the backing array. For example, with w = 100 and y = 3, reading
     * starts at element 300 and covers 100 ints.
     */
    private static void getColorsForIntRgbForRow(final Raster raster, int y, final int[] dstArgbColors)
    {
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcRgbColors = dataBuffer.getData();

        final int w = raster.getWidth();
        int srcInd = y * w;
        for (int x = 0; x < w; x++)
        {
            final int rgb = srcRgbColors[srcInd++];

            final int red = (rgb >> 16) & 0xFF;
            final int green = (rgb >> 8) & 0xFF;
            final int blue = rgb & 0xFF;
            final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
            dstArgbColors[x] = argb;
        }
    }

    /**
     * TYPE_INT_ARGB already stores non-premultiplied 0xAARRGGBB, so a raw copy of
     * dstArgbColors.length ints is the whole conversion.
     */
    private static void getColorsForIntArgb(final Raster raster, final int[] dstArgbColors)
    {
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcArgbColors = dataBuffer.getData();

        System.arraycopy(srcArgbColors, 0, dstArgbColors, 0, dstArgbColors.length);
    }

    /**
     * Copies w ints starting at y*w straight into the front of the result array.
     */
    private static void getColorsForIntArgbForRow(final Raster raster, int y, final int[] dstArgbColors)
    {
        final int w = raster.getWidth();
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcArgbColors = dataBuffer.getData();

        System.arraycopy(srcArgbColors, y * w, dstArgbColors, 0, w);
    }

    /**
     * TYPE_INT_BGR keeps blue in bits 16–23 and red in bits 0–7, so the two channels are swapped
     * and alpha is forced to 0xFF.
     */
    private static void getColorsForIntBgr(final Raster raster, final int[] dstArgbColors)
    {
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcBgrColors = dataBuffer.getData();

        for (int ind = 0; ind < srcBgrColors.length; ind++)
        {
            final int bgr = srcBgrColors[ind];

            // For example, stored 0x00563412 gives blue 0x56, green 0x34 and red 0x12, which packs
            // to 0xFF123456.
            final int blue = (bgr >> 16) & 0xFF;
            final int green = (bgr >> 8) & 0xFF;
            final int red = bgr & 0xFF;
            final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
            dstArgbColors[ind] = argb;
        }
    }

    /**
     * Row form of the BGR swap, starting at index y*w of the backing array.
     */
    private static void getColorsForIntBgrForRow(final Raster raster, int y, final int[] dstArgbColors)
    {
        final DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        final int[] srcBgrColors = dataBuffer.getData();

        final int w = raster.getWidth();
        int srcInd = y * w;
        for (int x = 0; x < w; x++)
        {
            final int bgr = srcBgrColors[srcInd++];

            final int blue = (bgr >> 16) & 0xFF;
            final int green = (bgr >> 8) & 0xFF;
            final int red = bgr & 0xFF;
            final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
            dstArgbColors[x] = argb;
        }
    }

    /**
     * TYPE_3BYTE_BGR interleaves three bytes per pixel in the order blue, green, red. srcInd
     * therefore advances by 3 per pixel while dstInd advances by 1.
     */
    private static void getColorsFor3ByteBgr(final Raster raster, final int[] dstArgbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        final byte[] srcBgrColors = dataBuffer.getData();

        final int w = raster.getWidth();
        final int h = raster.getHeight();

        int srcInd = 0;
        int dstInd = 0;
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                // The & 0xFF is needed because Java bytes are signed. Without it, a byte 0xC8
                // would be read as -56 and set every higher bit of the packed int when shifted.
                final int blue = srcBgrColors[srcInd++] & 0xFF;
                final int green = srcBgrColors[srcInd++] & 0xFF;
                final int red = srcBgrColors[srcInd++] & 0xFF;
                final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
                dstArgbColors[dstInd++] = argb;
            }
        }
    }

    /**
     * Row form of the 3-byte BGR read; alpha is always 0xFF.
     */
    private static void getColorsFor3ByteBgrForRow(final Raster raster, int y, final int[] dstArgbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        final byte[] srcBgrColors = dataBuffer.getData();

        final int w = raster.getWidth();
        // Three bytes per pixel. For example, with w = 10 and y = 2, row 2 starts at byte 60.
        int srcInd = y * w * 3;
        for (int x = 0; x < w; x++)
        {
            final int blue = srcBgrColors[srcInd++] & 0xFF;
            final int green = srcBgrColors[srcInd++] & 0xFF;
            final int red = srcBgrColors[srcInd++] & 0xFF;
            final int argb = 0xFF000000 | (red << 16) | (green << 8) | blue;
            dstArgbColors[x] = argb;
        }
    }

    /**
     * TYPE_4BYTE_ABGR stores four bytes per pixel in the order alpha, blue, green, red. They are
     * reordered into 0xAARRGGBB, and the stored alpha is kept.
     */
    private static void getColorsFor4ByteAbgr(final Raster raster, final int[] dstArgbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        final byte[] srcAbgrColors = dataBuffer.getData();

        final int w = raster.getWidth();
        final int h = raster.getHeight();

        int srcInd = 0;
        int dstInd = 0;
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                final int alpha = srcAbgrColors[srcInd++] & 0xFF;
                final int blue = srcAbgrColors[srcInd++] & 0xFF;
                final int green = srcAbgrColors[srcInd++] & 0xFF;
                final int red = srcAbgrColors[srcInd++] & 0xFF;
                // Bytes A=0x80, B=0x56, G=0x34, R=0x12 give 0x80123456. Because alpha is shifted
                // into the sign bit, the resulting int is negative, which is expected for packed
                // ARGB.
                final int rgb = (alpha << 24) | (red << 16) | (green << 8) | blue;
                dstArgbColors[dstInd++] = rgb;
            }
        }
    }

    /**
     * Row form of the ABGR read.
     */
    private static void getColorsFor4ByteAbgrForRow(final Raster raster, int y, final int[] dstArgbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        final byte[] srcAbgrColors = dataBuffer.getData();

        final int w = raster.getWidth();
        // Four bytes per pixel, so row y starts at y*w*4. For example, with w = 10 and y = 2 that
        // is byte 80.
        int srcInd = y * w * 4;
        for (int x = 0; x < w; x++)
        {
            final int alpha = srcAbgrColors[srcInd++] & 0xFF;
            final int blue = srcAbgrColors[srcInd++] & 0xFF;
            final int green = srcAbgrColors[srcInd++] & 0xFF;
            final int red = srcAbgrColors[srcInd++] & 0xFF;
            final int rgb = (alpha << 24) | (red << 16) | (green << 8) | blue;
            dstArgbColors[x] = rgb;
        }
    }

    /**
     * Writes a row-major ARGB array into dstImage, overwriting every pixel. argbColors must hold
     * at least width*height entries, and unsupported types throw IllegalArgumentException. This is
     * the inverse of getColors, except that image types without alpha drop the alpha byte.
     */
    public static void setColors(final int[] argbColors, final BufferedImage dstImage)
    {
        final Raster dstRaster = dstImage.getRaster();

        final int height = dstImage.getHeight();
        final int width = dstImage.getWidth();

        switch (dstImage.getType())
        {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            // The premultiplied types are written through the ColorModel, which premultiplies the
            // components on the way in.
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            {
                setColorsDefault(dstImage, width, height, argbColors);
                break;
            }

            // Both int types take a raw copy of the input. For TYPE_INT_RGB the top byte is stored
            // too, but that image's DirectColorModel has no alpha mask, so the byte is not read as
            // alpha.
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_ARGB:
            {
                setColorsForIntRgbAndArgb(dstRaster, argbColors);
                break;
            }


            // The red and blue channels are swapped back into BGR order.
            case BufferedImage.TYPE_INT_BGR:
            {
                setColorsForIntBgr(dstRaster, argbColors);
                break;
            }

            // Reorders the input into alpha, blue, green, red bytes.
            case BufferedImage.TYPE_4BYTE_ABGR:
            {
                setColorsFor4ByteAbgr(dstRaster, width, height, argbColors);
                break;
            }

            // Stores blue, green, red bytes and discards the input alpha.
            case BufferedImage.TYPE_3BYTE_BGR:
            {
                setColorsFor3ByteBgr(dstRaster, width, height, argbColors);
                break;
            }

            default:
            {
                throw new IllegalArgumentException(String.format("Unexpected image type %s", dstImage.getType()));
            }
        }
    }

    /**
     * Per-pixel write path. colorModel.getDataElements converts each non-premultiplied ARGB value
     * into the model's raw pixel form in the reused scratch array, and setDataElements stores it
     * at (x, y).
     */
    private static void setColorsDefault(final BufferedImage dstImage, final int width, final int height, final int[] argbColors)
    {
        final ColorModel colorModel = dstImage.getColorModel();
        final WritableRaster dstRaster = dstImage.getRaster();
        Object data = createDataBufferData(dstRaster);

        int colorsInd = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                final int argb = argbColors[colorsInd++];
                // The same scratch array is reused here: getDataElements fills it and returns it,
                // and setDataElements reads it before the next pixel overwrites it.
                dstRaster.setDataElements(x, y, colorModel.getDataElements(argb, data));
            }
        }
    }

    /**
     * The number of ints copied is argbColors.length, so the input must not be longer than the
     * backing array or arraycopy throws IndexOutOfBoundsException.
     */
    private static void setColorsForIntRgbAndArgb(final Raster dstRaster, final int[] argbColors)
    {
        final DataBufferInt dstDataBuffer = (DataBufferInt) dstRaster.getDataBuffer();
        final int[] dstArgbColors = dstDataBuffer.getData();

        System.arraycopy(argbColors, 0, dstArgbColors, 0, argbColors.length);
    }

    /**
     * The loop runs over the destination's backing array, so argbColors must have at least that
     * many entries.
     */
    private static void setColorsForIntBgr(final Raster dstRaster, final int[] argbColors)
    {
        final DataBufferInt dstDataBuffer = (DataBufferInt) dstRaster.getDataBuffer();
        final int[] dstBgrColors = dstDataBuffer.getData();

        for (int ind = 0; ind < dstBgrColors.length; ind++)
        {
            final int argb = argbColors[ind];

            final int red = (argb >> 16) & 0xFF;
            final int green = (argb >> 8) & 0xFF;
            final int blue = argb & 0xFF;
            // The input alpha is dropped and 0xFF is written into the unused top byte. For
            // example, 0x80123456 is stored as 0xFF563412.
            final int bgr = 0xFF000000 | (blue << 16) | (green << 8) | red;
            dstBgrColors[ind] = bgr;
        }
    }

    /**
     * Writes three bytes per pixel. dstInd advances by 3 for each step of colorsInd.
     */
    private static void setColorsFor3ByteBgr(final Raster dstRaster, final int width, final int height, final int[] argbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) dstRaster.getDataBuffer();
        final byte[] dstBrgColors = dataBuffer.getData();

        int colorsInd = 0;
        int dstInd = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                final int argb = argbColors[colorsInd++];

                final byte red = (byte) ((argb >> 16) & 0xFF);
                final byte green = (byte) ((argb >> 8) & 0xFF);
                final byte blue = (byte) (argb & 0xFF);

                // The write order blue, green, red must match the order getColorsFor3ByteBgr
                // reads, or a round trip would swap red and blue.
                dstBrgColors[dstInd++] = blue;
                dstBrgColors[dstInd++] = green;
                dstBrgColors[dstInd++] = red;
            }
        }
    }

    /**
     * Writes four bytes per pixel, mirroring the order read by getColorsFor4ByteAbgr.
     */
    private static void setColorsFor4ByteAbgr(final Raster dstRaster, final int width, final int height, final int[] argbColors)
    {
        final DataBufferByte dataBuffer = (DataBufferByte) dstRaster.getDataBuffer();
        final byte[] dstAbgrColors = dataBuffer.getData();

        int colorsInd = 0;
        int dstInd = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                final int argb = argbColors[colorsInd++];

                // Each channel is narrowed to a byte. The cast keeps the low 8 bits, so for
                // example 0xC8 is stored as the signed byte -56 and read back as 200 after
                // masking.
                final byte alpha = (byte) ((argb >> 24) & 0xFF);
                final byte red = (byte) ((argb >> 16) & 0xFF);
                final byte green = (byte) ((argb >> 8) & 0xFF);
                final byte blue = (byte) (argb & 0xFF);

                dstAbgrColors[dstInd++] = alpha;
                dstAbgrColors[dstInd++] = blue;
                dstAbgrColors[dstInd++] = green;
                dstAbgrColors[dstInd++] = red;
            }
        }
    }

    /**
     * Builds the outData array that Raster.getDataElements and ColorModel.getDataElements fill.
     * Its element type matches the raster's DataBuffer type, and its length is the band count. Any
     * other buffer type, including signed short, throws IllegalArgumentException.
     */
    public static Object createDataBufferData(Raster raster)
    {
        final int dataType = raster.getDataBuffer().getDataType();
        switch (dataType)
        {
            case DataBuffer.TYPE_BYTE:
            {
                // For example, a 4-band byte raster gets a byte[4].
                return new byte[raster.getNumBands()];
            }

            case DataBuffer.TYPE_USHORT:
            {
                return new short[raster.getNumBands()];
            }

            case DataBuffer.TYPE_INT:
            {
                return new int[raster.getNumBands()];
            }

            case DataBuffer.TYPE_FLOAT:
            {
                return new float[raster.getNumBands()];
            }

            case DataBuffer.TYPE_DOUBLE:
            {
                return new double[raster.getNumBands()];
            }

            default:
            {
                throw new IllegalArgumentException("Unknown data buffer type: " + dataType);
            }
        }
    }


    /**
     * Copies bank 0 of src into bank 0 of dst in one arraycopy and returns true. It returns false,
     * copying nothing, when the data types differ, when the bank-0 array lengths differ, or when
     * the type is not one of the five handled here.
     */
    public static boolean copyDataBuffer(DataBuffer src, DataBuffer dst)
    {
        // The type check must come first, because the casts below would throw ClassCastException
        // for mismatched buffer classes.
        if (src.getDataType() != dst.getDataType())
        {
            return false;
        }

        switch (src.getDataType())
        {
            case DataBuffer.TYPE_BYTE:
            {
                final DataBufferByte srcBuffer = (DataBufferByte) src;
                final DataBufferByte dstBuffer = (DataBufferByte) dst;
                // The lengths must match exactly: a larger destination is refused as well, so a
                // successful copy leaves no stale tail.
                if (srcBuffer.getData().length != dstBuffer.getData().length)
                {
                    return false;
                }
                // The whole backing array is copied, with no regard to buffer offsets, so the two
                // buffers are expected to share layout.
                System.arraycopy(srcBuffer.getData(), 0, dstBuffer.getData(), 0, srcBuffer.getData().length);
                return true;
            }

            case DataBuffer.TYPE_USHORT:
            {
                final DataBufferUShort srcBuffer = (DataBufferUShort) src;
                final DataBufferUShort dstBuffer = (DataBufferUShort) dst;
                if (srcBuffer.getData().length != dstBuffer.getData().length)
                {
                    return false;
                }
                System.arraycopy(srcBuffer.getData(), 0, dstBuffer.getData(), 0, srcBuffer.getData().length);
                return true;
            }

            case DataBuffer.TYPE_INT:
            {
                final DataBufferInt srcBuffer = (DataBufferInt) src;
                final DataBufferInt dstBuffer = (DataBufferInt) dst;
                if (srcBuffer.getData().length != dstBuffer.getData().length)
                {
                    return false;
                }
                System.arraycopy(srcBuffer.getData(), 0, dstBuffer.getData(), 0, srcBuffer.getData().length);
                return true;
            }


            case DataBuffer.TYPE_FLOAT:
            {
                final DataBufferFloat srcBuffer = (DataBufferFloat) src;
                final DataBufferFloat dstBuffer = (DataBufferFloat) dst;
                if (srcBuffer.getData().length != dstBuffer.getData().length)
                {
                    return false;
                }
                System.arraycopy(srcBuffer.getData(), 0, dstBuffer.getData(), 0, srcBuffer.getData().length);
                return true;
            }

            case DataBuffer.TYPE_DOUBLE:
            {
                final DataBufferDouble srcBuffer = (DataBufferDouble) src;
                final DataBufferDouble dstBuffer = (DataBufferDouble) dst;
                if (srcBuffer.getData().length != dstBuffer.getData().length)
                {
                    return false;
                }
                System.arraycopy(srcBuffer.getData(), 0, dstBuffer.getData(), 0, srcBuffer.getData().length);
                return true;
            }

            // Types not listed, such as signed short or undefined, report false, which lets the
            // caller fall back to a per-pixel copy.
            default:
                return false;
        }
    }

    /**
     * Returns a new WritableRaster of the same size and SampleModel that holds a copy of
     * srcRaster's samples. Later writes to the result do not touch the source's buffer.
     */
    public static WritableRaster createCompatibleWritableRasterWithData(final Raster srcRaster)
    {
        // The compatible raster starts with a freshly allocated buffer, so without the copy below
        // its samples would all be zero.
        WritableRaster resultRaster = srcRaster.createCompatibleWritableRaster();
        // The bulk copy is tried only for single-bank buffers, because copyDataBuffer copies bank
        // 0 alone. The || short-circuits, so copyDataBuffer is never called for multi-bank
        // buffers.
        if (srcRaster.getDataBuffer().getNumBanks() != 1
                || !AwtUtils.copyDataBuffer(srcRaster.getDataBuffer(), resultRaster.getDataBuffer()))
        {
            // Fallback when the bulk copy is skipped or refused: the source's pixels are copied
            // through setDataElements, which is slower but does not depend on buffer layout.
            resultRaster.setDataElements(0, 0, srcRaster);
        }
        return resultRaster;
    }
}
