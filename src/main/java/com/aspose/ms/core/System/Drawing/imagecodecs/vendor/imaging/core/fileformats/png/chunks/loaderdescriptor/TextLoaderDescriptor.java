/*
 * Splits a text chunk at its first zero byte into a keyword and a value, decoding both as UTF-8.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.TextChunk;
import com.aspose.ms.lang.Operators;

class TextLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x74455874;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        TextChunk chunk = new TextChunk();
        byte[] data = new byte[length];
        streamContainer.read(data, 0, data.length);
        int separatorPosition = 0;
        // After the loop, separatorPosition is the index of the first zero byte, or the data
        // length if there is none.
        for (separatorPosition = 0; separatorPosition < data.length; separatorPosition++) {
            if (Operators.castToInt32(data[separatorPosition], 6) == 0) {
                break;
            }
        }

        chunk.setKeyword(Encoding.getUTF8().getString(data, 0, separatorPosition));
        // For "Title", a zero byte, then "Hello" (length 11), the separator is at 5, so the
        // keyword is bytes 0-4 and the value bytes 6-10; with no zero byte the whole data is the
        // keyword and the value is empty.
        chunk.setData(separatorPosition < data.length
                ? Encoding.getUTF8().getString(data, separatorPosition + 1, data.length - separatorPosition - 1)
                : "");

        return chunk;
    }
}
