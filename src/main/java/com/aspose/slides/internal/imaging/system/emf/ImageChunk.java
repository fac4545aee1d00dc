/*
 * Holds one bitmap drawing record. read copies the payload and parses placement, alpha settings, a
 * transform and the offsets of the bitmap parts, then decodes those parts into a DibBitmap. render
 * builds an alpha-adjusted image once, caches it and draws it through a transform that maps
 * clipBounds onto destBounds. write copies the kept payload back unchanged, and getSize reports
 * its length.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.IOException;

final class ImageChunk extends Chunk
{
    byte[] data;
    DibBitmap bitmap;
    BufferedImage cachedImage = null;
    Rectangle sourceBounds;
    Rectangle destBounds;
    byte mode;
    byte mirror;
    byte alpha;
    byte useAlpha;
    Rectangle clipBounds;
    AffineTransform transform;
    Color borderColor;
    int flags;
    int dataOffset;
    int dataSize;
    int paletteOffset;
    int paletteSize;

    public int getType()
    {
        return 114;
    }

    public int getSize()
    {
        return data.length;
    }

    public void read(byte[] bytes, int offset, int length) throws ParseException, IOException
    {
        // The whole payload is kept so write can copy it back and so the bitmap offsets can index
        // into it.
        data = new byte[length];
        System.arraycopy(bytes, offset, data, 0, length);
        sourceBounds = ByteReader.readRectangle(bytes, offset);
        offset += 16;
        int destX = ByteReader.readInt(bytes, offset);
        offset += 4;
        int destY = ByteReader.readInt(bytes, offset);
        offset += 4;
        int destWidth = ByteReader.readInt(bytes, offset);
        offset += 4;
        int destHeight = ByteReader.readInt(bytes, offset);
        offset += 4;
        destBounds = new Rectangle(destX, destY, destWidth, destHeight);
        mode = bytes[offset++];
        mirror = bytes[offset++];
        alpha = bytes[offset++];
        useAlpha = bytes[offset++];
        int clipX = ByteReader.readInt(bytes, offset);
        offset += 4;
        int clipY = ByteReader.readInt(bytes, offset);
        offset += 4;
        transform = ByteReader.readAffineTransform(bytes, offset);
        offset += 24;
        borderColor = ByteReader.readColor(bytes, offset);
        offset += 4;
        flags = ByteReader.readInt(bytes, offset);
        offset += 4;
        // Stored offsets count from the record start, 8 bytes ahead of the payload. A stored 108
        // becomes data index 100, the first byte after the 100 bytes of fixed fields read here.
        dataOffset = ByteReader.readInt(bytes, offset) - 8;
        offset += 4;
        dataSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        paletteOffset = ByteReader.readInt(bytes, offset) - 8;
        offset += 4;
        paletteSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        // The width and height of clipBounds come after the offsets, apart from its x and y read
        // earlier.
        int clipWidth = ByteReader.readInt(bytes, offset);
        offset += 4;
        int clipHeight = ByteReader.readInt(bytes, offset);
        offset += 4;
        clipBounds = new Rectangle(clipX, clipY, clipWidth, clipHeight);
        checkRange(dataOffset, dataSize, data.length);
        checkRange(paletteOffset, paletteSize, data.length);
        bitmap = new DibBitmap();
        bitmap.read(data, dataOffset, dataSize, paletteOffset, paletteSize);
    }

    private static void checkRange(int start, int size, int limit) throws IOException
    {
        // A size of 0 passes whatever the start. Comparing size with limit - start avoids overflow
        // in start + size: with limit 200 and start 100, size 150 throws and size 100 passes.
        if (size != 0 && (start < 0 || size < 0 || start > limit || size > limit - start)) {
            throw new IOException("Bitmap data outside of record");
        }
    }

    public void write(byte[] bytes, int offset)
    {
        System.arraycopy(data, 0, bytes, offset, data.length);
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException
    {
        // Runs on the first render that has a decoded image; later renders reuse cachedImage.
        if (cachedImage == null && bitmap.image != null) {
            if (useAlpha == 0) {
                // alpha is a signed byte, so -1 is 0xFF, full opacity, and needs no new image.
                if (alpha != -1) {
                    // replace every pixel's alpha with the constant alpha
                    int width = bitmap.image.getWidth();
                    int height = bitmap.image.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.image.getRGB(0, 0, width, height, pixels, 0, width);
                    // Shifting the sign-extended byte by 24 keeps only its low 8 bits in the top
                    // byte, so 0x80 gives 0x80000000.
                    int alphaBits = alpha << 24;
                    for (int i = 0; i < pixels.length; ++i) {
                        pixels[i] = (pixels[i] & 0xFFFFFF) | alphaBits;
                    }
                    // Type 6 is BufferedImage.TYPE_INT_ARGB, which keeps the new alpha values.
                    BufferedImage image = new BufferedImage(width, height, 6);
                    image.setRGB(0, 0, width, height, pixels, 0, width);
                    cachedImage = image;
                } else {
                    cachedImage = bitmap.image;
                }
            } else if (alpha != -1) {
                // scale every pixel's own alpha by the constant alpha
                int width = bitmap.image.getWidth();
                int height = bitmap.image.getHeight();
                int[] pixels = new int[width * height];
                bitmap.image.getRGB(0, 0, width, height, pixels, 0, width);
                // With alpha 0x80 the factor is about 0.502, so a pixel alpha of 200 becomes 100.
                float factor = (float)(alpha & 255) / 255.0F;
                for (int i = 0; i < pixels.length; ++i) {
                    int scaled = Math.round((float)((pixels[i] >> 24) & 255) * factor);
                    pixels[i] = (pixels[i] & 0xFFFFFF) | (scaled << 24);
                }
                BufferedImage image = new BufferedImage(width, height, 6);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                cachedImage = image;
            } else {
                cachedImage = bitmap.image;
            }
        }
        if (cachedImage != null) {
            // Scales by the destBounds size over the clipBounds size, then shifts so the
            // clipBounds corner lands on the destBounds corner. Clip x 10, width 50 into dest x
            // 100, width 100 gives scale 2 and offset 80, which sends 10 to 100.
            AffineTransform imageTransform = new AffineTransform(destBounds.getWidth() / (double)clipBounds.width, 0.0D, 0.0D, destBounds.getHeight() / (double)clipBounds.height, (double) destBounds.x - clipBounds.x * (destBounds.getWidth() / (double)clipBounds.width), (double) destBounds.y - clipBounds.y * (destBounds.getHeight() / (double)clipBounds.height));
            try {
                // If transform has no inverse, the exception is swallowed and imageTransform is
                // used without it.
                imageTransform.concatenate(transform.createInverse());
            } catch (NoninvertibleTransformException e) {}
            // The clip to destBounds and the drawing sit between saveDC and restoreDC(-1).
            canvas.saveDC();
            canvas.clipRect(destBounds, 1);
            canvas.drawImage(cachedImage, imageTransform);
            canvas.restoreDC(-1);
        }
        super.render(canvas, metafile, recordIndex);
    }
}
