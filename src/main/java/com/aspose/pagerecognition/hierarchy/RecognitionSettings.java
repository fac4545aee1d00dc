package com.aspose.pagerecognition.hierarchy;

/**
 * Thresholds of recognition, relative to the font size: a gap between two pieces of a line up to
 * wordGap makes one word run, above spaceGap a space is put between; lines whose vertical gap is
 * at most lineGap times the line height form a paragraph.
 */
public class RecognitionSettings
{
	private static final RecognitionSettings CURRENT = new RecognitionSettings();
	public float wordGap = 1.0f;
	public float spaceGap = 0.15f;
	public float lineGap = 0.8f;

	public static RecognitionSettings current()
	{
		return CURRENT;
	}
}
