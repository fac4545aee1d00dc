package com.aspose.flow.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A section (one recognised page): its elements (paragraphs, tables, images) and its page size
 * and margins in points.
 */
public class Section
{
	public final ArrayList elements = new ArrayList();
	public float pageWidth;
	public float pageHeight;
	public float leftMargin;
	public float rightMargin;
	public float topMargin;
	public float bottomMargin;
}
