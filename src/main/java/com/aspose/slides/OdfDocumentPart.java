package com.aspose.slides;

/**
 * A part of an OpenDocument document (its settings, …): the document it belongs to and the
 * element factory that makes the part's elements as their element classes.
 */
abstract class OdfDocumentPart
{
	private final ati document;

	OdfDocumentPart(ati document)
	{
		this.document = document;
	}

	/**
	 * The factory the part's elements are made by.
	 */
	protected abstract ElementFactory getElementFactory();
}
