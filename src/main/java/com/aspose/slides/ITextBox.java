package com.aspose.slides;

/**
 * A text frame that a slide holds as a whole (the notes page's text): Notes implements it; no
 * caller calls a member of it.
 */
public interface ITextBox
{
}
