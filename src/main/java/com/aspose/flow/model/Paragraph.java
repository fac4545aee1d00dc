package com.aspose.flow.model;

import com.aspose.flow.binary.writer.DocumentWriter;
import com.aspose.flow.binary.writer.WritableElement;
import com.aspose.ms.System.Collections.ArrayList;

/**
 * A paragraph: its runs and images, indents and spacing in points, line spacing, alignment
 * (0 left, 1 centre, 2 right) and whether a paragraph mark ends it.
 */
public class Paragraph implements WritableElement
{
	private final ArrayList elements = new ArrayList();
	public boolean endsWithBreak = true;
	public float firstLineIndent;
	public float leftIndent;
	public float rightIndent;
	public float spaceBefore;
	public float spaceAfter;
	public float lineSpacing;
	public int alignment;

	public ArrayList getElements()
	{
		return elements;
	}

	public float getFirstLineIndent()
	{
		return firstLineIndent;
	}

	public float getLeftIndent()
	{
		return leftIndent;
	}

	public float getRightIndent()
	{
		return rightIndent;
	}

	public float getSpaceBefore()
	{
		return spaceBefore;
	}

	public float getSpaceAfter()
	{
		return spaceAfter;
	}

	public float getLineSpacing()
	{
		return lineSpacing;
	}

	public int getAlignment()
	{
		return alignment;
	}

	public void writeTo(DocumentWriter writer)
	{
		writer.writeParagraph(this);
	}
}
