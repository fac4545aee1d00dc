/*
 * Represents a PDF named action and writes it as an /A entry whose dictionary carries /Type
 * /Action, /S /Named and /N with a slash-prefixed name. The static factories supply the fixed
 * names that PdfAction.parse uses.
 */
package com.aspose.slides.internal.export.pdf.actions;

import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.ms.System.StringHelper;

public class NamedAction extends PdfAction
{
    private final String name;

    public NamedAction(String name)
    {
        this.name = name;
    }

    public void writeTo(ContentStreamWriter w)
    {
        w.writeRaw("/A");
        w.beginDictionary();

        w.writeEntry("/Type", "/Action");
        w.writeEntry("/S", "/Named");
        // The leading slash turns the stored name into a PDF name, so nextPage() yields /N
        // /NextPage.
        w.writeEntry("/N", StringHelper.concat(new String[]{"/", this.name}));

        w.endDictionary();
    }

    public static NamedAction nextPage()
    {
        return new NamedAction("NextPage");
    }

    public static NamedAction prevPage()
    {
        return new NamedAction("PrevPage");
    }

    public static NamedAction firstPage()
    {
        return new NamedAction("FirstPage");
    }

    public static NamedAction lastPage()
    {
        return new NamedAction("LastPage");
    }

    public static NamedAction goBack()
    {
        return new NamedAction("GoBack");
    }
}
