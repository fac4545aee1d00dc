/*
 * Subclasses supply a type code and a data reader, while this class reads the chunk frame around
 * them. canLoad peeks at a chunk's type. load reads the 4-byte length and the type into fields,
 * calls the subclass reader, then jumps to the end of the data and reads the 4-byte CRC. Subclass
 * readers rely on length being set before they run.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

public abstract class PngChunkLoaderDescriptor {
    protected int header;
    protected int length;
    private int crc;

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public abstract int getType();

    protected int getCrc() {
        return crc;
    }

    protected void setCrc(int value) {
        crc = value;
    }

    /**
     * Skips the 4-byte length and compares the next 4 bytes with getType; the stream is left past
     * the type, so callers must reposition before loading.
     */
    public boolean canLoad(PngStream streamContainer) {
        streamContainer.seek(4L, 1);
        int bytes = streamContainer.read4Bytes();

        return (bytes == getType());
    }

    public PngChunk load(PngStream streamContainer) {
        readChunkHead(streamContainer);
        long position = streamContainer.getPosition();
        final PngChunk result = readChunkData(streamContainer);
        // Repositioning from the saved start makes the CRC read correct however many bytes the
        // reader consumed: with data starting at 8 and length 13, the CRC is read from 21.
        streamContainer.setPosition(position + length);
        setCrc(streamContainer.read4Bytes());

        return result;
    }

    protected abstract PngChunk readChunkData(PngStream streamContainer);

    private void readChunkHead(PngStream streamContainer) {
        int chunkLength = streamContainer.read4Bytes();
        // A negative length is rejected because load would otherwise move backwards and readers
        // would size arrays with it.
        if (chunkLength < 0) {
            throw new PngImageException("Corrupt chunk.");
        }

        setLength(chunkLength);
        header = streamContainer.read4Bytes();
    }
}
