package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A page of the scene: its size in points (y up) and its crop box.
 */
public class PageInfo extends CanvasInfo
{
	private final float width;
	private final float height;

	public PageInfo(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }
	public float getHeight() { return height; }

	/** The crop box: the whole page. */
	public PageBox getCropBox()
	{
		return new PageBox(0, 0, width, height);
	}

	@Override
	public void accept(GraphicsVisitor visitor)
	{
		visitor.visitPageStart(this);
		acceptChildren(visitor);
		visitor.visitPageEnd(this);
	}

	/** A box of the page in points. */
	public static class PageBox
	{
		private final float x, y, width, height;

		public PageBox(float x, float y, float width, float height)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		public RectangleF toRectangle()
		{
			return new RectangleF(x, y, width, height);
		}
	}
}
