package com.aspose.flow.binary.writer;

/**
 * An element of the document model that writes itself through the document writer.
 */
public interface WritableElement
{
	void writeTo(DocumentWriter writer);
}
