package com.aspose.html.render.page;

/** The page the renderer lays a document out on: width, height and margin, in points (A4 with 36pt margins by default). */
public class EmfArcRecord
{
	private final float width;
	private final float height;
	private final float margin;

	public EmfArcRecord()
	{
		this(595.27563f, 841.8898f, 36f);
	}

	public EmfArcRecord(float width, float height, float margin)
	{
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public float getMargin()
	{
		return margin;
	}
}
