/*
 * Prepares JPEG-LS component planes for encoding and expands decoded planes back to full size.
 * splitByChannelsAndDownsample pulls one plane per component out of interleaved 8-bit pixels, pads
 * it by edge replication to the size rounded against Hmax and Vmax, and reduces bit depth when
 * fewer than 8 bits are used. It then box-averages each plane in downsampleData. upsampleData
 * reverses this by repeating each subsampled value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;

public class JpegLsSampler
{

	public static byte[][] splitByChannelsAndDownsample(
		byte[] srcRawData,
		int srcRawOffset,
		JpegLsParameters parameters,
		Rectangle rect)
	{
		int components = parameters.getComponents();

		int srcStride = JpegUtils.roundUp(rect.getWidth(), parameters.getHmax() & 0xff);
		int srcHeight = JpegUtils.roundUp(rect.getHeight(), parameters.getVmax() & 0xff);

		// One scratch plane is reused for every component; each pass overwrites all of it before
		// use.
		byte[] srcSamples = new byte[srcStride * srcHeight];

		byte[][] resultSamples = new byte[components][];

		// Source pixels hold components interleaved bytes, one per sample; with image width 10,
		// rect left 2, rect width 4 and three components, each row reads 12 bytes and
		// nextLineOffset adds 18 to reach the next row's start.
		srcRawOffset += (rect.getTop() * parameters.getWidth() + rect.getLeft()) * components;
		int nextLineOffset = (parameters.getWidth() - rect.getWidth()) * components;

		for (int ci = 0; ci < components; ci++)
		{
			int srcOffset = srcRawOffset + ci;
			int dstOffset = 0;
			for (int y = 0; y < rect.getHeight(); y++)
			{
				for (int x = 0; x < rect.getWidth(); x++)
				{
					srcSamples[dstOffset++] = srcRawData[srcOffset];
					srcOffset += components;
				}

				// Padding columns up to srcStride repeat the row's last real sample.
				byte rightmostSample = srcSamples[dstOffset - 1];
				for (int x = rect.getWidth(); x < srcStride; x++)
				{
					srcSamples[dstOffset++] = rightmostSample;
				}

				srcOffset += nextLineOffset;
			}

			// Extra rows up to srcHeight are copies of the last real row; srcIndex stays fixed on
			// that row.
			int srcIndex = (rect.getHeight() - 1) * srcStride;
			int dstIndex = srcIndex + srcStride;
			for (int y = rect.getHeight(); y < srcHeight; y++)
			{
				System.arraycopy(srcSamples, srcIndex, srcSamples, dstIndex, srcStride);
				dstIndex += srcStride;
			}

			if (parameters.getBitsPerSample() < 8)
			{
				switch (parameters.getSampleRoundingMode())
				{
					case 0: // shift
					{
						// Shift mode keeps the high bits: with 4 bits per sample, 240 becomes 15.
						int shiftBits = 8 - parameters.getBitsPerSample();
						for (int i = 0; i < srcSamples.length; i++)
						{
							srcSamples[i] = (byte) ((srcSamples[i] & 0xFF) >> shiftBits);
						}
						break;
					}
					case 1: // mask
					{
						// Mask mode keeps the low bits: with 4 bits per sample, 240 becomes 0. Any
						// other mode throws, but only when bitsPerSample is below 8.
						int maxVal = (1 << parameters.getBitsPerSample()) - 1;
						for (int i = 0; i < srcSamples.length; i++)
						{
							srcSamples[i] = (byte) (((srcSamples[i] & 0xFF) & maxVal));
						}
						break;
					}
					default:
					{
						throw new ArgumentOutOfRangeException();
					}
				}
			}

			resultSamples[ci] = downsampleData(srcSamples, srcStride, srcHeight, ci, parameters);
		}

		return resultSamples;
	}

	public static byte[][] upsampleData(byte[][] srcSamples, JpegLsParameters parameters, Rectangle areaToProcess)
	{
		byte[][] dstSamples = new byte[parameters.getComponents()][];

		for (int ci = 0; ci < parameters.getComponents(); ci++)
		{
			byte[] dstComponentSamples = new byte[areaToProcess.getWidth() * areaToProcess.getHeight()];

			// Each subsampled sample is repeated h times across and v times down; width 5 with H 1
			// and Hmax 2 gives h 2 and srcWidth 3, so output column 4 reads source column 2.
			int h = (parameters.getHmax() & 0xff) / (parameters.getH()[ci] & 0xff);
			int v = (parameters.getVmax() & 0xff) / (parameters.getV()[ci] & 0xff);

			int srcWidth = JpegUtils.divRoundUp(areaToProcess.getWidth() * (parameters.getH()[ci] & 0xff),
				(parameters.getHmax() & 0xff)); // number of subsampled pixels in a row, rounded up

			for (int y = 0; y < areaToProcess.getHeight(); y++)
			{
				int dstOffset = y * areaToProcess.getWidth();
				int srcOffset = ((y / v) * srcWidth);

				for (int x = 0; x < areaToProcess.getWidth(); x++)
				{
					dstComponentSamples[dstOffset + x] = srcSamples[ci][srcOffset + (x / h)];
				}
			}

			dstSamples[ci] = dstComponentSamples;
		}

		return dstSamples;
	}

	private static byte[] downsampleData(
		byte[] srcSamples,
		int srcStride,
		int srcHeight,
		int ci,
		JpegLsParameters parameters)
	{
		byte[] dstSamples;
		if ((parameters.getH()[ci] == parameters.getHmax()) && (parameters.getV()[ci] == parameters.getVmax()))
		{
			// no downsampling
			dstSamples = new byte[srcSamples.length];
			// Copied rather than returned directly because the caller reuses srcSamples for the
			// next component.
			System.arraycopy(srcSamples, 0, dstSamples, 0, srcSamples.length);
		}
		else
		{
			int dstStride = (srcStride * (parameters.getH()[ci] & 0xff)) / (parameters.getHmax() & 0xff);
			int dstHeight = (srcHeight * (parameters.getV()[ci] & 0xff)) / (parameters.getVmax() & 0xff);
			dstSamples = new byte[dstStride * dstHeight];

			int h = (parameters.getHmax() & 0xff) / (parameters.getH()[ci] & 0xff);
			int v = (parameters.getVmax() & 0xff) / (parameters.getV()[ci] & 0xff);
			int hv = h * v;

			int dstOffset = 0;
			// Output is written as getX by getY samples packed row after row, each the truncated
			// mean of an h by v block; 10, 11, 12 and 13 average to 11.
			for (int dsty = 0; dsty < parameters.getY()[ci]; dsty++)
			{
				int srcYOffset = (dsty * v * srcStride);
				for (int dstx = 0; dstx < parameters.getX()[ci]; dstx++)
				{
					int avg = 0;
					int srcOffset = srcYOffset + (dstx * h);
					for (int y = 0; y < v; y++)
					{
						for (int x = 0; x < h; x++)
						{
							avg += srcSamples[srcOffset + x] & 0xff;
						}

						srcOffset += srcStride;
					}

					avg /= hv;

					dstSamples[dstOffset++] = (byte) avg;
				}
			}
		}

		return dstSamples;
	}
}
