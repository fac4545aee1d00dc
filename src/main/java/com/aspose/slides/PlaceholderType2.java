/*
 * Defines the named values of a simple enum, from None as 0 to Picture as 26, by registering each
 * name with addConstant when an instance is built from a token class and a value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class PlaceholderType2 extends Enum.SimpleEnum
{
	PlaceholderType2(Class token, Class valueType)
	{
		super(token, valueType);
		// Numbers run consecutively in declaration order, so a new name would take the value after
		// 26.
		addConstant("None", 0L);
		addConstant("MasterTitle", 1L);
		addConstant("MasterBody", 2L);
		addConstant("MasterCenteredTitle", 3L);
		addConstant("MasterSubTitle", 4L);
		addConstant("MasterNotesSlideImage", 5L);
		addConstant("MasterNotesBody", 6L);
		addConstant("MasterDate", 7L);
		addConstant("MasterSlideNumber", 8L);
		addConstant("MasterFooter", 9L);
		addConstant("MasterHeader", 10L);
		addConstant("NotesSlideImage", 11L);
		addConstant("NotesBody", 12L);
		addConstant("Title", 13L);
		addConstant("Body", 14L);
		addConstant("CenteredTitle", 15L);
		addConstant("Subtitle", 16L);
		addConstant("VerticalTextTitle", 17L);
		addConstant("VerticalTextBody", 18L);
		addConstant("Object", 19L);
		addConstant("Graph", 20L);
		addConstant("Table", 21L);
		addConstant("ClipArt", 22L);
		addConstant("OrganizationChart", 23L);
		addConstant("MediaClip", 24L);
		addConstant("VerticalObject", 25L);
		addConstant("Picture", 26L);
	}
}
