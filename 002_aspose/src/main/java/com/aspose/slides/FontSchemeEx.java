/*
 * Holds a theme font scheme: major and minor font sets, a script collection and a name. load
 * passes the element that bcfr.byte__3 returns for the given name and namespace to loadElement,
 * which fills the parts in turn under the DrawingML main namespace. save goes through bcfw.do__3
 * and saveElement in the same order.
 */
package com.aspose.slides;

public class FontSchemeEx {
	
	private FontsEx majorFont = new FontsEx();
	private FontsEx minorFont = new FontsEx();
	private zw 	scripts = new zw();
	private String name;

	
	/**
	 * One shared instance that applyDefaultFonts places in all six font slots.
	 */
	private final static FontDataEx defaultFont = new FontDataEx("Arial");
	
	FontSchemeEx() {}
	
	void load(XmlElement bcfr, String element, String namespace) {
		loadElement(bcfr.byte__3(element, namespace));
	}
	
	private void loadElement(XmlElement bcfr) {
		String namespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
		majorFont.do__2(bcfr, "majorFont", namespace);
		minorFont.do__2(bcfr, "minorFont", namespace);
		scripts.do__4(bcfr);
		name = bcfr.char_("name", "");
	}
	
	void applyDefaultFonts() {
		majorFont.setLatinFont(defaultFont);
		majorFont.setEastAsianFont(defaultFont);
		majorFont.setComplexScriptFont(defaultFont);
		minorFont.setLatinFont(defaultFont);
		minorFont.setEastAsianFont(defaultFont);
		minorFont.setComplexScriptFont(defaultFont);
	}
	
	void save(XmlElement bcfw, String element, String namespace) {
		saveElement(bcfw.do__3(element, namespace));
	}
	
	private void saveElement(XmlElement bcfw) {
		String namespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
		majorFont.if__2(bcfw, "majorFont", namespace);
		minorFont.if__2(bcfw, "minorFont", namespace);
		scripts.if__3(bcfw);
		// name has no initializer, so it stays null (and getName returns null) until loadElement
		// runs.
		bcfw.int_("name", "", name);
	}
	
	
	
	public FontsEx getMinor() {
		return minorFont;
	}
	public FontsEx getMajor() {
		return majorFont;
	}
	public String getName() {
		return name;
	}
}
