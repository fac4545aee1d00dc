package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * h2v2 upsampling method that interpolates between neighbouring rows and columns.
 */
class H2V2Upsampler implements IUpSampler
{
	private final int channel;
	private final JpegComponentInfo componentInfo;

	public H2V2Upsampler(JpegComponentInfo componentInfo, int channel)
	{
		this.componentInfo = componentInfo;
		this.channel = channel;
	}

	public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight) 
	{
		// Dimensions are derived from the component's width in blocks
		int width = componentInfo.WidthInBlocks *8 *2;
		int height = data.length /width;
		
		
		byte[] result = new byte[width * height];
		int inRow = 0, outRow = 0;		

		byte[][] cpyresult = new byte[][] { result };
		// The first input row is paired with itself since there is no row above it.
		sampleRow(data, inRow, inRow, width, cpyresult, outRow);
		result = cpyresult[0];
		inRow++;
		outRow += 2;

		while (outRow < height)
		{
			cpyresult[0] = result;
			// Later input rows are blended with the row above for the first output row and with
			// the row below for the second.
			sampleRow(data, inRow, inRow - 1, width, cpyresult, outRow);
			result = cpyresult[0];
			outRow += 2;
			inRow++;
		}

		return result;
	}

	private void sampleRow(byte[] data, int inRow, int otherRow, int width, byte[][] result, int outRow)
	{
		for (int v = 0; v < 2; v++)
		{
			// Special case for first column
			int outIdx = 0, inIdx = 0;
			int curColSum = (3 * (data[inRow * width + inIdx] & 0xFF)) + (data[otherRow * width + inIdx] & 0xFF);
			inIdx++;
			int nextColSum = (3 * (data[inRow * width + inIdx] & 0xFF)) + (data[otherRow * width + inIdx] & 0xFF);
			inIdx++;

			result[0][width * outRow + outIdx] = (byte)((curColSum * 4 + 8) >> 4);
			outIdx++;
			result[0][width * outRow + outIdx] = (byte)((curColSum * 3 + nextColSum + 7) >> 4);
			outIdx++;
			int lastcolsum = curColSum;
			curColSum = nextColSum;

			// Runs WidthInBlocks * 8 - 2 times; with the two edge columns this gives width output
			// bytes per row.
			for (int col = 1; col < componentInfo.WidthInBlocks * 8 - 1; col++)
			{
				nextColSum = (3 * (data[inRow * width + inIdx] & 0xFF)) + (data[otherRow * width + inIdx] & 0xFF);
				inIdx++;
				result[0][width * outRow + outIdx] = (byte)((curColSum * 3 + lastcolsum + 8) >> 4);
				outIdx++;
				result[0][width * outRow + outIdx] = (byte)((curColSum * 3 + nextColSum + 7) >> 4);
				outIdx++;
				lastcolsum = curColSum;
				curColSum = nextColSum;
			}

			// Special case for last column
			result[0][width * outRow + outIdx] = (byte)((curColSum * 3 + lastcolsum + 8) >> 4);
			outIdx++;
			result[0][width * outRow + outIdx] = (byte)(((curColSum << 2) + 7) >> 4);
			outRow++;
			otherRow = Math.min(inRow + 1, (data.length / width + 1) / 2 - 1);
		}
	}
}
