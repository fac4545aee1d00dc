/*
 * Keeps a frame's pixels as a Color array with one entry per pixel. Copies go out to sinks, and
 * copies are stored on replacement.
 */
package com.aspose.ms.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import java.awt.Color;

/**
 * A single frame that keeps its pixels in memory. Until pixels are written it reads as fully
 * transparent.
 */
public abstract class FrameBase extends ImageBase
{
	private Color[] pixels;

	@Override
	protected void writeFrame(PixelOutput output, PatternSource source)
	{
		checkDisposed();
		if (pixels == null)
		{
			// Allocated on the first write; every entry shares one transparent Color.
			pixels = new Color[getWidth() * getHeight()];
			java.util.Arrays.fill(pixels, new Color(0, 0, 0, 0));
		}
		source.writePixels(output, pixels.clone());
	}

	@Override
	protected void writePixels(PixelOutput output, Color[] colors)
	{
		checkDisposed();
		if (colors == null)
		{
			throw new ArgumentNullException("colors");
		}
		if (colors.length != getWidth() * getHeight())
		{
			// For example, a 4×3 frame needs exactly 12 colours.
			throw new ArgumentException("Expected one colour per pixel.", "colors");
		}
		pixels = colors.clone();
	}

	@Override
	protected void releaseManaged()
	{
		// Frees the pixels; later writes throw through checkDisposed.
		pixels = null;
		super.releaseManaged();
	}
}
