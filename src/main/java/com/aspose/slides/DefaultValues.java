package com.aspose.slides;

class DefaultValues
{
	/**
	 * Builds a new PresetGeometry on each call, holding two 10 by 10 paths. The first is filled but not
	 * stroked; the second is stroked but not filled. Coordinates are listed as x, y pairs.
	 */
	public static PresetGeometry do__2()
	{
		return new PresetGeometry(
			new AdjustValueEx[0] //adjustmentList
			, new ShapeGuide[0] //pathList
			, null //geometryRectangle
			, null //connectionRectangle
			, new PathCommandList[]
				{
					new PathCommandList(
						new byte[] {1, 2, 1, 2},
						//PathSegmentList
						new long[] //Coordinates
						{5, 0, 5, 10, 0, 5, 10, 5},
						10, //width
						10, //height
						(byte) 0, //fillMode
						true, //isFilled
						false) //isStroked
					, new PathCommandList(
						new byte[] {1, 2, 2, 2, 0},
						//PathSegmentList
						new long[] //Coordinates
						{0, 0, 0, 10, 10, 10, 10, 0},
						10, //width
						10, //height
						(byte) 1, //fillMode
						false, //isFilled
						true) //isStroked
				}
			, null
			, null
		);
	}
}
