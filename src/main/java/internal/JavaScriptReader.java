package internal;

import aspose.pdf.JavaScript;
import aspose.pdf.Pdf;

/** Reads a JavaScript element of a Pdf element: its text is the script the viewer runs when the document opens. */
final class JavaScriptReader
{
    private JavaScriptReader()
    {
    }

    static JavaScript readJavaScript(Pdf pdf, com.aspose.ms.System.Xml.ly reader)
    {
        JavaScript script = new JavaScript();
        script.setCode(reader.readString());
        return script;
    }
}
