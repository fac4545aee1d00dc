/*
 * Reads the header payload into a typed header record: a version word, a flags word and the two
 * logical DPI values. These are four 32-bit integers in that order, sixteen bytes in all, and the
 * typed record replaces the caller's record in slot 0.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsVersion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * EmfPlus header reader
 * </summary>
 */
public final class EmfPlusHeaderReader extends EmfPlusReader {
    /**
     * <summary>
     * Reads the specified record.
     * </summary>
     * <param name="record">The record.</param>
     * <param name="stream">The stream.</param>
     */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusHeader header = new EmfPlusHeader(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The version object must exist before parse is called on it, because getVersion returns
        // the instance that receives the raw integer.
        header.setVersion(new EmfPlusGraphicsVersion());
        header.getVersion().parse(reader.readInt32());
        // These reads must follow the stream layout, since swapping any two would shift every
        // later value.
        header.setEmfPlusFlags(reader.readInt32());
        header.setLogicalDpiX(reader.readInt32());
        header.setLogicalDpiY(reader.readInt32());

        record[0] = header;
        return true;
    }
}
