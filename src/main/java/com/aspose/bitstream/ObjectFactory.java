/*
 * Creates a FontDefinition from a token, optionally together with font formats.
 */
package com.aspose.bitstream;

public interface ObjectFactory
{
    FontDefinition create(Token token);

    FontDefinition create(FontFormat[] formats, Token token);
}
