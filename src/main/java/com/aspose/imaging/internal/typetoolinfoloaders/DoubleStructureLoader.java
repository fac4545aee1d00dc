/*
 * Recognises and reads a structure whose OSType tag equals 1685026146 and whose value is an 8-byte
 * double. canLoad consumes the class id and the tag to test for a match. load then reads the same
 * class id and tag again through readStructureId, so it expects the stream at the same starting
 * position canLoad saw.
 */
package com.aspose.imaging.internal.typetoolinfoloaders;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.PsdUnicodeStrings;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.aspose.ms.lang.Operators;

public class DoubleStructureLoader extends OSTypeStructureLoaderBase
{
    @Override
    public boolean canLoad(StreamContainer container)
    {
        // && short-circuits, so the tag is read only when the class id was fully skipped. A short
        // read of the tag yields 0, which never matches.
        return skipClassId(container) && readOSType(container) == 1685026146;
    }

    @Override
    public OSTypeStructure load(StreamContainer container)
    {
        ClassID structureId = readStructureId(container, Operators.typeOf(DoubleStructure.class), 1685026146);
        DoubleStructure result = new DoubleStructure(structureId);
        // The 8 bytes directly after the tag are read and converted to a double.
        byte[] valueData = PsdUnicodeStrings.readBytes(container, 8);
        result.setValue(ByteOrderConverter.toDouble(valueData, 0));
        return result;
    }
}
