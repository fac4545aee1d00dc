/*
 * Decodes rows of packed pixel bits into a Color array as a stream: each convert call takes the
 * next chunk of bytes, and a running bit position carried across chunks gives the current row and
 * column. Only the header's region becomes colors. Bytes of rows above it are skipped by count,
 * and bits outside it are stepped over by advanceBits, which reports skipped pixels to onSkip so
 * subclasses with per-row state stay in step. A pixel split across chunks, or whole pixels left
 * over when the output array fills, is kept as pending state. Leftover whole pixels must be
 * drained with flushPending before the next convert, and subclasses supply fillColors to turn raw
 * pixel bytes into colors.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;

import java.awt.Color;

abstract class AbstractPixelDecoder implements com.aspose.ms.imagecodecs.tiff.pixel.core.PixelDecoder
{
    private final int bitsPerPixel;
    private final int width;
    private final int height;
    /**
     * Row length in bits, rounded up to whole bytes; dividing a bit position by it gives the row.
     */
    private final int stride;
    /**
     * Unused bits at the end of each row before the next byte starts.
     */
    private final int padding;
    /**
     * Bytes carried to the next call: either a copied partial pixel or the caller's own array
     * still holding whole pixels that did not fit the output.
     */
    private byte[] pending;
    /**
     * End index into pending for fillFromBuffer; it equals the copied byte count when
     * pendingOffset is 0.
     */
    private int pendingLength;
    private int pendingOffset;
    /**
     * Bit offset of the first pending pixel in its byte; pendingAvailable is the number of unread
     * bits from there.
     */
    private int pendingBits;
    private int pendingAvailable;
    /**
     * Bytes still to skip before the region's top row, or up to the row end after a dropped tail;
     * convert only skips while this is positive.
     */
    private int rowRemaining;
    /**
     * Bit position of the next pixel inside the region, or height * stride when none remain;
     * fillFromBuffer fills only once bitPosition equals it.
     */
    private int boundary;
    private com.aspose.ms.imagecodecs.common.ImageHeader header = new com.aspose.ms.imagecodecs.common.ImageHeader();
    /**
     * Running total of every endOffset passed to convert, skipped bytes included.
     */
    private int bytesConsumed;
    /**
     * Absolute bit index of the next unread pixel, counted from the image start and carried across
     * convert calls.
     */
    private int bitPosition;

    protected AbstractPixelDecoder(int bitsPerPixel, int width, int height, com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        this.width = width;
        this.height = height;

        // Example: width 5 at 4 bits is 20 bits, so padding is 4 bits and stride is 24 bits (3
        // bytes).
        this.padding = (8 - (this.width * bitsPerPixel) % 8) % 8;
        this.stride = (this.width * bitsPerPixel + 7) / 8 * 8;
        this.bitsPerPixel = bitsPerPixel;
        header.copyTo(this.header);
        // With top 2 and that stride, the first 6 bytes are skipped before any pixel is read.
        this.rowRemaining = this.header.getTop() * this.stride / 8;
    }

    public com.aspose.ms.System.Drawing.Point position()
    {
        // A bitPosition inside the row padding yields a column equal to width or more.
        int row = bitPosition / stride;
        int column = (bitPosition % stride) / bitsPerPixel;
        return new com.aspose.ms.System.Drawing.Point(column, row);
    }

    public int getBytesConsumed()
    {
        return bytesConsumed;
    }

    public void seekRow(int row)
    {
        // A row at or below the region's top leaves rowRemaining zero or negative, so convert
        // decodes at once instead of skipping.
        bitPosition = row * stride;
        rowRemaining = (header.getTop() - row) * stride / 8;
    }

    protected int getBitsPerPixel()
    {
        return bitsPerPixel;
    }

    /**
     * Drains whole pixels that an earlier convert kept because the colors array filled; call it
     * with free room before the next convert, which rejects a call while whole pixels are still
     * pending. It does nothing when only a partial pixel is pending.
     */
    public void flushPending(Color[] colors, int[] colorIndex)
    {
        if (pending != null && pendingAvailable >= bitsPerPixel)
        {
            this.fillFromBuffer(colors, colorIndex, pending, pendingOffset, pendingLength);
        }
    }

    /**
     * Decodes bytes[0..endOffset) as the next chunk of the stream into colors starting at
     * colorIndex[0], advancing that cursor. It skips bytes above the region or completes a pending
     * partial pixel, and then decodes the rest.
     */
    public void convert(byte[] bytes, int endOffset, Color[] colors, int[] colorIndex)
    {
        if (colors == null)
        {
            throw new ArgumentNullException("colors");
        }

        // colorIndex must leave at least one free slot.
        if (colors.length - colorIndex[0] <= 0)
        {
            throw new ArgumentOutOfRangeException("colors", "Cannot fill colors. Check the incoming array.");
        }

        if (endOffset <= 0)
        {
            throw new ArgumentOutOfRangeException("endOffset", "Expected positive integer.");
        }

        int bytePos = 0;

        // The skip branch and the pending branch never both run in one call; after skipping, the
        // rest of the chunk goes straight to fillFromBuffer.
        if (rowRemaining > 0)
        {
            //Skip the bytes of the rows above the region
            int taken = Math.min(endOffset, rowRemaining);
            bytePos += taken;
            bitPosition += taken * 8;
            rowRemaining -= taken;
        }
        else if (pending != null)
        {
            if (pendingAvailable >= bitsPerPixel)
            {
                throw new IllegalStateException("The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");
            }

            //Pending is class variable, len as well
            int pendingBytesNeeded = (bitsPerPixel - pendingAvailable + 7) / 8;
            int taken = Math.min(endOffset - bytePos, pendingBytesNeeded);
            int newLength = pendingLength + taken;
            // The partial pixel is rebuilt in a fresh array, old bytes first and then the new
            // ones; if the chunk is too short it stays pending for the next call.
            byte[] newPending = new byte[newLength];

            int k = 0;

            for (; k < pendingLength; k++)
            {
                newPending[k] = pending[k];
            }

            for (; k < newLength; k++)
            {
                newPending[k] = bytes[bytePos++];
                pendingLength++;
            }

            pending = newPending;
            pendingAvailable += taken * 8;

            // Only once every needed byte has arrived are the now complete pixels filled, or
            // passed to onSkip if they lie left of the region.
            if (taken == pendingBytesNeeded)
            {
                //Bingo. We have some free here
                //Draw this
                int row = bitPosition / stride;
                int column = (bitPosition % stride) / bitsPerPixel;
                int pixelsPending = pendingAvailable / bitsPerPixel;
                int available;

                if (header.isFullFrame())
                {
                    available = Math.min(this.width - column, pixelsPending);
                }
                else
                {
                    available = Math.min(header.getRight() - column, pixelsPending);
                }

                if (column == 0)
                {
                    onRowStart();
                }

                if (column < header.getLeft())
                {
                    int count = Math.min(header.getLeft() - column, available);
                    onSkip(newPending, pendingOffset, pendingBits, count);
                    bitPosition += count * bitsPerPixel;
                }
                else
                {
                    int count = Math.min(available, colors.length - colorIndex[0]);
                    fillColors(colors, colorIndex, newPending, pendingOffset, pendingBits, count);

                    // Filling the row's last pixel jumps to the next row start, past the padding.
                    if (column + count == this.width)
                    {
                        row++;
                        bitPosition = row * stride;
                    }
                    else
                    {
                        bitPosition += count * bitsPerPixel;
                    }
                }

                // If the pixel ended mid-byte, the last taken byte also holds the next pixel's
                // bits, so step back to let fillFromBuffer reread it at bit bitPosition % 8.
                if (bitPosition % 8 > 0)
                {
                    bytePos--;
                }

                pending = null;
                pendingOffset = 0;
                pendingLength = 0;
                pendingBits = 0;
                pendingAvailable = 0;
            }
        }

        if (bytePos < endOffset)
        {
            this.fillFromBuffer(colors, colorIndex, bytes, bytePos, endOffset);
        }

        // Counts the whole chunk, including bytes kept as pending.
        this.bytesConsumed += endOffset;
    }

    protected void onRowStart()
    {
    }

    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
    }

    /**
     * Writes count colors from bytes at offset and bitOffset into colors at colorIndex[0],
     * advancing the cursor; callers cap count so the array has room for all of them.
     */
    protected abstract void fillColors(Color[] colors, int[] colorIndex,
                                       byte[] bytes, int offset, int bitOffset, int count);

    /**
     * Decodes bytes[offset..end) from bitPosition until no whole pixel remains or colors is full,
     * then records the rest through savePending. It returns with nothing saved when the position
     * is already past the last row or column.
     */
    private void fillFromBuffer(Color[] colors, int[] colorIndex,
                                byte[] bytes, int offset, int end)
    {
        int row = bitPosition / stride;
        int column = (bitPosition % stride) / bitsPerPixel;

        if (row >= height || column >= width)
        {
            return;
        }

        int bit = bitPosition % 8;
        int bitsLeft = (end - offset) * 8 - bit;
        // Each pass stops at the row end or the region edge, so row starts and padding are handled
        // between passes.
        while (bitsLeft >= bitsPerPixel && colorIndex[0] < colors.length)
        {
            int available = 0;

            if (header.isFullFrame())
            {
                //Available pixels on a current row
                available = Math.min(this.width - column, bitsLeft / bitsPerPixel);
            }
            else
            {
                int[] offsetRef = {offset};
                int[] columnRef = {column};
                int[] rowRef = {row};
                // Moves past bits outside the region; available stays 0 unless this lands exactly
                // on the boundary, and the loop then retries from the updated position.
                advanceBits(bytes, offsetRef, bitsLeft, columnRef, rowRef);
                offset = offsetRef[0];
                column = columnRef[0];
                row = rowRef[0];

                if (bitPosition == boundary)
                {
                    bit = bitPosition % 8;
                    //Available pixels inside the region:
                    available = countAvailable(offset, end, bit, column);
                }
            }

            int count = Math.min(available, colors.length - colorIndex[0]);

            if (count > 0)
            {
                if (column == 0)
                {
                    onRowStart();
                }

                fillColors(colors, colorIndex, bytes, offset, bit, count);
                //Move pointer, if whole byte

                offset += (bit + count * bitsPerPixel) / 8;
                column += count;
                bitPosition += count * bitsPerPixel;

                if (column == this.width)
                {
                    column = 0;
                    row++;

                    // Padding ends a row mid-byte, so skip that partly used byte and start the
                    // next row byte-aligned.
                    if (padding > 0)
                    {
                        offset++;
                        bitPosition += padding;
                    }
                }
            }

            bit = bitPosition % 8;
            bitsLeft = (end - offset) * 8 - bit;
        }

        savePending(bytes, offset, end, bit, bitsLeft, column, row);
    }

    /**
     * Advances bitPosition through bits outside the header region, as far as bitCount allows but
     * never past boundary, and updates offset, column and row to match. Inside the region it only
     * sets boundary to the current position.
     */
    private void advanceBits(byte[] bytes, int[] offsetRef,
                             int bitCount, int[] columnRef, int[] rowRef)
    {
        if (header.contains(columnRef[0], rowRef[0]))
        {
            boundary = bitPosition;
        }
        else
        {
            int end, newColumn, newRow;

            // A new target is computed only after the old boundary is reached; e.g. above the
            // region with top 2, left 3, stride 24 and 4-bit pixels, boundary is 2 * 24 + 3 * 4 =
            // 60.
            if (this.bitPosition >= boundary)
            {
                //Move to the next boundary
                if (rowRef[0] < header.getTop())
                {
                    //We are above
                    boundary = header.getTop() * stride + header.getLeft() * bitsPerPixel;
                }
                else if (rowRef[0] >= header.getBottom())
                {
                    //We are below
                    boundary = height * stride;
                }
                else if (columnRef[0] < header.getLeft())
                {
                    //We are behind
                    boundary = rowRef[0] * stride + header.getLeft() * bitsPerPixel;
                }
                else if (rowRef[0] + 1 == header.getBottom())
                {
                    //We are ahead, no more data
                    boundary = height * stride;
                }
                else
                {
                    //We are at the right, data continues on next row
                    boundary = (rowRef[0] + 1) * stride + header.getLeft() * bitsPerPixel;
                }
            }

            //Simple part
            end = Math.min(this.bitPosition + (bitCount / stride) * stride, boundary);

            //Remaining part
            int remainder = bitCount - (end - this.bitPosition);

            // Whole rows are taken first; if the leftover bits reach the end of the current row,
            // jump to the next row start, capped at boundary, so the pixel step below stays within
            // one row.
            if (end % stride + remainder >= stride)
            {
                //At least, one pixel is at full row
                int wrapped = Math.min(end + (stride - end % stride), boundary);
                remainder -= wrapped - end;
                end = wrapped;
            }

            //At least, we need 1 pixel to draw
            end = Math.min(end + (remainder / bitsPerPixel) * bitsPerPixel, boundary);
            // end is now the new absolute bit position, split here into row and column.
            newRow = end / stride;
            newColumn = (end % stride) / bitsPerPixel;

            // Counts the byte boundaries crossed, so offset stays in step with bitPosition / 8.
            int bytesAdvanced = end / 8 - this.bitPosition / 8;

            offsetRef[0] = offsetRef[0] + bytesAdvanced;

            // Skipped pixels that end part-way along a region row are replayed through onSkip, so
            // delta sums and bit readers match the first pixel filled later.
            if (newRow >= header.getTop() && newRow < header.getBottom() &&
                    newColumn < header.getRight() && newColumn > 0)
            {
                //Area overlap, calling onSkip
                if (rowRef[0] < newRow)
                {
                    // Moved into a new row: skip from that row's first byte at bit 0 for newColumn
                    // pixels.
                    int rowStartBytes = (end - newRow * stride) / 8;
                    onRowStart();
                    //The left part, moved to a new row
                    onSkip(bytes, offsetRef[0] - rowStartBytes, 0, newColumn);
                }
                else
                {
                    if (columnRef[0] == 0)
                    {
                        onRowStart();
                    }

                    // Same row: skip from the old offset and bit for the pixels between the old
                    // and the new column.
                    onSkip(bytes, offsetRef[0] - bytesAdvanced, this.bitPosition % 8, newColumn - columnRef[0]);
                }
            }

            columnRef[0] = newColumn;
            rowRef[0] = newRow;
            this.bitPosition = end;
        }
    }

    /**
     * Pixels decodable now: whole pixels left in the buffer, capped at the region's right edge; 5
     * bytes at bit 0 with 8-bit pixels at column 2 of right 4 gives min(5, 2) = 2.
     */
    private int countAvailable(int offset, int end, int bit, int column)
    {
        return Math.min(((end - offset) * 8 - bit) / bitsPerPixel, header.getRight() - column);
    }

    /**
     * Records the buffer tail for the next call, choosing by how many bits are left.
     */
    private void savePending(byte[] bytes, int offset, int end, int bit,
                             int bitsLeft, int column, int row)
    {
        // Every byte was used, so nothing is pending.
        if (end == offset)
        {
            pending = null;
            pendingLength = 0;
            pendingOffset = 0;
            pendingBits = 0;
            pendingAvailable = 0;
        }
        else if (bitsLeft < bitsPerPixel)
        {
            // The tail lies outside the region with no region pixel later in this row: drop it and
            // set rowRemaining to the bytes up to the row end, so the next convert skips them.
            if (!header.isFullFrame() && !header.contains(column, row) &&
                    (row < header.getTop() || row >= header.getBottom() ||
                    column >= header.getRight()))
            {
                bitPosition += bitsLeft;
                rowRemaining = (stride - bitPosition % stride) / 8;

                pending = null;
                pendingLength = 0;
                pendingOffset = 0;
                pendingBits = 0;
                pendingAvailable = 0;
            }
            else
            {
                //Lets collect pending bytes
                pendingLength = end - offset;
                // Copied out of the caller's array; convert later appends the missing bytes to
                // this copy.
                pending = new byte[pendingLength];

                for (int k = 0; k < pendingLength; k++)
                {
                    pending[k] = bytes[offset++];
                }

                pendingOffset = 0;
                pendingBits = bit;
                pendingAvailable = bitsLeft;
            }
        }
        else if (bitsLeft >= bitsPerPixel)
        {
            // The output filled first: keep a reference to the caller's array itself, with
            // pendingLength as its end index; flushPending reads from it, so its contents must
            // stay unchanged until then.
            pendingLength = end;
            pending = bytes;
            pendingOffset = offset;
            pendingBits = bit;
            pendingAvailable = bitsLeft;
        }
    }
}
