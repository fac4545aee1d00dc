/*
 * Reads a run of format descriptors from a BinaryReader, each made of four consecutive 32-bit
 * integers (16 bytes), into new objects kept in stream order.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

import com.aspose.ms.System.IO.BinaryReader;

@SuppressWarnings("unused")
public class EmrFormat {
    public int signature;
    public int version;
    public int sizeData;
    public int offData;

    /**
     * A count of 0 returns an empty array without reading; a negative count throws
     * NegativeArraySizeException.
     */
    public static EmrFormat[] readEmrFormats(BinaryReader reader, int count) {
        EmrFormat emrFormats[] = new EmrFormat[count];
        for (int ind = 0; ind < count; ind++) {
            EmrFormat emrFormat = new EmrFormat();
            emrFormat.signature = reader.readInt32();
            emrFormat.version = reader.readInt32();
            emrFormat.sizeData = reader.readInt32();
            emrFormat.offData = reader.readInt32();
            emrFormats[ind] = emrFormat;
        }
        return emrFormats;
    }
}
