package com.aspose.slides;

/**
 * A span of characters in TextRunTable: the indexes start (inclusive) and end (exclusive) into
 * chars, or into no array (chars null) for the table's default run.
 */
class TextRun
{
    int start;
    int end;
    char[] chars;

    TextRun(int start, int end, char[] chars)
    {
        this.start = start;
        this.end = end;
        this.chars = chars;
    }

    int length()
    {
        return end - start;
    }
}
