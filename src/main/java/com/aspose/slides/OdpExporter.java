/*
 * Writes a presentation out in ODP form. A constructor or setDocument supplies the ati document
 * and the settings taken from its parts. Each save overload leads into save(Stream, int,
 * SaveOptions), which accepts only save type 3 and passes it to saveOdp. saveOdp records the
 * extension when the target is a FileStream, writes document.parts through an atn writer into a
 * cache, then calls if__20 on the cache with the output stream.
 */
package com.aspose.slides;

class OdpExporter
{
	private ati document;
	private bsl settings;
	/**
	 * Starts as ".odp" and changes only when saveOdp is given a FileStream.
	 */
	private String extension = ".odp";
	private static final String DEFAULT_EXTENSION = ".odp";

	public OdpExporter(com.aspose.ms.System.IO.Stream output)
	{
		document = new ati(output);
	}

	/**
	 * Exports a presentation built in the code (as PresentationEx builds it for SaveFormat.Odp).
	 */
	OdpExporter(ati document)
	{
		setDocument(document);
	}

	public OdpExporter(String path)
	{
		com.aspose.ms.System.IO.Stream output = null;
		try
		{
			output = new com.aspose.ms.System.IO.FileStream(path, 3, 1, 1);
			setDocument(new ati(output));
		}
		finally
		{
			if (output != null)
			{
				output.close();
			}
		}
	}

	void setDocument(ati document)
	{
		this.document = document;
		// settings is taken from document.parts, so document must be non-null.
		this.settings = document.parts;
	}

	public void save(com.aspose.ms.System.IO.Stream outputStream, int saveType)
	{
		save(outputStream, saveType, null);
	}

	public void save(String fileName, int saveType)
	{
		// The file-name overloads open a FileStream and dispose of it in finally, even when saving
		// throws.
		com.aspose.ms.System.IO.FileStream outputStream = new com.aspose.ms.System.IO.FileStream(fileName, 2, 2);
		try
		{
			save(outputStream, saveType, null);
		}
		finally
		{
			if (outputStream != null)
			{
				outputStream.dispose();
			}
		}
	}

	public void save(String fileName, int saveType, SaveOptions options)
	{
		com.aspose.ms.System.IO.FileStream outputStream = new com.aspose.ms.System.IO.FileStream(fileName, 2, 2);
		try
		{
			save(outputStream, saveType, options);
		}
		finally
		{
			if (outputStream != null)
			{
				outputStream.dispose();
			}
		}
	}

	public void save(com.aspose.ms.System.IO.Stream outputStream, int saveType, SaveOptions options)
	{
		// Only save type 3 is handled; any other value throws OdpException. options is not used on
		// this path.
		switch (saveType)
		{
			case 3:
				saveOdp(outputStream);
				break;
			default:
				throw new OdpException("This export format is not implemented for ODP yet.");
		}
	}

	public void saveOdp(com.aspose.ms.System.IO.Stream outputStream)
	{
		// Done before writing, so getExtension reports the target file's extension.
		updateExtension(outputStream);
		com.aspose.slides.pbdb106a0.p8f1d4362.ch cache = null;
		try
		{
			// The cache is disposed of in finally, whether writing succeeds or throws.
			cache = new com.aspose.slides.pbdb106a0.p8f1d4362.ch();
			atn writer = new atn(cache);
			configure(writer);
			writer.write(document.parts);
			cache.if__20(outputStream);
		}
		finally
		{
			if (cache != null)
			{
				cache.dispose();
			}
		}
	}

	/**
	 * Called after the writer is built and before it writes, so flags set here apply to the whole
	 * output.
	 */
	void configure(atn writer)
	{
		writer.deflate = true;
	}

	private void updateExtension(com.aspose.ms.System.IO.Stream outputStream)
	{
		if (outputStream instanceof com.aspose.ms.System.IO.FileStream)
		{
			// The extension taken from the string that char_ returns is lowered, so ".ODP" is
			// stored as ".odp".
			setExtension(com.aspose.ms.System.StringExtensions.toLower(com.aspose.ms.System.IO.Path.getExtension(((com.aspose.ms.System.IO.FileStream)outputStream).char_())));
		}
	}

	String getExtension()
	{
		return extension;
	}

	// Stores the extension with a leading dot
	void setExtension(String value)
	{
		// A value without a leading dot gets one: "odp" becomes ".odp", while ".odp" is stored
		// unchanged.
		String dot = ".";
		if (com.aspose.ms.System.StringExtensions.startsWith(value, dot))
		{
			extension = value;
		}
		else
		{
			extension = com.aspose.ms.System.StringExtensions.concat(new String[]{dot, value});
		}
	}

}
