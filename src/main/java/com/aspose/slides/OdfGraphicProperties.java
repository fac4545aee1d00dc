package com.aspose.slides;

/**
 * The fill of a drawing page or of a graphic style: draw:fill (none, solid, gradient, hatch,
 * bitmap) with the colour, gradient, hatch or image it names and its opacity, read from the
 * element and written back to it.
 */
class OdfGraphicProperties
{
	static final String DRAWING_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String[] ATTRIBUTES = { "fill", "fill-color", "fill-gradient-name", "fill-hatch-name", "fill-image-name", "opacity" };

	private final String[] values = new String[ATTRIBUTES.length];

	OdfGraphicProperties()
	{
	}

	OdfGraphicProperties(OdfElement element)
	{
		if (element != null)
		{
			for (int i = 0; i < ATTRIBUTES.length; i++)
			{
				values[i] = element.readAttribute(ATTRIBUTES[i], DRAWING_NAMESPACE);
			}
		}
	}

	/**
	 * Writes the fill attributes that were read; absent ones stay absent.
	 */
	void writeTo(OdfElement element)
	{
		for (int i = 0; i < ATTRIBUTES.length; i++)
		{
			if (values[i] != null)
			{
				element.writeAttribute(ATTRIBUTES[i], DRAWING_NAMESPACE, values[i]);
			}
		}
	}

	/**
	 * Sets one of the fill attributes (ATTRIBUTES, without prefix).
	 */
	void setValue(String attribute, String value)
	{
		for (int i = 0; i < ATTRIBUTES.length; i++)
		{
			if (ATTRIBUTES[i].equals(attribute))
				values[i] = value;
		}
	}

	void applyTo(OdfElement element)
	{
		writeTo(element);
	}
}
