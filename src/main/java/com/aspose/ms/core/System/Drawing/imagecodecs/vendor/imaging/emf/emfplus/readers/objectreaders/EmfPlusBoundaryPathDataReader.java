/*
 * Reads a boundary path object: a declared byte size followed by a path. It then checks that the
 * path reader did not consume more bytes than that size declares.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBoundaryPathData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBoundaryPathData object.
 */
class EmfPlusBoundaryPathDataReader {
    /**
     * Reads the EmfPlusBoundaryPathData object.
     *
     * @param reader The reader.
     * @return EmfPlusBoundaryPathData object.
     */
    public static EmfPlusBoundaryPathData read(BinaryReader reader) {
        EmfPlusBoundaryPathData obj = new EmfPlusBoundaryPathData();
        obj.setBoundaryPathSize(reader.readInt32());
        // The position is taken after the size field, so only the path bytes are measured.
        long datasIndex = reader.getBaseStream().getPosition();
        obj.setBoundaryPathData(EmfPlusPathReader.read(reader));
        int readed = (int) (reader.getBaseStream().getPosition() - datasIndex);

        // For example, a declared size of 40 with 48 bytes consumed throws, while 32 bytes
        // consumed is accepted without skipping ahead to the declared end.
        if (readed > obj.getBoundaryPathSize())
            throw new EmfException("Stream position is out of object bounds.");

        return obj;
    }
}
