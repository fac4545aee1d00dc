package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * The effects of a chart element's shape properties (a:effectLst or a:effectDag), kept as a copy
 * of their own: read from and written to the element's c:spPr.
 */
public class EffectFormatEx
{
	static final String[] EFFECT_NAMES = { "effectLst", "effectDag" };
	/** What follows the effects in shape properties. */
	private static final String[] FOLLOWING = { "scene3d", "sp3d", "extLst" };

	private XmlElement effect;

	EffectFormatEx(Object parent)
	{
	}

	/**
	 * Takes a copy of the effects of the shape properties (none when they have none).
	 */
	void readFormat(XmlElement shapeProperties)
	{
		XmlElement found = shapeProperties == null ? null : findChild(shapeProperties, EFFECT_NAMES);
		effect = found == null ? null : (XmlElement) found.cloneNode(true);
	}

	/**
	 * Takes a copy of the other's effects as its own.
	 */
	void copyFrom(EffectFormatEx other)
	{
		effect = other.effect == null ? null : (XmlElement) other.effect.cloneNode(true);
	}

	boolean hasFormatting()
	{
		return effect != null;
	}

	/**
	 * Writes the effects into the shape properties in place of theirs; none set removes theirs.
	 */
	void writeFormat(XmlElement shapeProperties)
	{
		replaceChild(shapeProperties, EFFECT_NAMES, effect, FOLLOWING);
	}

	/**
	 * The first child of parent (in DrawingML) with one of the names, or null.
	 */
	static XmlElement findChild(XmlElement parent, String[] names)
	{
		for (XmlNode n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement && PresentationEx.DML_NS.equals(n.getNamespaceURI()))
			{
				for (String name : names)
				{
					if (name.equals(n.getLocalName()))
						return (XmlElement) n;
				}
			}
		}
		return null;
	}

	/**
	 * Removes parent's child with one of the names and puts a copy of value (when not null) in its
	 * place, or else before the first child named in following.
	 */
	static void replaceChild(XmlElement parent, String[] names, XmlElement value, String[] following)
	{
		XmlElement old = findChild(parent, names);
		XmlNode before = old != null ? old.getNextSibling() : findChild(parent, following);
		if (old != null)
			parent.removeChild(old);
		if (value == null)
			return;
		XmlNode copy = parent.getOwnerDocument().importNode(value, true);
		if (before != null)
			parent.insertBefore(copy, before);
		else
			parent.appendChild(copy);
	}
}
