/*
 * Reads an EMF+ pen object: version, type and pen data, then a brush object whose size is whatever
 * remains of the declared object size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusPenReader
{
    /**
     * Size in bytes of the whole pen object, counted from its version field.
     */
    private final int objectSize;

    public EmfPlusPenReader(int objectSizeVal)
    {
        objectSize = objectSizeVal;
    }

    public final EmfPlusPen read(BinaryReader reader)
    {
        EmfPlusPen obj = new EmfPlusPen();
        // The position is recorded before the version is read, so bytes consumed are measured from
        // the start of the object.
        long startIndex = reader.getBaseStream().getPosition();
        obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
        obj.setType(reader.readInt32());
        obj.setPenData(EmfPlusPenDataReader.read(reader));
        // Subtracts the bytes read so far; for example, objectSize 100 with 40 bytes consumed
        // leaves 60 for the brush.
        int brushSize = objectSize - (int)(reader.getBaseStream().getPosition() - startIndex);
        obj.setBrushObject(new EmfPlusBrushReader(brushSize).read(reader));
        return obj;
    }
}
