/*
 * Reads an image object that may span several records. On the first part it reads the version and
 * type header, then hands the rest of the part to the bitmap or metafile reader. On a continuation
 * it reuses the earlier image, its type and its image data, so the body reader can extend them.
 * Type 0 data is skipped, and an unknown type throws EmfException naming the type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusImageDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBaseImageData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusMetafile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

public class EmfPlusImageReader {
    /**
     * Null for the first part; otherwise an image whose type and data this part continues.
     */
    private final EmfPlusImage continueImage;
    private final int partialSize;
    private final int totalSize;

    public EmfPlusImageReader(EmfPlusImage continueImage, int partialSize, int totalSize)
    {
        this.continueImage = continueImage;
        this.partialSize = partialSize;
        this.totalSize = totalSize;
    }

    public final EmfPlusImage read(BinaryReader reader)
    {
        EmfPlusImage obj;
        EmfPlusBaseImageData continueData;
        int dataPartSize;
        int dataTotalSize;

        if (continueImage == null)
        {
            obj = new EmfPlusImage();
            obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
            obj.setType(reader.readInt32());
            continueData = null;
            // The header just read is two Int32 values, eight bytes, so a first part of 100 bytes
            // leaves 92 for the image data.
            dataPartSize = partialSize - 8;
            dataTotalSize = totalSize - 8;
        }
        else
        {
            obj = continueImage;
            continueData = continueImage.getImageData();
            dataPartSize = partialSize;
            dataTotalSize = partialSize;
        }

        EmfPlusBaseImageData bitmapData;
        // On a continuation no header is read, so the type from the first part picks the reader,
        // and the stored data is cast to that reader's type. On the first part the data passed in
        // is null.
        switch (obj.getType())
        {
            case 0:
                bitmapData = null;
                // Skips dataPartSize bytes from the current position so the next record starts in
                // the right place; no image data is stored.
                reader.getBaseStream().seek(dataPartSize, 1);
                break;
            case 1:
                bitmapData = new EmfPlusBitmapReader((EmfPlusBitmap)continueData, dataPartSize, dataTotalSize).read(reader);
                break;
            case 2:
                bitmapData = new EmfPlusMetafileReader((EmfPlusMetafile)continueData, dataPartSize, dataTotalSize).read(reader);
                break;
            default:
                throw new EmfException(StringExtensions.concat(new String[]{"Unknown image data type: ", com.aspose.ms.System.Enum.getName(EmfPlusImageDataType.class, obj.getType())}));
        }

        obj.setImageData(bitmapData);
        return obj;
    }
}
