/*
 * Copies a rectangle of a 4-bit-per-pixel bitmap into a locked byte array, two pixels per byte,
 * and maps RGB colours to 4-bit values. convertToBytesWhenPixelFormatIsSame picks one of two
 * routes by the parity of lockX. The first copies whole source bytes row by row. The second walks
 * each pixel through a LockAreaProcessor and hands it to packPixelInBytes, which feeds a
 * LockBuffer. rgbToPixel sorts each colour channel into one of 13 ranges and reads a fixed
 * 13×13×13 table. The methods share the region fields lockX, lockY, lockWidth, lockHeight and
 * lockedBufferTail from AbstractLock; the static tables are only read by the code here.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer4bpp;

import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

/**
 * Fills in the AbstractLock hooks for the packed 4bpp layout; it declares no instance fields, only
 * static lookup tables.
 */
public class Lock4bpp extends AbstractLock {
    /**
     * Keeps no state of its own; the bitmap and lock parameters go to AbstractLock, whose region
     * fields every method below reads.
     */
    public Lock4bpp(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    /**
     * Fills dstLockedBytes with the region's stored 4-bit values taken straight from the source,
     * with no colour conversion; which route is used depends only on lockX.
     */
    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
        // With lockX even, the region's first pixel starts a source byte, so source bytes line up
        // one to one with destination bytes. With lockX odd, e.g. 3, the first pixel is the second
        // half of byte 1, so every destination byte would mix halves of two source bytes; those
        // regions are read and repacked one pixel at a time.
        if (lockX % 2 == 0) {
            fastLockWhenPixelFormatIsSame(dstLockedBytes, lockX, lockY, lockWidth, lockHeight);
            return;
        }

        // Fetched once and captured by the anonymous callback below, which reads it for each pixel
        // it is given.
        Raster srcImageRaster = getSrcImageRaster();
        LockAreaProcessor lockAreaProcessor = createLockAreaProcessor(dstLockedBytes);
        // The callback receives source coordinates and the LockBuffer to pack into; the local
        // coordinates are not needed for this format.
        lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
            @Override
            public void processPixel(int currLocalX, int currLocalY, int srcImageX, int srcImageY,
                    LockBuffer lockBuffer) {
                // Band 0 at the source coordinates is the stored 4-bit value; it is passed on as
                // it is, since both sides use the same pixel format.
                int pixel = srcImageRaster.getSample(srcImageX, srcImageY, 0);
                packPixelInBytes(pixel, lockBuffer);
            }
        });
    }

    /**
     * Copies rows straight from the source's byte array and needs lockX to be even, which the
     * caller checks. Example: image width 10 gives 5 bytes per source row. With lockX 4, lockY 3,
     * lockWidth 3 and lockHeight 2, each locked row needs 2 bytes and the first source index is
     * 4/2 + 3*5 = 17. Since 4 + 3 = 7 < 10, row one copies byte 17 whole and only the high half of
     * byte 18; row two starts at source index 22.
     */
    private void fastLockWhenPixelFormatIsSame(byte[] dstLockedBytes, int lockX, int lockY, int lockWidth, int lockHeight) {
        // The cast needs the source data buffer to be a DataBufferByte; getData gives its backing
        // byte array, which is only read here.
        DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
        byte[] srcBytes = srcDataBuffer.getData();

        // Source rows are taken as tightly packed at two pixels per byte, with an odd last pixel
        // using a full byte: width 7 gives ceil(3.5) = 4 bytes.
        int srcImageBytesPerRow = (int) Math.ceil(getSrcImage().getWidth() / 2f);
        // Bytes per locked row: lockWidth 5 gives 3 and lockWidth 4 gives 2. lockWidth 0 gives 0,
        // so each arraycopy copies nothing.
        int lockBytesPerRow = (int) Math.ceil(lockWidth / 2f);
        // An odd width leaves the last locked byte holding just one region pixel, the first of its
        // pair, because lockX is even.
        boolean copyOnlyHalfOfLastByte = lockWidth % 2 != 0;
        // True when the region reaches the image's right edge. Then an odd-width region's last
        // byte has only source row padding in its low half, so the whole byte is copied rather
        // than masked.
        boolean isLastPixelInTail = lockX + lockWidth >= getSrcImage().getWidth();

        // Two pixels per byte, so an even lockX maps to byte lockX / 2 with no remainder: lockX 6
        // starts at byte 3.
        int skipBytesCountX = lockX / 2;
        // Index of the region's top-left byte, skipping lockY whole source rows first.
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
        int dstIndStart = 0;

        // One pass per locked row; lockHeight 0 writes nothing.
        for (int y = 0; y < lockHeight; y++) {
            // Masking is needed only when the width is odd and the pixel just past the region is a
            // real image pixel, so its half of the byte must not reach the locked bytes.
            if (copyOnlyHalfOfLastByte && !isLastPixelInTail) {
                // All but the last byte hold two region pixels each and are copied unchanged.
                System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow - 1);
                // Both indexes point at the byte that holds the region's last pixel in the current
                // row.
                int srcLastByteInd = srcIndStart + lockBytesPerRow - 1;
                int dstLastByteInd = dstIndStart + lockBytesPerRow - 1;
                byte srcLastByte = srcBytes[srcLastByteInd];
                // Keeps the high half, which holds the region's last pixel, and zeroes the low
                // half, which holds the next column outside the region; e.g. source byte 0x5A
                // becomes 0x50.
                dstLockedBytes[dstLastByteInd] = (byte) (srcLastByte & 0b1111_0000);
            } else {
                // Even width, or a region that touches the right edge: every byte of the row is
                // copied whole.
                System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow);
            }

            // Moves down one full source row, whatever the region width.
            srcIndStart += srcImageBytesPerRow;
            // Each destination row takes lockBytesPerRow bytes plus lockedBufferTail extra bytes,
            // and this loop steps over those extra bytes without writing them.
            dstIndStart += lockedBufferTail + lockBytesPerRow;
        }
    }

    /**
     * Narrowing keeps the low eight bits of the value; where it lands within a byte is left to the
     * LockBuffer's packNextPixel.
     */
    @Override
    protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
        lockBuffer.packNextPixel((byte) pixel);
    }

    /**
     * Wraps the caller's array for per-pixel packing, passing the region width and the same
     * per-row tail that the byte-copy route steps over.
     */
    @Override
    protected LockBuffer createLockedBuffer(byte[] lockedPixels) {
        return new LockBuffer4bpp(lockWidth, lockedBufferTail, lockedPixels);
    }

    /**
     * Maps a packed RGB int to a 4-bit table value; bits 24 to 31, the alpha byte of an ARGB int,
     * play no part.
     */
    @Override
    protected int rgbToPixel(int rgb) {
        // Each shift and mask gives a channel in 0..255, which keeps each mapToInd result within
        // 0..12 and inside the table.
        int red = (rgb >> 16) & 0xff;
        int green = (rgb >> 8) & 0xff;
        int blue = rgb & 0xff;
        return convert(red, green, blue);
    }

    /**
     * Buckets each channel and reads the table as [red][green][blue]. Example: r 128, g 64, b 192
     * bucket to 5, 1 and 9, and colorToByteValueMap[5][1][9] is red128Green64[9], which is 7.
     * Black reads red0Green0[0] = 0, and 255, 255, 255 reads red240Green240[12] = 15.
     */
    private int convert(int r, int g, int b) {
        int rInd = mapToInd(r);
        int gInd = mapToInd(g);
        int bInd = mapToInd(b);
        return Lock4bpp.colorToByteValueMap[rInd][gInd][bInd];
    }

    // Returns the index of the range in values that the channel value falls into
    private int mapToInd(int colorVal) {
        // Linear scan over the ascending lower bounds. The first bound greater than colorVal
        // closes the channel's range, so the answer is the index before it. For example, 70 is
        // first below 80 at index 2 and gives 1, and 63 stops at 64 and gives 0.
        for (int ind = 0; ind < Lock4bpp.values.length; ind++) {
            if (colorVal < Lock4bpp.values[ind]) {
                // At ind 0 the test is colorVal < 0, which no masked channel from rgbToPixel
                // meets, so on that path this never returns -1.
                return ind - 1;
            }
        }
        // Values from 240 up to 255 pass every bound and take the top range, 12.
        return Lock4bpp.values.length - 1;
    }

    /**
     * Lower bounds of the 13 channel ranges. 0..63 is one wide range, then the ranges step by 16
     * up to 240..255. Its length of 13 matches each dimension of colorToByteValueMap.
     */
    private final static int[] values = new int[]{0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240};

    /**
     * Each redXGreenY row holds 13 results indexed by blue range, for the red and green ranges
     * whose lower bounds its name gives. Every entry lies in 0..15, so each result fits in one
     * half of a byte.
     */
    private final static int[] red0Green0 = new int[]{0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12};
    private final static int[] red0Green64 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12};
    private final static int[] red0Green80 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12};
    private final static int[] red0Green96 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12};
    private final static int[] red0Green112 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12};
    private final static int[] red0Green128 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14};
    private final static int[] red0Green144 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14};
    private final static int[] red0Green160 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14};
    private final static int[] red0Green176 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14};
    private final static int[] red0Green192 = new int[]{10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14};
    private final static int[] red0Green208 = new int[]{10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14};
    private final static int[] red0Green224 = new int[]{10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14};
    private final static int[] red0Green240 = new int[]{10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};

    /**
     * The next red range's rows follow the same layout; each red range has 13 rows ordered by
     * green lower bound.
     */
    private final static int[] red64Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12};
    private final static int[] red64Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12};
    private final static int[] red64Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private final static int[] red64Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private final static int[] red64Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private final static int[] red64Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14};
    private final static int[] red64Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14};
    private final static int[] red64Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14};
    private final static int[] red64Green176 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14};
    private final static int[] red64Green192 = new int[]{10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14};
    private final static int[] red64Green208 = new int[]{10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14};
    private final static int[] red64Green224 = new int[]{10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14};
    private final static int[] red64Green240 = new int[]{10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};

    /**
     * Ranges with red from 80 upward continue the same pattern, one block of 13 rows per red lower
     * bound.
     */
    private final static int[] red80Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12};
    private final static int[] red80Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private final static int[] red80Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private final static int[] red80Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private final static int[] red80Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red80Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red80Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private final static int[] red80Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14};
    private final static int[] red80Green176 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14};
    private final static int[] red80Green192 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14};
    private final static int[] red80Green208 = new int[]{10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14};
    private final static int[] red80Green224 = new int[]{10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14};
    private final static int[] red80Green240 = new int[]{10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14};

    private final static int[] red96Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12};
    private final static int[] red96Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private final static int[] red96Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private final static int[] red96Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red96Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red96Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private final static int[] red96Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private final static int[] red96Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private final static int[] red96Green176 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red96Green192 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red96Green208 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14};
    private final static int[] red96Green224 = new int[]{10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14};
    private final static int[] red96Green240 = new int[]{10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14};

    private final static int[] red112Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12};
    private final static int[] red112Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private final static int[] red112Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red112Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red112Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private final static int[] red112Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private final static int[] red112Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private final static int[] red112Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red112Green176 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red112Green192 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red112Green208 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red112Green224 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red112Green240 = new int[]{10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};

    private final static int[] red128Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13};
    private final static int[] red128Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13};
    private final static int[] red128Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private final static int[] red128Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private final static int[] red128Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private final static int[] red128Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private final static int[] red128Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red128Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red128Green176 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red128Green192 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red128Green208 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red128Green224 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red128Green240 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};

    private final static int[] red144Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13};
    private final static int[] red144Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13};
    private final static int[] red144Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private final static int[] red144Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private final static int[] red144Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private final static int[] red144Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red144Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red144Green160 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red144Green176 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red144Green192 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red144Green208 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red144Green224 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red144Green240 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};

    private final static int[] red160Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13};
    private final static int[] red160Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13};
    private final static int[] red160Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13};
    private final static int[] red160Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private final static int[] red160Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red160Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red160Green144 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green160 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green176 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green192 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green208 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green224 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red160Green240 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};

    private final static int[] red176Green0 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13};
    private final static int[] red176Green64 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13};
    private final static int[] red176Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13};
    private final static int[] red176Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private final static int[] red176Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red176Green128 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green144 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green160 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green176 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green192 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green208 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red176Green224 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private final static int[] red176Green240 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};

    /**
     * From red 192 upward the low-blue entries of the low-green rows change value, since these are
     * separate rows of one three-dimensional table.
     */
    private final static int[] red192Green0 = new int[]{9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13};
    private final static int[] red192Green64 = new int[]{9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13};
    private final static int[] red192Green80 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13};
    private final static int[] red192Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private final static int[] red192Green112 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green128 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green144 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green160 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green176 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green192 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red192Green208 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private final static int[] red192Green224 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private final static int[] red192Green240 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};

    private final static int[] red208Green0 = new int[]{9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13};
    private final static int[] red208Green64 = new int[]{9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13};
    private final static int[] red208Green80 = new int[]{9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13};
    private final static int[] red208Green96 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13};
    private final static int[] red208Green112 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red208Green128 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red208Green144 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red208Green160 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red208Green176 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red208Green192 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private final static int[] red208Green208 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private final static int[] red208Green224 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private final static int[] red208Green240 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};

    private final static int[] red224Green0 = new int[]{9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13};
    private final static int[] red224Green64 = new int[]{9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13};
    private final static int[] red224Green80 = new int[]{9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13};
    private final static int[] red224Green96 = new int[]{9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
    private final static int[] red224Green112 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red224Green128 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red224Green144 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red224Green160 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red224Green176 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private final static int[] red224Green192 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private final static int[] red224Green208 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private final static int[] red224Green224 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private final static int[] red224Green240 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};

    private final static int[] red240Green0 = new int[]{9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private final static int[] red240Green64 = new int[]{9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private final static int[] red240Green80 = new int[]{9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13};
    private final static int[] red240Green96 = new int[]{9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13};
    private final static int[] red240Green112 = new int[]{9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red240Green128 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red240Green144 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private final static int[] red240Green160 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private final static int[] red240Green176 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private final static int[] red240Green192 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private final static int[] red240Green208 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private final static int[] red240Green224 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
    private final static int[] red240Green240 = new int[]{11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15};

    /**
     * Each redX array stacks its 13 green rows in ascending green order, so the second table index
     * is the green range. These arrays must stay declared after the rows they list, because Java
     * rejects a forward reference by simple name inside a static field initializer.
     */
    private final static int[][] red0 = new int[][]{red0Green0, red0Green64, red0Green80, red0Green96, red0Green112, red0Green128, red0Green144, red0Green160, red0Green176, red0Green192, red0Green208, red0Green224, red0Green240};
    private final static int[][] red64 = new int[][]{red64Green0, red64Green64, red64Green80, red64Green96, red64Green112, red64Green128, red64Green144, red64Green160, red64Green176, red64Green192, red64Green208, red64Green224, red64Green240};
    private final static int[][] red80 = new int[][]{red80Green0, red80Green64, red80Green80, red80Green96, red80Green112, red80Green128, red80Green144, red80Green160, red80Green176, red80Green192, red80Green208, red80Green224, red80Green240};
    private final static int[][] red96 = new int[][]{red96Green0, red96Green64, red96Green80, red96Green96, red96Green112, red96Green128, red96Green144, red96Green160, red96Green176, red96Green192, red96Green208, red96Green224, red96Green240};
    private final static int[][] red112 = new int[][]{red112Green0, red112Green64, red112Green80, red112Green96, red112Green112, red112Green128, red112Green144, red112Green160, red112Green176, red112Green192, red112Green208, red112Green224, red112Green240};
    private final static int[][] red128 = new int[][]{red128Green0, red128Green64, red128Green80, red128Green96, red128Green112, red128Green128, red128Green144, red128Green160, red128Green176, red128Green192, red128Green208, red128Green224, red128Green240};
    private final static int[][] red144 = new int[][]{red144Green0, red144Green64, red144Green80, red144Green96, red144Green112, red144Green128, red144Green144, red144Green160, red144Green176, red144Green192, red144Green208, red144Green224, red144Green240};
    private final static int[][] red160 = new int[][]{red160Green0, red160Green64, red160Green80, red160Green96, red160Green112, red160Green128, red160Green144, red160Green160, red160Green176, red160Green192, red160Green208, red160Green224, red160Green240};
    private final static int[][] red176 = new int[][]{red176Green0, red176Green64, red176Green80, red176Green96, red176Green112, red176Green128, red176Green144, red176Green160, red176Green176, red176Green192, red176Green208, red176Green224, red176Green240};
    private final static int[][] red192 = new int[][]{red192Green0, red192Green64, red192Green80, red192Green96, red192Green112, red192Green128, red192Green144, red192Green160, red192Green176, red192Green192, red192Green208, red192Green224, red192Green240};
    private final static int[][] red208 = new int[][]{red208Green0, red208Green64, red208Green80, red208Green96, red208Green112, red208Green128, red208Green144, red208Green160, red208Green176, red208Green192, red208Green208, red208Green224, red208Green240};
    private final static int[][] red224 = new int[][]{red224Green0, red224Green64, red224Green80, red224Green96, red224Green112, red224Green128, red224Green144, red224Green160, red224Green176, red224Green192, red224Green208, red224Green224, red224Green240};
    private final static int[][] red240 = new int[][]{red240Green0, red240Green64, red240Green80, red240Green96, red240Green112, red240Green128, red240Green144, red240Green160, red240Green176, red240Green192, red240Green208, red240Green224, red240Green240};

    /**
     * Indexed [red range][green range][blue range], each index from mapToInd. It has 13 × 13 × 13
     * = 2197 entries and is built once when the class initializes, after every row above.
     */
    private final static int[][][] colorToByteValueMap = new int[][][]{red0, red64, red80, red96, red112, red128, red144, red160, red176, red192, red208, red224, red240};

}
