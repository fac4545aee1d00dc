/*
 * Encodes pixels as per-channel byte differences from the preceding pixel and moves the output
 * position forward by the sample count for each pixel.
 */
package com.aspose.imaging.internal.tiffpixels;

import com.aspose.ms.System.Drawing.Color;

class DeltaEncoder extends DeltaEncoderBase
{
	private final int samplesPerPixel;

	public DeltaEncoder(int width, int height, int bitsPerPixel, int samplesPerPixel)
	{
		super(width, height, bitsPerPixel);
		this.samplesPerPixel = samplesPerPixel;
	}

	@Override
	protected void encodePixels(Color[] colors, int offset1, int offset2)
	{
		// offset2 is the pixel count, and reading starts at colors[offset1].
		for (int i = 0; i < offset2; i++)
		{
			Color c = colors[offset1++].Clone();
			byte a = c.getA(); 
			byte r = c.getR();
			byte g = c.getG();
			byte b = c.getB();
			// Subtraction wraps to a byte: red 10 after red 250 stores 16.
			this.buffer[this.position] = (byte) (r - this.previousRed);
			this.buffer[this.position + 1] = (byte) (g - this.previousGreen);
			this.buffer[this.position + 2] = (byte) (b - this.previousBlue);
			this.buffer[this.position + 3] = (byte) (a - this.previousAlpha);
			this.position += this.samplesPerPixel;
			// The previous values persist in fields, so a later call continues the difference
			// chain from this call's last pixel.
			this.previousAlpha = a;
			this.previousRed = r;
			this.previousGreen = g;
			this.previousBlue = b;
		}

		completePixels(offset2);
	}
}
