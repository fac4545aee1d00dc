package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The slides of a presentation, in show order.
 */
public class SlideExCollection implements Iterable<SlideEx>
{
	/**
	 * The shared empty array that masters and layouts return when no slide uses them.
	 */
	static final SlideEx[] if__2 = new SlideEx[0];

	private final PresentationEx presentation;
	private final List<SlideEx> list = new ArrayList<SlideEx>();

	SlideExCollection(PresentationEx presentation)
	{
		this.presentation = presentation;
	}

	void add(SlideEx slide)
	{
		list.add(slide);
	}

	/**
	 * Adds a copy of the slide at the end and returns it.
	 */
	public SlideEx addClone(SlideEx source)
	{
		return presentation.addSlideClone(source);
	}

	public int getCount()
	{
		return list.size();
	}

	public SlideEx get_Item(int index)
	{
		return list.get(index);
	}

	public java.util.Iterator<SlideEx> iterator()
	{
		return list.iterator();
	}
}
