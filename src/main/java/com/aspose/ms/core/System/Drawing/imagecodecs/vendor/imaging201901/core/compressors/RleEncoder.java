package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.compressors.RleCompressorException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

/**
 * Run-length encoder that packs rows into a PackBits-style stream: a control byte n in 0..127 is
 * followed by n+1 literal bytes, and a control byte -(n-1) is followed by one byte repeated n
 * times, with n up to 128. Encoded row sizes are collected as big-endian 16-bit entries in a
 * separate table.
 */
class RleEncoder {
    /**
     * Static, so it applies to every encoder created after it is set. It is read only in the
     * constructor.
     */
    private static boolean skipBufferAllocation; // This flag allows to skip buffer allocation through the memory manager.
    private final byte[] cacheData;
    private final byte[] rleTable;
    private final int rleTableLength;
    private final int height;
    private final IBufferProcessor rleBufferProcessor;
    private final IBufferProcessor dataBufferProcessor;
    private final int rowWidth;
    /**
     * Index in cacheData of the last control byte written, so a following pack of the same kind
     * can extend it. It is -1 when there is nothing to extend, at the start of a row and after a
     * flush.
     */
    private int previousControlCodeIndex = -1;
    private byte previousColor;
    private int previousColorHits;
    private boolean hasPreviousColor;
    private int encoding = RleEncodingType.Unknown;
    private int currentX;
    private int currentY;
    private int startIndex;
    private int encodedBytes;
    private int cacheDataIndex;
    private int rleTableIndex;
    private int rleTableTotalSize;
    private boolean hasStartX;

    public RleEncoder(long dataCacheSize,
                      int rowWidth,
                      int height,
                      int rleTableSize,
                      IBufferProcessor dataBufferProcessor,
                      IBufferProcessor rleBufferProcessor) {
        if (dataCacheSize <= 0) {
            throw new ArgumentOutOfRangeException("dataCacheSize", "Incorrect data cache size specified. Expected positive number.");
        }
        if (rowWidth <= 0) {
            throw new ArgumentOutOfRangeException("rowWidth", "Incorrect row width specified. Expected positive number.");
        }
        if (dataBufferProcessor == null) {
            throw new ArgumentNullException("dataBufferProcessor");
        }
        if (rleBufferProcessor == null) {
            throw new ArgumentNullException("rleBufferProcessor");
        }
        this.height = height;
        this.dataBufferProcessor = dataBufferProcessor;
        this.rleBufferProcessor = rleBufferProcessor;
        this.rowWidth = rowWidth;
        this.rleTableTotalSize = rleTableSize;
        // This path skips both size checks below, so a small cache or an empty table is not
        // rejected here.
        if (getSkipBufferAllocation()) {
            this.cacheData = new byte[(int) dataCacheSize];
            this.rleTable = new byte[rleTableSize << 1];
            this.rleTableLength = this.rleTable.length;
            return;
        }
        this.cacheData = MemoryManager.getStrategy(0).allocateBytes((int) dataCacheSize);
        // Check in case if dataCacheSize is smaller than 128, so that the code will be able to work correctly
        final int maxLiteralSize = msMath.min(129, rowWidth + 1);
        if (this.cacheData.length < maxLiteralSize) {
            throw new RleCompressorException("Cannot continue execution. " +
                    "The buffer allocated for data cache is too small to continue.");
        }

        this.rleTable = MemoryManager.getStrategy(0).allocateBytes(rleTableSize << 1);
        // Rounds the usable table length down to an even number so that whole 2-byte entries
        // always fit.
        this.rleTableLength = (this.rleTable.length / 2) << 1;
        if (this.rleTableLength == 0) {
            throw new RleCompressorException("Cannot continue execution. " +
                    "The buffer allocated for rle table cache is too small to continue.");
        }
    }

    public static boolean getSkipBufferAllocation() {
        return skipBufferAllocation;
    }

    public static void setSkipBufferAllocation(boolean value) {
        skipBufferAllocation = value;
    }

