package com.aspose.imaging.internal.imageresources;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.imaging.exceptions.imageformats.PsdImageResourceException;
import com.aspose.imaging.fileformats.psd.IResourceBlockLoader;
import com.aspose.imaging.fileformats.psd.ResourceBlock;
import com.aspose.imaging.fileformats.psd.resources.TransparencyIndexResource;
import com.aspose.ms.System.Array;

/**
 * Defines the image resource data loader for the {@link com.aspose.imaging.fileformats.psd.resources.TransparencyIndexResource}.
 */
public class TransparencyIndexResourceLoader implements IResourceBlockLoader
{
    /**
     * The expected value of the transparency index resource data size.
     */
    public static final int EXPECTED_SIZE = 2;

    /**
     * Gets the resource id.
     *
     * @return The resource id.
     */
    @Override
    public int getResourceId()
    {
        return 1047;
    }

    /**
     * Loads the resource data.
     *
     * @param data The resource data.
     * @return Returns the resource block.
     */
    @Override
    public ResourceBlock load(byte[] data)
    {
        TransparencyIndexResource result = new TransparencyIndexResource();
        if (Array.wrap(data).getLength() != EXPECTED_SIZE)
        {
            throw new PsdImageResourceException("The transparency index resource is corrupted.", result);
        }

        result.setTransparencyIndex(ByteOrderConverter.toInt16(data,0));
        return result;
    }
}
