/*
 * Reads an EMF+ metafile object that may arrive split across several partial records. Each call
 * either starts a new object from its header or appends the next chunk of data to an object passed
 * in from an earlier call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusMetafile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.PartialsData;

/**
 * Class for read complicated logic of partial records for EMF+ Metafile.
 */
class EmfPlusMetafileReader
{
    /**
     * Object begun by an earlier part; null when this record carries the first part.
     */
    private final EmfPlusMetafile continueMetafile;
    private final int partialSize;
    private final int totalSize;

    public EmfPlusMetafileReader(EmfPlusMetafile continueMetafile, int partialSize, int totalSize)
    {
        this.continueMetafile = continueMetafile;
        this.partialSize = partialSize;
        this.totalSize = totalSize;
    }

    public final EmfPlusMetafile read(BinaryReader reader)
    {
        EmfPlusMetafile obj;
        int dataPartSize;

        // Only the first part carries the type and data-size header ahead of its data.
        if (continueMetafile == null)
        {
            obj = new EmfPlusMetafile();
            obj.setType(reader.readInt32());

            obj.setMetafileDataSize(reader.readInt32());
            // The two 32-bit header fields take 8 bytes of this part, so a partialSize of 100
            // leaves 92 data bytes; the buffer's total is reduced by the same 8 bytes.
            dataPartSize = partialSize - 8;

            int dataTotalSize = totalSize - 8;
            obj.setMetafileData(new PartialsData(dataTotalSize));
        }
        else
        {
            // Later parts hold data only, so the whole partialSize is read and added to the same
            // object.
            obj = continueMetafile;
            dataPartSize = partialSize;
        }

        // Appends this part's bytes to the buffer held by the object.
        if (obj.getMetafileData().add(reader.readBytes(dataPartSize)))
        {
        }

        return obj;
    }
}
