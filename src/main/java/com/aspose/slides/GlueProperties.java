package com.aspose.slides;

/**
 * The draw:transform of a drawing shape (rotation, skew, translation...), read from the shape
 * element when the shape is read and written back to it when the shape is written.
 */
class GlueProperties
{
	static final String DRAWING_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String TRANSFORM = "transform";

	private SvgTransform transform;

	GlueProperties()
	{
	}

	/**
	 * Reads the transform of element; a shape without one has none to write back.
	 */
	GlueProperties(OdfElement element)
	{
		if (element != null && element.readAttribute(TRANSFORM, DRAWING_NAMESPACE) != null)
		{
			transform = new SvgTransform(element, TRANSFORM, DRAWING_NAMESPACE);
		}
	}

	void writeTo(OdfElement element)
	{
		if (transform != null)
		{
			transform.write(element, TRANSFORM, DRAWING_NAMESPACE);
		}
	}

	void attachTo(OdfElement element)
	{
		writeTo(element);
	}

	void save(OdfElement element)
	{
		writeTo(element);
	}

	void if__2(OdfElement element)
	{
		writeTo(element);
	}
}
