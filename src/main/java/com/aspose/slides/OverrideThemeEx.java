package com.aspose.slides;

/**
 * The theme override of a layout (a themeOverride part, a:themeOverride): a colour scheme that
 * stands in for its master theme's.
 */
public class OverrideThemeEx implements aji
{
	private static final String DML = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private final BaseSlideEx owner;

	/** The override part's document; null when there is no override. */
	private bon document;

	/** The overriding colour scheme; null when the override has none. */
	private ColorSchemeEx colorScheme;

	OverrideThemeEx(BaseSlideEx owner)
	{
		this.owner = owner;
	}

	public PresentationEx getPresentation()
	{
		return owner.getPresentation();
	}

	/**
	 * Reads the override from its part (the target of the layout's themeOverride relationship).
	 */
	void do__2(bdj pkg, bdp part)
	{
		document = part == null ? null : part.document;
		colorScheme = null;
		XmlElement root = document == null ? null : (XmlElement) document.getDocumentElement();
		if (root != null && root.byte__3("clrScheme", DML) != null)
		{
			colorScheme = new ColorSchemeEx(this);
			colorScheme.readChild(root, "clrScheme", DML);
		}
	}

	/**
	 * True when there is no override (the layout shows its master's theme).
	 */
	boolean for_()
	{
		return document == null;
	}

	/**
	 * The overriding colour scheme, or null.
	 */
	ColorSchemeEx if__3()
	{
		return colorScheme;
	}

	/**
	 * Before saving: writes the colour scheme back in place of the one read and has the presentation
	 * write the part; returns the part name, the target of the layout's themeOverride relationship.
	 */
	String do__4()
	{
		XmlElement root = (XmlElement) document.getDocumentElement();
		if (colorScheme != null)
		{
			XmlElement old = root.byte__3("clrScheme", DML);
			if (old != null)
				root.removeChild(old);
			colorScheme.writeChild(root, "clrScheme", DML);
			XmlElement written = root.byte__3("clrScheme", DML);
			if (root.getFirstChild() != written)
			{
				root.removeChild(written);
				root.insertBefore(written, root.getFirstChild());
			}
		}
		getPresentation().keepDocument(document.part.name, document);
		return document.part.name;
	}
}
