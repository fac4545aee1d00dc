/*
 * Turns a value into its XML text by testing the value's runtime class in a fixed order, and
 * returns null for null. Of the schema type name, only byte arrays make use of it: "hexBinary"
 * selects hex and anything else selects Base64.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * Text form of primitive values for XML.
 */
final class XmlCustomFormatter
{
	private XmlCustomFormatter()
	{
	}

	/** By the schema type name of the type data; enums give their constant name. */
	static String toXmlString(TypeData type, Object value)
	{
		if (value == null)
			return null;
		String xmlType = type == null ? "" : type.getXmlType();
		if (value instanceof Boolean)
			return ((Boolean) value) ? "true" : "false";
		// A char is written as its numeric code; for example, 'A' gives "65".
		if (value instanceof Character)
			return Integer.toString((Character) value);
		if (value instanceof Double)
			return XmlConvert.toString_Double((Double) value);
		if (value instanceof Float)
			return XmlConvert.toString_Float((Float) value);
		if (value instanceof Decimal)
			return XmlConvert.toString_Decimal((Decimal) value);
		if (value instanceof byte[])
			return "hexBinary".equals(xmlType) ? XmlConvert.toBinHexString((byte[]) value) : java.util.Base64.getEncoder().encodeToString((byte[]) value);
		if (value instanceof XmlQualifiedName)
			return value.toString();
		if (value instanceof com.aspose.ms.System.TimeSpan)
			return XmlConvert.toString_TimeSpan((com.aspose.ms.System.TimeSpan) value);
		if (value instanceof java.lang.Enum)
			return ((java.lang.Enum<?>) value).name();
		// Everything else, including integers and strings, falls back to toString.
		return value.toString();
	}
}
