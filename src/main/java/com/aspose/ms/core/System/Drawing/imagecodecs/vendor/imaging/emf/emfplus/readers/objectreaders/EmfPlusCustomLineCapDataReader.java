/*
 * Reads the default (non-arrow) custom line cap fields in stream order, then its optional data,
 * whose presence depends on the flags read first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCapData;

class EmfPlusCustomLineCapDataReader {
    public static EmfPlusCustomLineCapData read(BinaryReader reader)
    {
        EmfPlusCustomLineCapData obj = new EmfPlusCustomLineCapData();
        obj.setCustomLineCapDataFlags(reader.readInt32());
        obj.setBaseCap(reader.readInt32());
        obj.setBaseInset(reader.readSingle());
        obj.setStrokeStartCap(reader.readInt32());
        obj.setStrokeEndCap(reader.readInt32());
        obj.setStrokeJoin(reader.readInt32());
        obj.setStrokeMiterLimit(reader.readSingle());
        obj.setWidthScale(reader.readSingle());
        obj.setFillHotSpot(EmfPlusPointFReader.read(reader).Clone());
        obj.setStrokeHotSpot(EmfPlusPointFReader.read(reader).Clone());
        // The optional data must be read last, after both hot spots. The flags word from the start
        // of the record tells the optional reader which paths follow, so reordering these reads
        // would misalign the stream.
        obj.setOptionalData((new EmfPlusCustomLineCapOptionalDataReader(obj.getCustomLineCapDataFlags()).read(reader)));
        return obj;
    }
}
