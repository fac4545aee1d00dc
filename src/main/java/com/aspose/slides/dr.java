package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * Builds the shapes of one slide of the model (a master, a layout) from a PPT slide: the slide's
 * atom, its drawing, persist id and colour scheme. textStyles holds the master's text styles by the
 * text type they serve (as the master's TextMasterStyleAtoms give them).
 */
class dr
{
	final BaseSlideEx slide;
	final bem context;
	final bom atom;
	final auf drawing;
	final int persistId;
	final jr colorScheme;
	Hashtable textStyles;

	dr(BaseSlideEx slide, bem context, bom atom, auf drawing, int persistId, jr colorScheme)
	{
		this.slide = slide;
		this.context = context;
		this.atom = atom;
		this.drawing = drawing;
		this.persistId = persistId;
		this.colorScheme = colorScheme;
	}

	/**
	 * The placeholder shapes of a drawing's shape list: the shapes whose client data holds a
	 * PlaceholderAtom.
	 */
	static ArrayList do__2(RecordList shapes)
	{
		ArrayList list = new ArrayList();
		for (int i = 0; i < shapes.size(); i++)
		{
			if (isPlaceholder(shapes.get_Item(i)))
				list.addItem(shapes.get_Item(i));
		}
		return list;
	}

	/**
	 * The other shapes of the list (those that are no placeholder).
	 */
	static ArrayList if__2(RecordList shapes)
	{
		ArrayList list = new ArrayList();
		for (int i = 0; i < shapes.size(); i++)
		{
			if (shapes.get_Item(i) instanceof ya && !isPlaceholder(shapes.get_Item(i)))
				list.addItem(shapes.get_Item(i));
		}
		return list;
	}

	private static boolean isPlaceholder(Object record)
	{
		ya shape = record instanceof ya ? (ya) record : null;
		return shape != null && shape.case_() != null && shape.case_().byte_() != null;
	}
}
