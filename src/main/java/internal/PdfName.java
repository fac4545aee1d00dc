package internal;

/** A PDF name (written with its slash) as a key or a value of a form field's dictionary. */
final class PdfName extends PdfValue
{
    /** The invert highlight (/I), the viewer's default: only radio buttons write it. */
    static final PdfName FLAG_NAME = new PdfName("I");

    static final PdfName TYPE = new PdfName("Type");
    static final PdfName SUBTYPE = new PdfName("Subtype");
    static final PdfName FT = new PdfName("FT");
    static final PdfName FF = new PdfName("Ff");
    static final PdfName T = new PdfName("T");
    static final PdfName RECT = new PdfName("Rect");
    static final PdfName H = new PdfName("H");
    static final PdfName OPT = new PdfName("Opt");
    static final PdfName TI = new PdfName("TI");
    static final PdfName MAX_LEN = new PdfName("MaxLen");
    static final PdfName TU = new PdfName("TU");

    PdfName(String name)
    {
        super("/" + name);
    }
}
