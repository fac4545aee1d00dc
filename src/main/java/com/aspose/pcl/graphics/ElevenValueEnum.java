package com.aspose.pcl.graphics;

import com.aspose.pcl.page.PageModel;

/**
 * A page of the PCL 6 composer: paper size code (-1 for a named or custom medium), media name,
 * orientation, and its size in points as oriented.
 */
public class ElevenValueEnum extends PageModel
{
	public int paperSize;
	public String mediaName;
	public int orientation;

	public ElevenValueEnum(int paperSize, String mediaName, int orientation, float width, float height)
	{
		this.paperSize = paperSize;
		this.mediaName = mediaName;
		this.orientation = orientation;
		this.width = width;
		this.height = height;
	}

	public ElevenValueEnum copy()
	{
		return new ElevenValueEnum(paperSize, mediaName, orientation, width, height);
	}
}
