/*
 * Holds fourteen text formatting attributes of an ODF element as raw strings, read under the
 * XSL-FO-compatible namespace, with a getter and setter for each. Values are stored as read, with
 * no parsing of sizes, colors or languages. A caller either passes an element to the constructor
 * or fills the fields through the setters.
 */
package com.aspose.slides;

class OdfTextProperties
{
	/**
	 * Protected so subclasses can read and set them directly, bypassing the accessors.
	 */
	protected String fontVariant;
	protected String textTransform;
	protected String color;
	protected String fontFamily;
	protected String fontSize;
	protected String letterSpacing;
	protected String language;
	protected String languageAsian;
	protected String languageComplex;
	protected String country;
	protected String fontStyle;
	protected String textShadow;
	protected String fontWeight;
	protected String backgroundColor;
	
	/**
	 * The one namespace URI passed to every attribute read in loadAttributes.
	 */
	private String xslFoNamespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
	
	/**
	 * Leaves every field null until setters or loadAttributes assign them.
	 */
	public OdfTextProperties()
	{
		/* Do nothing */
	}

	/**
	 * A null element leaves the fields null instead of failing on the first attribute read.
	 */
	public OdfTextProperties(OdfElement elm)
	{
		if (elm != null)
			loadAttributes(elm);
	}
	
	/**
	 * Assigns all fourteen fields on each call, so calling it after setters overwrites their
	 * values. elm must not be null here, since its first method call would throw.
	 */
	void loadAttributes(OdfElement elm)
	{
		fontVariant = elm.getAttribute("font-variant", xslFoNamespace, "");
		textTransform = elm.getAttribute("text-transform", xslFoNamespace, "");
		color = elm.getAttribute("color", xslFoNamespace, "");
		fontFamily = elm.getAttribute("font-family", xslFoNamespace, "");
		fontSize = elm.getAttribute("font-size", xslFoNamespace, "");
		letterSpacing = elm.getAttribute("letter-spacing", xslFoNamespace, "");
		language = elm.getAttribute("language", xslFoNamespace, "");
		languageAsian = elm.getAttribute("language-asian", xslFoNamespace, "");
		languageComplex = elm.getAttribute("language-complex", xslFoNamespace, "");
		country = elm.getAttribute("country", xslFoNamespace, "");
		fontStyle = elm.getAttribute("font-style", xslFoNamespace, "");
		textShadow = elm.getAttribute("text-shadow", xslFoNamespace, "");
		fontWeight = elm.getAttribute("font-weight", xslFoNamespace, "");
		backgroundColor = elm.getAttribute("background-color", xslFoNamespace, "");		
	}
	
		/**
		 * The accessors below do no validation: a setter stores the given string, null included,
		 * and the matching getter returns it unchanged.
		 */
		public String getFontVariant()
		{
			return fontVariant;
		}

		public void setFontVariant(String value)
		{
			fontVariant = value;
		}

		public String getTextTransform()
		{
			return textTransform;
		}

		public void setTextTransform(String value)
		{
			textTransform = value;
		}

		public String getColor()
		{
			return color;
		}

		public void setColor(String value)
		{
			color = value;
		}

		public String getFontFamily()
		{
			return fontFamily;
		}

		public void setFontFamily(String value)
		{
			fontFamily = value;
		}

		/**
		 * Kept as the attribute text, units included if present; nothing here converts it to a
		 * number.
		 */
		public String getFontSize()
		{
			return fontSize;
		}

		public void setFontSize(String value)
		{
			fontSize = value;
		}

		public String getLetterSpacing()
		{
			return letterSpacing;
		}

		public void setLetterSpacing(String value)
		{
			letterSpacing = value;
		}

		public String getLanguage()
		{
			return language;
		}

		public void setLanguage(String value)
		{
			language = value;
		}

		public String getLanguageAsian()
		{
			return languageAsian;
		}

		public void setLanguageAsian(String value)
		{
			languageAsian = value;
		}

		public String getLanguageComplex()
		{
			return languageComplex;
		}

		public void setLanguageComplex(String value)
		{
			languageComplex = value;
		}

		public String getCountry()
		{
			return country;
		}

		public void setCountry(String value)
		{
			country = value;
		}

		public String getFontStyle()
		{
			return fontStyle;
		}

		public void setFontStyle(String value)
		{
			fontStyle = value;
		}

		public String getTextShadow()
		{
			return textShadow;
		}

		public void setTextShadow(String value)
		{
			textShadow = value;
		}

		public String getFontWeight()
		{
			return fontWeight;
		}

		public void setFontWeight(String value)
		{
			fontWeight = value;
		}

		public String getBackgroundColor()
		{
			return backgroundColor;
		}

		public void setBackgroundColor(String value)
		{
			backgroundColor = value;
		}
}
