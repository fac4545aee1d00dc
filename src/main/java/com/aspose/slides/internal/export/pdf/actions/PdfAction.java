/*
 * Base for PDF actions: each subclass writes itself through writeTo, and parse maps a text token
 * to a concrete action.
 */
package com.aspose.slides.internal.export.pdf.actions;

import com.aspose.slides.callout.TextToken;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;

public abstract class PdfAction
{
    public abstract void writeTo(ContentStreamWriter writer);

    public static PdfAction parse(TextToken token)
    {
        // Mode 0 uses only the escape flag: unescaped text becomes a URI action, and escaped text
        // becomes a goto action to that text.
        if (token.getMode() == 0)
        {
            return (!token.isEscaped()) ? new UriAction(token.getText()) : new GotoAction(token.getText());
        }

        // Weights 4 and 6 both give the last-page action, and weight 7 passes index + 1, so index
        // 2 becomes page 3.
        switch (token.getWeight())
        {
            case 0:
                return new GotoAction(token.getText());
            case 1:
                return NamedAction.nextPage();
            case 2:
                return NamedAction.prevPage();
            case 3:
                return NamedAction.firstPage();
            case 4:
                return NamedAction.lastPage();
            case 6:
                return NamedAction.lastPage();
            case 5:
                return NamedAction.goBack();
            case 7:
                return new GotoPageAction(token.getIndex() + 1);
        }

        // Any other weight returns null, which callers must handle.
        return null;
    }

    public static PdfAction fromString(String uri)
    {
        return new UriAction(uri);
    }
}
