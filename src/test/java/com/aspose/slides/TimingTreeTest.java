/*
 * Reads slide 2's root element into a cag and walks the parsed time-node tree down to the p:set
 * that targets shape 47. It then writes the tree back with if__2 and checks that the XML keeps its
 * attributes and stays the same when read and written a second time. The other test hands do__4 a
 * table without shape 47 and checks that the nodes animating it disappear while the click effect
 * remains, and that a slide with no timing gets none written.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Collections.Hashtable;
import org.junit.jupiter.api.Test;

/**
 * Animation timing: slide 2's p:timing (an on-click "appear" entrance: a p:set
 * of style.visibility on shape 47) is read into the time-node tree and written back.
 */
class TimingTreeTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    private static XmlElement slideRoot(PresentationEx pres, int index) {
        // long_() gives the slide's XML document. Its root element is both what cag reads and what
        // if__2 writes into.
        return (XmlElement) pres.getSlides().get_Item(index).long_().getDocumentElement();
    }

    private static String timingXml(XmlElement root) {
        XmlElement timing = root.byte__3("timing", PresentationEx.PML_NS);
        // Null when the slide has no p:timing, and the second test relies on that.
        return timing == null ? null : timing.getOuterXml();
    }

    @Test
    void timingIsReadIntoNodesAndWrittenBack() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        XmlElement root = slideRoot(pres, 1);
        cag timing = new cag(root);

        cdc tnLst = timing.do__2();
        assertEquals(1, tnLst.size());
        cbq tmRoot = tnLst.get(0);
        assertTrue(tmRoot instanceof cch);
        assertEquals(8, tmRoot.b); // tmRoot
        // The "indefinite" duration is read as positive infinity rather than a number of seconds.
        assertEquals(Float.POSITIVE_INFINITY, tmRoot.boolean_); // dur="indefinite"
        cbq mainSeq = tmRoot.getChildTnList().get(0);
        assertTrue(mainSeq instanceof cco);
        assertEquals(3, mainSeq.b); // mainSeq

        ShapeEx target = null;
        ShapeExCollection shapes = pres.getSlides().get_Item(1).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i).public_() == 47)
                target = shapes.get_Item(i);
        assertNotNull(target);
        // Searches the whole node list for nodes whose target is this shape, and exactly one is
        // expected.
        cbq[] found = cbq.findTimeNodes(tnLst, target);
        assertEquals(1, found.length);
        ccp set = (ccp) found[0];
        // Durations are held in seconds: the XML's 1 ms becomes 0.001.
        assertEquals(0.001f, set.boolean_, 1e-6); // dur="1" (ms)
        assertEquals("style.visibility", set.attributeNames.get_Item(0));
        cbq effect = set.parent.owner; // the click effect's p:par
        assertEquals(0, effect.presetClass); // entr
        // The stored value is 1 + Integer.MIN_VALUE, that is -2147483647. Adding MIN_VALUE again
        // wraps back to 1.
        assertEquals(1, effect.presetId + Integer.MIN_VALUE); // kept shifted, as the node writes it back

        timing.if__2(root);
        String written = timingXml(root);
        assertTrue(written.contains("<p:strVal val=\"visible\"")); // p:set's value, kept
        assertTrue(written.contains("<p:spTgt spid=\"47\""));
        assertTrue(written.contains("delay=\"indefinite\""));
        assertTrue(written.contains("presetID=\"1\""));
        assertTrue(written.contains("evt=\"onNext\"")); // the sequence's conditions, kept
        // reading what was written and writing it again gives the same XML
        new cag(root).if__2(root);
        assertEquals(written, timingXml(root));
        // Writing replaces the existing p:timing rather than adding a second one.
        assertEquals(1, root.getElementsByTagName("p:timing").getCount());
    }

    @Test
    void nodesAnimatingAMissingShapeAreDropped() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        XmlElement root = slideRoot(pres, 1);
        cag timing = new cag(root);
        Hashtable shapes = new Hashtable();
        // Only key "2" is present, so shape 47 counts as missing when do__4 prunes the nodes. The
        // value is not used by these checks.
        shapes.addItem("2", null); // shape 47 is gone
        timing.do__4(shapes);
        timing.if__2(root);
        String written = timingXml(root);
        assertFalse(written.contains("spid=\"47\""));
        assertFalse(written.contains("<p:set>"));
        assertTrue(written.contains("nodeType=\"clickEffect\""));

        XmlElement noTiming = slideRoot(pres, 0);
        // Writing a slide that has no p:timing must not create an empty one.
        new cag(noTiming).if__2(noTiming);
        assertNull(timingXml(noTiming));
    }
}
