/*
 * Recognises and reads an enumerated structure tagged with OSType 1701737837. canLoad consumes the
 * class id and the tag to test for a match. load reads them again, then reads two more class id
 * values, the enum type first and the enum value second, and builds the structure from all three
 * ids.
 */
package com.aspose.imaging.internal.typetoolinfoloaders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.PsdUnicodeStrings;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumeratedDescriptorStructure;
import com.aspose.ms.lang.Operators;

public class EnumeratedDescriptorStructureLoader extends OSTypeStructureLoaderBase
{
    @Override
    public boolean canLoad(StreamContainer container)
    {
        return skipClassId(container) && readOSType(container) == 1701737837;
    }

    @Override
    public OSTypeStructure load(StreamContainer container)
    {
        ClassID structureId = readStructureId(container, Operators.typeOf(EnumeratedDescriptorStructure.class), 1701737837);
        // The order is fixed: the type id is read before the value id, and swapping the two reads
        // would swap the fields.
        ClassID enumType = new ClassID(PsdUnicodeStrings.readClassIdValue(container));
        ClassID enumValue = new ClassID(PsdUnicodeStrings.readClassIdValue(container));

        return new EnumeratedDescriptorStructure(structureId, enumType, enumValue);
    }
}
