package com.aspose.slides;

/**
 * One entry of TextRunTable: the text position where span begins.
 */
class TextRunEntry
{
    int position;
    TextRun span;

    TextRunEntry(int position, TextRun span)
    {
        this.position = position;
        this.span = span;
    }
}
