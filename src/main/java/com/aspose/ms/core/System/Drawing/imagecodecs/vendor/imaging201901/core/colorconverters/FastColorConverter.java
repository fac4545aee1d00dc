package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Buffer;

public final class FastColorConverter extends ColorConverter
{
    private boolean isLineEquals;
    
	/**
	 * Initializes internal values of the concrete converter. This
	 * method is called after all main values have been initialized.
	 */
	protected void initializeInternal()
	{
	    // A single block copy is possible only when the source and destination strides are equal.
	    isLineEquals = this.DestinationLineSize == this.LineSize;
	}

	/**
	 * Converts a raw data to equivalent rgb values.
	 * 
	 * @param data                   The source data.
	 * @param offset                 The input data offset in bytes.
	 * @param bitStart               Offset in bits that defines the start of the data related to the required conversion
	 *                               area.
	 * @param samplesPerLine         The amount of samples to convert in a line.
	 * @param linesCount             The amount of lines to convert.
	 * @param outputData             The output data.
	 * @param outputOffset           The output data offset.
	 * @param destinationBytesPerLine Length in bytes of the target line.
	 */
	protected void convert(byte[] data, int offset, int bitStart, int samplesPerLine, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// These positions are in source bits, and the bytes are copied unchanged. This assumes the
		// source and destination pixel sizes are equal.
		int destinationRightByte = ((bitStart + ((samplesPerLine * this.SourcePixelSize) - 1)) / 8);
		int destinationLeftByte = bitStart / 8;
		final boolean canCopySeveralLines = this.isLineEquals && (linesCount > 1)
			&& (destinationLeftByte == 0) && (destinationRightByte == this.RightmostDestinationByte);
		// One copy is made when whole lines starting at byte 0 are requested and the strides
		// match.
		if (canCopySeveralLines)
		{
			///  There is no shift and line size is equal to stride so copy all available lines
			Buffer.blockCopy(
			    data, offset, outputData, outputOffset, destinationBytesPerLine * linesCount);
		}
		else
		{
		    // Each line copies only the bytes spanned by the samples, placed at the destination
		    // stride.
		    final int bytesCount = (destinationRightByte - destinationLeftByte + 1);
		    
			int fullOffset = offset;
			for (int i = 0; i < linesCount; i++)
			{
				Buffer.blockCopy(data, fullOffset, outputData, (i * destinationBytesPerLine) + outputOffset, bytesCount);
				// The source advances by its own stride, which is independent of
				// destinationBytesPerLine.
				fullOffset += this.LineSize;
			}
		}
	}
}
