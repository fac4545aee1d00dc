package com.aspose.flow.model;

/**
 * The font of a run given by name: family name, size in points, bold, italic.
 */
public class FontInfo
{
	public String name;
	public float size;
	public boolean bold;
	public boolean italic;
}
