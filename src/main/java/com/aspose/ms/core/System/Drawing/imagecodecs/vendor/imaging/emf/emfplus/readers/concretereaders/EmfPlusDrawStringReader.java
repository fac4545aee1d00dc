/*
 * Decodes a draw-string payload in stream order: brush id, format id, character length, layout
 * rectangle, the string itself, and then trailing alignment padding. Because the string has
 * variable length, the size of the padding is only known after the string has been read. It
 * returns false, leaving record[0] unchanged, when the length is negative or exceeds the bytes
 * left.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawString;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;

/**
 * <summary>
 * Reads EmfPlusDrawString record.
 * </summary>
 */
public class EmfPlusDrawStringReader extends EmfPlusReader {
        @Override
        public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawString rec = new EmfPlusDrawString(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The position is captured before the first field so that the later padding calculation
        // counts every byte of the payload read by this method.
        long dataIndex = stream.getPosition();
        rec.setBrushId(reader.readInt32());
        rec.setFormatId(reader.readInt32());
        rec.setLength(reader.readInt32());
        rec.setLayoutRect(EmfPlusRectFReader.read(reader).Clone());
        if (!isCountInRange(rec.getLength(), stream)){
            return false;
        }
        // Once the string has been read, the padding length is getDataSize() minus the bytes
        // consumed since dataIndex; with a data size of 40 and 36 bytes read, 4 padding bytes are
        // taken.
        rec.setStringData(CommonReadersHelper.readUnicodeString(rec.getLength(), reader));

        // alignment padding
        rec.setAlignmentPadding(reader.readBytes(rec.getDataSize() - (int) (stream.getPosition() - dataIndex)));

        record[0] = rec;
        return true;
    }

    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
