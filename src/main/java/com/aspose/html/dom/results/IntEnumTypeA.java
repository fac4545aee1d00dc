package com.aspose.html.dom.results;

import com.aspose.html.dom.VisitResult;

/** The visit result of a start method that has written the element's children itself: they are not visited again. */
public class IntEnumTypeA extends VisitResult
{
	public IntEnumTypeA()
	{
		super(false);
	}
}
