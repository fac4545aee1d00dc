/*
 * Maps document property names to long codes on a SimpleEnum base, with Title through Security
 * taking consecutive codes.
 */
package com.aspose.slides;

final class DocumentPropertyNameMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	DocumentPropertyNameMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes start at 2, not 0, so no name here has 0 or 1; the 18 names fill 2 to 19 with no
	   // gaps.
	   addConstant("Title", 2L);
	   addConstant("Subject", 3L);
	   addConstant("Author", 4L);
	   addConstant("Keywords", 5L);
	   addConstant("Comments", 6L);
	   addConstant("Template", 7L);
	   addConstant("LastAuthor", 8L);
	   addConstant("RevisionNumber", 9L);
	   addConstant("EditTime", 10L);
	   addConstant("LastPrinted", 11L);
	   addConstant("CreationTime", 12L);
	   addConstant("LastSaveTime", 13L);
	   addConstant("PageCount", 14L);
	   addConstant("WordCount", 15L);
	   addConstant("CharCount", 16L);
	   addConstant("Thumbnail", 17L);
	   addConstant("AppName", 18L);
	   addConstant("Security", 19L);
	}
}
