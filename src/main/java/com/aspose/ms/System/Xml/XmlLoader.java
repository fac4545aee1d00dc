/*
 * Turns XML text or bytes into DOM nodes under a document or under another node, driving the JDK
 * SAX parser with an anonymous handler. SAX reports no event for the XML declaration, so loadInto
 * first reads it by hand from the start of the input and appends an XmlDeclaration node, then
 * calls parse. For a non-document target the text is wrapped in a dummy <w> element that carries
 * the namespace bindings in scope at the target, and the handler skips that wrapper. The handler
 * keeps a node stack and a parallel xml:space stack, and buffers character data until the next
 * structural event. Parser failures come back as XmlException.
 */
package com.aspose.ms.System.Xml;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

import javax.xml.parsers.SAXParserFactory;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds DOM nodes from XML text with the JDK's SAX parser.
 */
final class XmlLoader {
    private XmlLoader() {
    }

    /**
     * Reads version, encoding and standalone from the text of an XML declaration
     * ("version='1.0' encoding='utf-8'"); absent parts stay null.
     */
    static void parseXmlDeclarationValue(String strValue, String[] version, String[] encoding, String[] standalone) {
        // Results come back through one-element arrays. All three are reset first, so a null input
        // leaves them null.
        version[0] = null;
        encoding[0] = null;
        standalone[0] = null;
        if (strValue == null)
            return;
        int i = 0;
        int n = strValue.length();
        // Each pass reads one name=quoted-value pair. For " version='1.0' encoding='utf-8'", name
        // is the trimmed text before '=', which is "version". The quote is ', the value is 1.0,
        // and i moves past the closing quote to the encoding pair.
        while (i < n) {
            while (i < n && Character.isWhitespace(strValue.charAt(i)))
                i++;
            int eq = strValue.indexOf('=', i);
            // When no further '=' follows, the scan ends, so trailing text without one produces no
            // error.
            if (eq < 0)
                break;
            String name = strValue.substring(i, eq).trim();
            int q = eq + 1;
            while (q < n && Character.isWhitespace(strValue.charAt(q)))
                q++;
            // An '=' with nothing after it also ends the scan without error.
            if (q >= n)
                break;
            char quote = strValue.charAt(q);
            // Values must be quoted with ' or ". Any other char is named in the XmlException.
            if (quote != '"' && quote != '\'')
                throw new XmlException("'{0}' is an unexpected token. The expected token is '\"' or '''.", String.valueOf(quote));
            // The value ends at the next occurrence of the same quote char, so the other kind of
            // quote may appear inside it.
            int end = strValue.indexOf(quote, q + 1);
            if (end < 0)
                throw new XmlException("There is an unclosed literal string.");
            String value = strValue.substring(q + 1, end);
            // Names match case-sensitively, and any other name throws, including an empty one. A
            // repeated name overwrites the earlier value.
            if ("version".equals(name))
                version[0] = value;
            else if ("encoding".equals(name))
                encoding[0] = value;
            else if ("standalone".equals(name))
                standalone[0] = value;
            else
                throw new XmlException("'{0}' is an invalid name in the XML declaration.", name);
            i = end + 1;
        }
    }

