package com.aspose.slides;

/**
 * Escher ClientTextbox (type 0xF00D): in a PPT drawing, the PPT records of a shape's text (an
 * OutlineTextRefAtom, or the text atoms themselves), read the way the client data is.
 */
class xc extends ListRecord
{
    xc()
    {
        goto_().setType(0xF00D);
    }
}
