package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlAttribute;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * One effect of a picture's blip: a child of a:blip such as a:grayscl or a:alphaModFix. An operation
 * keeps the attributes and children of the element it was read from and writes them into the element
 * its collection makes for it. It belongs to one collection at a time (for_).
 */
public abstract class ImageTransformOperationEx implements Cloneable
{
	ImageTransformOperationExCollection for_;
	private XmlElement element;

	ImageTransformOperationEx()
	{
	}

	ImageTransformOperationEx(XmlElement element)
	{
		this.element = (XmlElement) element.cloneNode(true);
	}

	/**
	 * A copy of this operation that belongs to no collection (its fields copied).
	 */
	ImageTransformOperationEx do__2()
	{
		try
		{
			ImageTransformOperationEx copy = (ImageTransformOperationEx) clone();
			copy.for_ = null;
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The key of the operation's result, for a cache of transformed images: its kind and, for one
	 * read from an element, that element.
	 */
	String do__5(BaseSlideEx slide, jj bounds)
	{
		return getClass().getSimpleName() + (element == null ? "" : element.getOuterXml());
	}

	/**
	 * Writes the operation's attributes and children into its element (those of the element read;
	 * Duotone and HSL, the operations made without one, write their own values).
	 */
	void do__3(XmlElement target)
	{
		for (XmlAttribute a : element.getAttributes())
			target.getAttributes().append((XmlAttribute) target.getOwnerDocument().importNode(a, true));
		for (XmlNode n = element.getFirstChild(); n != null; n = n.getNextSibling())
			target.appendChild(target.getOwnerDocument().importNode(n, true));
	}
}
