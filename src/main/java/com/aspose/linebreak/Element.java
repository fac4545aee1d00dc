package com.aspose.linebreak;

/**
 * An item of the list a LineBreaker breaks: a box (content of fixed width), a glue (space that
 * may stretch or shrink, and where a line may end after a box) or a penalty (a possible break
 * with a cost). This class itself is the glue.
 */
public class Element
{
	/** A penalty this high forbids a break; its negation forces one. */
	public static final int INFINITY = 1000;

	private final int width;

	private final int stretch;

	private final int shrink;

	public Element(int width, int stretch, int shrink)
	{
		this.width = width;
		this.stretch = stretch;
		this.shrink = shrink;
	}

	public boolean isBox()
	{
		return false;
	}

	public boolean isGlue()
	{
		return !isBox() && !isPenalty();
	}

	public boolean isPenalty()
	{
		return false;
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

	/** The cost of breaking here; 0 but for a penalty. */
	public int getPenalty()
	{
		return 0;
	}

	/** True for a penalty that forces a break (-INFINITY). */
	public boolean isForced()
	{
		return false;
	}
}
