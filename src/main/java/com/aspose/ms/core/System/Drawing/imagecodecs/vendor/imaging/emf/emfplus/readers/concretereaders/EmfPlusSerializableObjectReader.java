/*
 * Decodes an EMF+ serializable-object record. It reads a GUID and a byte count from the stream,
 * copies that many bytes into a buffer, then picks an image-effect reader by matching the GUID's
 * text against a fixed table. The chosen reader parses only the buffered bytes through its own
 * BinaryReader, and the parsed effect is stored on the record. The new record replaces the header
 * record in record[0], so callers use the one-element array as an in/out slot. A byte count out of
 * range, or a GUID not in the table, raises EmfException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.commondatastructures.GuidPacketRepresentation;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageEffectsObjectType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusBlurEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusBrightnessContrastEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusColorBalanceEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusColorCurveEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusColorLookupTableEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusColorMatrixEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusHueSaturationLightnessEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusLevelsEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRedEyeCorrectionEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusSharpenEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusTintEffectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSerializableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;
import com.aspose.ms.lang.StringSwitchMap;

public class EmfPlusSerializableObjectReader extends EmfPlusReader {
    /**
     Reads the specified EMF plus record.

     @param record
     The current record.
     @param stream
     The stream from which the record's properties will be read.
    */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        // The header in record[0] supplies the data size that is checked below. Fields are then
        // read in their on-disk order, so reordering these reads would misalign every later field.
        EmfPlusSerializableObject rec = new EmfPlusSerializableObject(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The GUID takes 16 bytes: a 4-byte field, two 2-byte fields and one 8-byte field, read in
        // that sequence as the constructor arguments are evaluated left to right.
        rec.setObjectGuid(new GuidPacketRepresentation(reader.readInt32(), reader.readInt16(), reader.readInt16(), reader.readInt64()));
        rec.setBufferSize(reader.readInt32());
        // the buffer follows the 16-byte GUID and the 4-byte size field within the record data
        if (rec.getBufferSize() < 0 || rec.getBufferSize() > rec.getDataSize() - 20) {
            // For a data size of 60, the largest accepted buffer is 40 bytes. A data size below 20
            // makes the upper bound negative, so every size is rejected, and any negative size is
            // rejected as well.
            throw new EmfException(StringExtensions.concat(new Object[]{"Invalid BufferSize: ", rec.getBufferSize()}));
        }
        // The copy happens only after the check, so a corrupt size cannot ask for more bytes than
        // the record holds.
        rec.setBuffer(reader.readBytes(rec.getBufferSize()));

        // read image effect type
        EmfPlusObject imageEffect = null;
        // Effect readers parse from a stream over the buffer, so whatever they consume cannot move
        // the outer stream past this record.
        BinaryReader imageReader = new BinaryReader(new MemoryStream(rec.getBuffer()));
        try {
            // The GUID's text must match a table entry character for character. Table position i
            // selects case i.
            switch (gStringSwitchMap.of(rec.getObjectGuid().toString())) {
                case 0:
                    imageEffect = EmfPlusBlurEffectReader.read(imageReader);
                    break;
                case 1:
                    imageEffect = EmfPlusBrightnessContrastEffectReader.read(imageReader);
                    break;
                case 2:
                    imageEffect = EmfPlusColorBalanceEffectReader.read(imageReader);
                    break;
                case 3:
                    imageEffect = EmfPlusColorCurveEffectReader.read(imageReader);
                    break;
                case 4:
                    imageEffect = EmfPlusColorLookupTableEffectReader.read(imageReader);
                    break;
                case 5:
                    imageEffect = EmfPlusColorMatrixEffectReader.read(imageReader);
                    break;
                case 6:
                    imageEffect = EmfPlusHueSaturationLightnessEffectReader.read(imageReader);
                    break;
                case 7:
                    imageEffect = EmfPlusLevelsEffectReader.read(imageReader);
                    break;
                case 8:
                    imageEffect = EmfPlusRedEyeCorrectionEffectReader.read(imageReader);
                    break;
                case 9:
                    imageEffect = EmfPlusSharpenEffectReader.read(imageReader);
                    break;
                case 10:
                    imageEffect = EmfPlusTintEffectReader.read(imageReader);
                    break;
                // An unrecognized GUID stops decoding here, and the finally block still releases
                // the buffer reader.
                default:
                    throw new EmfException(StringExtensions.concat(new Object[]{"Unknown ObjectGuid: ", rec.getObjectGuid()}));
            }
        }
        finally {
            // This runs on success and on exception, so the buffer reader is released even when an
            // effect reader throws.
            if (imageReader != null)
                ((IDisposable) imageReader).dispose();
        }

        // Every effect reader's result must be an EmfPlusImageEffectsObjectType, or this cast
        // throws ClassCastException.
        rec.setImageEffect((EmfPlusImageEffectsObjectType) imageEffect);
        record[0] = rec;
        // Every path that does not throw returns true.
        return true;
    }

    // Image effect GUIDs, in the order of the switch cases above.
    private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap(new String[]{"{633C80A4-1843-482B-9EF2-BE2834C5FDD4}",
            "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}", "{537E597D-251E-48DA-9664-29CA496B70F8}",
            "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}", "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}",
            "{718F2615-7933-40E3-A511-5F68FE14DD74}", "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}",
            "{99C354EC-2A31-4F3A-8C34-17A803B33A25}", "{74D29D05-69A4-4266-9549-3CC52836B632}",
            "{63CBF3EE-C526-402C-8F71-62C540BF5142}", "{1077AF00-2848-4441-9489-44AD4C2D7A2C}"});
}
