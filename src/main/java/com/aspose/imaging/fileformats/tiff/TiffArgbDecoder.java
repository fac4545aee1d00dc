/*
 * Turns raw TIFF sample bytes into Color values through a RgbaSampleDecoder. processInput and
 * reset pass line data and restarts straight to that decoder, and readColors then pulls decoded
 * samples one by one into the caller's color array.
 */
package com.aspose.imaging.fileformats.tiff;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.internal.decoding.RgbaSampleDecoder;

class TiffArgbDecoder extends TiffDecoderBase
{
	private final RgbaSampleDecoder decoder;
	
	public TiffArgbDecoder(int width, int height, int bitsPerSample, Rectangle rectangle, RgbaSampleDecoder decoder)
	{
		super(width, height, bitsPerSample, rectangle.Clone());
		this.decoder = decoder;
	}

	@Override
	protected void readColors(Color[] colors, int[] indexes, byte[] arrayData, int x, int y, int sampleCount)
	{
		// Each sample writes into the existing Color at indexes[0] and then increments that shared
		// counter, so the caller sees where writing stopped.
		for (int sample = 0; sample < sampleCount; sample++)
		{
            // readSample advances the offset held in this one-element array, so x moves on to the
            // next sample's byte offset.
            int[] pos = { x };
			byte[] argb = this.decoder.readSample(arrayData, pos);
            x = pos[0];

			// The decoded sample holds red, green and blue first and alpha last.
			Color.fromArgb(argb[3] & 255, argb[0] & 255, argb[1] & 255, argb[2] & 255).CloneTo(colors[indexes[0]++]);
		}
	}
	
	@Override
	protected void reset()
	{
		this.decoder.reset();
	}
	
	@Override
	protected void processInput(byte[] byteArray, int startLine, int lineCount, int lineSize)
	{
		this.decoder.processInput(byteArray, startLine, lineCount, lineSize);
	}
}
