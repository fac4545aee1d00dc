/*
 * Name table registered by PptPlaceholderType, covering values 0 through 16. Values 0 to 11 match
 * NotesPlaceholderTypeMap; Header, Footer, DateTime, PageNumber and Empty add 12 to 16.
 */
package com.aspose.slides;

final class PlaceholderTypeMap extends com.aspose.ms.System.Enum.SimpleEnum
{
	PlaceholderTypeMap(Class enumType, Class instanceType)
	{
		super(enumType, instanceType);
		do__2("Title", 0L);
		do__2("Outline", 1L);
		do__2("Subtitle", 2L);
		do__2("Text", 3L);
		do__2("Graphic", 4L);
		do__2("Object", 5L);
		do__2("Chart", 6L);
		do__2("Table", 7L);
		do__2("Orgchart", 8L);
		do__2("Page", 9L);
		do__2("Notes", 10L);
		do__2("Handout", 11L);
		do__2("Header", 12L);
		do__2("Footer", 13L);
		do__2("DateTime", 14L);
		do__2("PageNumber", 15L);
		do__2("Empty", 16L);
	}

}
