package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * The fill of a shape (in its p:spPr) or of a line (in its a:ln): which of the DrawingML fill
 * elements stands there, and for a solid fill its colour. Changes are made in the element, so a
 * saved presentation keeps them.
 */
public class FillFormatEx
{
	private static final String[] FILL_NAMES = { "noFill", "solidFill", "gradFill", "pattFill", "blipFill", "grpFill" };
	private static final byte[] FILL_TYPES = { FillTypeEx.NoFill, FillTypeEx.Solid, FillTypeEx.Gradient,
			FillTypeEx.Pattern, FillTypeEx.Picture, FillTypeEx.Group };

	private XmlElement properties;

	FillFormatEx(XmlElement properties)
	{
		this.properties = properties;
	}

	/**
	 * A fill of its own (the chart code's form: owned by a chart element, read from and written
	 * to that element's shape properties).
	 */
	FillFormatEx(Object parent)
	{
		properties = ownProperties();
	}

	private static XmlElement ownProperties()
	{
		PresentationEx.PartDocument document = new PresentationEx.PartDocument();
		document.loadXml("<a:spPr xmlns:a=\"" + PresentationEx.DML_NS + "\"/>");
		return document.getDocumentElement();
	}

	/**
	 * Takes a copy of the fill of the shape properties (none when they have none).
	 */
	void readFormat(XmlElement shapeProperties)
	{
		properties = ownProperties();
		FillFormatEx source = shapeProperties == null ? null : new FillFormatEx(shapeProperties);
		XmlElement fill = source == null ? null : source.findFill();
		if (fill != null)
			properties.appendChild(properties.getOwnerDocument().importNode(fill, true));
	}

	/**
	 * Takes a copy of the other's fill as its own.
	 */
	void copyFrom(FillFormatEx other)
	{
		readFormat(other.properties);
	}

	// the names the table cell code calls these by
	void do__3(XmlElement shapeProperties) { readFormat(shapeProperties); }
	void for_(XmlElement shapeProperties) { writeFormat(shapeProperties); }
	void do__2(FillFormatEx other) { copyFrom(other); }

	/**
	 * Writes the fill into the shape properties in place of theirs (after the transform and
	 * geometry); a fill not set removes theirs.
	 */
	void writeFormat(XmlElement shapeProperties)
	{
		FillFormatEx target = new FillFormatEx(shapeProperties);
		XmlElement old = target.findFill();
		XmlNode before = old != null ? old.getNextSibling() : target.firstAfterGeometry();
		if (old != null)
			shapeProperties.removeChild(old);
		XmlElement fill = properties == null ? null : findFill();
		if (fill == null)
			return;
		XmlNode copy = shapeProperties.getOwnerDocument().importNode(fill, true);
		if (before != null)
			shapeProperties.insertBefore(copy, before);
		else
			shapeProperties.appendChild(copy);
	}

	private XmlElement findFill()
	{
		return properties == null ? null : EffectFormatEx.findChild(properties, FILL_NAMES);
	}

	/**
	 * FillTypeEx.NotDefined when no fill element stands there (the fill comes from the style).
	 */
	public byte getFillType()
	{
		XmlElement fill = findFill();
		if (fill != null)
		{
			for (int i = 0; i < FILL_NAMES.length; i++)
			{
				if (FILL_NAMES[i].equals(fill.getLocalName()))
					return FILL_TYPES[i];
			}
		}
		return FillTypeEx.NotDefined;
	}

	/**
	 * Replaces the fill element by an empty one of this type (NotDefined removes it). The fill
	 * stands after the transform and geometry of shape properties and first in a line's.
	 */
	public void setFillType(byte value)
	{
		if (value == getFillType())
			return;
		XmlElement old = findFill();
		XmlNode before = old != null ? old.getNextSibling() : firstAfterGeometry();
		if (old != null)
			properties.removeChild(old);
		for (int i = 0; i < FILL_TYPES.length; i++)
		{
			if (FILL_TYPES[i] == value)
			{
				XmlElement fill = properties.getOwnerDocument().createElement("a", FILL_NAMES[i], PresentationEx.DML_NS);
				if (before != null)
					properties.insertBefore(fill, before);
				else
					properties.appendChild(fill);
			}
		}
	}

	private XmlNode firstAfterGeometry()
	{
		for (XmlNode n = properties.getFirstChild(); n != null; n = n.getNextSibling())
		{
			String name = n.getLocalName();
			// a table cell's fill follows its borders (a:lnL … a:lnBlToTr) and a:cell3D
			if (n instanceof XmlElement && !"xfrm".equals(name) && !"custGeom".equals(name) && !"prstGeom".equals(name)
					&& !(name.startsWith("ln") && name.length() > 2) && !"cell3D".equals(name))
				return n;
		}
		return null;
	}

	/**
	 * The colour of the solid fill; it has no colour while the fill type is not Solid.
	 */
	public ColorFormatEx getSolidFillColor()
	{
		return new ColorFormatEx(this);
	}

	XmlElement getSolidFill()
	{
		XmlElement fill = findFill();
		return fill != null && "solidFill".equals(fill.getLocalName()) ? fill : null;
	}
}
