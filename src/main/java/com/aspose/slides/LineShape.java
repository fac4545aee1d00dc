/*
 * OdfElement subclass whose LINE_TYPE is "line". It holds a GlueProperties and a GuidePointPair
 * for the x1/y1/x2/y2 coordinates. readAttributes lets the base class read first and then rebuilds
 * both helpers from this element. writeAttributes has both helpers write their attributes onto
 * this element before the base class writes its own.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class LineShape extends OdfElement
{
    static final String LINE_TYPE = "line";

    /**
     * Defaults are empty helpers, so writeAttributes works on a shape that was never read, and an
     * empty GuidePointPair writes nothing. The setters accept null, but writeAttributes calls
     * writeTo on both fields without a check.
     */
    protected GlueProperties textBody = new GlueProperties();
    protected GuidePointPair lineProperties =  new GuidePointPair();

    void readAttributes()
    {
        super.readAttributes();

        // Replacing both objects discards any values set before reading.
        this.textBody = new GlueProperties(this);
        this.lineProperties = new GuidePointPair(this);
    }

    void writeAttributes()
    {
        this.textBody.writeTo(this);
        this.lineProperties.writeTo(this);
        super.writeAttributes();
    }

    public LineShape(String namespaceURI, String qualifiedName, String l, XmlDocument document)
    {
        super(namespaceURI, qualifiedName, l, document);
    }

    public GlueProperties getTextBody()
    {
        return this.textBody;
    }

    public void setTextBody(GlueProperties value)
    {
        this.textBody = value;
    }

    public GuidePointPair getLineProperties()
    {
        return this.lineProperties;
    }

    public void setLineProperties(GuidePointPair value)
    {
        this.lineProperties = value;
    }
}
