package com.aspose.ms.imaging.core;

import java.awt.Color;

/** Receives an image's pixels, one colour per pixel, row by row. */
public interface PatternSource
{
	void writePixels(PixelOutput output, Color[] colors);
}
