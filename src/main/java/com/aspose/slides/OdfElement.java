package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.slides.imaging.bitmap.Color2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An element of an OpenDocument part: the element class that the part's element factory makes
 * when no more specific class is registered for a name, and the base of those that are. Adds the
 * OpenDocument value forms (lengths with units, percentages, angles, #rrggbb colours, true/false)
 * and the two steps the part runs on each element: initialize() once the element is read, and
 * prepareWrite() before it is written. Element classes hook into those steps under several names
 * (createChildren, initProperties, applyHelpers, writeAttributes ...); each is one of the two steps.
 */
class OdfElement extends XmlElement
{
	OdfElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}

	// ---- the read step: build the helpers that give typed views of the attributes

	void initialize()
	{
		createChildren();
		initProperties();
		initDefaults();
		reset();
		readAttributes();
		resolveListStyle();
	}

	void createChildren() { }

	void initProperties() { }

	void initDefaults() { }

	void reset() { }

	void readAttributes() { }

	void resolveListStyle() { }

	// ---- the write step: the helpers write their values back into the attributes

	void prepareWrite()
	{
		attachChildren();
		applyHelpers();
		finishElement();
		writeAttributes();
		writeContent();
	}

	void attachChildren() { }

	void applyHelpers() { }

	void finishElement() { }

	void writeAttributes() { }

	void writeContent() { }

	// ---- children

	/**
	 * The first child element with this local name and namespace, or null; the part's factory
	 * makes its elements OdfElements.
	 */
	OdfElement findChildElement(String localName, String namespaceURI)
	{
		return (OdfElement) findChild(localName, namespaceURI);
	}

	// ---- booleans

	/**
	 * OpenDocument writes booleans as "true" and "false" (the base writes 1 and 0).
	 */
	void setBooleanAttribute(String localName, String namespaceURI, boolean value)
	{
		writeAttribute(localName, namespaceURI, value ? "true" : "false");
	}

	void setBooleanAttribute(String localName, String namespaceURI, boolean value, boolean defaultValue)
	{
		writeAttribute(localName, namespaceURI, value == defaultValue ? null : (value ? "true" : "false"));
	}

	// ---- strings

	String getAttributeText(String localName, String namespaceURI)
	{
		return getStringAttribute(localName, namespaceURI, "");
	}

	String getAttributeOrDefault(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	String getStringAttributeOrDefault(String localName, String namespaceURI, String defaultValue)
	{
		return getStringAttribute(localName, namespaceURI, defaultValue);
	}

	void setAttributeValue(String localName, String namespaceURI, String value)
	{
		writeAttribute(localName, namespaceURI, value);
	}

	// ---- numbers and lengths

	private static String format(double value)
	{
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	/**
	 * A plain number.
	 */
	double parseNumber(String s)
	{
		return Double.parseDouble(s.trim());
	}

	/**
	 * A length in centimetres: the number is converted from its unit (cm, mm, in, pt, pc, px);
	 * a number without a unit is taken as it stands.
	 */
	double parseLength(String s)
	{
		s = s.trim();
		int end = s.length();
		while (end > 0 && Character.isLetter(s.charAt(end - 1)))
		{
			end--;
		}
		double v = Double.parseDouble(s.substring(0, end));
		String unit = s.substring(end).toLowerCase();
		if (unit.equals("mm"))
		{
			return v / 10;
		}
		if (unit.equals("in"))
		{
			return v * 2.54;
		}
		if (unit.equals("pt"))
		{
			return v * 2.54 / 72;
		}
		if (unit.equals("pc"))
		{
			return v * 2.54 / 6;
		}
		if (unit.equals("px"))
		{
			return v * 2.54 / 96;
		}
		return v;
	}

	/**
	 * A number attribute; a value with a length unit reads in centimetres.
	 */
	double getDoubleAttribute(String localName, String namespaceURI, double defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null || s.length() == 0 ? defaultValue : parseLength(s);
	}

	/**
	 * Writes a length in centimetres, the unit the getters read.
	 */
	void setDoubleAttribute(String localName, String namespaceURI, double value)
	{
		setLengthAttribute(localName, namespaceURI, value);
	}

	double getDouble(String localName, String namespaceURI, double defaultValue)
	{
		return getLengthAttribute(localName, namespaceURI, defaultValue);
	}

	/**
	 * Writes a length in centimetres; NaN removes the attribute.
	 */
	void setDouble(String localName, String namespaceURI, double value)
	{
		setLengthAttribute(localName, namespaceURI, value);
	}

	double getLengthAttribute(String localName, String namespaceURI, double defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null || s.length() == 0 ? defaultValue : parseLength(s);
	}

	void setLengthAttribute(String localName, String namespaceURI, double value)
	{
		writeAttribute(localName, namespaceURI, Double.isNaN(value) ? null : format(value) + "cm");
	}

	int getPercentAttribute(String localName, String namespaceURI, int defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null || s.length() == 0)
		{
			return defaultValue;
		}
		s = s.trim();
		if (s.endsWith("%"))
		{
			s = s.substring(0, s.length() - 1);
		}
		return (int) Math.round(Double.parseDouble(s));
	}

	void setPercentAttribute(String localName, String namespaceURI, int value)
	{
		writeAttribute(localName, namespaceURI, value + "%");
	}

	/**
	 * An angle in tenths of a degree, the unit OpenDocument uses for a number without a unit;
	 * "deg", "rad" and "grad" values are converted.
	 */
	int getAngleAttribute(String localName, String namespaceURI, int defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null || s.length() == 0)
		{
			return defaultValue;
		}
		s = s.trim();
		double degrees;
		if (s.endsWith("grad"))
		{
			degrees = Double.parseDouble(s.substring(0, s.length() - 4)) * 0.9;
		}
		else if (s.endsWith("deg"))
		{
			degrees = Double.parseDouble(s.substring(0, s.length() - 3));
		}
		else if (s.endsWith("rad"))
		{
			degrees = Math.toDegrees(Double.parseDouble(s.substring(0, s.length() - 3)));
		}
		else
		{
			return (int) Math.round(Double.parseDouble(s));
		}
		return (int) Math.round(degrees * 10);
	}

	void setAngleAttribute(String localName, String namespaceURI, int value, int defaultValue)
	{
		setIntAttribute(localName, namespaceURI, value, defaultValue);
	}

	// ---- enumerations

	int getEnumValue(AttributeNameList names, String localName, String namespaceURI, int defaultValue)
	{
		return getEnumAttribute(names, localName, namespaceURI, defaultValue);
	}

	void setEnumValue(AttributeNameList names, String localName, String namespaceURI, int value)
	{
		setEnumAttribute(names, localName, namespaceURI, value);
	}

	// ---- colours, written #rrggbb

	Color2 getColorAttribute(String localName, String namespaceURI, Color2 defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		if (s == null || s.length() == 0)
		{
			return defaultValue;
		}
		s = s.trim();
		if (s.startsWith("#"))
		{
			s = s.substring(1);
		}
		return Color2.fromArgb(0xFF000000 | Integer.parseInt(s, 16));
	}

	Color2 getColorAttribute(String localName, String namespaceURI, int defaultArgb)
	{
		return getColorAttribute(localName, namespaceURI, Color2.fromArgb(defaultArgb));
	}

	Color2 getColorAttribute(String localName, String namespaceURI, long defaultArgb)
	{
		return getColorAttribute(localName, namespaceURI, Color2.fromArgb((int) defaultArgb));
	}

	void setColorAttribute(String localName, String namespaceURI, int argb)
	{
		writeAttribute(localName, namespaceURI, String.format("#%06x", argb & 0xFFFFFF));
	}

	void setColorAttribute(String localName, String namespaceURI, long argb)
	{
		setColorAttribute(localName, namespaceURI, (int) argb);
	}

	void setColorAttribute(String localName, String namespaceURI, Color2 value)
	{
		setColorAttribute(localName, namespaceURI, value.toArgb());
	}

	// ---- lists of values: rows split by ';', items in a row by blanks

	Object[][] getObjectArrayAttribute(String localName, String namespaceURI, String defaultValue)
	{
		String s = getStringAttribute(localName, namespaceURI, defaultValue);
		if (s == null || s.trim().length() == 0)
		{
			return new Object[0][];
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		for (String row : s.split(";"))
		{
			rows.add(row.trim().split("\\s+"));
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	void setObjectArrayAttribute(String localName, String namespaceURI, Object[][] value)
	{
		if (value == null)
		{
			writeAttribute(localName, namespaceURI, null);
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length; i++)
		{
			if (i > 0)
			{
				sb.append(';');
			}
			for (int j = 0; j < value[i].length; j++)
			{
				if (j > 0)
				{
					sb.append(' ');
				}
				sb.append(value[i][j]);
			}
		}
		writeAttribute(localName, namespaceURI, sb.toString());
	}

	// ---- names the slides code calls these members by

	void l_() { initialize(); }
	void if__14() { prepareWrite(); }
	OdfElement for__3(String localName, String namespaceURI) { return findChildElement(localName, namespaceURI); }
	OdfElement[] do__16(String localName, String namespaceURI)
	{
		XmlElement[] found = findChildren(localName, namespaceURI);
		OdfElement[] result = new OdfElement[found.length];
		System.arraycopy(found, 0, result, 0, found.length);
		return result;
	}
	String do__3(String localName, String namespaceURI, String defaultValue) { return getStringAttribute(localName, namespaceURI, defaultValue); }
	boolean do__6(String localName, String namespaceURI, boolean defaultValue) { return getBooleanAttribute(localName, namespaceURI, defaultValue); }
	int do__10(AttributeNameList names, String localName, String namespaceURI, int defaultValue) { return getEnumAttribute(names, localName, namespaceURI, defaultValue); }
	void if__8(AttributeNameList names, String localName, String namespaceURI, int value) { setEnumAttribute(names, localName, namespaceURI, value); }
	void if__6(String localName, String namespaceURI, boolean value) { setBooleanAttribute(localName, namespaceURI, value); }
	int for__2(String localName, String namespaceURI, int defaultValue) { return getIntAttribute(localName, namespaceURI, defaultValue); }
	void int__3(String localName, String namespaceURI, int value) { setIntAttribute(localName, namespaceURI, value); }
	int do__11(String localName, String namespaceURI, int defaultValue) { return getPercentAttribute(localName, namespaceURI, defaultValue); }
	double for_(String localName, String namespaceURI, double defaultValue) { return getDouble(localName, namespaceURI, defaultValue); }
	void int__2(String localName, String namespaceURI, double value) { setDouble(localName, namespaceURI, value); }
	double this__4(String s) { return parseLength(s); }

	char do__14(String localName, String namespaceURI, char defaultValue)
	{
		String s = readAttribute(localName, namespaceURI);
		return s == null || s.length() == 0 ? defaultValue : s.charAt(0);
	}

	void if__11(String localName, String namespaceURI, char value) { writeAttribute(localName, namespaceURI, String.valueOf(value)); }
}
