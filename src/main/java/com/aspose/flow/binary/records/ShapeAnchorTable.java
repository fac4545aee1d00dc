package com.aspose.flow.binary.records;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The shape anchors of the main text (PlcfSpa): the character positions (one more than the
 * anchors) and the anchors.
 */
public class ShapeAnchorTable
{
	private final ArrayList positions = new ArrayList();
	private final ArrayList anchors = new ArrayList();

	public ArrayList getPositions()
	{
		return positions;
	}

	public ArrayList getAnchors()
	{
		return anchors;
	}
}
