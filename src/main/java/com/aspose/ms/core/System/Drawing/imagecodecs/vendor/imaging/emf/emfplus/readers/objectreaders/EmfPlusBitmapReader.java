package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusBitmapDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBaseBitmapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCompressedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBitmap object.
 */
class EmfPlusBitmapReader {

    private final EmfPlusBitmap continueBitmap; // Contains the previous record's bitmap.
    private final int partialSize; // Length of the current part of the object.
    private final int totalSize; // Length of the whole object.

    /**
     * Reading partial EMF+ file requires to know previous (partial) object
     *
     * @param continueBitmap The previous bitmap object.
     * @param partialSize    Size of the actual partial object.
     * @param totalSize      Size of the whole object.
     */
    public EmfPlusBitmapReader(EmfPlusBitmap continueBitmap, int partialSize, int totalSize) {
        this.continueBitmap = continueBitmap;
        this.partialSize = partialSize;
        this.totalSize = totalSize;
    }

    /**
     * Reads the EmfPlusBitmap object.
     *
     * @param reader The reader.
     */
    public final EmfPlusBitmap read(BinaryReader reader) {
        EmfPlusBitmap obj;
        EmfPlusBaseBitmapData continueData;
        int dataPartSize, dataTotalSize;

        if (continueBitmap == null) {
            obj = new EmfPlusBitmap();
            obj.setWidth(reader.readInt32());
            obj.setHeight(reader.readInt32());
            obj.setStride(reader.readInt32());
            obj.setPixelFormat(reader.readInt32());
            obj.setType(reader.readInt32());

            continueData = null;

            // The 20 header bytes just read are not part of the bitmap data.
            dataPartSize = partialSize - 20;
            dataTotalSize = totalSize - 20;
        } else {
            obj = continueBitmap;
            continueData = continueBitmap.getBitmapData();
            dataPartSize = partialSize;
            dataTotalSize = totalSize;
        }

        long dataIndex = reader.getBaseStream().getPosition();

        EmfPlusBaseBitmapData bitmapData;
        switch (obj.getType()) {
            case 0: // pixel bitmap data
                bitmapData = new EmfPlusBitmapDataReader(obj, (EmfPlusBitmapData) continueData, dataPartSize, dataTotalSize).read(reader);
                break;
            case 1: // compressed image data
                bitmapData = new EmfPlusCompressedImageReader((EmfPlusCompressedImage) continueData, dataPartSize, dataTotalSize).read(reader);
                break;
            default:
                throw new EmfException(StringExtensions.concat(new String[]{"Unknown bitmap data type: ",
                        com.aspose.ms.System.Enum.getName(EmfPlusBitmapDataType.class, obj.getType())}));
        }

        if (dataIndex + dataPartSize != reader.getBaseStream().getPosition())
            throw new EmfException("Readed more bytes than the object size.");

        obj.setBitmapData(bitmapData);
        return obj;
    }
}
