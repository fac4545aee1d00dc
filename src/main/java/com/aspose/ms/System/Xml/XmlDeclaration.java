/*
 * Holds an XML declaration node's version, encoding and standalone values and renders them as the
 * declaration text. The constructor accepts only version "1.0" and a standalone that is null,
 * empty, "yes" or "no". Encoding and standalone are stored as "" in place of null, so getValue can
 * test their length directly. setValue parses new text through XmlLoader and keeps only the
 * encoding and standalone it reports, so the version stays fixed after construction.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;

/**
 * The XML declaration: version, encoding and standalone.
 */
public class XmlDeclaration extends XmlNode {
    private String version;
    private String encoding;
    private String standalone;

    public XmlDeclaration(String version, String encoding, String standalone, XmlDocument doc) {
        super(doc);
        // Only the exact string "1.0" passes; null fails as well, because equals on the literal
        // returns false for it.
        if (!"1.0".equals(version))
            throw new ArgumentException("Wrong XML version information. The XML must match production \"VersionNum ::= '1.' [0-9]+\".");
        // A null or empty standalone is accepted here and is stored as "" below.
        if (standalone != null && standalone.length() > 0 && !"yes".equals(standalone) && !"no".equals(standalone))
            throw new ArgumentException("Wrong value for the XML declaration standalone attribute of '" + standalone + "'.");
        this.version = version;
        this.encoding = encoding == null ? "" : encoding;
        this.standalone = standalone == null ? "" : standalone;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.XmlDeclaration;
    }

    @Override
    public String getName() {
        return "xml";
    }

    public String getVersion() {
        return version;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String value) {
        encoding = value == null ? "" : value;
    }

    public String getStandalone() {
        return standalone;
    }

    public void setStandalone(String value) {
        standalone = value == null ? "" : value;
    }

    /** The declaration text between "<?xml " and "?>". */
    @Override
    public String getValue() {
        // Empty parts are left out: version "1.0", encoding "UTF-8" and standalone "" give
        // version="1.0" encoding="UTF-8".
        StringBuilder sb = new StringBuilder("version=\"").append(version).append('"');
        if (encoding.length() > 0)
            sb.append(" encoding=\"").append(encoding).append('"');
        if (standalone.length() > 0)
            sb.append(" standalone=\"").append(standalone).append('"');
        return sb.toString();
    }

    @Override
    public void setValue(String value) {
        // Each one-element array is an out slot that parseXmlDeclarationValue fills.
        String[] v = {null}, e = {null}, s = {null};
        XmlLoader.parseXmlDeclarationValue(value, v, e, s);
        setEncoding(e[0]);
        setStandalone(s[0]);
    }

    @Override
    public String getInnerText() {
        return getValue();
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The copy is made through the owner document, so it passes the same constructor checks; a
        // declaration has no children, so deep has no effect.
        return ownerDocument.createXmlDeclaration(version, encoding, standalone);
    }
}
