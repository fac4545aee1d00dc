/*
 * Turns the raw bytes of one image resource into a GridAndGuidesResouce. The bytes hold a 16-byte
 * header of four ints, which are the header version, the grid cycle X, the grid cycle Y and the
 * guide count, followed by one 5-byte record per guide. Two length checks guard the parse. Each
 * failing check throws a PsdImageResourceException that carries the partly filled result.
 */
package com.aspose.imaging.internal.imageresources;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.imaging.exceptions.imageformats.PsdImageResourceException;
import com.aspose.imaging.fileformats.psd.IResourceBlockLoader;
import com.aspose.imaging.fileformats.psd.ResourceBlock;
import com.aspose.imaging.fileformats.psd.resources.GridAndGuidesResouce;
import com.aspose.imaging.fileformats.psd.resources.GuideResource;
import com.aspose.ms.System.Array;

/**
 * Defines the image resource data loader for the {@link com.aspose.imaging.fileformats.psd.resources.GridAndGuidesResouce}.
 */
public class GridAndGuidesResourceLoader implements IResourceBlockLoader
{
    /**
     * The header is four 4-byte ints, read at offsets 0, 4, 8 and 12.
     */
    private static final int HEADER_SIZE = 16;
    /**
     * Each guide record is a 4-byte location followed by a 1-byte direction.
     */
    private static final int GUIDE_SIZE = 5;

    @Override
    public int getResourceId()
    {
        return 1032;
    }

    @Override
    public ResourceBlock load(byte[] data)
    {
        GridAndGuidesResouce result = new GridAndGuidesResouce();
        // The check runs before any field is read, so the exception carries an empty resource.
        if (Array.wrap(data).getLength() < HEADER_SIZE)
        {
            throw new PsdImageResourceException("The grid and guides resource data is corrupted.", result);
        }
        result.setHeaderVersion(ByteOrderConverter.toInt32(data, 0));
        result.setGridCycleX(ByteOrderConverter.toInt32(data, 4));
        result.setGridCycleY(ByteOrderConverter.toInt32(data,8));
        int guideCount = ByteOrderConverter.toInt32(data, 12);

        // The payload must match the count exactly. For example, 36 bytes with a count of 4 gives
        // 36 - 16 = 20 = 4 * 5, which passes, and 37 bytes throws.
        if (Array.wrap(data).getLength() - HEADER_SIZE != guideCount * GUIDE_SIZE)
        {
            throw new PsdImageResourceException("Cannot retrieve guides data. The guides count is incorrect.", result);
        }

        GuideResource[] guides = new GuideResource[guideCount];
        for (int i = 0; i < guideCount; i++)
        {
            GuideResource guide = new GuideResource();
            // The raw location is divided by 32 and truncated toward zero. A raw 320 gives 10, and
            // a raw -50 gives -1.5625, which becomes -1.
            guide.setLocation((int)(ByteOrderConverter.toInt32(data, HEADER_SIZE + i * GUIDE_SIZE) / 32.0));
            guide.setDirection((byte)(data[HEADER_SIZE + i * GUIDE_SIZE + 4] & 0xFF));
            guides[i] = guide;
        }
        result.setGuides(guides);
        return result;
    }
}
