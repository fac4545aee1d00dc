package com.aspose.slides.text.layout;

/**
 * A token read from a text: its characters and its class (see {@link WhitespaceTokenizer}).
 */
public interface TokenSource
{
    String getToken();

    int getTokenType();
}
