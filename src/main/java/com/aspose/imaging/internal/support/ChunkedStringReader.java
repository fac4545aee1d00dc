package com.aspose.imaging.internal.support;

import com.aspose.ms.System.Array;
import com.aspose.imaging.internal.arrays.Int16Boxing;
import com.aspose.ms.System.msMath;
import com.aspose.imaging.internal.arrays.MessageFormatter;
import com.aspose.imaging.internal.text.StringAccumulator;

/**
 * Reads string by chunks of (aprox.) 76 units length.
 *
 */
public class ChunkedStringReader {

    private final String text;
    private int position;

    /**
     * Character count in a chunk.
     */
    private static final int ChunkSize = 76;

    /**
     * Initializes a new instance of the {@link ChunkedStringReader} class.
     *
     * @param llamaData The data to encode as text.
     * @param offset    The offset.
     * @param count     The count.
     */
    public ChunkedStringReader(byte[] llamaData, int offset,
                               int count) {
        text = Int16Boxing.encodeToString(llamaData, offset, count);
    }

    /**
     * Reads the next chunk.
     *
     * @return The next chunk.
     */
    public String nextChunk() {
        // Chunks are at most 76 characters; a 200-character text gives 76, 76 and 48. At the end,
        // each call returns a zero-length chunk and position stays put.
        int count = msMath.min(ChunkSize, text.length() - position);
        String returnable = MessageFormatter.substring(text, position, count);
        position += count;
        return returnable;
    }

    /**
     * Gets a value indicating whether the reader is at end.
     */
    public boolean isAtEnd() {
        return position >= text.length();
    }

    /**
     * Encodes the data as text and joins its chunks with the given separator.
     *
     * @param llamaData The data to encode.
     * @param lamaStr   String for combining chunks.
     * @return The text string.
     */
    public static String joinChunks(byte[] llamaData, String
            lamaStr) {
        ChunkedStringReader reader = new
                ChunkedStringReader(llamaData, 0, Array.wrap(llamaData).getLength());
        StringAccumulator tempVar = new StringAccumulator();
        tempVar.append(reader.nextChunk());

        // The separator goes only between chunks, never after the last one. For empty data the
        // loop does not run.
        while (!reader.isAtEnd()) {
            tempVar.append(lamaStr);
            tempVar.append(reader.nextChunk());
        }

        return tempVar.toString();
    }
}
