package com.aspose.slides;

/**
 * The pixels of an image that picture effects change in place: one packed ARGB value per pixel,
 * row by row.
 */
final class cfa
{
	int[] pixels;
}
