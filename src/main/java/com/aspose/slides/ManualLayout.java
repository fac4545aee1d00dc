package com.aspose.slides;

/**
 * A chart element's own place (c:manualLayout): x, y, width and height as fractions of the chart,
 * with the modes of x and y. The callers set xMode/yMode to 1 when they give a position, so 1 is
 * "edge" (x and y are the element's left and top) and 0 "factor" (x and y move it from where the
 * application would put it, the schema's default). layoutTarget and extLst are kept as read.
 */
class ManualLayout
{
	static String ELEMENT_NAME = "manualLayout";

	static final AttributeNameList MODES = new AttributeNameList(new String[] { "factor", "edge" });

	XmlElement layoutTarget;
	int xMode;
	int yMode;
	Value xField = new Value("x");
	Value yField = new Value("y");
	Value widthField = new Value("w");
	Value heightField = new Value("h");
	XmlElement extensionList;

	/**
	 * One of x, y, w, h: NaN when absent.
	 */
	static class Value
	{
		final String name;
		float value = Float.NaN;

		Value(String name)
		{
			this.name = name;
		}

		void read(XmlElement manualLayout)
		{
			XmlElement e = manualLayout.getChildElement(name, manualLayout.getNamespaceURI());
			value = e == null ? Float.NaN : e.getFloatAttribute("val", "", Float.NaN);
		}

		void write(XmlElement manualLayout)
		{
			if (!Float.isNaN(value))
				manualLayout.appendChildElement(name, manualLayout.getNamespaceURI()).setFloatAttribute("val", "", value);
		}
	}

	private static int readMode(XmlElement manualLayout, String name)
	{
		XmlElement e = manualLayout.getChildElement(name, manualLayout.getNamespaceURI());
		return e == null ? 0 : e.getEnumAttribute(MODES, "val", "", 0);
	}

	private static void writeMode(XmlElement manualLayout, String name, int mode)
	{
		// factor is the default: written only as edge
		if (mode != 0)
			manualLayout.appendChildElement(name, manualLayout.getNamespaceURI()).setEnumAttribute(MODES, "val", "", mode);
	}

	/**
	 * Reads the manualLayout child of element.
	 */
	void read(XmlElement element)
	{
		XmlElement m = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI());
		layoutTarget = m.getChildElement("layoutTarget", m.getNamespaceURI());
		xMode = readMode(m, "xMode");
		yMode = readMode(m, "yMode");
		xField.read(m);
		yField.read(m);
		widthField.read(m);
		heightField.read(m);
		extensionList = m.getChildElement("extLst", m.getNamespaceURI());
	}

	/**
	 * Adds a manualLayout child to element, its parts in schema order; NaN values are left out.
	 */
	void write(XmlElement element)
	{
		XmlElement m = element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI());
		if (layoutTarget != null)
			m.appendChild(layoutTarget);
		writeMode(m, "xMode", xMode);
		writeMode(m, "yMode", yMode);
		xField.write(m);
		yField.write(m);
		widthField.write(m);
		heightField.write(m);
		if (extensionList != null)
			m.appendChild(extensionList);
	}
}
