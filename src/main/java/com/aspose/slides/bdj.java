package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;

import java.util.Map;

/**
 * The parts of a presentation package by name, with the relationships each part's .rels part
 * holds (those of the package itself under "/").
 */
class bdj
{
	/**
	 * The parts by part name; the .rels parts are not parts of their own here but their
	 * source's relationships.
	 */
	final Hashtable parts = new Hashtable();

	/**
	 * The package's stored bytes by part name, which parts load from and which saving writes.
	 */
	final Map<String, byte[]> storedBytes;

	/**
	 * The package's own relationships (/_rels/.rels).
	 */
	final bdp root = new bdp("/", null);

	bdj(Map<String, byte[]> stored)
	{
		storedBytes = stored;
		for (String name : stored.keySet())
		{
			if (!isRelationshipsPart(name) && !PresentationEx.CONTENT_TYPES_URI.equals(name))
				parts.addItem(name, new bdp(name, null));
		}
		readRelationships(root);
		for (Object part : parts.getValues())
			readRelationships((bdp) part);
	}

	static boolean isRelationshipsPart(String name)
	{
		return name.endsWith(".rels") && name.contains("/_rels/");
	}

	/**
	 * The relationships part of a part: "/ppt/slides/slide1.xml" has
	 * "/ppt/slides/_rels/slide1.xml.rels", the package "/" has "/_rels/.rels".
	 */
	static String relationshipsName(String partName)
	{
		int slash = partName.lastIndexOf('/');
		return partName.substring(0, slash + 1) + "_rels/" + partName.substring(slash + 1) + ".rels";
	}

	private void readRelationships(bdp part)
	{
		byte[] data = storedBytes.get(relationshipsName(part.name));
		if (data == null)
			return;
		com.aspose.ms.System.Xml.XmlReader reader = com.aspose.ms.System.Xml.XmlReader.create(
				new com.aspose.ms.System.IO.MemoryStream(data));
		// targets are resolved against the source part's folder
		part.relationships.readRelationships(reader, part.name.substring(0, part.name.lastIndexOf('/')));
	}

	/**
	 * The part of this name, or null.
	 */
	bdp do__11(String name)
	{
		bdp part = (bdp) parts.get_Item(name);
		// an XML part found by name (a relationship's target) comes with its document
		if (part != null && part.document == null && loader != null && name.endsWith(".xml") && storedBytes.get(name) != null)
			loader.loadPart(name);
		return part;
	}

	/**
	 * The presentation reading the package, which loads a part's document (PresentationEx.loadPart).
	 */
	PresentationEx loader;

	/**
	 * Adds a part: saving writes its bytes under its name.
	 */
	void do__12(bdp part)
	{
		parts.set_Item(part.name, part);
		storedBytes.put(part.name, part.data);
	}

	/**
	 * Adds a new part of that content type, named from the template with the first free number
	 * and the extension ("/ppt/media/media" and "avi" give "/ppt/media/media1.avi").
	 */
	bdp do__16(String contentType, String template, String extension)
	{
		String name = null;
		for (int n = 1; name == null || parts.containsKey(name); n++)
			name = template + n + "." + extension;
		bdp part = new bdp(name, null);
		part.contentType = contentType;
		do__12(part);
		return part;
	}

	/**
	 * The key a part name stands under: part names start with "/".
	 */
	static String if__2(String partName)
	{
		return partName.startsWith("/") ? partName : "/" + partName;
	}
}
