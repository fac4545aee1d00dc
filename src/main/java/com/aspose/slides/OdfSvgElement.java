package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/** 
 An element in the "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0" namespace.
*/
class OdfSvgElement extends OdfElement
{
    protected GlueProperties element;
    /**
     * Assigned only after super(...) returns, so it is null in any code run during superclass
     * construction. It ignores the constructor's namespaceUri argument, so getY and setY always
     * use this fixed URI.
     */
    protected String namespaceUri = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    
    static final String GROUP_TAG = "g";
    
    /** Initializes a new instance of the OdfSvgElement class.
     @param prefix The namespace prefix of this node.
     @param localName The name of the node without the namespace prefix.
     @param namespaceUri The namespace URI of this node.
     @param nsManager Namespace context instance.*/
    public OdfSvgElement(
        String prefix, 
        String localName, 
        String namespaceUri, 
        XmlDocument nsManager)
    {
        super(prefix, localName, namespaceUri, nsManager);
    }

    /** Initializes this instance.*/
    @Override
    void initialize()
    {
        super.initialize();
        element = new GlueProperties(this);
    }
    
    /** Gets the associated properties.
    @return Associated properties instance.*/
    public GlueProperties getElement()
    {
        return element;
    }
    
    public void setElement(GlueProperties value)
    {
        element = value;
    }

    public double getY()
    {
        // Returns NaN when the attribute is absent.
        return getDoubleAttribute("y", namespaceUri, Double.NaN);
    }

    public void setY(double value)
    {
        setDoubleAttribute("y", namespaceUri, value);
    }
}
