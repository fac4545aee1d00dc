/*
 * Decodes the payload of an EmfPlusSetTSGraphics record into a typed record, which replaces the
 * generic one in the caller's one-element array. Fields are read in a fixed order: four one-byte
 * settings, three 16-bit values, two more byte settings, a transform matrix and then, only if the
 * record reports one, a palette. The method always returns true once reading succeeds.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPaletteReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusTransformMatrixReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetTsGraphics;
import com.aspose.ms.lang.Operators;

/**
 * Represents the EMF+ specification EmfPlusSetTSGraphics record reader.
 */
public class EmfPlusSetTsGraphicsReader extends EmfPlusReader {

    /**
     * Reads the record.
     *
     * @param record The record.
     * @param stream The stream.
     * @return True if the record has been fully read, otherwise false.
     */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        // The typed record is constructed from the record already in record[0], and the array acts
        // as an in-out slot.
        EmfPlusSetTsGraphics rec = new EmfPlusSetTsGraphics(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setAntiAliasMode(Operators.castToByte(reader.readByte(), 6));
        rec.setTextRenderHint(Operators.castToByte(reader.readByte(), 6));
        rec.setCompositingMode(Operators.castToByte(reader.readByte(), 6));
        rec.setCompositingQuality(Operators.castToByte(reader.readByte(), 6));
        rec.setRenderOriginX(reader.readInt16());
        rec.setRenderOriginY(reader.readInt16());
        rec.setTextContrast(reader.readInt16());
        rec.setFilterType(Operators.castToByte(reader.readByte(), 6));
        rec.setPixelOffset(Operators.castToByte(reader.readByte(), 6));
        
        // The matrix directly follows the pixel-offset byte, so changing the read order shifts
        // every later field.
        rec.setWorldToDevice(EmfPlusTransformMatrixReader.read(reader));

        // If no palette is reported, the stream is left right after the matrix.
        if (rec.getHavePalette()) {
            rec.setPalette(EmfPlusPaletteReader.read(reader));
        }

        // Storing the typed record back into the array is how the caller receives it.
        record[0] = rec;
        return true;
    }
}
