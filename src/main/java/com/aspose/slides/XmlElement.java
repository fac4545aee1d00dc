package com.aspose.slides;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An element of a presentation part, with the lookups and typed attribute access its readers and
 * writers use. Children are found by local name and namespace; attribute names are local names in
 * the given namespace ("" for none). A set or write with a default value removes the attribute
 * when the value equals the default.
 */
class XmlElement extends com.aspose.ms.System.Xml.XmlElement
{
	XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}

	static float clamp(float value, float min, float max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	// ---- children

	private static boolean matches(XmlNode node, String localName, String namespaceURI)
	{
		return node instanceof com.aspose.ms.System.Xml.XmlElement && node.getLocalName().equals(localName)
				&& node.getNamespaceURI().equals(namespaceURI == null ? "" : namespaceURI);
	}

	/**
	 * The first child element with this local name and namespace, or null.
	 */
	XmlElement findChild(String localName, String namespaceURI)
	{
		for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (matches(n, localName, namespaceURI))
			{
				return (XmlElement) n;
			}
		}
		return null;
	}

	XmlElement getChild(String localName, String namespaceURI)
	{
		return findChild(localName, namespaceURI);
	}


	XmlElement getChildElement(String localName, String namespaceURI)
	{
		return findChild(localName, namespaceURI);
	}

	XmlElement getChildNode(String localName, String namespaceURI)
	{
		return findChild(localName, namespaceURI);
	}

	XmlElement getElement(String localName, String namespaceURI)
	{
		return findChild(localName, namespaceURI);
	}

	/**
	 * The first child element whose local name is one of names, in this namespace, or null.
	 */
	XmlElement findFirstChild(String[] names, String namespaceURI)
	{
		for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling())
		{
			for (String name : names)
			{
				if (matches(n, name, namespaceURI))
				{
					return (XmlElement) n;
				}
			}
		}
		return null;
	}

	XmlElement findFirstChildElement(String[] names, String namespaceURI)
	{
		return findFirstChild(names, namespaceURI);
	}

	/**
	 * All child elements with this local name and namespace, in document order.
	 */
	XmlElement[] findChildren(String localName, String namespaceURI)
	{
		List<XmlElement> list = new ArrayList<XmlElement>();
		for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (matches(n, localName, namespaceURI))
			{
				list.add((XmlElement) n);
			}
		}
		return list.toArray(new XmlElement[0]);
	}

	XmlElement[] selectNodesByName(String localName, String namespaceURI)
	{
		return findChildren(localName, namespaceURI);
	}

	/**
	 * The elements reached by following the local names of path from this element, one level each.
	 */
	XmlElement[] selectNodesByPath(String[] path, String namespaceURI)
	{
		List<XmlElement> level = new ArrayList<XmlElement>();
		level.add(this);
		for (String name : path)
		{
			List<XmlElement> next = new ArrayList<XmlElement>();
			for (XmlElement e : level)
			{
				for (XmlElement child : e.findChildren(name, namespaceURI))
				{
					next.add(child);
				}
			}
			level = next;
		}
		return level.toArray(new XmlElement[0]);
	}

	/**
	 * Appends a new child element with this local name and namespace and returns it. The prefix is
	 * the one in scope for the namespace.
	 */
	XmlElement appendElement(String localName, String namespaceURI)
	{
		String ns = namespaceURI == null ? "" : namespaceURI;
		String prefix = ns.equals(getNamespaceURI()) ? getPrefix() : getPrefixOfNamespace(ns);
		return appendNewChild(prefix, localName, ns);
	}

	/**
	 * Appends a new child element with this prefix (null for none), local name and namespace and
	 * returns it.
	 */
	private XmlElement appendNewChild(String prefix, String localName, String namespaceURI)
	{
		// a part document with a name table (bby) makes the element of the class its name takes
		XmlElement child = getOwnerDocument() instanceof bby ? (XmlElement) getOwnerDocument().createElement(prefix, localName, namespaceURI)
				: new XmlElement(prefix == null ? "" : prefix, localName, namespaceURI, getOwnerDocument());
		appendChild(child);
		return child;
	}

	XmlElement addChild(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	XmlElement addChildElement(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	XmlElement appendChildElement(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	XmlElement createChild(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	XmlElement createChildElement(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	XmlElement createElement(String localName, String namespaceURI)
	{
		return appendElement(localName, namespaceURI);
	}

	/**
	 * Appends a new child element. name may be qualified ("p:child"); its prefix is then used.
	 */
	XmlElement createChild(String localName, String name, String namespaceURI)
	{
		int colon = name.indexOf(':');
		if (colon < 0)
		{
			return appendElement(localName, namespaceURI);
		}
		return appendNewChild(name.substring(0, colon), localName, namespaceURI);
	}

	/**
	 * The first child element with this local name and namespace; a new one is appended when there
	 * is none.
	 */
	XmlElement getOrCreateChild(String localName, String namespaceURI)
	{
		XmlElement child = findChild(localName, namespaceURI);
		return child != null ? child : appendElement(localName, namespaceURI);
	}

	XmlElement getOrAddChild(String localName, String namespaceURI)
	{
		return getOrCreateChild(localName, namespaceURI);
	}

	XmlElement getOrCreateChildElement(String localName, String namespaceURI)
	{
		return getOrCreateChild(localName, namespaceURI);
	}

	XmlElement getOrCreateElement(String localName, String namespaceURI)
	{
		return getOrCreateChild(localName, namespaceURI);
	}

	XmlElement ensureChildElement(String localName, String namespaceURI)
	{
		return getOrCreateChild(localName, namespaceURI);
	}

	// ---- reading attributes

	/**
	 * The attribute's value, or null when the element has no such attribute.
	 */
	String readAttribute(String localName, String namespaceURI)
	{
		com.aspose.ms.System.Xml.XmlAttribute a = getAttributeNode(localName, namespaceURI == null ? "" : namespaceURI);
		return a == null ? null : a.getValue();
	}

	String getOptionalAttribute(String localName, String namespaceURI)
	{
		return readAttribute(localName, namespaceURI);
	}

	String getAttributeValue(String localName)
	{
		return readAttribute(localName, "");
	}

	String getAttributeValue(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	String readAttribute(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	String getStringAttribute(String localName, String namespaceURI)
	{
		return readAttribute(localName, namespaceURI);
	}

	String getStringAttribute(String localName, String namespaceURI, String defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : s;
	}

	String getAttribute(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	String readAttributeOrDefault(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	long getLongAttribute(String localName, String namespaceURI, long defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : Long.parseLong(s.trim());
	}

	long readLongAttribute(String localName, String namespaceURI, long defaultValue)
	{
		return getLongAttribute(localName, namespaceURI, defaultValue);
	}

	int getIntAttribute(String localName, String namespaceURI, int defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : Integer.parseInt(s.trim());
	}

	int readIntAttribute(String localName, String namespaceURI, int defaultValue)
	{
		return getIntAttribute(localName, namespaceURI, defaultValue);
	}

	double getDoubleAttribute(String localName, String namespaceURI, double defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : parseDouble(s);
	}

	private static double parseDouble(String s)
	{
		s = s.trim();
		if (s.equals("INF"))
		{
			return Double.POSITIVE_INFINITY;
		}
		if (s.equals("-INF"))
		{
			return Double.NEGATIVE_INFINITY;
		}
		return Double.parseDouble(s);
	}

	boolean getBooleanAttribute(String localName, String namespaceURI, boolean defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null)
		{
			return defaultValue;
		}
		s = s.trim();
		if (s.equals("1") || s.equals("true"))
		{
			return true;
		}
		if (s.equals("0") || s.equals("false"))
		{
			return false;
		}
		throw new IllegalArgumentException("'" + s + "' is not a valid boolean value of attribute " + localName);
	}

	boolean getBoolAttribute(String localName, String namespaceURI, boolean defaultValue)
	{
		return getBooleanAttribute(localName, namespaceURI, defaultValue);
	}

	boolean readBoolAttribute(String localName, String namespaceURI, boolean defaultValue)
	{
		return getBooleanAttribute(localName, namespaceURI, defaultValue);
	}

	Guid readGuidAttribute(String localName, String namespaceURI, Guid defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : new Guid(s.trim());
	}

	/**
	 * The value in names of an enumerated attribute, or defaultValue when it is absent.
	 */
	int getEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null)
		{
			return defaultValue;
		}
		int value = names.indexOf(s);
		if (value == -1)
		{
			throw new IllegalArgumentException("'" + s + "' is not a valid value of attribute " + localName);
		}
		return value;
	}

	/**
	 * The value of an enumerated attribute; absent, it is the value of the name defaultName.
	 */
	int getEnumAttribute(AttributeNameList names, String localName, String namespaceURI, String defaultName)
	{
		return getEnumAttribute(names, localName, namespaceURI, names.indexOf(defaultName));
	}

	int readEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int defaultValue)
	{
		return getEnumAttribute(names, localName, namespaceURI, defaultValue);
	}

	int getIndexAttribute(AttributeNameList names, String localName, String namespaceURI, int defaultValue)
	{
		return getEnumAttribute(names, localName, namespaceURI, defaultValue);
	}

	int getIntAttribute(AttributeNameList names, String localName, String namespaceURI, int defaultValue)
	{
		return getEnumAttribute(names, localName, namespaceURI, defaultValue);
	}

	// ---- writing attributes

	/**
	 * Sets the attribute; a null value removes it.
	 */
	void writeAttribute(String localName, String namespaceURI, String value)
	{
		String ns = namespaceURI == null ? "" : namespaceURI;
		if (value == null)
		{
			removeAttribute(localName, ns);
		}
		else
		{
			setAttribute(localName, ns, value);
		}
	}

	void writeAttribute(String localName, String value)
	{
		writeAttribute(localName, "", value);
	}

	void addAttribute(String name, String value)
	{
		setAttribute(name, value);
	}

	void setStringAttribute(String localName, String namespaceURI, String value)
	{
		writeAttribute(localName, namespaceURI, value);
	}

	void setStringAttribute(String localName, String namespaceURI, String value, String defaultValue)
	{
		writeAttribute(localName, namespaceURI, value == null || value.equals(defaultValue) ? null : value);
	}

	void setOptionalAttribute(String localName, String namespaceURI, String value, String defaultValue)
	{
		setStringAttribute(localName, namespaceURI, value, defaultValue);
	}

	void setLongAttribute(String localName, String namespaceURI, long value)
	{
		writeAttribute(localName, namespaceURI, Long.toString(value));
	}

	void setLongAttribute(String localName, String namespaceURI, long value, long defaultValue)
	{
		writeAttribute(localName, namespaceURI, value == defaultValue ? null : Long.toString(value));
	}

	void writeLongAttribute(String localName, String namespaceURI, long value)
	{
		setLongAttribute(localName, namespaceURI, value);
	}

	void writeOptionalLongAttribute(String localName, String namespaceURI, long value, long defaultValue)
	{
		setLongAttribute(localName, namespaceURI, value, defaultValue);
	}

	void setIntAttribute(String localName, String namespaceURI, int value)
	{
		setLongAttribute(localName, namespaceURI, value);
	}

	void setIntAttribute(String localName, String namespaceURI, int value, int defaultValue)
	{
		setLongAttribute(localName, namespaceURI, value, defaultValue);
	}

	void writeOptionalIntAttribute(String localName, String namespaceURI, int value, int defaultValue)
	{
		setLongAttribute(localName, namespaceURI, value, defaultValue);
	}

	private static String format(double value)
	{
		if (Double.isNaN(value))
		{
			return "NaN";
		}
		if (Double.isInfinite(value))
		{
			return value > 0 ? "INF" : "-INF";
		}
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	private static String format(float value)
	{
		if (Float.isNaN(value) || Float.isInfinite(value))
		{
			return format((double) value);
		}
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	void setDoubleAttribute(String localName, String namespaceURI, double value)
	{
		writeAttribute(localName, namespaceURI, format(value));
	}

	void setDoubleAttribute(String localName, String namespaceURI, double value, double defaultValue)
	{
		writeAttribute(localName, namespaceURI, Double.compare(value, defaultValue) == 0 ? null : format(value));
	}

	void setFloatAttribute(String localName, String namespaceURI, float value)
	{
		writeAttribute(localName, namespaceURI, format(value));
	}

	void setFloatAttribute(String localName, String namespaceURI, float value, float defaultValue)
	{
		writeAttribute(localName, namespaceURI, Float.compare(value, defaultValue) == 0 ? null : format(value));
	}

	void setBooleanAttribute(String localName, String namespaceURI, boolean value)
	{
		writeAttribute(localName, namespaceURI, value ? "1" : "0");
	}

	void setBooleanAttribute(String localName, String namespaceURI, boolean value, boolean defaultValue)
	{
		writeAttribute(localName, namespaceURI, value == defaultValue ? null : (value ? "1" : "0"));
	}

	void setBoolAttribute(String localName, String namespaceURI, boolean value, boolean defaultValue)
	{
		setBooleanAttribute(localName, namespaceURI, value, defaultValue);
	}

	void writeOptionalBoolAttribute(String localName, String namespaceURI, boolean value, boolean defaultValue)
	{
		setBooleanAttribute(localName, namespaceURI, value, defaultValue);
	}

	void writeOptionalGuidAttribute(String localName, String namespaceURI, Guid value, Guid defaultValue)
	{
		writeAttribute(localName, namespaceURI, value.equals(defaultValue) ? null : value.toString("B").toUpperCase());
	}

	/**
	 * Writes the name in names of an enumerated value.
	 */
	void setEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int value)
	{
		writeAttribute(localName, namespaceURI, names.nameOf(value));
	}

	/**
	 * Writes the name of an enumerated value, or removes the attribute when value is defaultValue.
	 */
	void setEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int value, int defaultValue)
	{
		writeAttribute(localName, namespaceURI, value == defaultValue ? null : names.nameOf(value));
	}

	void writeEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int value, int defaultValue)
	{
		setEnumAttribute(names, localName, namespaceURI, value, defaultValue);
	}

	void writeOptionalEnumAttribute(AttributeNameList names, String localName, String namespaceURI, int value, int defaultValue)
	{
		setEnumAttribute(names, localName, namespaceURI, value, defaultValue);
	}

	void setIndexAttribute(AttributeNameList names, String localName, String namespaceURI, int value, int defaultValue)
	{
		setEnumAttribute(names, localName, namespaceURI, value, defaultValue);
	}

	void setIntAttribute(AttributeNameList names, String localName, String namespaceURI, int value)
	{
		setEnumAttribute(names, localName, namespaceURI, value);
	}

	// ---- DrawingML value forms: EMU lengths read in points, 60000ths of a degree, 1000ths of a percent

	/**
	 * A length in EMU (12700 to the point) read in points.
	 */
	double getPointsAttribute(String localName, String namespaceURI, double defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : parseDouble(s) / 12700;
	}

	/**
	 * Writes a length given in points as whole EMU, or removes the attribute when value is defaultValue.
	 */
	void setPointsAttribute(String localName, String namespaceURI, double value, double defaultValue)
	{
		writeAttribute(localName, namespaceURI, Double.compare(value, defaultValue) == 0 ? null : Long.toString(Math.round(value * 12700)));
	}

	/**
	 * An angle in 60000ths of a degree read in degrees.
	 */
	float getDegreesAttribute(String localName, String namespaceURI, float defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : (float) (parseDouble(s) / 60000);
	}

	void setDegreesAttribute(String localName, String namespaceURI, float value, float defaultValue)
	{
		writeAttribute(localName, namespaceURI, Float.compare(value, defaultValue) == 0 ? null : Long.toString(Math.round(value * 60000.0)));
	}

	/**
	 * A percentage in 1000ths of a percent (or written with a '%' sign) read in percent.
	 */
	float getPercentAttribute(String localName, String namespaceURI, float defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null)
		{
			return defaultValue;
		}
		s = s.trim();
		if (s.endsWith("%"))
		{
			return (float) parseDouble(s.substring(0, s.length() - 1));
		}
		return (float) (parseDouble(s) / 1000);
	}

	void setPercentAttribute(String localName, String namespaceURI, float value)
	{
		writeAttribute(localName, namespaceURI, Long.toString(Math.round(value * 1000.0)));
	}

	void setPercentAttribute(String localName, String namespaceURI, float value, float defaultValue)
	{
		writeAttribute(localName, namespaceURI, Float.compare(value, defaultValue) == 0 ? null : Long.toString(Math.round(value * 1000.0)));
	}

	float getFloatAttribute(String localName, String namespaceURI, float defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? defaultValue : (float) parseDouble(s);
	}

	/**
	 * A boolean that may be absent: -1 when absent, 1 for true, 0 for false.
	 */
	byte getTriStateAttribute(String localName, String namespaceURI)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null ? (byte) -1 : (getBooleanAttribute(localName, namespaceURI, false) ? (byte) 1 : (byte) 0);
	}

	/**
	 * Writes a boolean that may be absent: -1 removes the attribute.
	 */
	void setTriStateAttribute(String localName, String namespaceURI, byte value)
	{
		writeAttribute(localName, namespaceURI, value == -1 ? null : (value != 0 ? "1" : "0"));
	}

	/**
	 * Removes the child elements with these local names in this namespace.
	 */
	void removeChildren(String[] names, String namespaceURI)
	{
		for (String name : names)
		{
			for (XmlElement e : findChildren(name, namespaceURI))
			{
				removeChild(e);
			}
		}
	}

	static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	/**
	 * The r:id of this element: the relationship it refers to, or null.
	 */
	String getRelationshipId()
	{
		return readAttribute("id", RELATIONSHIPS_NAMESPACE);
	}

	/**
	 * Sets the r:id of this element (HyperlinkEx's name: for__11).
	 */
	void for__11(String relationshipId)
	{
		writeAttribute("id", RELATIONSHIPS_NAMESPACE, relationshipId);
	}

	/**
	 * Removes the element's children and attributes but keeps its namespace declarations: the
	 * part's writer declares no prefix by itself, so an emptied root that is filled again (a
	 * master or layout written from its model) still binds the prefixes its content uses.
	 */
	@Override
	public void removeAll()
	{
		java.util.List<com.aspose.ms.System.Xml.XmlAttribute> declarations = new java.util.ArrayList<com.aspose.ms.System.Xml.XmlAttribute>();
		for (int i = 0; i < getAttributes().getCount(); i++)
		{
			com.aspose.ms.System.Xml.XmlAttribute a = getAttributes().get_Item(i);
			if ("xmlns".equals(a.getPrefix()) || "xmlns".equals(a.getName()))
				declarations.add(a);
		}
		super.removeAll();
		for (com.aspose.ms.System.Xml.XmlAttribute a : declarations)
			setAttributeNode(a);
	}

	/**
	 * Declares the element's own prefix on it (xmlns:p="…") when neither it nor an ancestor
	 * does: an element just made for a part keeps its namespace wherever it is written, as the
	 * XML writer declares no prefix by itself.
	 */
	void ensureNamespaceDeclared()
	{
		String namespace = getNamespaceURI();
		if (namespace == null || namespace.length() == 0)
			return;
		String declaration = getPrefix() == null || getPrefix().length() == 0 ? "xmlns" : "xmlns:" + getPrefix();
		for (com.aspose.ms.System.Xml.XmlNode n = this; n instanceof com.aspose.ms.System.Xml.XmlElement; n = n.getParentNode())
		{
			if (n.getAttributes().get_Item(declaration) != null)
				return;
		}
		if (getPrefix() == null || getPrefix().length() == 0)
			setAttribute("xmlns", namespace);
		else
			setAttribute(getPrefix(), "http://www.w3.org/2000/xmlns/", namespace);
	}

	// the name the timeline calls it by
	void v_()
	{
		ensureNamespaceDeclared();
	}

	// MotionEffectEx's name for it
	void initialize() { ensureNamespaceDeclared(); }

	/**
	 * The document of the package part this element stands in (its part, package and
	 * relationships), or null for an element of another document.
	 */
	bon try_()
	{
		com.aspose.ms.System.Xml.XmlDocument document = getOwnerDocument();
		return document instanceof bon ? (bon) document : null;
	}

	/**
	 * The pass that runs once the element's content is read: an element class that keeps its
	 * children in fields (PresentationElement, EmbeddedFont) fills them here and then calls the
	 * base, which keeps nothing.
	 */
	void int__2()
	{
	}

	// ---- names the slides code calls these members by

	XmlElement byte__3(String localName, String namespaceURI) { return findChild(localName, namespaceURI); }
	XmlElement[] try__5(String localName, String namespaceURI) { return findChildren(localName, namespaceURI); }
	XmlElement do__3(String localName, String namespaceURI) { return appendElement(localName, namespaceURI); }
	String char_(String localName, String namespaceURI) { return readAttribute(localName, namespaceURI); }
	String while_(String localName) { return getAttributeValue(localName); }
	String if__6(String localName, String namespaceURI, String defaultValue) { return getStringAttribute(localName, namespaceURI, defaultValue); }
	int do__14(String localName, String namespaceURI, int defaultValue) { return getIntAttribute(localName, namespaceURI, defaultValue); }
	long do__16(String localName, String namespaceURI, long defaultValue) { return getLongAttribute(localName, namespaceURI, defaultValue); }
	boolean do__19(String localName, String namespaceURI, boolean defaultValue) { return getBooleanAttribute(localName, namespaceURI, defaultValue); }
	int do__30(AttributeNameList names, String localName, String namespaceURI, int defaultValue) { return getEnumAttribute(names, localName, namespaceURI, defaultValue); }
	void break_(String localName, String value) { writeAttribute(localName, value); }
	void for_(String localName, String namespaceURI, String value) { writeAttribute(localName, namespaceURI, value); }
	void int_(String localName, String namespaceURI, String value) { setStringAttribute(localName, namespaceURI, value); }
	void do__10(String localName, String namespaceURI, String value, String defaultValue) { setStringAttribute(localName, namespaceURI, value, defaultValue); }
	void if__8(String localName, String namespaceURI, int value) { setIntAttribute(localName, namespaceURI, value); }
	void do__15(String localName, String namespaceURI, int value, int defaultValue) { writeOptionalIntAttribute(localName, namespaceURI, value, defaultValue); }
	void do__17(String localName, String namespaceURI, long value, long defaultValue) { setLongAttribute(localName, namespaceURI, value, defaultValue); }
	void do__20(String localName, String namespaceURI, boolean value, boolean defaultValue) { setBooleanAttribute(localName, namespaceURI, value, defaultValue); }
	XmlElement for__12(String[] names, String namespaceURI) { return findFirstChild(names, namespaceURI); }
	XmlElement do__6(String localName, String name, String namespaceURI) { return createChild(localName, name, namespaceURI); }
	boolean long_(String localName, String namespaceURI) { return hasAttribute(localName, namespaceURI == null ? "" : namespaceURI); }
	boolean native_(String localName) { return hasAttribute(localName, ""); }
	void this_(String localName, String namespaceURI) { removeAttribute(localName, namespaceURI == null ? "" : namespaceURI); }
	void if__9(String localName, String namespaceURI, long value) { setLongAttribute(localName, namespaceURI, value); }
	void if__21(AttributeNameList names, String localName, String namespaceURI, int value) { setEnumAttribute(names, localName, namespaceURI, value); }
	void do__31(AttributeNameList names, String localName, String namespaceURI, int value, int defaultValue) { setEnumAttribute(names, localName, namespaceURI, value, defaultValue); }
	double do__21(String localName, String namespaceURI, double defaultValue) { return getPointsAttribute(localName, namespaceURI, defaultValue); }
	void if__14(String localName, String namespaceURI, double value, double defaultValue) { setPointsAttribute(localName, namespaceURI, value, defaultValue); }
	float for__5(String localName, String namespaceURI, float defaultValue) { return getDegreesAttribute(localName, namespaceURI, defaultValue); }
	void if__13(String localName, String namespaceURI, float value, float defaultValue) { setDegreesAttribute(localName, namespaceURI, value, defaultValue); }
	float byte__2(String localName, String namespaceURI, float defaultValue) { return getPercentAttribute(localName, namespaceURI, defaultValue); }
	void int__5(String localName, String namespaceURI, float value, float defaultValue) { setPercentAttribute(localName, namespaceURI, value, defaultValue); }
	void case__2(String localName, String namespaceURI, float value) { setPercentAttribute(localName, namespaceURI, value); }
	float if__7(String localName, String namespaceURI, float defaultValue) { return getFloatAttribute(localName, namespaceURI, defaultValue); }
	void do__13(String localName, String namespaceURI, float value, float defaultValue) { setFloatAttribute(localName, namespaceURI, value, defaultValue); }
	void if__11(String localName, String namespaceURI, boolean value) { setBooleanAttribute(localName, namespaceURI, value); }
	byte for__2(String localName, String namespaceURI) { return getTriStateAttribute(localName, namespaceURI); }
	void do__18(String localName, String namespaceURI, byte value) { setTriStateAttribute(localName, namespaceURI, value); }
	void int__9(String localName, String namespaceURI) { removeChildren(new String[] { localName }, namespaceURI); }
	void do__23(String[] names, String namespaceURI) { removeChildren(names, namespaceURI); }
	long getAttributeLong(String localName, String namespaceURI, int defaultValue) { return getLongAttribute(localName, namespaceURI, defaultValue); }
	void setAttributeInt(String localName, String namespaceURI, int value) { setIntAttribute(localName, namespaceURI, value); }
}
