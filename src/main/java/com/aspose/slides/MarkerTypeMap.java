/*
 * Registers eleven marker names with the distinct values 0 to 10 through do__2, e.g. None as 1 and
 * Circle as 7.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class MarkerTypeMap
	extends SimpleEnum
{
	MarkerTypeMap(Class stringClass, Class longClass)
	{
		super(stringClass, longClass);
		do__2("Automatic", 0L);
		do__2("Circle", 7L);
		do__2("Dash", 10L);
		do__2("Diamond", 2L);
		do__2("Dot", 9L);
		do__2("None", 1L);
		do__2("SquarePlus", 8L);
		do__2("Square", 3L);
		do__2("SquareStar", 6L);
		do__2("Triangle", 4L);
		do__2("SquareX", 5L);
	}
}
