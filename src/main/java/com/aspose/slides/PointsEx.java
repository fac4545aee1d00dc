/*
 * Holds an ordered list of PointEx values and moves them to and from XML. readFrom turns the
 * children of a given element into points whose value is a string, integer, float, boolean or
 * color, each paired with a time and a formula. write emits one tav element per point in list
 * order, choosing the value element from the value's runtime type. Between the two, add, insert
 * and the remove methods edit the list directly.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class PointsEx implements IEnumerable
{
	private ArrayList points = new ArrayList();
	/**
	 * The case numbers in readFrom's switch follow this array's order, so case 3 is boolean and
	 * case 4 is color, which is not the order of posssibleTypes.
	 */
	private static final AttributeNameList VALUE_NAMES = new AttributeNameList(new String[]{ "strVal" , "intVal" , "fltVal" , "boolVal" , "clrVal" });
	public int getCount()
	{
		return points.size();
	}

	/**
	 * A null element adds nothing. Each child is read as one point: its tm attribute gives the
	 * time, with "indefinite" kept as NaN, and its fmla attribute gives the formula, defaulting to
	 * an empty string.
	 */
	void readFrom(XmlElement parentNode)
	{
		if (parentNode == null)
			return;
		XmlElement pointNode;

		for (Iterator iterator = parentNode.getChildNodes().iterator(); iterator.hasNext();)
		{
			pointNode = (XmlElement) iterator.next();
			float time;
			if ("indefinite".equals(pointNode.char_("tm", "")))
				time = Float.NaN;
			else
				time = pointNode.byte__2("tm", "", 0);
			String f = pointNode.if__6("fmla", "", "");
			XmlElement node = pointNode.byte__3("val", "http://schemas.openxmlformats.org/presentationml/2006/main");

			String[] posssibleTypes = new String[] { "strVal" , "intVal" , "fltVal" , "clrVal" , "boolVal" };

			// Each value type found under val adds its own point, so a val holding two value
			// elements yields two points with the same time. A child with no val yields no point
			// at all.
			for(int i = 0; node != null && i < posssibleTypes.length; i++)
			{
				XmlElement tempNode = node.byte__3(posssibleTypes[i], "http://schemas.openxmlformats.org/presentationml/2006/main");
				if (tempNode != null)
				{
					switch(VALUE_NAMES.do__2(posssibleTypes[i]))
					{
						case 0:
							add(new PointEx(time, (Object)tempNode.while_("val"), f));
							break;
						case 1:
							add(new PointEx(time, (Object)Integer.valueOf(tempNode.do__14("val", "", 0)), f));
							break;
						case 2:
							// The float is parsed with the invariant culture, so the decimal
							// separator does not depend on the machine's locale.
							add(new PointEx(time, (Object)Float.valueOf(com.aspose.ms.System.SingleExtensions.do__8(tempNode.while_("val"), com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture())), f));
							break;
						case 3:
							add(new PointEx(time, (Object)Boolean.valueOf(tempNode.do__19("val", "", false)), f));
							break;
						case 4:
							// The color is read without a color scheme attached.
							ColorFormatEx cf = new ColorFormatEx((ColorSchemeEx) null);
							cf.do__7(tempNode, false);
							add(new PointEx(time, (Object)cf, f));
						default:
							break;
					}
				}
			}
		}
	}

	void write(XmlElement tavLstNode)
	{
		String nsDrawing = "http://schemas.openxmlformats.org/drawingml/2006/main";
		String nsPresentation = "http://schemas.openxmlformats.org/presentationml/2006/main";

		for (Iterator iterator = this.points.iterator(); iterator.hasNext();)
		{
			PointEx p = (PointEx)iterator.next();
			XmlElement point = tavLstNode.do__3("tav", nsPresentation);

			// A NaN time, which readFrom produces from "indefinite", takes a separate write path
			// from numeric times.
			if (com.aspose.ms.System.SingleExtensions.for_(p.getTime()))
			{
				point.this_("tm", "");
			}
			else
			{
				point.int__5("tm", "", p.getTime(), -1);
			}

			point.do__10("fmla", "", p.getFormula() ,"" );

			XmlElement valueNode = point.do__3("val", nsPresentation);

			// The element is chosen by the value's runtime type, mirroring the names readFrom
			// accepts. A value of any other type leaves val empty.
			if (p.getValue() instanceof String)
				valueNode.do__3("strVal", nsPresentation).break_("val", (String)p.getValue());
			else if (p.getValue() instanceof Integer)
				valueNode.do__3("intVal", nsPresentation).if__8("val", "", (Integer)p.getValue());
			else if (p.getValue() instanceof Float)
				valueNode.do__3("fltVal", nsPresentation).break_("val", com.aspose.ms.System.SingleExtensions.do__10((Float)p.getValue(), com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
			else if (p.getValue() instanceof Boolean)
				valueNode.do__3("boolVal", nsPresentation).if__11("val", "", (Boolean)p.getValue());
			else if (p.getValue() instanceof ColorFormatEx)
				((ColorFormatEx)p.getValue()).do__16(valueNode.do__3("clrVal", nsPresentation), null, nsDrawing, true);
		}
	}

	// the names PropertyEffectEx calls these by
	void do__2(XmlElement parentNode) { readFrom(parentNode); }
	void if__2(XmlElement tavLstNode) { write(tavLstNode); }

	int add(PointEx point)
	{
		return points.addItem(point);
	}

	void insert(int index, PointEx point)
	{
		points.insertItem(index, point);
	}

	void remove(PointEx point)
	{
		points.removeItem(point);
	}

	void removeAt(int index)
	{
		points.removeAt(index);
	}

	void clear()
	{
		points.clear();
	}

	public PointEx get_Item(int index)
	{
		return (PointEx)points.get_Item(index);
	}

	public IEnumerator iterator()
	{
		return points.iterator_3();
	}

	public Iterator iterator_2()
	{
		return this.iterator_3();
	}
}
