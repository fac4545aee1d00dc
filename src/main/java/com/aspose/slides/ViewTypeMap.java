/*
 * Pairs each view type name with a fixed numeric code by handing the name and code classes to the
 * SimpleEnum base first and then adding one constant per view.
 */
package com.aspose.slides;

final class ViewTypeMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	ViewTypeMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes start at 1, not 0, and run to 18. No name is given code 0 in this map.
	   addConstant("Slide", 1L);
	   addConstant("SlideMaster", 2L);
	   addConstant("Notes", 3L);
	   addConstant("Handout", 4L);
	   addConstant("NotesMaster", 5L);
	   addConstant("OutlineMaster", 6L);
	   addConstant("Outline", 7L);
	   addConstant("SlideSorter", 8L);
	   addConstant("VisualBasic", 9L);
	   addConstant("TitleMaster", 10L);
	   addConstant("SlideShow", 11L);
	   addConstant("SlideShowFullScreen", 12L);
	   addConstant("NotesText", 13L);
	   addConstant("PrintPreview", 14L);
	   addConstant("Thumbnails", 15L);
	   addConstant("MasterThumbnails", 16L);
	   // Each code is an explicit literal, so a new view would take 19, the next free code.
	   addConstant("PodiumSlideView", 17L);
	   addConstant("PodiumNotesView", 18L);
	}
}
