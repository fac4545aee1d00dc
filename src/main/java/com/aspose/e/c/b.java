package com.aspose.e.c;

import org.apache.fop.area.Area;
import org.apache.fop.area.Trait;
import org.apache.fop.area.inline.InlineArea;
import org.apache.fop.area.inline.Leader;
import org.apache.fop.area.inline.TextArea;

/**
 * FOP's Area under the name the area tree renderer calls it by: the members hand on to the area it
 * holds.
 */
public class b
{
	/** The area. */
	public final Area area;

	public b(Area area)
	{
		this.area = area;
	}

	/** The area under the name of its kind (text, leader, other inline, other). */
	public static b a(Area area)
	{
		if (area == null)
			return null;
		if (area instanceof TextArea)
			return new com.aspose.e.c.a.o((TextArea) area);
		if (area instanceof Leader)
			return new com.aspose.e.c.a.l((Leader) area);
		if (area instanceof InlineArea)
			return new com.aspose.e.c.a.h((InlineArea) area);
		return new b(area);
	}

	/** getTrait; a colour comes as the runtime's Color. */
	public Object getTrait(Object traitCode)
	{
		Object value = area.getTrait((Integer) traitCode);
		if (value instanceof java.awt.Color)
		{
			java.awt.Color color = (java.awt.Color) value;
			return com.aspose.ms.System.Drawing.e.a(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
		}
		return value;
	}

	/** getTraitAsInteger. */
	public int getTraitAsInteger(Object traitCode)
	{
		return area.getTraitAsInteger((Integer) traitCode);
	}

	/** The visibility trait (an EN_ value of FOP's Constants), 0 when the area has none. */
	public int getVisibility()
	{
		Object value = area.getTrait(Trait.VISIBILITY);
		return value == null ? 0 : ((Integer) value).intValue();
	}

	/** The parent area of an inline area, or null. */
	public b getParentArea()
	{
		return area instanceof InlineArea ? a(((InlineArea) area).getParentArea()) : null;
	}

	/** getAllocIPD. */
	public int getAllocIPD()
	{
		return area.getAllocIPD();
	}

	/** getIPD. */
	public int getIPD()
	{
		return area.getIPD();
	}

	/** getBorderAndPaddingWidthStart. */
	public int getBorderAndPaddingWidthStart()
	{
		return area.getBorderAndPaddingWidthStart();
	}
}
