/*
 * Shared helpers for the OSType structure loaders. canLoad implementations use the two lenient
 * readers, skipClassId and readOSType. These return false or 0 on short or bad input instead of
 * throwing. load implementations use readStructureId, which reads the class id and throws a
 * PsdImageException when the tag that follows differs from the tag the caller expects.
 */
package com.aspose.imaging.internal.typetoolinfoloaders;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.imaging.fileformats.psd.PsdUnicodeStrings;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.IOSTypeStructureLoader;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;

abstract class OSTypeStructureLoaderBase implements IOSTypeStructureLoader
{
    @Override
    public abstract boolean canLoad(StreamContainer container);

    @Override
    public abstract OSTypeStructure load(StreamContainer container);

    // Reads a length-prefixed key; a zero length means a 4-byte key follows.
    protected static boolean skipClassId(StreamContainer container)
    {
        boolean result = false;
        byte[] lengthBytes = new byte[4];
        if (container.read(lengthBytes) == Array.wrap(lengthBytes).getLength())
        {
            int length = ByteOrderConverter.toInt32(lengthBytes, 0);
            // A zero length still consumes four more bytes. The method succeeds only if all four
            // are present.
            if (length == 0)
            {
                byte[] data = new byte[4];
                if (container.read(data) == Array.wrap(data).getLength())
                {
                    result = true;
                }
            }
            else if (length > 0)
            {
                result = skipBytes(container, length);
            }
        }
        return result;
    }

    /**
     * Reads and discards count bytes in chunks of at most 4096. For a count of 5000 it reads 4096
     * bytes, then shrinks the buffer and reads the remaining 904. It returns false at the first
     * short read.
     */
    private static boolean skipBytes(StreamContainer container, int count)
    {
        int remaining = count;
        byte[] buffer = new byte[Math.min(count, 4096)];
        while (remaining > 0)
        {
            if (remaining < buffer.length)
            {
                buffer = new byte[remaining];
            }
            if (container.read(buffer) != Array.wrap(buffer).getLength())
            {
                return false;
            }
            remaining -= buffer.length;
        }
        return true;
    }

    protected static int readOSType(StreamContainer container)
    {
        int result = 0;
        byte[] typeData = new byte[4];

        // On a short read the result stays 0, which matches none of the subclass tags, so canLoad
        // answers false.
        if (container.read(typeData) == 4)
        {
            result = ByteOrderConverter.toInt32(typeData, 0);
        }

        return result;
    }

    /**
     * Reads the class id, then the 4-byte tag. The type t is used only to name the expected
     * structure in the exception message.
     */
    protected static ClassID readStructureId(StreamContainer container, Type t, int osType)
    {
        ClassID structureId = new ClassID(PsdUnicodeStrings.readClassIdValue(container));
        byte[] typeData = PsdUnicodeStrings.readBytes(container, 4);
        int osType2 = ByteOrderConverter.toInt32(typeData, 0);
        if (osType2 != osType)
        {
            throw new PsdImageException(StringExtensions.concat(new String[]{"The OSType key does not correspond to the specified ", t.getName()}));
        }
        return structureId;
    }
}
