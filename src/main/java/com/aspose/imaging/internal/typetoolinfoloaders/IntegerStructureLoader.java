/*
 * Recognises and reads a structure tagged with OSType 1819242087 whose value is a 4-byte int.
 * canLoad consumes the class id and the tag to test for a match. load reads them again through
 * readStructureId from the same starting position, then converts the next four bytes to the int
 * value.
 */
package com.aspose.imaging.internal.typetoolinfoloaders;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.PsdUnicodeStrings;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.IntegerStructure;
import com.aspose.ms.lang.Operators;

public class IntegerStructureLoader extends OSTypeStructureLoaderBase
{
    @Override
    public boolean canLoad(StreamContainer container)
    {
        return skipClassId(container) && readOSType(container) == 1819242087;
    }

    @Override
    public OSTypeStructure load(StreamContainer container)
    {
        ClassID structureId = readStructureId(container, Operators.typeOf(IntegerStructure.class), 1819242087);
        IntegerStructure result = new IntegerStructure(structureId);
        // Exactly four bytes follow the tag, and they form the int value.
        byte[] valueData = PsdUnicodeStrings.readBytes(container, 4);
        result.setValue(ByteOrderConverter.toInt32(valueData, 0));
        return result;
    }
}
