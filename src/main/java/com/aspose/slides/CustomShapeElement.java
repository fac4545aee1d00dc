/*
 * Models an ODF custom-shape element that carries two helpers, glue settings and an SVG rectangle.
 * initialize rebuilds both helpers bound to this element and caches the enhanced-geometry child.
 * applyHelpers saves the helpers back before the base class applies its own. The style setters
 * keep the DrawingStyle object and also write its name as an attribute.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class CustomShapeElement extends OdfElement {
	protected GlueProperties settings;
	protected SvgRectangle textHelper = new SvgRectangle();

	static final String ELEMENT_NAME = "custom-shape";
	static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	public CustomShapeElement(String prefix, String localName, String namespaceUri, XmlDocument document) {
		super(prefix, localName, namespaceUri, document);
		this.settings = new GlueProperties(this);
	}

	/**
	 * Replaces the helpers made by the constructor; until this runs, textHelper is an SvgRectangle
	 * not bound to this element.
	 */
	@Override
	void initialize() {
		super.initialize();
		this.settings = new GlueProperties(this);
		this.textHelper = new SvgRectangle(this);
		// The cast expects an EnhancedGeometryElement; if there is no such child, the field keeps
		// its previous value.
		OdfElement element = this.findChildElement("enhanced-geometry", this.getNamespaceURI());
		if (element != null) {
			this.enhancedGeometry = (EnhancedGeometryElement) element;
		}
	}

	@Override
	void applyHelpers() {
		this.settings.save(this);
		this.textHelper.save(this);
		super.applyHelpers();
	}

	private DrawingStyle pageStyle;
	private DrawingStyle textStyle;

	private EnhancedGeometryElement enhancedGeometry;

	public String getStyleName() {
		return this.getAttribute("style-name", this.getNamespaceURI());
	}

	/**
	 * pageStyle is assigned only by setPageStyle, so a loaded element returns null here until it
	 * is set, even when style-name exists; getTextStyle behaves the same way.
	 */
	public DrawingStyle getPageStyle() {
		return this.pageStyle;
	}

	/**
	 * value must not be null, since its name is written to style-name.
	 */
	public void setPageStyle(DrawingStyle value) {
		this.pageStyle = value;
		this.setAttribute("style-name", this.getNamespaceURI(), value.getName());
	}

	public String getTextStyleName() {
		return this.getAttribute("text-style-name", this.getNamespaceURI());
	}

	public DrawingStyle getTextStyle() {
		return this.textStyle;
	}

	public void setTextStyle(DrawingStyle value) {
		this.textStyle = value;
		this.setAttribute("text-style-name", this.getNamespaceURI(), value.getName());
	}

	public SvgRectangle getTextHelper() {
		return this.textHelper;
	}

	public void setTextHelper(SvgRectangle value) {
		this.textHelper = value;
	}

	public GlueProperties getSettings() {
		return this.settings;
	}

	public void setSettings(GlueProperties value) {
		this.settings = value;
	}

	public EnhancedGeometryElement getEnhancedGeometry() {
		return this.enhancedGeometry;
	}
}
