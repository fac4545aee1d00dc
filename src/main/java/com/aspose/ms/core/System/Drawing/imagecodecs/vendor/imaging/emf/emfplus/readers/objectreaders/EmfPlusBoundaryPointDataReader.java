package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBoundaryPointData;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBoundaryPointData object.
 */
class EmfPlusBoundaryPointDataReader {
    /**
     * Reads the EmfPlusBoundaryPointData object.
     *
     * @param reader The reader.
     * @return EmfPlusBoundaryPointData object.
     */
    public static EmfPlusBoundaryPointData read(BinaryReader reader) {
        EmfPlusBoundaryPointData obj = new EmfPlusBoundaryPointData();
        obj.setBoundaryPointCount(reader.readInt32());
        if (obj.getBoundaryPointCount() > 0) {
            obj.setBoundaryPointData(EmfPlusPointFReader.readArray(obj.getBoundaryPointCount(), reader));
        }
        return obj;
    }
}