    /** Parses a whole document (or, for any other target, a fragment) into target. */
    static void loadInto(XmlNode target, String xml) {
        // A document target is its own document; any other target contributes its owner document.
        XmlDocument doc = target instanceof XmlDocument ? (XmlDocument) target : target.getOwnerDocument();
        if (target instanceof XmlDocument) {
            // A leading U+FEFF is dropped so that declarationEnd sees "<?xml" at index 0 and the
            // parser gets text starting with the markup.
            String s = xml.startsWith("\uFEFF") ? xml.substring(1) : xml;
            // The declaration node is appended before parsing, so it ends up ahead of the doctype
            // and root element in the document's children.
            addDeclaration(doc, s);
            parse(doc, doc, new InputSource(new StringReader(s)), false);
        } else {
            // For a target inside <a xmlns="urn:x" xmlns:p="urn:p">, the wrapper opens as <w
            // xmlns="urn:x" xmlns:p="urn:p">. Prefixes used in the fragment then resolve as they
            // would at the target, and the parser does not reject them as undeclared.
            StringBuilder wrapped = new StringBuilder("<w");
            for (Map.Entry<String, String> e : inScope(target).entrySet()) {
                wrapped.append(e.getKey().length() == 0 ? " xmlns" : " xmlns:" + e.getKey()).append("=\"");
                XmlDomWriter.escape(e.getValue(), true, wrapped);
                wrapped.append('"');
            }
            wrapped.append('>').append(xml).append("</w>");
            // skipWrapper makes the handler skip the <w> element itself, so the fragment's
            // top-level nodes land directly in target.
            parse(doc, target, new InputSource(new StringReader(wrapped.toString())), true);
        }
    }

