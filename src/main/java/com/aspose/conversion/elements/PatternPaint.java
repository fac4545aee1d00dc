package com.aspose.conversion.elements;

/**
 * A group of lines (TextLine) forming a paragraph. prepare() measures it: the line height (the
 * tallest line), the line spacing (mean distance of the line tops, else the line height), the
 * line width (the widest line), the inner width (the width of the enclosing node, else the
 * group's) and the alignment of the lines' edges (0 left, 1 centre, 2 right, 3 justified).
 */
public class PatternPaint extends GroupNode
{
	private static final float TOLERANCE = 1.0f;
	private float lineHeight;
	private float lineSpacing;
	private float lineWidth;
	private float innerWidth;
	private int alignment;

	public void prepare()
	{
		int count = getLineCount();
		lineHeight = 0;
		lineWidth = 0;
		boolean lefts = true;
		boolean rights = true;
		boolean centres = true;
		for (int i = 0; i < count; i++)
		{
			TextLine line = getLine(i);
			lineHeight = Math.max(lineHeight, line.getBounds().getHeight());
			lineWidth = Math.max(lineWidth, line.getBounds().getWidth());
			TextLine first = getLine(0);
			lefts &= Math.abs(line.getBounds().getLeft() - first.getBounds().getLeft()) <= TOLERANCE;
			// the last line of a justified paragraph may end early
			rights &= i == count - 1 && count > 2
					|| Math.abs(line.getBounds().getRight() - first.getBounds().getRight()) <= TOLERANCE;
			float centre = line.getBounds().getLeft() + line.getBounds().getWidth() / 2;
			centres &= Math.abs(centre - (first.getBounds().getLeft() + first.getBounds().getWidth() / 2)) <= TOLERANCE;
		}
		lineSpacing = count > 1
				? (getLine(count - 1).getBounds().getTop() - getLine(0).getBounds().getTop()) / (count - 1)
				: lineHeight;
		innerWidth = getParent() != null ? getParent().getBounds().getWidth() : getBounds().getWidth();
		if (count > 1 && lefts && rights)
		{
			alignment = 3;
		}
		else if (lefts || count < 2)
		{
			alignment = 0;
		}
		else if (centres)
		{
			alignment = 1;
		}
		else if (rights)
		{
			alignment = 2;
		}
		else
		{
			alignment = 0;
		}
	}

	public float getLineHeight() { return lineHeight; }
	public float getLineSpacing() { return lineSpacing; }
	public float getLineWidth() { return lineWidth; }
	public float getInnerWidth() { return innerWidth; }
	public int getAlignment() { return alignment; }

	public int getLineCount()
	{
		return getChildCount();
	}

	public TextLine getLine(int index)
	{
		return (TextLine)getChild(index);
	}

	public ChildEntry getEntry(int line, int index)
	{
		return getLine(line).getChildEntry(index);
	}
}
