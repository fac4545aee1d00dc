package com.aspose.slides;

final class ViewTypeMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	ViewTypeMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes start at 1, not 0, and run to 18. No name is given code 0 in this map.
	   addConstant("Slide", (long)1L);
	   addConstant("SlideMaster", (long)2L);
	   addConstant("Notes", (long)3L);
	   addConstant("Handout", (long)4L);
	   addConstant("NotesMaster", (long)5L);
	   addConstant("OutlineMaster", (long)6L);
	   addConstant("Outline", (long)7L);
	   addConstant("SlideSorter", (long)8L);
	   addConstant("VisualBasic", (long)9L);
	   addConstant("TitleMaster", (long)10L);
	   addConstant("SlideShow", (long)11L);
	   addConstant("SlideShowFullScreen", (long)12L);
	   addConstant("NotesText", (long)13L);
	   addConstant("PrintPreview", (long)14L);
	   addConstant("Thumbnails", (long)15L);
	   addConstant("MasterThumbnails", (long)16L);
	   addConstant("PodiumSlideView", (long)17L);
	   addConstant("PodiumNotesView", (long)18L);
	}
}
