package com.aspose.slides;

/**
 * An OpenDocument presentation as the ODP code writes or reads it: its parts (parts, styles.xml
 * with the master pages and content.xml with the pages) and the counter that makes the names of
 * the styles and frames written into it unique (nameCounter, shared by the whole export).
 */
class ati
{
	bsl parts;
	int nameCounter;

	/**
	 * A new, empty presentation to export into.
	 */
	ati()
	{
		parts = new bsl();
	}

	/**
	 * Reads an .odp package from the stream: its styles.xml and content.xml, the elements made as
	 * the ODF element classes the writers use. A stream that is no ODF presentation package is
	 * refused.
	 */
	ati(com.aspose.ms.System.IO.Stream input)
	{
		java.util.Map<String, byte[]> entries = new java.util.HashMap<String, byte[]>();
		try
		{
			java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new StreamInput(input));
			for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
			{
				if (!e.isDirectory())
					entries.put(e.getName(), zip.readAllBytes());
			}
		}
		catch (java.io.IOException e)
		{
			throw new OdpException("The file is not an OpenDocument package: " + e.getMessage());
		}
		byte[] mimetype = entries.get("mimetype");
		if (mimetype == null || !bsl.MIME_TYPE.equals(new String(mimetype, java.nio.charset.StandardCharsets.US_ASCII).trim()))
			throw new OdpException("The file is not an OpenDocument presentation.");
		if (!entries.containsKey("styles.xml") || !entries.containsKey("content.xml"))
			throw new OdpException("The OpenDocument presentation has no styles or content part.");
		parts = new bsl(load(entries.get("styles.xml")), load(entries.get("content.xml")));
		for (java.util.Map.Entry<String, byte[]> e : entries.entrySet())
		{
			String name = e.getKey();
			if (!"mimetype".equals(name) && !"content.xml".equals(name) && !"styles.xml".equals(name)
					&& !MANIFEST.equals(name))
				parts.otherParts.put(name, e.getValue());
		}
		if (entries.containsKey(MANIFEST))
			readManifest(entries.get(MANIFEST));
	}

	private static final String MANIFEST = "META-INF/manifest.xml";

	/**
	 * Takes the media type of each entry the manifest lists.
	 */
	private void readManifest(byte[] data)
	{
		com.aspose.ms.System.Xml.XmlDocument manifest = new com.aspose.ms.System.Xml.XmlDocument();
		try
		{
			manifest.load(new java.io.ByteArrayInputStream(data));
		}
		catch (RuntimeException e)
		{
			throw new OdpException("The manifest of the OpenDocument package is not well-formed: " + e.getMessage());
		}
		for (com.aspose.ms.System.Xml.XmlNode n = manifest.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof com.aspose.ms.System.Xml.XmlElement && "file-entry".equals(n.getLocalName()))
			{
				com.aspose.ms.System.Xml.XmlElement entry = (com.aspose.ms.System.Xml.XmlElement) n;
				parts.mediaTypes.put(entry.getAttribute("full-path", atn.MANIFEST_NS), entry.getAttribute("media-type", atn.MANIFEST_NS));
			}
		}
	}

	private static final atp factory = new atp(bsl.OFFICE_NS);

	static
	{
		factory.registerOne(bsl.OFFICE_NS, "automatic-styles", com.aspose.ms.lang.Operators.typeOf(bsm.class));
		factory.registerOne(bsl.STYLE_NS, "master-page", com.aspose.ms.lang.Operators.typeOf(aqs.class));
		factory.registerOne(aqs.DRAWING_NS, "frame", com.aspose.ms.lang.Operators.typeOf(tj.class));
		factory.registerOne(bsl.STYLE_NS, "style", com.aspose.ms.lang.Operators.typeOf(DrawingStyle.class));
	}

	/**
	 * A part's document: its elements are made by the element factory (OdfElement where none is
	 * registered).
	 */
	private static com.aspose.ms.System.Xml.XmlDocument load(byte[] data)
	{
		com.aspose.ms.System.Xml.XmlDocument document = new com.aspose.ms.System.Xml.XmlDocument()
		{
			@Override
			public com.aspose.ms.System.Xml.XmlElement createElement(String prefix, String localName, String namespaceURI)
			{
				return factory.create(prefix == null ? "" : prefix, localName, namespaceURI == null ? "" : namespaceURI, this);
			}
		};
		document.setPreserveWhitespace(true);
		try
		{
			document.load(new java.io.ByteArrayInputStream(data));
		}
		catch (RuntimeException e)
		{
			throw new OdpException("An OpenDocument part is not well-formed: " + e.getMessage());
		}
		return document;
	}

	/**
	 * The stream read as a java.io stream, from its current position.
	 */
	private static final class StreamInput extends java.io.InputStream
	{
		private final com.aspose.ms.System.IO.Stream stream;

		StreamInput(com.aspose.ms.System.IO.Stream stream)
		{
			this.stream = stream;
		}

		@Override
		public int read() throws java.io.IOException
		{
			byte[] b = new byte[1];
			return read(b, 0, 1) <= 0 ? -1 : b[0] & 0xFF;
		}

		@Override
		public int read(byte[] b, int off, int len) throws java.io.IOException
		{
			if (len == 0)
				return 0;
			int n = stream.read(b, off, len);
			return n <= 0 ? -1 : n;
		}
	}
}
