package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.core.callout.pdf.security.EncryptionDictionary;
import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;
import com.aspose.slides.util.DocumentProperties;

/**
 * What the objects of one PDF file share while it is written: the save options, the document
 * properties and the numbering of the indirect objects (object 1 is the first one made).
 */
public class PdfContext
{
	private final PdfSaveOptions saveOptions;
	private final DocumentProperties documentProperties;
	private int lastObjectNumber;
	private final EncryptionDictionary encryption;
	private PdfPages pages;
	private final GraphicsState graphicsState = new GraphicsState(this);
	private final PdfMarkers markers = new PdfMarkers(this);
	private final PdfOutline tracker = new PdfOutline(this);
	private final PdfFontRegistry fontPrograms = new PdfFontRegistry(this);

	/**
	 * When the options ask for encryption, its dictionary is the first object, with a new file
	 * identifier.
	 */
	public PdfContext(PdfSaveOptions saveOptions, DocumentProperties documentProperties)
	{
		this.saveOptions = saveOptions;
		this.documentProperties = documentProperties;
		this.encryption = saveOptions.hasEncryption()
				? new EncryptionDictionary(this, saveOptions.getEncryption(), newFileId())
				: null;
	}

	public static byte[] newFileId()
	{
		java.util.UUID id = java.util.UUID.randomUUID();
		return java.nio.ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
	}

	/**
	 * The encryption dictionary, or null when the file is not encrypted.
	 */
	public EncryptionDictionary getEncryption()
	{
		return encryption;
	}

	/**
	 * Hands out the next object number.
	 */
	public int nextObjectNumber()
	{
		return ++lastObjectNumber;
	}

	public PdfSaveOptions getSaveOptions()
	{
		return saveOptions;
	}

	public DocumentProperties getDocumentProperties()
	{
		return documentProperties;
	}

	/** getDocumentProperties, under the name 002's exporters (bbu) call. */
	public DocumentProperties int_()
	{
		return documentProperties;
	}

	public boolean isPdfAConformance()
	{
		return saveOptions.isPdfAConformance();
	}

	/**
	 * The options give the text compression; its stream filter is read from them.
	 */
	public PdfSaveOptions getCompression()
	{
		return saveOptions;
	}

	/**
	 * Whether the embedded fonts hold only the characters the document shows: unless the options'
	 * default font flags ask for whole fonts (bit 4, the PdfOptions' EmbedFullFonts).
	 */
	public boolean isSubsetEnabled()
	{
		return (saveOptions.getDefaultFontFlags() & 4) == 0;
	}

	public boolean isCompressionDisabled()
	{
		return saveOptions.isCompressionDisabled();
	}

	/**
	 * The encoder of an object's strings and streams, or null when the file is not encrypted.
	 */
	public ByteStreamEncoder getEncoder(int objectNumber)
	{
		return encryption == null ? null : encryption.createEncoder(objectNumber);
	}

	/**
	 * The page tree; it holds the one resource dictionary of the file. Made on first use.
	 */
	public PdfPages getPages()
	{
		if (pages == null)
		{
			pages = new PdfPages(this);
		}
		return pages;
	}

	public PdfResources getResources()
	{
		return getPages().getResources();
	}

	/** The pictures of the file: the resource dictionary's XObjects, shared by every page. */
	public PdfResources getImageRegistry()
	{
		return getResources();
	}

	public GraphicsState getGraphicsState()
	{
		return graphicsState;
	}

	/** The page destinations, named destinations and links of the file. */
	public PdfMarkers getMarkers()
	{
		return markers;
	}

	/** The outline (bookmarks) of the file. */
	public PdfOutline getTracker()
	{
		return tracker;
	}

	/** The font programs of the file, one a font and encoding. */
	public PdfFontRegistry getFontPrograms()
	{
		return fontPrograms;
	}
}
