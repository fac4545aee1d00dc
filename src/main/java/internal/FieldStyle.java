package internal;

/** How a widget is highlighted when clicked: the /H name it takes. */
final class FieldStyle
{
    /** Invert the widget's box (the viewer's default). */
    static final FieldStyle DEFAULT = new FieldStyle(PdfName.FLAG_NAME);

    final PdfName highlight;

    private FieldStyle(PdfName highlight)
    {
        this.highlight = highlight;
    }
}
