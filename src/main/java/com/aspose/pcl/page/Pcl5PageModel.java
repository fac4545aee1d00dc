package com.aspose.pcl.page;

/**
 * A PCL 5 page: its paper size code (the "&l#A" value), its orientation (the "&l#O" value) and,
 * from PageModelFactory, its size in points as oriented and its unprintable margin.
 */
public class Pcl5PageModel extends PageModel
{
	public int paperSize;
	public int orientation;
	/** The distance of the logical page from the physical page's left edge, in points. */
	public float logicalOffset;
	/** The paper size code, width and height under the PDF composer's names. */
	public final int a;
	public final float b;
	public final float c;

	public Pcl5PageModel(int paperSize, int orientation, float width, float height, float logicalOffset)
	{
		this.paperSize = paperSize;
		this.orientation = orientation;
		this.width = width;
		this.height = height;
		this.logicalOffset = logicalOffset;
		this.a = paperSize;
		this.b = width;
		this.c = height;
	}

	public Pcl5PageModel copy()
	{
		return new Pcl5PageModel(paperSize, orientation, width, height, logicalOffset);
	}

	/** copy (the PDF composer's name). */
	public Pcl5PageModel k()
	{
		return copy();
	}
}