    public final IBufferProcessor getDataBufferProcessor() {
        return dataBufferProcessor;
    }

    public final IBufferProcessor getRleBufferProcessor() {
        return rleBufferProcessor;
    }

    /**
     * Computes the worst-case encoded size. In the worst case every byte of the data stream
     * takes two bytes in the encoded stream, so the row size is multiplied by two.
     * @param fullBytesPerRow (max size of one row)
     * @param rowsCount (number of rows)
     * @return max number of bytes.
     */
    public static int getMaxBytesPerRow(int fullBytesPerRow, int rowsCount) {
        // Each data byte can cost at most two encoded bytes. For example, 100 bytes per row over 4
        // rows gives 800.
        int worstBytesPerRow = (fullBytesPerRow << 1);
        return worstBytesPerRow * rowsCount;
    }

    /**
     * Encodes data block. The data can contain multiple rows.
     *
     * @param data    Data to encode
     * @param offset  Data offset
     * @param dataEnd Data end (non-inclusive)
     */
    public final void encode(byte[] data, int offset, int dataEnd) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (dataEnd - offset <= 0) {
            throw new ArgumentOutOfRangeException("data",
                    "Expected nonzero length. The combination of dataEnd and offset gives negative length value.");
        }
        if (offset >= data.length || offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Expected offset inside the data.");
        }
        
