/*
 * Reads channel bytes for a rectangular region from a PSD stream where each channel is stored as a
 * whole plane of rows, one plane after another. The constructor computes the size of one plane
 * once. readRows seeks to the requested channel's plane plus the start pixel's offset and reads
 * the span up to the end point into the caller's buffer. It reports the bytes read and a zero
 * in-row offset through the one-element array arguments.
 */
package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.System.msMath;
import com.aspose.imaging.internal.psdsections.PsdHeader;

public final class PsdRawRowLoader extends PsdBaseRasterLoader
{
	private final long rowStride;

    public PsdRawRowLoader(StreamContainer streamContainer, long dataOffset, PsdHeader header, PsdLoadOptions loadOptions)
    {
        super(streamContainer, dataOffset, header, loadOptions);
		// Size of one channel plane; e.g. 100 rows of 50 bytes gives 5000, so channel 2 begins
		// 10000 bytes past the data offset.
		this.rowStride = getHeader().getHeight() * getBytesPerRow();
    }

    @Override
    protected void readRows(Point startPoint, Point endPoint, int nChan, byte[] channelBuffer, int destRowStride,
							int[] startInRowOffsetArg,
							int[] bytesToCopyArg)
    {
        // Offset of the start pixel inside a plane; e.g. x=10 at 8 bits per channel, y=3, 50-byte
        // rows gives 10 + 150 = 160.
        final long startOfPixelStream = startPoint.getX() * getHeader().getBitsPerChannel() / 8 + getBytesPerRow() * startPoint.getY();
        final int bytesToRead;
        // A region reaching the right edge runs to the end of row endY-1, which is bytesPerRow *
        // endY.
        if (endPoint.getX() == getHeader().getWidth())
        {
            bytesToRead = (int)(getBytesPerRow() * endPoint.getY() - startOfPixelStream);
        }
        else
        {
            // Otherwise the span ends at the byte holding the last bit of pixel endX-1 in row
            // endY-1, and the +1 makes the length inclusive. For example, endX=20 at 8 bits ends
            // at byte 19.
            bytesToRead = (int)(((endPoint.getX() - 1) * getHeader().getBitsPerChannel() + getHeader().getBitsPerChannel() - 1) / 8
				+ getBytesPerRow() * (endPoint.getY() - 1) - startOfPixelStream + 1L);
        }
		// At most one destination row stride is read into channelBuffer.
		final int stride = msMath.min(bytesToRead, destRowStride);
        getStreamContainer().seek(getDataOffset() + startOfPixelStream + rowStride * nChan, 0);
        bytesToCopyArg[0] = getStreamContainer().read(channelBuffer, 0, stride);		  
        startInRowOffsetArg[0] = 0;
    }
}
