package com.aspose.slides;

/**
 * A part of the presentation package: its name, content type, bytes and relationships.
 */
class bdp
{
	/**
	 * The part name, such as "/ppt/slides/slide1.xml".
	 */
	String name;

	/**
	 * The content type; null for a part read from the package, whose type stands in
	 * [Content_Types].xml.
	 */
	String contentType;

	/**
	 * The part's bytes; null until loaded.
	 */
	byte[] data;

	/**
	 * The relationships from this part to others.
	 */
	bib relationships = new bib();

	/**
	 * The part's XML document once loaded, else null.
	 */
	bon document;

	/**
	 * The model object made from the part (a layout, a theme), so that every owner reaching the
	 * part by a relationship shares it; null until one is made.
	 */
	Object model;

	bdp(String name, byte[] data)
	{
		this.name = name;
		this.data = data;
	}

	/**
	 * Loads the part's bytes from the package's stored parts, unless it holds them already.
	 */
	void do__3(java.util.Map<String, byte[]> source)
	{
		if (data == null)
			data = source.get(name);
	}
}
