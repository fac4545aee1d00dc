package com.aspose.layout.metrics;

/** A length that may stretch or shrink by the given amounts. */
public class Spacing
{
	private final int width;

	private final int stretch;

	private final int shrink;

	public Spacing(int width, int stretch, int shrink)
	{
		this.width = width;
		this.stretch = stretch;
		this.shrink = shrink;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getStretch()
	{
		return stretch;
	}

	public final int getShrink()
	{
		return shrink;
	}
}
