package com.aspose.conversion;

/**
 * Converts a document into the output that tag names.
 */
public interface Converter
{
	ConversionResult convert(Object tag, ConversionOptions options);
}
