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

	private static byte[] newFileId()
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
}
