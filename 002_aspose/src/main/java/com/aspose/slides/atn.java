package com.aspose.slides;

/**
 * Writes an OpenDocument presentation package into a zip cache: the mimetype entry first and
 * stored, then the document's parts, then META-INF/manifest.xml listing them. if__2 deflates the
 * parts; when it is false they are stored as well.
 */
class atn
{
	static final String MANIFEST_NS = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";

	boolean if__2;

	private final com.aspose.slides.pbdb106a0.p8f1d4362.ch cache;

	atn(com.aspose.slides.pbdb106a0.p8f1d4362.ch cache)
	{
		this.cache = cache;
	}

	void write(bsl document)
	{
		cache.add("mimetype", bsl.MIME_TYPE.getBytes(java.nio.charset.StandardCharsets.US_ASCII), true);
		java.util.LinkedHashMap<String, byte[]> parts = document.write();
		StringBuilder manifest = new StringBuilder();
		manifest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		manifest.append("<manifest:manifest xmlns:manifest=\"").append(MANIFEST_NS).append("\" manifest:version=\"1.2\">");
		manifest.append("<manifest:file-entry manifest:full-path=\"/\" manifest:version=\"1.2\" manifest:media-type=\"")
			.append(bsl.MIME_TYPE).append("\"/>");
		for (java.util.Map.Entry<String, byte[]> part : parts.entrySet())
		{
			cache.add(part.getKey(), part.getValue(), !if__2);
			manifest.append("<manifest:file-entry manifest:full-path=\"").append(part.getKey())
				.append("\" manifest:media-type=\"text/xml\"/>");
		}
		manifest.append("</manifest:manifest>");
		cache.add("META-INF/manifest.xml", manifest.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), !if__2);
	}
}
