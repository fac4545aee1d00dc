/*
 * Tests XML output and navigation: the UTF-8 raw text writer, the DOM-building document writer and
 * the descendant element iterators, plus replaceChild, fragment reading, namespaced attributes in
 * the text writer and XmlConvert name and number formatting. The raw writer tests drive its
 * low-level calls in order: start element, attributes, startElementContent, content, end element,
 * then flush or close. They compare the resulting bytes. The document writer tests pick where
 * nodes go with the integer mode constants below.
 */
package com.aspose.ms.System.Xml;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The UTF-8 raw text writer, the DOM writer and the descendant element iterators. */
class XmlWritersTest {

    /**
     * Mode codes passed to DocumentXmlWriter; the tests use them to append children to the root,
     * set an attribute on the root, and replace its first child.
     */
    private static final int APPEND_CHILD = 3, APPEND_ATTRIBUTE = 4, REPLACE_TO_FOLLOWING_SIBLING = 5;

    @Test
    void utf8WriterEscapesMarkup() throws Exception {
        MemoryStream ms = new MemoryStream();
        XmlWriterSettings ws = new XmlWriterSettings();
        // An unmarked encoding writes no byte order mark, so the output compares as a plain
        // string; the next test uses default settings and does get one.
        ws.setEncoding(Encoding.getUTF8Unmarked());
        XmlUtf8RawTextWriter w = new XmlUtf8RawTextWriter(ms, ws);
        w.writeStartElement("p", "root", "urn:x");
        w.writeNamespaceDeclaration("p", "urn:x");
        w.writeStartAttribute("", "a", "");
        // In attribute values the quote and newline are escaped too: " becomes &quot; and the
        // newline becomes &#xA;.
        w.writeString("1 < 2 & \"q\"\n");
        w.writeEndAttribute();
        // Closes the start tag; it comes after the last attribute and before any content.
        w.startElementContent();
        // Non-ASCII characters, the surrogate pair included, are written as UTF-8 bytes rather
        // than character references; only markup characters are escaped.
        w.writeString("caf\u00e9 \u20ac \uD83D\uDE00 <&>");
        // "]]>" cannot appear inside CDATA, so the section is split between "]]" and ">": the
        // first holds x]] and the second starts with >.
        w.writeCData("x]]>y");
        w.writeComment("c");
        w.writeStartElement("", "e", "");
        w.startElementContent();
        // An element without content ends in the short form "<e />", with a space before the
        // slash.
        w.writeEndElement("", "e", "");
        // Writes a hexadecimal character reference even for a character UTF-8 could carry: é
        // becomes &#xE9;.
        w.writeCharEntity('\u00e9');
        w.writeEndElement("p", "root", "urn:x");
        w.flush();
        assertEquals("<p:root xmlns:p=\"urn:x\" a=\"1 &lt; 2 &amp; &quot;q&quot;&#xA;\">caf\u00e9 \u20ac \uD83D\uDE00 &lt;&amp;&gt;"
                + "<![CDATA[x]]]]><![CDATA[>y]]><!--c--><e />&#xE9;</p:root>", new String(ms.toArray(), StandardCharsets.UTF_8));
    }

