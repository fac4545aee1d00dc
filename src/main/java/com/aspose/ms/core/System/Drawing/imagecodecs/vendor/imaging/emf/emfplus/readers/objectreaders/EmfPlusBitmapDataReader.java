package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusPixelFormatExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.PartialsData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBitmapData object.
 */
class EmfPlusBitmapDataReader {
    /** Reading partial EMF+ file requires to know parent object having parent object's fields available */
    private final EmfPlusBitmap parentBitmap; // Gets the related object's instance.
    private final EmfPlusBitmapData continueImage; // Contains the image object of previous record.
    private final int partialSize; // Length of the current part of the object.
    private final int totalSize; // Length of the whole object.

    /** Reading partial EMF+ file requires to know parent object having parent object's fields available
     *
     * @param parentBitmap  The parent bitmap object.
     * @param continueImage The image object of previous record.
     * @param partialSize   Size of the actual partial object.
     * @param totalSize     Size of the whole object.
     */
    public EmfPlusBitmapDataReader(EmfPlusBitmap parentBitmap, EmfPlusBitmapData continueImage, int partialSize, int totalSize) {
        this.parentBitmap = parentBitmap;
        this.continueImage = continueImage;
        this.partialSize = partialSize;
        this.totalSize = totalSize;
    }

    /**
     * Reads the EmfPlusBitmapData object.
     *
     * @param reader The reader.
     * @return EmfPlusBitmapData object.
     */
    public final EmfPlusBitmapData read(BinaryReader reader) {
        EmfPlusBitmapData obj = continueImage;
        if (obj == null) {
            obj = new EmfPlusBitmapData();
            obj.setCompressedImageData(new PartialsData(totalSize));
        }

        if (obj.getCompressedImageData().add(reader.readBytes(partialSize))) {
            MemoryStream ms = new MemoryStream(obj.getCompressedImageData().getBuffer());
            try {
                return readBitmap(new BinaryReader(ms));
            } finally {
                if (ms != null) {
                    ((IDisposable) ms).dispose();
                }
            }
        }

        return obj;
    }

    private EmfPlusBitmapData readBitmap(BinaryReader reader) {
        EmfPlusBitmapData obj = new EmfPlusBitmapData();

        // Note read color table when PixelFormat has Indexed flag(I) set
        if (EmfPlusPixelFormatExtensions.flagI(parentBitmap.getPixelFormat())) {
            obj.setColors(EmfPlusPaletteReader.read(reader));
        }

        // Note read pixel data from bitmap data
        int bits = EmfPlusPixelFormatExtensions.bitsPerPixel(parentBitmap.getPixelFormat());
        long rowBytes = ((long) bits * parentBitmap.getWidth() + 7) / 8;
        long dataLength = reader.getBaseStream().getLength();
        int height = parentBitmap.getHeight();
        if (rowBytes < 0 || height < 0 || (height > 0 && rowBytes > dataLength / height))
            throw new EmfException("Bitmap dimensions exceed the object size.");
        int strideBytes = (int) rowBytes;
        int strideOffset = parentBitmap.getStride() - strideBytes;
        byte[] strideDatas = new byte[parentBitmap.getHeight() * strideBytes];
        for (int i = 0, index = 0; i < parentBitmap.getHeight(); i++) {
            reader.read(strideDatas, index, strideBytes);
            index += strideBytes;
            // Skip the stride padding relative to the current position.
            reader.getBaseStream().seek(strideOffset, 1);
        }
        obj.setPixelData(strideDatas);
        return obj;
    }
}
