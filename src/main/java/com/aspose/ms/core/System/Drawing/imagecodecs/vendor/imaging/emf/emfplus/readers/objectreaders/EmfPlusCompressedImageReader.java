/*
 * Assembles a compressed image that may arrive split over several records. The first call, with no
 * image to continue, creates the image and a PartialsData buffer sized for totalSize. Each later
 * call passes the earlier image back in and appends its partialSize bytes to the same buffer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCompressedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.PartialsData;

class EmfPlusCompressedImageReader {
    /**
     * Null on the first part; otherwise the image whose buffer this part extends.
     */
    private final EmfPlusCompressedImage continueImage;
    private final int partialSize;
    private final int totalSize;

    public EmfPlusCompressedImageReader(EmfPlusCompressedImage continueImage, int partialSize, int totalSize)
    {
        this.continueImage = continueImage;
        this.partialSize = partialSize;
        this.totalSize = totalSize;
    }

    public final EmfPlusCompressedImage read(BinaryReader reader)
    {
        EmfPlusCompressedImage obj;
        if (continueImage == null)
        {
            obj = new EmfPlusCompressedImage();
            obj.setCompressedImageData(new PartialsData(totalSize));
        }
        else
        {
            obj = continueImage;
        }

        // Each call asks the reader for partialSize bytes and appends them, whether or not the
        // buffer is complete afterwards.
        if (obj.getCompressedImageData().add(reader.readBytes(partialSize)))
        {
            // The completed buffer is wrapped in a stream that is released right away.
            MemoryStream ms = new MemoryStream(obj.getCompressedImageData().getBuffer()); if (ms != null) ((IDisposable) ms).dispose();
        }

        return obj;
    }
}
