package com.aspose.ms.imaging.core;

import com.aspose.ms.System.IO.Stream;

import java.awt.Color;

/**
 * An image with a size whose pixels go out through a PatternSource and come in as a Color array,
 * one colour per pixel, row by row.
 */
public abstract class ImageBase extends ImageObject
{
	private final PixelOutput source = new PixelOutput(null);

	public abstract int getWidth();

	public abstract int getHeight();

	/** Where the image came from; its stream is null for an image made in memory. */
	public PixelOutput getSource()
	{
		return source;
	}

	/** Hands the image's pixels to source. */
	public void writeTo(Stream stream, PatternSource source)
	{
		writeFrame(new PixelOutput(stream), source);
	}

	/** Replaces the image's pixels with colors. */
	public void writeTo(Stream stream, Color[] colors)
	{
		writePixels(new PixelOutput(stream), colors);
	}

	protected abstract void writeFrame(PixelOutput output, PatternSource source);

	protected abstract void writePixels(PixelOutput output, Color[] colors);
}
