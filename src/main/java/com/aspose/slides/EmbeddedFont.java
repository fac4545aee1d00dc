/*
 * Holds one embedded font entry read from XML. int__2 takes the first "font" child's charset,
 * pitch family, typeface and optional panose bytes, then reads an "r:id" attribute from the first
 * regular, bold, italic and boldItalic children. The getters only return what int__2 stored, so
 * the string fields stay null, the ints 0 and panose null until it has run.
 */
package com.aspose.slides;

class EmbeddedFont extends XmlElement
{
	private String typeface = null;
	private int charset;
	private int pitchFamily;
	/**
	 * Stays null when there is no font child or the first one has no panose attribute.
	 */
	private byte[] panose;
	/**
	 * Relationship id strings; each stays null when its child is absent or the first such child
	 * lacks the "r:id" attribute.
	 */
	private String regular = null;
	private String bold = null;
	private String italic = null;
	private String boldItalic = null;
	static final String ELEMENT_NAME = "embeddedFont";

	public EmbeddedFont(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getTypeface()
	{
		return typeface;
	}

	public int getCharset()
	{
		return charset;
	}

	public int getPitchFamily()
	{
		return pitchFamily;
	}

	public byte[] getPanose()
	{
		return panose;
	}

	public String getRegular()
	{
		return regular;
	}

	public String getBold()
	{
		return bold;
	}

	public String getItalic()
	{
		return italic;
	}

	public String getBoldItalic()
	{
		return boldItalic;
	}

	/**
	 * Only the first font child is read; any later ones are ignored. The base int__2 runs after
	 * all fields are set.
	 */
	void int__2()
	{
		XmlElement[] fontNodes = try__5("font", getNamespaceURI());
		if (fontNodes.length > 0)
		{
			XmlElement fontNode = fontNodes[0];
			charset = fontNode.do__14("charset", com.aspose.ms.System.StringExtensions.Empty, 0);
			pitchFamily = fontNode.do__14("pitchFamily", com.aspose.ms.System.StringExtensions.Empty, 0);
			typeface = fontNode.char_("typeface", com.aspose.ms.System.StringExtensions.Empty);
			if (fontNode.native_("panose"))
			{
				// The panose value is stored as 10 bytes written as 20 hex digits
				String value = fontNode.char_("panose", com.aspose.ms.System.StringExtensions.Empty);
				panose = new byte[10];
				for (int i = 0; i < panose.length; i++)
				{
					// Byte i takes characters i*2 and i*2+1. A panose value shorter than 20
					// characters makes charAt throw StringIndexOutOfBoundsException.
					panose[i] = parseHexByte(value, i * 2);
				}
			}
		}
		String relId = com.aspose.ms.System.StringExtensions.concat(new String[]{"r:", "id"});
		regular = getChildAttribute("regular", relId);
		bold = getChildAttribute("bold", relId);
		italic = getChildAttribute("italic", relId);
		boldItalic = getChildAttribute("boldItalic", relId);
		super.int__2();
	}

	/**
	 * Only the first child with the given name is consulted. The result is null when no such child
	 * exists or that child lacks the attribute.
	 */
	private String getChildAttribute(String name, String attrName)
	{
		String result = null;
		XmlElement[] childNodes = try__5(name, getNamespaceURI());
		if (com.aspose.ms.System.Array.boxing(childNodes).new__2() > 0)
		{
			XmlElement childNode = childNodes[0];
			if (childNode.native_(attrName))
			{
				result = childNode.while_(attrName);
			}
		}
		return result;
	}

	private byte parseHexByte(String hexString, int index)
	{
		// The high digit is shifted left by four and the low digit added: "2B" gives 2*16+11 = 43,
		// and "FF" gives 255, which the byte cast stores as -1.
		return (byte)((((hexDigitValue(hexString.charAt(index)) & 0xff) << 4)) + (hexDigitValue(hexString.charAt(index + 1)) & 0xff));
	}

	// Returns 0 for characters that are not hex digits
	private byte hexDigitValue(char c)
	{
		if (c >= '0' && c <= '9')
		{
			return (byte)(int)(c - '0');
		}
		if (c >= 'A' && c <= 'F')
		{
			return (byte)(int)((c - 'A') + 10);
		}
		if (c >= 'a' && c <= 'f')
		{
			return (byte)(int)((c - 'a') + 10);
		}
		else
		{
			return 0;
		}
	}

}
