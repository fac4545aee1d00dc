package com.aspose.bitstream;

public interface ObjectFactory
{
    FontDefinition create(Token arg0);

    FontDefinition create(FontFormat[] arg0, Token arg1);
}
