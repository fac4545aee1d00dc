package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * A destination: a point of a page, shown at its left and top ("[page /XYZ left top 0]", the zoom
 * left as it is). The point is in default page space.
 */
public class OFFICE_DECRYPTED_SUMM_INFORMATION
{
	private final String pageReference;
	private final PathPoint point;

	public OFFICE_DECRYPTED_SUMM_INFORMATION(String pageReference, PathPoint point)
	{
		this.pageReference = pageReference;
		this.point = point.copy();
	}

	public String getValue()
	{
		return "[" + pageReference + " /XYZ " + ContentStreamWriter.formatFloat(point.getX()) + " "
				+ ContentStreamWriter.formatFloat(point.getY()) + " 0]";
	}
}
