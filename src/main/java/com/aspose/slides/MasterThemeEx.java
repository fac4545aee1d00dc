package com.aspose.slides;

/**
 * The theme of a master (a theme part, a:theme), shared by every master whose theme relationship
 * points at its part.
 */
public class MasterThemeEx extends ThemeEx
{
	private static final String DML = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** The theme part's document; null for a theme made without a part until do__6 gives it one. */
	private bon document;

	/** The name of the ODF master page the theme is exported with. */
	String do__2;

	/**
	 * A new theme with no part.
	 */
	MasterThemeEx(PresentationEx presentation)
	{
		super(presentation);
	}

	/**
	 * The theme read from its part's document: a:theme/a:themeElements/a:clrScheme.
	 */
	MasterThemeEx(PresentationEx presentation, bon document)
	{
		super(presentation);
		this.document = document;
		XmlElement themeElements = themeElements(false);
		if (themeElements != null && themeElements.byte__3("clrScheme", DML) != null)
			getColorScheme().readChild(themeElements, "clrScheme", DML);
	}

	private XmlElement themeElements(boolean create)
	{
		XmlElement root = (XmlElement) document.getDocumentElement();
		if (root == null)
		{
			if (!create)
				return null;
			root = (XmlElement) document.createElement("a", "theme", DML);
			document.appendChild(root);
		}
		XmlElement themeElements = root.byte__3("themeElements", DML);
		if (themeElements == null && create)
			themeElements = root.do__3("themeElements", DML);
		return themeElements;
	}

	/**
	 * Before saving: writes the colour scheme into the theme part (in place of the one read, as the
	 * first child of a:themeElements) and has the presentation write the part; a theme without a part
	 * gets a new one, /ppt/theme/themeN.xml.
	 */
	void do__6()
	{
		PresentationEx presentation = getPresentation();
		if (document == null)
		{
			bdj pkg = presentation.for_;
			String name = null;
			for (int n = 1; name == null || pkg.do__11(name) != null; n++)
				name = "/ppt/theme/theme" + n + ".xml";
			bdp part = new bdp(name, null);
			part.contentType = "application/vnd.openxmlformats-officedocument.theme+xml";
			pkg.do__12(part);
			document = new bon(part, pkg);
			part.document = document;
			part.model = this;
		}
		XmlElement themeElements = themeElements(true);
		XmlElement old = themeElements.byte__3("clrScheme", DML);
		if (old != null)
			themeElements.removeChild(old);
		getColorScheme().writeChild(themeElements, "clrScheme", DML);
		XmlElement written = themeElements.byte__3("clrScheme", DML);
		if (themeElements.getFirstChild() != written)
		{
			themeElements.removeChild(written);
			themeElements.insertBefore(written, themeElements.getFirstChild());
		}
		presentation.keepDocument(document.part.name, document);
	}

	/**
	 * The theme's part name, the target of a master's theme relationship.
	 */
	String if__5()
	{
		return document == null ? null : document.part.name;
	}

	/**
	 * The theme of a master made from a PPT master: its colour scheme is the master's own
	 * colour scheme atom (instance 1; the extra schemes it lists are instance 6), and the colour
	 * map takes the light/dark order that scheme gives.
	 */
	void do__5(auk master, jn colorMap)
	{
		for (int i = 0; i < master.children.size(); i++)
		{
			Object record = master.children.get_Item(i);
			if (record instanceof jr && ((jr) record).getInstance() == 1)
			{
				getColorScheme().write((jr) record, colorMap);
				return;
			}
		}
	}
}
