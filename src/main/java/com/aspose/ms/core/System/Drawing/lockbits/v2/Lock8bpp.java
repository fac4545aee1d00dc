/*
 * Produces 8-bit-per-pixel locked data from a bitmap, either by copying matching bytes or by
 * quantizing colors through a fixed lookup table. When the source and lock formats match,
 * convertToBytesWhenPixelFormatIsSame copies the lock rectangle out of the source byte buffer row
 * by row, using the inherited fields lockX, lockY, lockWidth, lockHeight and lockedBufferTail.
 * Otherwise rgbToPixel reduces a packed RGB int to one table value, and packPixelInBytes appends
 * that value to a LockBuffer. Quantizing maps each channel to one of eleven ranges with mapToInd,
 * and the three range indices select an entry in a static 11 by 11 by 11 table shared by every
 * instance.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.DataBufferByte;

/**
 * Holds no state of its own; the lock rectangle and row tail come from AbstractLock fields, and
 * the lookup tables are static.
 */
public class Lock8bpp extends AbstractLock
{
    public Lock8bpp(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    /**
     * Copies the lock rectangle unchanged, with one System.arraycopy per row and no per-pixel
     * work. dstLockedBytes must hold at least (lockHeight - 1) * (lockWidth + lockedBufferTail) +
     * lockWidth bytes, and the rectangle must lie inside srcBytes, or arraycopy throws
     * IndexOutOfBoundsException. A lockHeight of zero copies nothing.
     */
    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes)
    {
        // The cast throws ClassCastException unless the source raster is backed by a
        // DataBufferByte, and getData hands back its backing byte array for bank 0.
        DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
        byte[] srcBytes = srcDataBuffer.getData();

        // The source row stride is the image width in bytes, so srcBytes is read as one byte per
        // pixel with rows packed back to back.
        int srcImageBytesPerRow = getSrcImage().getWidth();
        int lockBytesPerRow = lockWidth;
        int skipBytesCountX = lockX;
        // This is the offset of the rectangle's top-left byte. For an image 10 pixels wide locked
        // at lockX 2, lockY 3, it is 2 + 3 * 10 = 32, so with lockWidth 4 the first row copies
        // srcBytes[32..35].
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
        int dstIndStart = 0;

        for (int y = 0; y < lockHeight; y++)
        {
            System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow);
            // Stepping by the full source width lands on the same column one row down, for example
            // from 32 to 42.
            srcIndStart += srcImageBytesPerRow;
            // Destination rows are lockWidth + lockedBufferTail bytes apart, so the tail bytes
            // after each row are skipped and not written. With lockWidth 4 and a tail of 4, the
            // rows start at 0, 8 and 16.
            dstIndStart += lockedBufferTail + lockBytesPerRow;
        }
    }

    @Override
    protected void packPixelInBytes(int pixel, LockBuffer lockBuffer)
    {
        // The cast keeps the low 8 bits of pixel. Table values run up to 254, so values above 127
        // are stored as negative Java bytes with the same bit pattern.
        lockBuffer.packNextPixel((byte)pixel); 
    }

    /**
     * Reduces a packed int to a table value, and the top byte is ignored. For rgb 0xFFFF8020, red
     * 255 gives index 10, green 128 gives index 4 and blue 32 gives index 1, so the result is
     * red224Green128[1], which is 239.
     */
    @Override
    protected int rgbToPixel(int rgb)
    {
        // Masking with 0xFF keeps each channel in 0..255, which in turn keeps the result of
        // mapToInd within 0..10.
        int red = (rgb >> 16) & 0xFF;
        int green = (rgb >> 8) & 0xFF;
        int blue = rgb & 0xFF;

        int color8bpp = convert(red, green, blue);

        return color8bpp;
    }

    /**
     * Each channel, in 0..255, is turned into a range index by mapToInd before the table is read.
     */
    private int convert(int r, int g, int b)
    {
        int rInd = mapToInd(r);
        int gInd = mapToInd(g);
        int bInd = mapToInd(b);

        // Indexing order is red, then green, then blue, matching how colorToByteValueMap nests its
        // red groups, green rows and blue entries.
        return colorToByteValueMap[rInd][gInd][bInd];
    }

    // Index of the range in values that the channel value falls into
    private int mapToInd(int colorVal)
    {
        // Linear scan over the ascending bounds: the first bound greater than colorVal ends the
        // range, so the range is the entry just before it. For 100 the scan stops at 112, index 3,
        // and returns 2, the range starting at 80.
        for (int ind = 0; ind < values.length; ind++)
        {
            if (colorVal < values[ind])
            {
                // Because values[0] is 0, an input in 0..255 never stops at index 0, so the result
                // is at least 0. A value equal to a bound, such as 32, belongs to the range that
                // bound starts and returns 1.
                return ind - 1;
            }
        }
        // Values of 224 and above pass every bound and fall in the last range, index 10.
        return values.length - 1;
    }

    // Lower bounds of the ranges each color channel is quantized into
    private static final int[] values = new int[] { 0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224 };

    // red=0, green=0
    private static final int[] red0Green0 = new int[] { 0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12 };  //blue=0, 32, 80, 112,...
    /**
     * Row for red 0..31 with green 32..79; each of its 11 entries is picked by the blue range
     * index from mapToInd.
     */
    private static final int[] red0Green32 = new int[] { 46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51 }; //blue=0, 32, 80, 112,...
    private static final int[] red0Green80 = new int[] { 52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57 };

    /**
     * Green 112..127 has its own row, which differs from red0Green80 only at blue indices 0, 3 and
     * 4.
     */
    private static final int[] red0Green112 = new int[] { 2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57 };

    private static final int[] red0Green128 = new int[] { 2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63 };
    /**
     * The rows for green 144 and 160 hold the same entries, so under red 0 any green from 144 to
     * 175 gives the same result. red0Green128 differs from them at blue indices 0, 3 and 4.
     */
    private static final int[] red0Green144 = new int[] { 58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63 };
    private static final int[] red0Green160 = new int[] { 58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63 };

    /**
     * The rows for green 176, 192 and 208 are identical, so under red 0 every green from 176 to
     * 223 maps alike.
     */
    private static final int[] red0Green176 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };
    private static final int[] red0Green192 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };
    private static final int[] red0Green208 = new int[] { 64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69 };

    private static final int[] red0Green224 = new int[] { 10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14 };


    // red=32, green=0
    private static final int[] red32Green0 = new int[] { 76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81 };  //blue=0, 32, 80, 112,...
    /**
     * For red 32..79, row red32Green80 matches red32Green112, and the 128..160 rows and the
     * 176..208 rows also match among themselves, so green ranges collapse into fewer distinct
     * results.
     */
    private static final int[] red32Green32 = new int[] { 82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87 };
    private static final int[] red32Green80 = new int[] { 88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93 };

    private static final int[] red32Green112 = new int[] { 88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93 };

    private static final int[] red32Green128 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };
    private static final int[] red32Green144 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };
    private static final int[] red32Green160 = new int[] { 94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99 };

    private static final int[] red32Green176 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };
    private static final int[] red32Green192 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };
    private static final int[] red32Green208 = new int[] { 100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105 };

    private static final int[] red32Green224 = new int[] { 106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111 };


    // red=80, green=0
    private static final int[] red80Green0 = new int[] { 112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117 };  //blue=0, 32, 80, 112,...
    private static final int[] red80Green32 = new int[] { 118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123 };
    private static final int[] red80Green80 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };

    private static final int[] red80Green112 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };

    private static final int[] red80Green128 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
    private static final int[] red80Green144 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
    private static final int[] red80Green160 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };

    private static final int[] red80Green176 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
    private static final int[] red80Green192 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
    private static final int[] red80Green208 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };

    private static final int[] red80Green224 = new int[] { 142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147 };


    // red=112, green=0
    private static final int[] red112Green0 = new int[] { 1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117 };  //blue=0, 32, 80, 112,...
    private static final int[] red112Green32 = new int[] { 118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123 };
    private static final int[] red112Green80 = new int[] { 124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129 };

    /**
     * Differs from red112Green80 at blue indices 0, 3 and 4, the same positions where red0Green112
     * differs from red0Green80.
     */
    private static final int[] red112Green112 = new int[] { 3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129 };

    private static final int[] red112Green128 = new int[] { 3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135 };
    private static final int[] red112Green144 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };
    private static final int[] red112Green160 = new int[] { 130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135 };

    private static final int[] red112Green176 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
    private static final int[] red112Green192 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };
    private static final int[] red112Green208 = new int[] { 136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141 };

    private static final int[] red112Green224 = new int[] { 142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147 };


    // red=128, green=0
    private static final int[] red128Green0 = new int[] { 1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153 };  //blue=0, 32, 80, 112,...
    /**
     * This row matches red144Green32 and red160Green32, so red ranges 128, 144 and 160 give the
     * same result when green is 32..79.
     */
    private static final int[] red128Green32 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
    private static final int[] red128Green80 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };

    private static final int[] red128Green112 = new int[] { 3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165 };

    private static final int[] red128Green128 = new int[] { 3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171 };
    private static final int[] red128Green144 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
    private static final int[] red128Green160 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };

    private static final int[] red128Green176 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
    private static final int[] red128Green192 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
    private static final int[] red128Green208 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };

    private static final int[] red128Green224 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };


    // red=144, green=0
    private static final int[] red144Green0 = new int[] { 148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153 };  //blue=0, 32, 80, 112,...
    private static final int[] red144Green32 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
    private static final int[] red144Green80 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };

    private static final int[] red144Green112 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };

    private static final int[] red144Green128 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
    private static final int[] red144Green144 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
    private static final int[] red144Green160 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };

    private static final int[] red144Green176 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
    private static final int[] red144Green192 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
    private static final int[] red144Green208 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };

    private static final int[] red144Green224 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };


    // red=160, green=0
    private static final int[] red160Green0 = new int[] { 148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153 };  //blue=0, 32, 80, 112,...
    private static final int[] red160Green32 = new int[] { 154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159 };
    private static final int[] red160Green80 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };

    private static final int[] red160Green112 = new int[] { 160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165 };

    private static final int[] red160Green128 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
    private static final int[] red160Green144 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };
    private static final int[] red160Green160 = new int[] { 166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171 };

    /**
     * Differs from red160Green192 only at blue index 7, the blue range 176..191.
     */
    private static final int[] red160Green176 = new int[] { 172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177 };
    private static final int[] red160Green192 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };
    private static final int[] red160Green208 = new int[] { 172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177 };

    private static final int[] red160Green224 = new int[] { 178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183 };


    // red=176, green=0
    private static final int[] red176Green0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };  //blue=0, 32, 80, 112,...
    private static final int[] red176Green32 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
    private static final int[] red176Green80 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red176Green112 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red176Green128 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red176Green144 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red176Green160 = new int[] { 202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207 };

    /**
     * Here blue indices 6, 7 and 8, which cover blue 160..207, all hold 8, unlike the neighbouring
     * rows.
     */
    private static final int[] red176Green176 = new int[] { 208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213 };
    private static final int[] red176Green192 = new int[] { 208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213 };
    private static final int[] red176Green208 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };

    private static final int[] red176Green224 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };


    // red=192, green=0
    private static final int[] red192Green0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };  //blue=0, 32, 80, 112,...
    private static final int[] red192Green32 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
    private static final int[] red192Green80 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red192Green112 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red192Green128 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red192Green144 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red192Green160 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };

    private static final int[] red192Green176 = new int[] { 208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213 };
    private static final int[] red192Green192 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
    private static final int[] red192Green208 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };

    private static final int[] red192Green224 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };


    // red=208, green=0
    private static final int[] red208Green0 = new int[] { 184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189 };  //blue=0, 32, 80, 112,...
    private static final int[] red208Green32 = new int[] { 190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195 };
    private static final int[] red208Green80 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red208Green112 = new int[] { 196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201 };

    private static final int[] red208Green128 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red208Green144 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };
    private static final int[] red208Green160 = new int[] { 202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207 };

    private static final int[] red208Green176 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
    private static final int[] red208Green192 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };
    private static final int[] red208Green208 = new int[] { 208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213 };

    private static final int[] red208Green224 = new int[] { 214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219 };


    // red=224, green=0
    private static final int[] red224Green0 = new int[] { 9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13 };  //blue=0, 32, 80, 112,...
    /**
     * For red 224 and above, green 80..127 share the entries of red224Green80, and the 128..175
     * and 176..223 green groups likewise share one row each.
     */
    private static final int[] red224Green32 = new int[] { 226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231 };
    private static final int[] red224Green80 = new int[] { 232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237 };

    private static final int[] red224Green112 = new int[] { 232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237 };

    private static final int[] red224Green128 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };
    private static final int[] red224Green144 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };
    private static final int[] red224Green160 = new int[] { 238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243 };

    private static final int[] red224Green176 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };
    private static final int[] red224Green192 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };
    private static final int[] red224Green208 = new int[] { 244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249 };

    /**
     * Read when red, green and blue are all 224 or more. Pure white 0xFFFFFF takes index 10 on
     * every channel and yields the last entry, 15.
     */
    private static final int[] red224Green224 = new int[] { 11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15 };

    /**
     * Outer grouping for red 0..31, whose 11 rows are ordered by green range, so position i serves
     * the green range starting at values[i].
     */
    private static final int[][] red0 = new int[][] { red0Green0, red0Green32, red0Green80, red0Green112,
            red0Green128, red0Green144, red0Green160, red0Green176, red0Green192, red0Green208,
            red0Green224 };  //green=0, 32, 80, 112....

    private static final int[][] red32 = new int[][] { red32Green0, red32Green32, red32Green80, red32Green112,
            red32Green128, red32Green144, red32Green160, red32Green176, red32Green192, red32Green208,
            red32Green224 };

    private static final int[][] red80 = new int[][] { red80Green0, red80Green32, red80Green80, red80Green112,
            red80Green128, red80Green144, red80Green160, red80Green176, red80Green192, red80Green208,
            red80Green224 };

    private static final int[][] red112 = new int[][] { red112Green0, red112Green32, red112Green80, red112Green112,
            red112Green128, red112Green144, red112Green160, red112Green176, red112Green192, red112Green208,
            red112Green224 };

    private static final int[][] red128 = new int[][] { red128Green0, red128Green32, red128Green80, red128Green112,
            red128Green128, red128Green144, red128Green160, red128Green176, red128Green192, red128Green208,
            red128Green224 };

    private static final int[][] red144 = new int[][] { red144Green0, red144Green32, red144Green80, red144Green112,
            red144Green128, red144Green144, red144Green160, red144Green176, red144Green192, red144Green208,
            red144Green224 };

    private static final int[][] red160 = new int[][] { red160Green0, red160Green32, red160Green80, red160Green112,
            red160Green128, red160Green144, red160Green160, red160Green176, red160Green192, red160Green208,
            red160Green224 };

    private static final int[][] red176 = new int[][] { red176Green0, red176Green32, red176Green80, red176Green112,
            red176Green128, red176Green144, red176Green160, red176Green176, red176Green192, red176Green208,
            red176Green224 };

    private static final int[][] red192 = new int[][] { red192Green0, red192Green32, red192Green80, red192Green112,
            red192Green128, red192Green144, red192Green160, red192Green176, red192Green192, red192Green208,
            red192Green224 };

    private static final int[][] red208 = new int[][] { red208Green0, red208Green32, red208Green80, red208Green112,
            red208Green128, red208Green144, red208Green160, red208Green176, red208Green192, red208Green208,
            red208Green224 };

    private static final int[][] red224 = new int[][] { red224Green0, red224Green32, red224Green80, red224Green112,
            red224Green128, red224Green144, red224Green160, red224Green176, red224Green192, red224Green208,
            red224Green224 };

    /**
     * Top level of the lookup, indexed [red][green][blue]. Every level must have values.length
     * entries, since mapToInd can return any index from 0 to 10.
     */
    private static final int[][][] colorToByteValueMap = new int[][][] { red0, red32,
            red80, red112, red128, red144, red160, red176, red192, red208, red224 };
}
