/*
 * Wraps a custom-shape element in an ODF document. It keeps a glue-properties helper, a
 * text-properties helper, two drawing-style references and the enhanced-geometry child. l_
 * rebuilds the helpers from the element and picks up the geometry child, and if__14 has both
 * helpers write their state back before the base class runs. The style setters keep each style
 * object and its name attribute in step, while the name getters read the attributes directly.
 */
package com.aspose.slides;

class CustomShape extends OdfElement
{
    protected GlueProperties shapeProperties;
    protected ato textProperties;
    static final String CUSTOM_SHAPE_NAME = "custom-shape";
    static final String SVG_COMPATIBLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    private DrawingStyle fillStyle;
    private DrawingStyle textStyle;
    private EnhancedGeometryElement enhancedGeometry;
    
    public CustomShape(final String namespaceUri, final String localName, final String prefix, final com.aspose.ms.System.Xml.XmlDocument ma) {
        super(namespaceUri, localName, prefix, ma);
        // The constructor's text helper is not bound to this element; l_ later replaces both
        // helpers with ones built from the element.
        this.textProperties = new ato();
        this.shapeProperties = new GlueProperties(this);
    }
    
    void l_() {
        super.l_();
        this.shapeProperties = new GlueProperties(this);
        this.textProperties = new ato(this);
        // The search uses this element's own namespace. If no child is found, enhancedGeometry
        // keeps its previous value, which is null at first.
        final OdfElement innerNode = this.for__3("enhanced-geometry", this.getNamespaceURI());
        if (innerNode != null) {
            this.enhancedGeometry = (EnhancedGeometryElement)innerNode;
        }
    }
    
    void if__14() {
        // The helpers write back before super.if__14, so the base class sees their updates.
        this.shapeProperties.if__2(this);
        this.textProperties.if__2(this);
        super.if__14();
    }
    
    public String for__4() {
        // Read from the attribute, so the result can differ from fillStyle if the attribute was
        // set some other way.
        return this.char_("style-name", this.getNamespaceURI());
    }
    
    public DrawingStyle int__6() {
        return this.fillStyle;
    }
    
    public void do__18(final DrawingStyle fillStyle) {
        this.fillStyle = fillStyle;
        // fillStyle must not be null, because its name is written into the style-name attribute.
        this.int_("style-name", this.getNamespaceURI(), fillStyle.getName());
    }
    
    public String N_() {
        return this.char_("text-style-name", this.getNamespaceURI());
    }
    
    public DrawingStyle try__2() {
        return this.textStyle;
    }
    
    public void if__16(final DrawingStyle textStyle) {
        this.textStyle = textStyle;
        this.int_("text-style-name", this.getNamespaceURI(), textStyle.getName());
    }
    
    public ato byte_() {
        return this.textProperties;
    }
    
    public void do__19(final ato textProperties) {
        // Only the field is replaced; the new helper is written back on the next if__14 call.
        this.textProperties = textProperties;
    }
    
    public GlueProperties case_() {
        return this.shapeProperties;
    }
    
    public void do__20(final GlueProperties shapeProperties) {
        this.shapeProperties = shapeProperties;
    }
    
    public EnhancedGeometryElement char__2() {
        return this.enhancedGeometry;
    }
}
