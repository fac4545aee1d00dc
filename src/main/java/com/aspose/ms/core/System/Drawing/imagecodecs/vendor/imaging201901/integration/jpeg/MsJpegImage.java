/*
 * A JpegImage whose raw bytes are loaded through a cache data loader built from the image's
 * palette, and which then acts as the image's data loader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal.MsCacheDataLoader;

public class MsJpegImage extends JpegImage
{
    public MsJpegImage(int width, int height)
    {
        super(width, height);
    }

    public MsJpegImage(JpegOptions jpegOptions, int width, int height)
    {
        super(jpegOptions, width, height);
    }

    /**
     * Copies of the data aren't kept here: the cache loader is built with the current palette,
     * stores the bytes, and its reader, bound to this image, replaces the image's data loader.
     */
    public void saveRawData(byte[] data)
    {
        MsCacheDataLoader newImage = new MsCacheDataLoader(getPalette());
        newImage.saveRawData(data);
        IDataLoader dataLoader = newImage.createLicensedDataReader(this);
        setDataLoader(dataLoader);
    }

}