        if (dataEnd > data.length) {
            throw new ArgumentOutOfRangeException("dataEnd",
                    "Data end is the last non-inclusive ending byte. Expected maximal value equal to data.Length.");
        }
        // Here, we have over-complicated loop, that will iterate through bytes and count them.
        // As we cannot modify incoming data, we need to iterate through byte of incoming data
        int incomingLeft = dataEnd - offset;
        // Input may end in the middle of a row. The row position, start index, mode and previous
        // color carry over to the next call.
        for (; dataEnd - offset > 0; ) {
            // Two stages exist here:
            // 1) Counting repeating bytes
            // 2) Processing non-repeating data
            if (!this.hasStartX) {
                this.startIndex = offset;
                this.hasStartX = true;
            }

            // Check if we have previous color, if not, grab it
            if (!this.hasPreviousColor) {
                previousColor = data[offset++];
                hasPreviousColor = true;
                this.currentX += 1;
            }

            // Process the values up to the end of the data or of the current row
            int end = msMath.min(dataEnd - offset, rowWidth - this.currentX);
            for (int x = 0; x < end; x++) {
                byte color = data[offset++];
                // The byte may contain some odd value that require literal processing, or
                // it may have 2 or more repeating values, so the replicate procedure is better
                if (previousColor == color) {
                    previousColorHits++;
                    // We need encode only in the case if we have enough repeating values
                    if (previousColorHits >= 2) {
                        // Encode unknown data as literal. For that, we require literal processing mode
                        // and we've counted enough bytes already
                        if (encoding == RleEncodingType.Literal) {
                            // Minus 3 comes from the fact we have known repeating data
                            // where we have at least 2 '- x' values
                            // We are now aware of those and we don't have to include them into literal stream
                            int encoded = encodeLiteralPack(data, startIndex, offset - 3);
                            encodedBytes += encoded;
                            // x-startX-2 means the amount of bytes that were processed within this context increased by
                            // 2. As it was a separate loop, it had to process the bytes we already had counted
                            incomingLeft -= offset - startIndex - 2;
                            // We do set the start x index to 2 bytes back so now we have a known data stream.
                            // E.g. we have current row: '23 23 56' now we have to set startX to position of '23\n' where '\n' indicates the iterated byte
                            startIndex = offset - 2;
                        }

                        // we are now in replicate mode
                        encoding = RleEncodingType.Replicate;
                    }
                    // we don't need to set the previous color as it is already known because we have repeating data
                    continue;
                }

                // Reset previous color hits (those are - the amount of repeating bytes). Now it is just 1 value, 
                // the one we've got previously
                previousColorHits = 0;

                // Here we process unknown data. This is the point where
                // One of the modes have to be set.
                if (encoding == RleEncodingType.Replicate) {
                    // Previous color was encoded as replicated value.
                    // now moving to literal
                    // x has been incremented automatically just like we iterated once.
                    // Hence the offset - 1
                    int encoded = encodeReplicatePack(data[offset - 2], offset - startIndex - 1);
                    this.encodedBytes += encoded;
                    incomingLeft -= offset - startIndex - 1;

                    // Set the start index to the current x
                    startIndex = offset - 1;

                    // Shift the mode to 'unknown'
                    encoding = RleEncodingType.Unknown;
                    previousColor = color;
                    continue;
                }

                // Move to literal mode - from previous x index (x - 1) - to unknown
                encoding = RleEncodingType.Literal;
                previousColor = color;
                continue;
            }

            this.currentX += end;
            // A row is closed when it is complete. A pending pack is also written when the input
            // block ends in the middle of a row.
            if (this.currentX == rowWidth || (offset == dataEnd && incomingLeft > 0)) {
                // Check out what is the latest mode used
                int encoded;
                if (encoding == RleEncodingType.Unknown || encoding == RleEncodingType.Literal) {
                    // If that is Unknown, then the only previous mode was literal
                    // Encode the literal value
                    encoded = encodeLiteralPack(data, startIndex, offset - 1);
                } else {
                    encoded = encodeReplicatePack(data[offset - 1], offset - startIndex);
                }

                // Clean the encoding mode - so we can start with new row
                encoding = RleEncodingType.Unknown;

                incomingLeft -= offset - startIndex;
                encodedBytes += encoded;
                hasStartX = false;
                // check if that is end of the row
                if (currentX == rowWidth) {
                    // Start new row with reset values
                    previousColorHits = 0;
                    previousControlCodeIndex = -1;
                    hasPreviousColor = false;
                    currentX = 0;

                    // Store the row size and check if RLE table should be flushed
                    ByteConverter.writeBigEndianBytesInt16((short) encodedBytes, rleTable, rleTableIndex);
                    rleTableIndex += 2;
                    rleTableTotalSize--;
                    encodedBytes = 0;
                    // The table is flushed when it is full or when the last expected row has been
                    // written. rleTableTotalSize counts down the remaining rows.
                    if (rleTableIndex == rleTableLength || rleTableTotalSize == 0) {
                        rleBufferProcessor.processBuffer(rleTable, rleTableIndex);
                        rleTableIndex = 0;
                    }

                    // Check if we have to utilize DataBufferProcessor
                    currentY++;
                    // The data cache is force-flushed only after every height rows. Between those
                    // points it is flushed only when full.
                    if (currentY == height) {
                        currentY = 0;
                        dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
                        cacheDataIndex = 0;
                    }
                }
            }
        }
    }

    /**
     * Encodes data as a series of repeating bytes
     *
     * @param literal Repeating byte
     * @param count   Repeating bytes count
     * @return Returns the size of encoded data.
     */
    private int encodeReplicatePack(byte literal, int count) {
        int extraBytesCount;
        int totalBytesCount;

        // Check for previous control code index, if that code exists, try to use it
        if (previousControlCodeIndex >= 0 && cacheData[previousControlCodeIndex + 1] == literal) {
            // A replicate control byte holds -(n-1), so its bitwise complement is n-2. The run can
            // be extended while that value is below 126.
            byte code = (byte) (~cacheData[previousControlCodeIndex]);
            if ((code & 0xff) < 126) {
                // This will create the new code value
                // Get the amount of bytes that have to be encoded
                int newVal = msMath.min((code & 0xff) + count, 126);
                count -= (newVal - (code & 0xff));
                // The bytes are encoded so now we may write the code value again
                cacheData[previousControlCodeIndex] = (byte) (~newVal);
            }
        }

        // Count extra bytes
        extraBytesCount = (count + 127) / 128;
        // As all bytes are the same, we don't have to think how many bytes to copy at all.
        // We just require extra 2 bytes per 128 same bytes. Those are the control byte and the actual value.
        totalBytesCount = extraBytesCount << 1;

        // Now we have to open a loop that will write as much data as possible.
        int writtenBytes = 0;
        int arrayLeft = cacheData.length - cacheDataIndex;
        int minLeft = msMath.min(arrayLeft, totalBytesCount);
        while (count > 0) {
            // compute count for full cycles that we're able to serve within current portion left
            int fullCyclesCount = minLeft >> 1;
            for (int i = 0; i < fullCyclesCount; i++) {
                int c = msMath.min(128, count);
                // We're in replicate, the code value for next steps can be fixed
                previousControlCodeIndex = cacheDataIndex;
                // Stores -(c-1), so a run of 128 is written as -127 and a run of 2 as -1.
                cacheData[cacheDataIndex++] = (byte) (-(c - 1));
                cacheData[cacheDataIndex++] = literal;
                count -= c;
            }

            // there are two bytes per cycle
            int writtenCount = fullCyclesCount << 1;
            writtenBytes += writtenCount;
            // Check if we've processed all bytes
            if (count > 0) {
                // flush the cached buffer and continue
                totalBytesCount -= writtenCount;
                dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
                cacheDataIndex = 0;
                // After a flush the previous control byte is no longer in the buffer, so it cannot
                // be extended.
                previousControlCodeIndex = -1;

                arrayLeft = cacheData.length;
                minLeft = msMath.min(arrayLeft, totalBytesCount);
            }
        }

        return writtenBytes;
    }

    /**
     * Encodes data as a series of literal-coded bytes
     *
     * @param data       Data to encode
     * @param startIndex Data start index
     * @param end        Data end index (inclusive)
     * @return Returns the size of encoded data.
     */
    private int encodeLiteralPack(byte[] data, int startIndex, int end) {
        int writtenCount = 0;
        int start = startIndex;
        int count = end - start + 1; // end is inclusive

        // If it is possible to write part (or whole data) to the previous control byte
        if (previousControlCodeIndex >= 0 && (cacheData[previousControlCodeIndex] & 0xff) < 127) {
            byte code = cacheData[previousControlCodeIndex];

            // Get new value that will be stored in the code
            byte newVal = (byte) msMath.min((int) code + count, 127);

            // get bytes left
            int bytesLeft = cacheData.length - cacheDataIndex;
            int increaseValue = (int) newVal - (int) code;

            // Shift pending written buffer bytes to the left (to the start of the data)
            if (bytesLeft < increaseValue) {
                // flush all
                dataBufferProcessor.processBuffer(cacheData, previousControlCodeIndex);

                // Now we have to move bytes
                for (int i = 0; i <= ((int) code) + 1; i++) {
                    cacheData[i] = cacheData[previousControlCodeIndex + i];
                }

                // increase data index
                cacheDataIndex = ((int) code) + 2;
                previousControlCodeIndex = 0; // the code pointer has been shifted to the start.
            }

            // Write the value
            for (int i = 0; i < increaseValue; i++) {
                cacheData[cacheDataIndex++] = data[start++];
            }

            writtenCount += increaseValue;

            // we will pre-write the new code value 
            cacheData[previousControlCodeIndex] = newVal;

            // Recompute remaining data
            count = end - start + 1;
        }

        // Write the loop that will process all of the data left
        while (count > 0) {
            int c = msMath.min(128, count);

            // A pack is written only if its control byte and all c bytes fit. Otherwise the cache
            // is flushed and the loop tries again with an empty buffer.
            if (c + 1 <= cacheData.length - cacheDataIndex) {
                previousControlCodeIndex = cacheDataIndex;

                // Write code value
                cacheData[cacheDataIndex++] = (byte) (c - 1);
                // Write accordingly
                for (int j = 0; j < c; j++) {
                    cacheData[cacheDataIndex++] = data[start++];
                }

                count -= c;
                writtenCount += c + 1;
            } else {
                // Flush the data cache buffer to the data buffer processor.
                dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
                cacheDataIndex = 0;
                previousControlCodeIndex = -1;
            }
        }

        return writtenCount;
    }

}
