/*
 * Serialises a node subtree into a StringBuilder, recursing through children in order and choosing
 * the output form by node type. A map of prefix-to-namespace bindings travels down the recursion.
 * Each element copies it, adds the bindings made by its own xmlns attributes, and writes an extra
 * xmlns declaration whenever its own prefix or an attribute's prefix is not bound to the matching
 * namespace. Text and attribute values are escaped; CDATA, comments, whitespace, instruction data
 * and the declaration are written unchanged.
 */
package com.aspose.ms.System.Xml;

import java.util.HashMap;

/**
 * Writes DOM nodes as XML text (the OuterXml and InnerXml forms).
 */
final class XmlDomWriter {
    private XmlDomWriter() {
    }

    /** Escapes markup characters; in attribute values also quotes and line breaks. */
    static void escape(String s, boolean attribute, StringBuilder sb) {
        // A null string writes nothing.
        if (s == null)
            return;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                // Values are written inside double quotes, so only attributes need the quote
                // escaped; single quotes are never escaped.
                case '"':
                    if (attribute)
                        sb.append("&quot;");
                    else
                        sb.append(c);
                    break;
                case '\r':
                    // XML attribute normalisation turns literal line breaks and tabs into spaces,
                    // so in attributes they are written as character references. For example, a"b
                    // followed by a newline becomes a&quot;b&#xA;.
                    sb.append(attribute ? "&#xD;" : "\r");
                    break;
                case '\n':
                    sb.append(attribute ? "&#xA;" : "\n");
                    break;
                case '\t':
                    sb.append(attribute ? "&#x9;" : "\t");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
    }

    private static void declare(String prefix, String ns, HashMap<String, String> scope, StringBuilder sb) {
        // An absent empty prefix counts as bound to "" (no default namespace), while an absent
        // named prefix counts as unbound (null).
        String bound = scope.containsKey(prefix) ? scope.get(prefix) : prefix.length() == 0 ? "" : null;
        // Example: for prefix "p" with "urn:a" and an empty scope, bound is null, so
        // xmlns:p="urn:a" is written. For a child with namespace "" under a parent that set
        // xmlns="urn:a", bound is "urn:a", so xmlns="" is written.
        if (ns.equals(bound))
            return;
        if (prefix.length() == 0 && ns.length() == 0 && bound == null)
            return;
        // Recording the binding stops later attributes and the element's children from declaring
        // it again.
        scope.put(prefix, ns);
        sb.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix).append("=\"");
        escape(ns, true, sb);
        sb.append('"');
    }

    static void write(XmlNode node, StringBuilder sb) {
        // Every top-level call starts with no bindings, so a subtree written on its own declares
        // again the namespaces bound by its ancestors.
        write(node, sb, new HashMap<String, String>());
    }

    /**
     * scope holds the prefix bindings written so far; an element or attribute whose prefix is
     * not bound to its namespace there gets a declaration of its own.
     */
    private static void write(XmlNode node, StringBuilder sb, HashMap<String, String> scope) {
        switch (node.getNodeType()) {
            case XmlNodeType.Document:
            case XmlNodeType.DocumentFragment:
            case XmlNodeType.EntityReference:
                // An entity reference with children is written as its children; one with none is
                // written as &name;.
                if (node.getNodeType() == XmlNodeType.EntityReference && !node.hasChildNodes()) {
                    sb.append('&').append(node.getName()).append(';');
                    break;
                }
                for (XmlNode c = node.getFirstChild(); c != null; c = c.getNextSibling())
                    write(c, sb, scope);
                break;
            case XmlNodeType.Element: {
                XmlElement e = (XmlElement) node;
                // Copying the map keeps an element's bindings from reaching its siblings.
                HashMap<String, String> inner = new HashMap<String, String>(scope);
                for (XmlAttribute a : e.getAttributes()) {
                    if (XmlNamespaceManager.XmlnsNs.equals(a.getNamespaceURI()))
                        inner.put(a.getPrefix().length() == 0 ? "" : a.getLocalName(), a.getValue());
                }
                // The tag is written from prefix and local name: element classes may override getName.
                String tag = e.getPrefix().length() == 0 ? e.getLocalName() : e.getPrefix() + ":" + e.getLocalName();
                sb.append('<').append(tag);
                // Attributes are written before any added declarations, so the element's existing
                // xmlns attributes appear first.
                for (XmlAttribute a : e.getAttributes()) {
                    sb.append(' ');
                    write(a, sb, inner);
                }
                declare(e.getPrefix(), e.getNamespaceURI(), inner, sb);
                for (XmlAttribute a : e.getAttributes()) {
                    // The xmlns and xml prefixes are skipped, and unprefixed attributes are never
                    // declared.
                    if (a.getPrefix().length() > 0 && !"xmlns".equals(a.getPrefix()) && !"xml".equals(a.getPrefix()))
                        declare(a.getPrefix(), a.getNamespaceURI(), inner, sb);
                }
                // The short form needs both the empty flag and no children; an element with no
                // children but the flag cleared is written as <x></x>.
                if (e.isEmpty()) {
                    sb.append(" />");
                } else {
                    sb.append('>');
                    for (XmlNode c = e.getFirstChild(); c != null; c = c.getNextSibling())
                        write(c, sb, inner);
                    sb.append("</").append(tag).append('>');
                }
                break;
            }
            case XmlNodeType.Attribute:
                // The qualified name is written with the escaped value in double quotes.
                sb.append(node.getName()).append("=\"");
                escape(node.getValue(), true, sb);
                sb.append('"');
                break;
            case XmlNodeType.Text:
                escape(node.getValue(), false, sb);
                break;
            case XmlNodeType.Whitespace:
            case XmlNodeType.SignificantWhitespace:
                sb.append(node.getValue());
                break;
            case XmlNodeType.CDATA:
                sb.append("<![CDATA[").append(node.getValue()).append("]]>");
                break;
            case XmlNodeType.Comment:
                sb.append("<!--").append(node.getValue()).append("-->");
                break;
            case XmlNodeType.ProcessingInstruction: {
                String data = node.getValue();
                sb.append("<?").append(node.getName());
                // The space is added only when there is data: target "t" with data "" gives <?t?>.
                if (data.length() > 0)
                    sb.append(' ').append(data);
                sb.append("?>");
                break;
            }
            case XmlNodeType.XmlDeclaration:
                // With version "1.0" and nothing else set, this writes <?xml version="1.0"?>.
                sb.append("<?xml ").append(node.getValue()).append("?>");
                break;
            case XmlNodeType.DocumentType: {
                XmlDocumentType t = (XmlDocumentType) node;
                sb.append("<!DOCTYPE ").append(t.getName());
                // A public id gives PUBLIC followed by the system id, or "" if there is none; a
                // system id alone gives SYSTEM; if both are null, only the name is written. A
                // non-null subset is added in brackets.
                if (t.getPublicId() != null)
                    sb.append(" PUBLIC \"").append(t.getPublicId()).append("\" \"").append(t.getSystemId() == null ? "" : t.getSystemId()).append('"');
                else if (t.getSystemId() != null)
                    sb.append(" SYSTEM \"").append(t.getSystemId()).append('"');
                if (t.getInternalSubset() != null)
                    sb.append('[').append(t.getInternalSubset()).append(']');
                sb.append('>');
                break;
            }
            default:
                // Any other node type writes nothing.
                break;
        }
    }
}
