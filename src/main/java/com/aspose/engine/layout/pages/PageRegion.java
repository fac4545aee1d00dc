package com.aspose.engine.layout.pages;

/** The region a page master gives a new page: its number of lines, their length, its breadth and content. */
public class PageRegion
{
	private final int lineCount;

	private final int lineLength;

	private final int breadth;

	private final Object content;

	public PageRegion(int lineCount, int lineLength, int breadth, Object content)
	{
		this.lineCount = lineCount;
		this.lineLength = lineLength;
		this.breadth = breadth;
		this.content = content;
	}

	public final int getLineCount()
	{
		return lineCount;
	}

	public final int getLineLength()
	{
		return lineLength;
	}

	public final int getBreadth()
	{
		return breadth;
	}

	public final Object getContent()
	{
		return content;
	}
}
