/*
 * Gathers named entries in one archive writer, from streams or byte arrays, and writes the whole
 * archive into the stream passed to the constructor when commit runs, so entries have to be added
 * before commit.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.archive.ArchiveWriter;
import com.aspose.ms.System.IO.MemoryStream;

public class ResourceRegistry {
    private MemoryStream owner;
    private ArchiveWriter store = new ArchiveWriter();

    public ResourceRegistry(MemoryStream byteStream) {
        this.store.setLevel(5);
        this.owner = byteStream;
    }

    public void addResource(String str, MemoryStream byteStream) {
        this.store.addStreamEntry(str, null, byteStream);
    }

    public void addEmbeddedResource(String str, byte[] bytes) {
        this.store.addBytesEntry(str, null, bytes).setMode((short) 0);
    }

    public void commit() {
        this.store.saveTo(this.owner);
    }
}
