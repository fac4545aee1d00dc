package com.aspose.pagerecognition;

/**
 * Options of page recognition: the recognition mode (1 adds graphics after the text hierarchy is
 * built, others group them with the text), whether pages are normalised first (y flipped, clips
 * applied), whether embedded fonts measure text, and the fallback that recovers a page that
 * failed (a PageFallback).
 */
public class ConversionOptions
{
	public int recognitionMode;
	public boolean normalizePages;
	public boolean useEmbeddedFonts;
	public Object pageFallback;
}