    @Test
    void longMixedTextSurvivesBufferBoundaries() {
        StringBuilder sb = new StringBuilder();
        // 5000 characters mix the 3-byte euro sign (i%7), an escaped '<' (i%11), a 4-byte
        // surrogate pair (i%13) and ASCII, so that writes span the writer's buffer at many
        // different offsets.
        for (int i = 0; i < 5000; i++) sb.append(i % 7 == 0 ? "\u20ac" : i % 11 == 0 ? "<" : i % 13 == 0 ? "\uD83D\uDE00" : "x");
        String text = sb.toString();
        MemoryStream ms = new MemoryStream();
        XmlUtf8RawTextWriter w = new XmlUtf8RawTextWriter(ms, new XmlWriterSettings());
        w.writeStartElement("", "r", "");
        w.writeStartAttribute("", "a", "");
        w.writeString(text);
        w.writeEndAttribute();
        w.startElementContent();
        w.writeString(text);
        w.writeCData(text);
        w.writeEndElement("", "r", "");
        w.close();
        byte[] bytes = ms.toArray();
        // Default settings write the UTF-8 byte order mark EF BB BF, which is skipped before
        // parsing.
        assertArrayEquals(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, java.util.Arrays.copyOf(bytes, 3), "default UTF-8 has a BOM");
        XmlDocument d = new XmlDocument();
        // Round trip through the parser: the attribute, the text node and the CDATA node must each
        // give back the original string.
        d.loadXml(new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8));
        XmlElement r = d.getDocumentElement();
        assertEquals(text, r.getAttribute("a"));
        assertEquals(text, r.getChildNodes().item(0).getValue());
        assertEquals(text, r.getChildNodes().item(1).getValue());
    }

    @Test
    void documentWriterBuildsNodes() {
        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.createElement("r");
        doc.appendChild(root);
        DocumentXmlWriter dw = new DocumentXmlWriter(APPEND_CHILD, root, doc);
        dw.writeStartElement("", "child", "");
        dw.writeStartAttribute("", "k", "");
        dw.writeString("v&");
        dw.writeEndAttribute();
        dw.writeString("text");
        dw.writeComment("note");
        dw.writeEndElement();
        dw.writeStartElement("q", "other", "urn:q");
        dw.writeFullEndElement();
        dw.close(0);
        // The & in the attribute is escaped, writeFullEndElement keeps an explicit end tag on the
        // empty q:other, and the prefix gets its own xmlns declaration.
        assertEquals("<r><child k=\"v&amp;\">text<!--note--></child><q:other xmlns:q=\"urn:q\"></q:other></r>", doc.getOuterXml());

        DocumentXmlWriter aw = new DocumentXmlWriter(APPEND_ATTRIBUTE, root, doc);
        aw.writeStartAttribute("", "id", "");
        aw.writeString("7");
        aw.writeEndAttribute();
        aw.close(0);
        assertEquals("7", root.getAttribute("id"));

        XmlElement child = (XmlElement) root.getFirstChild();
        DocumentXmlWriter rw = new DocumentXmlWriter(REPLACE_TO_FOLLOWING_SIBLING, child, doc);
        // Replace mode is given a navigator on the start node and an end node; with both on child,
        // only that child is replaced and q:other stays.
        rw.setNavigator((DocumentXPathNavigator) child.createNavigator());
        rw.setEndNode(child);
        rw.writeStartElement("", "replaced", "");
        rw.writeEndElement();
        rw.close(0);
        assertEquals("<r id=\"7\"><replaced /><q:other xmlns:q=\"urn:q\"></q:other></r>", doc.getOuterXml());

        // Ending an element that was never started throws InvalidOperationException.
        assertThrows(InvalidOperationException.class, () -> new DocumentXmlWriter(APPEND_CHILD, root, doc).writeEndElement());
    }

    /**
     * Records each node as position=name and then the count; positions start at 1, as the expected
     * strings show.
     */
    private static String names(XPathNodeIterator it) {
        StringBuilder sb = new StringBuilder();
        while (it.moveNext()) sb.append(it.getCurrentPosition()).append('=').append(it.getCurrent().getName()).append(' ');
        return sb.append("count=").append(it.getCount()).toString();
    }

    @Test
    void descendantIteratorsSelectByNameAndNamespace() {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<a xmlns:n='urn:n'><b/><n:b><b/></n:b>text<c/></a>");
        DocumentXPathNavigator nav = (DocumentXPathNavigator) doc.getDocumentElement().createNavigator();
        // Name b in the empty namespace selects descendants named b in no namespace: the direct
        // child b and the b inside n:b, but not n:b itself.
        assertEquals("1=b 2=b count=2", names(new DocumentXPathNodeIterator_ElemChildren(nav, "b", "")));
        assertEquals("1=a count=1", names(new DocumentXPathNodeIterator_ElemChildren_AndSelf(nav, "a", "")));
        // The NoLocalName variants match on namespace only: urn:n selects only n:b, while "" with
        // AndSelf picks a and every unprefixed b and c.
        assertEquals("1=n:b count=1", names(new DocumentXPathNodeIterator_ElemChildren_NoLocalName(nav, "urn:n")));
        assertEquals("1=a 2=b 3=b 4=c count=4", names(new DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName(nav, "")));
        // AllElemChildren ignores names and yields every descendant element in document order,
        // skipping the text node; AndSelf puts a first.
        assertEquals("1=b 2=n:b 3=b 4=c count=4", names(new DocumentXPathNodeIterator_AllElemChildren(nav)));
        assertEquals("1=a 2=b 3=n:b 4=b 5=c count=5", names(new DocumentXPathNodeIterator_AllElemChildren_AndSelf(nav)));
        assertEquals("count=0", names(new DocumentXPathNodeIterator_Empty(nav)));

        XPathNodeIterator it = new DocumentXPathNodeIterator_AllElemChildren(nav);
        it.moveNext();
        // The clone keeps the position it was taken at, so advancing the original leaves the clone
        // on the first b at position 1.
        XPathNodeIterator clone = it.deepClone();
        it.moveNext();
        assertEquals("b", clone.getCurrent().getName());
        assertEquals(1, clone.getCurrentPosition());
        assertEquals("a", nav.getName(), "iterating leaves the navigator where it was");
    }

    @Test
    void refusedReplaceChildKeepsOldChild() {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<r><a/><b/></r>");
        XmlElement r = doc.getDocumentElement();
        // An attribute cannot be an element's child, so the call throws and the document stays as
        // loaded; replacing the document element itself at document level then works.
        assertThrows(RuntimeException.class, () -> r.replaceChild(doc.createAttribute("x"), r.getFirstChild()));
        assertEquals("<r><a /><b /></r>", doc.getOuterXml());
        doc.replaceChild(doc.createElement("n"), r);
        assertEquals("<n />", doc.getOuterXml());
    }

    @Test
    void fragmentReaderOverStreamReadsSeveralRoots() {
        XmlReaderSettings settings = new XmlReaderSettings();
        // Fragment conformance allows several top-level elements, so reading yields a and then b.
        settings.setConformanceLevel(ConformanceLevel.Fragment);
        XmlReader reader = XmlReader.create(new MemoryStream("<a/><b/>".getBytes(StandardCharsets.UTF_8)), settings);
        StringBuilder sb = new StringBuilder();
        while (reader.read()) sb.append(reader.getLocalName()).append(' ');
        assertEquals("a b ", sb.toString());
    }

    @Test
    void textWriterDeclaresNamespaceOfUnprefixedAttribute() {
        MemoryStream ms = new MemoryStream();
        XmlTextWriter w = new XmlTextWriter(ms, Encoding.getUTF8Unmarked());
        w.writeStartElement(null, "r", null);
        // The attribute has a namespace but no prefix, so the writer generates the prefix d1p1 and
        // declares it on the element.
        w.writeAttributeString("a", "urn:x", "1");
        w.writeEndElement();
        w.flush();
        assertEquals("<r xmlns:d1p1=\"urn:x\" d1p1:a=\"1\" />", new String(ms.toArray(), StandardCharsets.UTF_8));
    }

    @Test
    void convertEscapesEscapeLikeTokenAndFormatsSmallReals() {
        // Text that already looks like an escape is protected by escaping its leading underscore
        // as _x005F_, so decodeName returns the original text unchanged.
        assertEquals("_x005F_x0041_", XmlConvert.encodeNmToken("_x0041_"));
        assertEquals("_x0041_", XmlConvert.decodeName(XmlConvert.encodeNmToken("_x0041_")));
        // The two values show the switch between notations: 0.000015 prints as "1.5E-05" with a
        // two-digit exponent, while 0.00015 stays positional.
        assertEquals("1.5E-05", XmlConvert.toString_Double(0.000015));
        assertEquals("0.00015", XmlConvert.toString_Double(0.00015));
    }
}
