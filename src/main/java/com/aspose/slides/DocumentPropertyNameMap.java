package com.aspose.slides;

final class DocumentPropertyNameMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	DocumentPropertyNameMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes start at 2 and run without gaps to 19. Each code is an explicit literal, so
	   // changing one number changes what lookups through the base return for that name.
	   addConstant("Title", (long)2L);
	   addConstant("Subject", (long)3L);
	   addConstant("Author", (long)4L);
	   addConstant("Keywords", (long)5L);
	   addConstant("Comments", (long)6L);
	   addConstant("Template", (long)7L);
	   addConstant("LastAuthor", (long)8L);
	   addConstant("RevisionNumber", (long)9L);
	   addConstant("EditTime", (long)10L);
	   addConstant("LastPrinted", (long)11L);
	   addConstant("CreationTime", (long)12L);
	   addConstant("LastSaveTime", (long)13L);
	   addConstant("PageCount", (long)14L);
	   addConstant("WordCount", (long)15L);
	   addConstant("CharCount", (long)16L);
	   addConstant("Thumbnail", (long)17L);
	   addConstant("AppName", (long)18L);
	   addConstant("Security", (long)19L);
	}
}
