package com.aspose.slides;

/**
 * The ruler of a text frame (its indents and tab stops, a TextRulerAtom's content); the notes
 * page's text frame makes one of its own. No caller reads a member of it yet.
 */
public class TextRuler
{
}
