/*
 * Writes an icon group directory to a stream. It writes a 6-byte header (reserved 0, type 1, entry
 * count) and then one 14-byte record for each image. Each record takes its size from the image's
 * data length, and its last field is the image's resource id in place of a file offset.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

import com.aspose.slides.internal.system.io.EmfArcRecord;
import com.aspose.ms.System.IO.Stream;

class IconDirectoryWriter extends Win32Resource
{
    private IconImageResource[] entries;

    public IconDirectoryWriter(int count, int nextEntryOffset, IconImageResource[] entries)
    {
        super(14, count, nextEntryOffset);
        this.entries = entries;
    }

    public void writeTo(Stream writeStream)
    {
        // The writer is disposed in the finally block, both after the last entry and when an entry
        // throws partway through.
        EmfArcRecord writer = new EmfArcRecord(writeStream);
        try
        {

            // Directory header: reserved, type (1 = icon), entry count.
            writer.writeInt16((short)(0));
            writer.writeInt16((short)(1));
            writer.writeInt16((short)(entries.length));
            for (int i = 0; i < entries.length; i++)
            {
                IconImageResource entry = entries[i];
                IntEnumTypeA header = entry.getIconEntry();
                writer.writeByte(header.width);
                writer.writeByte(header.height);
                writer.writeByte(header.colorCount);
                // The reserved byte is always written as 0, whatever reserved value the entry
                // holds.
                writer.writeByte((byte)(0));
                writer.writeInt16(header.planes);
                writer.writeInt16(header.bitCount);
                // The size field is the length of the image bytes held by the entry, e.g. a
                // 1128-byte image writes 1128.
                writer.writeInt32(header.data.length);
                // The resource id takes the place of the image offset.
                writer.writeInt16((short)(entry.getResourceName().getId()));
            }
        }
        finally
        {
            if (writer != null)
                writer.dispose();
        }
    }
}
