package com.aspose.slides;

/**
 * Writes an OpenDocument presentation package into a zip cache: the mimetype entry first and
 * stored, then the document's parts, then META-INF/manifest.xml listing them. With deflate set, it deflates the
 * parts; when it is false they are stored as well.
 */
class atn
{
	static final String MANIFEST_NS = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0";

	boolean deflate;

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
		// the manifest's version is the document's (readers refuse a package whose versions differ)
		String version = escape(document.version());
		manifest.append("<manifest:manifest xmlns:manifest=\"").append(MANIFEST_NS).append("\" manifest:version=\"").append(version).append("\">");
		manifest.append("<manifest:file-entry manifest:full-path=\"/\" manifest:version=\"").append(version).append("\" manifest:media-type=\"")
			.append(bsl.MIME_TYPE).append("\"/>");
		// the folder entries of a package read (embedded objects), with their media types
		for (java.util.Map.Entry<String, String> entry : document.mediaTypes.entrySet())
		{
			if (entry.getKey().endsWith("/") && !"/".equals(entry.getKey()))
				manifest.append("<manifest:file-entry manifest:full-path=\"").append(escape(entry.getKey()))
					.append("\" manifest:media-type=\"").append(escape(entry.getValue())).append("\"/>");
		}
		for (java.util.Map.Entry<String, byte[]> part : parts.entrySet())
		{
			cache.add(part.getKey(), part.getValue(), !deflate);
			manifest.append("<manifest:file-entry manifest:full-path=\"").append(escape(part.getKey()))
				.append("\" manifest:media-type=\"").append(escape(document.mediaType(part.getKey()))).append("\"/>");
		}
		manifest.append("</manifest:manifest>");
		cache.add("META-INF/manifest.xml", manifest.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), !deflate);
	}

	private static String escape(String value)
	{
		return com.aspose.ms.System.Security.SecurityElement.escape(value);
	}
}
