/*
 * Parses, writes and draws an alpha-blended bitmap record. read decodes the fixed fields and the
 * embedded bitmap from a byte array, and write lays them out again in the same order. doRender
 * scales the bitmap into the destination rectangle and draws it with an AlphaBlendComposite built
 * from this record, which reads the constant alpha and alpha format back through the getters. When
 * per-pixel alpha is requested but the decoded bitmap's colour model has none, read repacks the
 * pixels into an ARGB image so that their top byte is used as alpha. The render transform is
 * computed on the first doRender and cached for later calls.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.AlphaBlendComposite;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;

public final class EmfAlphaBlendRecord extends EmfRecord {
    /**
     * Values stored in blendOperation and alphaFormat; the constructor uses AC_SRC_OVER as the
     * operation and AC_SRC_ALPHA to request per-pixel alpha.
     */
    public static final int AC_SRC_OVER = 0;
    public static final int AC_SRC_ALPHA = 1;

    /**
     * Image-to-destination transform built on the first doRender and reused afterwards, so changes
     * to src, srcTransform or destination after that first render are not picked up.
     */
    private AffineTransform resultRenderTransform;

    BitmapData image;

    Rectangle bounds;
    Rectangle destination;
    byte blendOperation;

    byte blendFlags;
    byte srcConstantAlpha;

    byte alphaFormat;

    Rectangle src;
    AffineTransform srcTransform;

    Color bkColorSrc;
    int usageSrc;

    @SuppressWarnings("unused")
    public EmfAlphaBlendRecord() {
    }

    /**
     * Builds a record for writing: bounds is set to the destination, the source transform is
     * identity, the background is white and usageSrc stays 0. Unlike read, it does not convert the
     * bitmap to ARGB.
     */
    public EmfAlphaBlendRecord(BitmapData bitmapData, Rectangle srcRect, Rectangle dstRect, byte constantAlpha) {
        blendFlags = 0;
        blendOperation = AC_SRC_OVER;
        alphaFormat = AC_SRC_ALPHA;
        src = srcRect;
        destination = dstRect;
        bounds = dstRect;
        srcConstantAlpha = constantAlpha;
        image = bitmapData;
        srcTransform = new AffineTransform();
        bkColorSrc = Color.WHITE;
    }

    @Override
    public int getId() {
        return 114;
    }

    @Override
    public int getInheritedSize() {
        // 100 payload bytes of fixed fields (16 bounds, 16 destination, 4 blend bytes, 8 source
        // position, 24 transform, 4 colour, 4 usage, 16 bitmap offsets and sizes, 8 source size)
        // plus the embedded bitmap, matching what write emits.
        return 100 + (image != null ? image.getSize() : 0);
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // offset is the payload start, just after the 8-byte record header; offsetBase keeps it
        // for resolving the bitmap offsets and the record end.
        int offsetBase = offset;

        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        // The destination is stored as a point followed by a size, 8 bytes each.
        destination = new Rectangle(LittleEndian.getPOINTL(data, offset), LittleEndian.getSIZEL(data, offset + 8));
        offset += 16;

        blendOperation = data[offset++];
        blendFlags = data[offset++];
        srcConstantAlpha = data[offset++];
        alphaFormat = data[offset++];

        Point srcPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        srcTransform = LittleEndian.getXFORM(data, offset);
        offset += 24;

        bkColorSrc = LittleEndian.getCOLOREF(data, offset);
        offset += 4;

        usageSrc = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bmiOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bmiSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bitsOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bitsSize = LittleEndian.getDWORD(data, offset);
        offset += 4;


        // The source size comes after the bitmap offset fields, so src can only be assembled here,
        // from the position read earlier.
        Dimension srcSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;

        src = new Rectangle(srcPosition, srcSize);

        // stored offsets are relative to the record start, which lies 8 bytes before the payload
        checkBounds(data, offsetBase - 8, offsetBase + length, bmiOffset, bmiSize);
        checkBounds(data, offsetBase - 8, offsetBase + length, bitsOffset, bitsSize);
        offset = offsetBase + bmiOffset - 8;
        image = new BitmapData();
        // The header and the bits are read from their own offsets, so they need not be contiguous
        // with the fixed fields or with each other.
        image.read(data, offset, bmiSize, offsetBase + bitsOffset - 8, bitsSize);

        // Must run after image is set, since it inspects the decoded image's colour model.
        makeTransparencyIfNecessary();
    }

    @Override
    public int write(byte[] data, int offset) {
        int offsetBase = offset - 8;

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putPOINTL(data, offset, destination.getLocation());
        offset += 8;

        LittleEndian.putSIZEL(data, offset, destination.getSize());
        offset += 8;

        data[offset++] = blendOperation;
        data[offset++] = blendFlags;
        data[offset++] = srcConstantAlpha;
        data[offset++] = alphaFormat;

        LittleEndian.putPOINTL(data, offset, src.getLocation());
        offset += 8;

        LittleEndian.putXFORM(data, offset, srcTransform);
        offset += 24;

        LittleEndian.putCOLOREF(data, offset, bkColorSrc);
        offset += 4;

        LittleEndian.putDWORD(data, offset, usageSrc);
        offset += 4;

        // Zero offsets and sizes mark an absent bitmap; otherwise the header starts at byte 108 of
        // the record (8-byte header plus 100 fixed bytes) and the bits follow it directly, e.g. a
        // 40-byte header gives bitsOffset 148.
        int bmiOffset = 0;
        int bmiSize = 0;
        int bitsOffset = 0;
        int bitsSize = 0;

        if (image != null) {
            bmiOffset = 108;
            bmiSize = image.getBmiSize();
            bitsOffset = bmiOffset + bmiSize;
            bitsSize = image.getBitsSize();
        }

        LittleEndian.putDWORD(data, offset, bmiOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bmiSize);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bitsOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bitsSize);
        offset += 4;

        LittleEndian.putSIZEL(data, offset, src.getSize());
        offset += 8;

        // The offsets written above hold only if image.write emits the header and then the bits
        // back to back.
        if (image != null)
            offset = image.write(data, offset);

        // Returns the index just past the last byte written.
        return offset;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        AffineTransform imgTransform;

        if (resultRenderTransform == null) {
            Rectangle srcRect = new Rectangle(src);
            Rectangle transformedSrcRect = srcTransform.createTransformedShape(srcRect).getBounds();

            // Maps the transformed source bounds onto the destination: e.g. source bounds
            // (5,0,100,50) and destination (10,20,200,100) give scale 2 on both axes and x
            // translation 10 - 5*2 = 0, so source x 5 lands on destination x 10.
            imgTransform = new AffineTransform(
                    destination.getWidth() / transformedSrcRect.width,
                    0,
                    0,
                    destination.getHeight() / transformedSrcRect.height,
                    destination.x - transformedSrcRect.x * destination.getWidth() / transformedSrcRect.width,
                    destination.y - transformedSrcRect.y * destination.getHeight() / transformedSrcRect.height);

            resultRenderTransform = imgTransform;
        } else {
            imgTransform = resultRenderTransform;
        }

        // The composite receives this record so it can read the constant alpha and the alpha
        // format while drawing.
        target.setComposite(new AlphaBlendComposite(this));
        target.drawImage(image.getImage(), imgTransform);
        target.restoreState(-1);
    }

    /**
     * Throws unless the range from recordStart+relOffset of length size fits inside both the
     * record and the array; longs keep the sum from overflowing int. E.g. recordStart 0, relOffset
     * 108, size 40 and recordEnd 140 give an end of 148 > 140, which fails.
     */
    private static void checkBounds(byte[] data, int recordStart, int recordEnd, int relOffset, int size) throws IOException {
        long start = (long) recordStart + relOffset;
        long end = Math.min((long) recordEnd, (long) data.length);
        if (relOffset < 0 || size < 0 || start < 0 || start + size > end) {
            throw new IOException("Bitmap data lies outside the record");
        }
    }

    private void makeTransparencyIfNecessary() {
        // Converts only when per-pixel alpha is requested and the colour model lacks alpha; an
        // image that already has alpha is left as it is.
        if (!image.getImage().getColorModel().hasAlpha() && alphaFormat == AC_SRC_ALPHA) {
            image.setImage(convertToArgb(image.getImage()));
        }
    }

    private boolean isGray(BufferedImage image) {
        DataBufferInt dbi = (DataBufferInt) image.getRaster().getDataBuffer();
        int[] pixels = dbi.getData();
        for (int argb : pixels) {
            int a = (argb >> 24) & 0xFF;
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = (argb >> 0) & 0xFF;
            if (a != r || a != g || a != b)
                return false;
        }
        return true;
    }

    private void processGrayImage(BufferedImage image) {
        DataBufferInt dbi = (DataBufferInt) image.getRaster().getDataBuffer();
        int[] pixels = dbi.getData();
        for (int ind = 0; ind < pixels.length; ++ind) {
            int argb = pixels[ind];
            int a = (argb >> 24) & 0xFF;
            if (a > 0) {
                argb |= 0xFF << 24;
                pixels[ind] = argb;
            }
        }
    }

    private BufferedImage convertToArgb(BufferedImage img) {
        // Copies the raw int pixels unchanged, so whatever sits in each pixel's top byte becomes
        // its alpha. Both images must be backed by int buffers and the source buffer may be no
        // longer than the new one, as the casts and the arraycopy require.
        BufferedImage result = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);

        DataBufferInt destDbi = (DataBufferInt) result.getRaster().getDataBuffer();
        DataBufferInt srcDbi = (DataBufferInt) img.getRaster().getDataBuffer();
        int[] destData = destDbi.getData();
        int[] srcData = srcDbi.getData();
        System.arraycopy(srcData, 0, destData, 0, srcData.length);

        return result;
    }

    /**
     * @return the constant alpha value applied to the whole source bitmap
     */
    public byte getSrcConstantAlpha() {
        return srcConstantAlpha;
    }

    /**
     * @return the alpha format; AC_SRC_ALPHA means the source bitmap carries per-pixel alpha
     */
    public byte getAlphaFormat() {
        return alphaFormat;
    }

    public BitmapData getImage() {
        return image;
    }
}