    /**
     * Only a head of at most 512 bytes is decoded, to find the declaration. A byte order mark
     * selects UTF-16 BE or LE. Otherwise the head is read as ISO-8859-1 after skipping a UTF-8
     * mark. The full byte array then goes to the parser, which determines the encoding from the
     * bytes itself.
     */
    static void loadInto(XmlDocument doc, byte[] bytes) {
        String head;
        if (bytes.length >= 2 && ((bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF))
            head = new String(bytes, 2, Math.min(bytes.length - 2, 512), StandardCharsets.UTF_16BE);
        else if (bytes.length >= 2 && ((bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE))
            head = new String(bytes, 2, Math.min(bytes.length - 2, 512), StandardCharsets.UTF_16LE);
        else {
            // Example: input starting EF BB BF 3C 3F 78 gives start 3, so the head begins at the
            // "<?x".
            int start = bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF ? 3 : 0;
            // ISO-8859-1 maps every byte to exactly one char, so an ASCII declaration reads
            // correctly even when the document itself is UTF-8.
            head = new String(bytes, start, Math.min(bytes.length - start, 512), StandardCharsets.ISO_8859_1);
        }
        addDeclaration(doc, head);
        parse(doc, doc, new InputSource(new ByteArrayInputStream(bytes)), false);
    }

    private static void addDeclaration(XmlDocument doc, String text) {
        // end is the index of "?>". substring(5, end) is everything between "<?xml" and "?>", e.g.
        // " version='1.0' encoding='utf-8'".
        int end = declarationEnd(text);
        // end > 0 also excludes a declaration whose "?>" is missing, since indexOf returns -1
        // then.
        if (end > 0) {
            String[] v = {null}, e = {null}, s = {null};
            parseXmlDeclarationValue(text.substring(5, end), v, e, s);
            // A declaration without a version attribute still gets "1.0".
            doc.appendChild(doc.createXmlDeclaration(v[0] == null ? "1.0" : v[0], e[0], s[0]));
        }
    }

    /** Where the "?>" of an XML declaration at the start of text stands, or -1 when there is none. */
    static int declarationEnd(String text) {
        // Requires whitespace right after "<?xml", so a processing instruction such as
        // <?xml-stylesheet ...?> is not taken for a declaration.
        if (text.startsWith("<?xml") && text.length() > 5 && Character.isWhitespace(text.charAt(5)))
            return text.indexOf("?>");
        return -1;
    }

    /** The namespace bindings in force at node, innermost last. */
    private static Map<String, String> inScope(XmlNode node) {
        // Pushing while climbing leaves the outermost element at the head of the deque. The loop
        // below therefore walks from the outside inward, and inner declarations overwrite outer
        // ones for the same prefix.
        ArrayDeque<XmlElement> chain = new ArrayDeque<XmlElement>();
        for (XmlNode n = node; n != null; n = n.getParentNode()) {
            if (n instanceof XmlElement)
                chain.push((XmlElement) n);
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        for (XmlElement e : chain) {
            // An element's own prefix/URI pair counts as a binding even without an xmlns
            // attribute, so a binding implied only by an element's name is also declared on the
            // wrapper.
            if (e.getNamespaceURI().length() > 0)
                map.put(e.getPrefix(), e.getNamespaceURI());
            for (XmlAttribute a : e.getAttributes()) {
                if (XmlNamespaceManager.XmlnsNs.equals(a.getNamespaceURI()))
                    map.put(a.getPrefix().length() == 0 ? "" : a.getLocalName(), a.getValue());
            }
        }
        return map;
    }

    private static void parse(final XmlDocument doc, final XmlNode target, InputSource source, final boolean skipWrapper) {
        // The top of stack is the node that receives new children. spaceStack moves in step with
        // it and holds whether xml:space="preserve" is in force. Both start at the target with
        // preservation off.
        final ArrayDeque<XmlNode> stack = new ArrayDeque<XmlNode>();
        final ArrayDeque<Boolean> spaceStack = new ArrayDeque<Boolean>();
        stack.push(target);
        spaceStack.push(Boolean.FALSE);
        DefaultHandler2 handler = new DefaultHandler2() {
            // Character data accumulates here across callbacks, since SAX may split one run into
            // several calls. It becomes a node only when flush runs at the next structural event.
            private final StringBuilder text = new StringBuilder();
            private boolean inCData;
            // Element nesting depth, counting the wrapper. In fragment mode the wrapper is
            // recognised as depth 1 after its start and depth 0 after its end.
            private int depth;

            // A buffered run with any char other than space, tab, CR or LF becomes a text node. An
            // all-whitespace run becomes significant whitespace under xml:space="preserve" when
            // the parent is not the document. Otherwise it becomes a whitespace node only if the
            // document preserves whitespace, and is dropped if not. Example: "\n  " inside <p
            // xml:space="preserve"> gives SignificantWhitespace.
            private void flush() {
                if (text.length() == 0)
                    return;
                String s = text.toString();
                text.setLength(0);
                XmlNode parent = stack.peek();
                boolean ws = true;
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                        ws = false;
                        break;
                    }
                }
                if (!ws)
                    parent.appendChild(doc.createTextNode(s));
                else if (spaceStack.peek() && parent != doc)
                    parent.appendChild(doc.createSignificantWhitespace(s));
                else if (doc.getPreserveWhitespace())
                    parent.appendChild(doc.createWhitespace(s));
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts) {
                // Flushing first puts pending text ahead of the new element in the parent's child
                // order.
                flush();
                depth++;
                // depth is still counted for the wrapper, but nothing is pushed, so the wrapper's
                // children attach to target.
                if (skipWrapper && depth == 1)
                    return;
                // Prefix and local name are split from the qName by hand. With the
                // namespace-prefixes feature on, the parser supplies qNames.
                int colon = qName.indexOf(':');
                String prefix = colon < 0 ? "" : qName.substring(0, colon);
                String local = colon < 0 ? qName : qName.substring(colon + 1);
                XmlElement elem = doc.createElement(prefix, local, uri == null ? "" : uri);
                // An element inherits its parent's preserve flag unless it carries its own
                // xml:space.
                boolean preserve = spaceStack.peek();
                for (int i = 0; i < atts.getLength(); i++) {
                    String aq = atts.getQName(i);
                    int ac = aq.indexOf(':');
                    String ap = ac < 0 ? "" : aq.substring(0, ac);
                    String al = ac < 0 ? aq : aq.substring(ac + 1);
                    String ans = atts.getURI(i);
                    // Namespace declarations get the xmlns namespace and xml: attributes get the
                    // XML namespace, whatever URI the parser reports for them.
                    if ("xmlns".equals(aq) || "xmlns".equals(ap))
                        ans = XmlNamespaceManager.XmlnsNs;
                    else if ("xml".equals(ap))
                        ans = XmlNamespaceManager.XmlNs;
                    XmlAttribute attr = doc.createAttribute(ap, al, ans == null ? "" : ans);
                    attr.setValue(atts.getValue(i));
                    elem.getAttributes().append(attr);
                    // Any value other than "preserve", such as "default", turns preservation off
                    // for this element and its descendants.
                    if ("xml:space".equals(aq))
                        preserve = "preserve".equals(atts.getValue(i));
                }
                // The element is attached to the current parent before being pushed, so its own
                // children follow under it.
                stack.peek().appendChild(elem);
                stack.push(elem);
                spaceStack.push(preserve);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                // Flushing before popping keeps trailing text inside the element that is closing.
                flush();
                depth--;
                // Nothing was pushed for the wrapper, so nothing is popped at its end.
                if (skipWrapper && depth == 0)
                    return;
                stack.pop();
                spaceStack.pop();
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.append(ch, start, length);
            }

            @Override
            public void ignorableWhitespace(char[] ch, int start, int length) {
                // Ignorable whitespace joins the same buffer, so flush classifies it like any
                // other whitespace.
                text.append(ch, start, length);
            }

            @Override
            public void startCDATA() {
                // Flushing here keeps text before the section out of the CDATA node.
                flush();
                inCData = true;
            }

            @Override
            public void endCDATA() {
                // Everything buffered since startCDATA becomes a single CDATA node, even when the
                // parser split it over several characters calls.
                stack.peek().appendChild(doc.createCDataSection(text.toString()));
                text.setLength(0);
                inCData = false;
            }

            @Override
            public void comment(char[] ch, int start, int length) {
                // In fragment mode, depth 0 means outside the <w> wrapper, and such comments are
                // not added.
                if (depth == 0 && stack.peek() != doc && skipWrapper)
                    return;
                flush();
                // Comments flush pending text first so the two keep their order among the
                // siblings.
                stack.peek().appendChild(doc.createComment(new String(ch, start, length)));
            }

            @Override
            public void processingInstruction(String piTarget, String data) {
                flush();
                stack.peek().appendChild(doc.createProcessingInstruction(piTarget, data));
            }

            @Override
            public void startDTD(String name, String publicId, String systemId) {
                // startDTD comes before the root element starts, so the doctype is appended to the
                // document ahead of it. The internal subset is passed as null.
                doc.appendChild(doc.createDocumentType(name, publicId, systemId, null));
            }

            // Recoverable parser errors are swallowed and parsing continues.
            @Override
            public void error(SAXParseException e) {
            }

            @Override
            public void fatalError(SAXParseException e) throws SAXException {
                // Rethrowing stops the parse and reaches the catch below, which keeps the line and
                // column.
                throw e;
            }
        };
        try {
            SAXParserFactory f = SAXParserFactory.newInstance();
            // Namespace awareness supplies each element's URI. namespace-prefixes makes the parser
            // also list xmlns attributes in atts, which startElement copies as attribute nodes.
            f.setNamespaceAware(true);
            f.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            // These switches keep the parser from fetching an external DTD or external entities. A
            // factory that rejects them is still used with its defaults.
            try {
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                f.setFeature("http://xml.org/sax/features/external-general-entities", false);
                f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // parser without these switches
            }
            javax.xml.parsers.SAXParser p = f.newSAXParser();
            // The lexical-handler property routes comment, CDATA and DTD callbacks to the same
            // handler. Without it, those overrides would never be called.
            p.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            p.parse(source, handler);
        } catch (SAXParseException e) {
            // The SAX column number becomes the exception's line position.
            throw new XmlException(e.getMessage(), (RuntimeException) null, e.getLineNumber(), e.getColumnNumber());
        } catch (SAXException e) {
            throw new XmlException(e.getMessage());
        } catch (java.io.IOException e) {
            throw new XmlException(e.getMessage());
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new XmlException(e.getMessage());
        }
    }
}
