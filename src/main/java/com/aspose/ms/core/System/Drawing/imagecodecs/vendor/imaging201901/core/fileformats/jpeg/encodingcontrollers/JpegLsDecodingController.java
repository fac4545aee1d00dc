/*
 * Decodes a JPEG-LS stream into one byte plane per component. decode rewinds the raw reader's
 * stream, reads the requested area with a JpegLsStreamReader, upsamples the result to the reader's
 * rectangle, and then stretches samples narrower than 8 bits to the full 0..255 range in place.
 * getImageData returns the planes from the last decode call, or null before any call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;

public final class JpegLsDecodingController extends JpegDecodingControllerBase
{
	private byte[][] imageData;

	public final void decode(JpegRawDataReader rawDataReader, Rectangle areaToProcess)
	{
		StreamContainer jpegStream = rawDataReader.dataStream;
		// Rewinds so the reader parses from the stream start, whatever position earlier reads left
		// behind.
		jpegStream.setPosition(0L);

		JpegLsStreamReader reader = new JpegLsStreamReader();
		reader.setRect(areaToProcess.Clone());
		byte[][] data = reader.read(jpegStream);
		this.imageData = JpegLsSampler.upsampleData(data, reader.getInfo(), reader.getRect().Clone());
		
		int bitsPerSample = reader.getInfo().getBitsPerSample();
		
		convertTo8bitSamples(bitsPerSample);
	}

	public final byte[][] getImageData()
	{
		return this.imageData;
	}

	private void convertTo8bitSamples(int bitsPerSample)
	{
		// Samples of 8 bits or more are left exactly as the sampler produced them.
		if (bitsPerSample < 8)
		{
			// Scales by 255/max with truncating integer division: for 2-bit samples max is 3, so 1
			// becomes 85, 2 becomes 170 and 3 becomes 255.
			int maxNbitValue = (1 << bitsPerSample) - 1;
			int max8bitValue = (1 << 8) - 1;

			for (int ci = 0; ci < this.imageData.length; ci++)
			{
				byte[] samples = this.imageData[ci];
				
				for (int i = 0; i < samples.length; i++)
				{
					samples[i] = (byte)((samples[i] & 0xFF) * max8bitValue / maxNbitValue);
				}
			}
		}
	}
}
