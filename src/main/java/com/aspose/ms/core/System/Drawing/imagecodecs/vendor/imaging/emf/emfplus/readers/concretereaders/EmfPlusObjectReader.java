/*
 * Parses object records into brushes, pens, paths, regions, images, fonts, string formats, image
 * attributes or custom line caps, and stores each result in the container's graphics-object table
 * under the record's object id. Objects split over several continuable records are handled by
 * read, which copies each part into a per-id MemoryStream kept by the container and parses only
 * once the declared total size is buffered. read1 instead parses every part straight from the
 * record stream, passing the image reader whatever an earlier part stored under the same id.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsObjectType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusBrushReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusCustomLineCapReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusFontReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusImageAttributesReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusImageReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPathReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPenReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRegionReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusStringFormatReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;
import com.aspose.ms.lang.Operators;

public class EmfPlusObjectReader extends EmfPlusReader {
    /**
     * Returns true on every path that does not throw, including when a part is only buffered and
     * no object data is set on the record.
     */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusObject rec = new EmfPlusObject(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        int partialSize, totalSize;
        if (rec.isContinuable()) {
            // the record's data size is the size of this part
            rec.setTotalObjectSize(rec.getDataSize());

            // the part minus the leading total size field
            partialSize = rec.getTotalObjectSize() - 4;

            // The data size becomes the whole object's size read from the stream; for example, a
            // part with data size 100 whose field holds 150 gives partialSize 96 and totalSize
            // 150.
            rec.setDataSize(reader.readInt32());
            totalSize = rec.getDataSize();

            // Parts are gathered per object id masked to its low eight bits, and the first part
            // for an id opens an empty buffer.
            if (!rec.getContainer().getContinuableObjectsRawCache().containsKey(rec.getObjectId_Rename_Namesake() & 0xff)) {
                rec.getContainer().getContinuableObjectsRawCache().set_Item(rec.getObjectId_Rename_Namesake() & 0xff, new MemoryStream());
            }

            // This check runs before any copy, so a negative size, or one larger than what
            // remains, raises an EmfException; with partialSize 96 and 50 bytes left, it throws.
            if (partialSize < 0 || partialSize > stream.getLength() - stream.getPosition()) {
                throw new EmfException("Object part size is out of stream bounds.");
            }

            Stream cotinuableObjectCache = rec.getContainer().getContinuableObjectsRawCache().get_Item(rec.getObjectId_Rename_Namesake() & 0xff);
            byte[] data = new byte[partialSize];
            reader.read(data, 0, data.length);
            cotinuableObjectCache.write(data, 0, data.length);
            // wait for the remaining parts of the object
            if (cotinuableObjectCache.getLength() < totalSize) {
                // Until totalSize bytes are buffered, nothing is parsed or stored in the table.
                // With totalSize 150, a first 96-byte part waits, and a second brings the buffer
                // to 192 and goes on.
                record[0] = rec;
                return true;
            }

            // The entry leaves the cache so a later object with the same id starts empty. The
            // buffer is rewound and becomes both reader source and measured stream, so the bounds
            // check covers the whole object.
            rec.getContainer().getContinuableObjectsRawCache().removeItemByKey(rec.getObjectId_Rename_Namesake() & 0xff);
            partialSize = totalSize; // the whole object is now buffered
            cotinuableObjectCache.seek(0L, 0);
            reader = new BinaryReader(cotinuableObjectCache);
            stream = cotinuableObjectCache;
        } else {
            partialSize = rec.getDataSize();
            totalSize = partialSize;
        }

        // The start position comes from whichever stream is being parsed, so the difference taken
        // after the switch is the number of bytes the object reader used.
        long objectIndex = stream.getPosition();

        EmfPlusGraphicsObjectType objectData;

        // Type 0 and any type above 9 throw. Brush and pen readers get the total size, and the
        // image reader gets both sizes but no earlier object.
        switch (rec.getObjectType()) {
            case 0:
                throw new EmfException("The object is not a valid object.");
            case 1:
                objectData = new EmfPlusBrushReader(totalSize).read(reader);
                break;
            case 2:
                objectData = new EmfPlusPenReader(totalSize).read(reader);
                break;
            case 3:
                objectData = EmfPlusPathReader.read(reader);
                break;
            case 4:
                objectData = EmfPlusRegionReader.read(reader);
                break;
            case 5:
                objectData = new EmfPlusImageReader(null, partialSize, totalSize).read(reader);
                break;
            case 6:
                objectData = EmfPlusFontReader.read(reader);
                break;
            case 7:
                objectData = EmfPlusStringFormatReader.read(reader);
                break;
            case 8:
                objectData = EmfPlusImageAttributesReader.read(reader);
                break;
            case 9:
                objectData = EmfPlusCustomLineCapReader.read(reader);
                break;
            default:
                throw new EmfException("Unknown object type: " + Int32Extensions.toString(rec.getObjectType()));
        }

        rec.setObjectData(objectData);

        // Reading past the part throws, while leftover data is only logged and only when more than
        // four bytes remain. The stream is not moved past leftovers here.
        int readedBytes = (int) (stream.getPosition() - objectIndex);
        if (readedBytes > partialSize) {
            throw new EmfException("Stream position is out of object bounds.");
        }

        Debug.writeLineIf(partialSize - readedBytes > 4,
                ObjectExtensions.getType(this).getName() + " Unparsed data remains in the stream. PartialSize = " +
                        Int32Extensions.toString(partialSize) +
                        ", ReadedBytes = " +
                        Int32Extensions.toString(readedBytes));

        // The object is stored under the id as converted by Operators.castToInt32, not under the
        // masked id used by the buffer cache.
        rec.getContainer().getGraphicsObjects().set_Item(Operators.castToInt32(rec.getObjectId_Rename_Namesake(), 6), objectData);
        record[0] = rec;


        return true;
    }

    /**
     * Handles continuable parts without buffering: each part is parsed directly from the record
     * stream, the part size is the data size minus the 4-byte total-size field, and any object
     * stored earlier under the same id becomes the image reader's starting point.
     */
    public boolean read1(EmfPlusRecord[] record, Stream stream) {
        EmfPlusObject rec = new EmfPlusObject(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        EmfPlusGraphicsObjectType continueObject = null;
        int partialSize, totalSize;
        if (rec.isContinuable()) {
            // the record's data size is the size of this part
            rec.setTotalObjectSize(rec.getDataSize());

            // the part minus the leading total size field
            partialSize = rec.getTotalObjectSize() - 4;

            rec.setDataSize(reader.readInt32());
            totalSize = rec.getDataSize();

            // This lookup uses the same converted id as the store at the end, so a part finds what
            // the preceding part of that object stored.
            if (rec.getContainer().getGraphicsObjects().containsKey(Operators.castToInt32(rec.getObjectId_Rename_Namesake(), 6))) {
                continueObject = rec.getContainer().getGraphicsObjects().get_Item(Operators.castToInt32(rec.getObjectId_Rename_Namesake(), 6));
            }
        } else {
            partialSize = rec.getDataSize();
            totalSize = partialSize;
        }

        long objectIndex = stream.getPosition();

        EmfPlusGraphicsObjectType objectData;
        switch (rec.getObjectType()) {
            case 0:
                throw new EmfException("The object is not a valid object.");
            case 1:
                objectData = new EmfPlusBrushReader(totalSize).read(reader);
                break;
            case 2:
                objectData = new EmfPlusPenReader(totalSize).read(reader);
                break;
            case 3:
                objectData = EmfPlusPathReader.read(reader);
                break;
            case 4:
                objectData = EmfPlusRegionReader.read(reader);
                break;
            case 5:
                // Only the image reader receives the earlier object, and every other type parses
                // each part as if it were a complete object.
                objectData = new EmfPlusImageReader((EmfPlusImage) continueObject, partialSize, totalSize).read(reader);
                break;
            case 6:
                objectData = EmfPlusFontReader.read(reader);
                break;
            case 7:
                objectData = EmfPlusStringFormatReader.read(reader);
                break;
            case 8:
                objectData = EmfPlusImageAttributesReader.read(reader);
                break;
            case 9:
                objectData = EmfPlusCustomLineCapReader.read(reader);
                break;
            default:
                throw new EmfException("Unknown object type: " + Int32Extensions.toString(rec.getObjectType()));
        }

        rec.setObjectData(objectData);

        int readedBytes = (int) (stream.getPosition() - objectIndex);
        if (readedBytes > partialSize) {
            throw new EmfException("Stream position is out of object bounds.");
        }

        Debug.writeLineIf(partialSize - readedBytes > 4,
                ObjectExtensions.getType(this).getName() + " Unparsed data remains in the stream. PartialSize = " +
                        Int32Extensions.toString(partialSize) +
                        ", ReadedBytes = " +
                        Int32Extensions.toString(readedBytes));

        // Each part's result is stored under the id, which is where the next part of the same
        // object looks for its continuation.
        rec.getContainer().getGraphicsObjects().set_Item(Operators.castToInt32(rec.getObjectId_Rename_Namesake(), 6), objectData);
        record[0] = rec;


        return true;
    }
}
