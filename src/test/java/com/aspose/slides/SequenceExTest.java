/*
 * Checks the animation model of PresentationEx on the deck.pptx test file: the main sequence,
 * added effects, interactive sequences, text builds and effect behaviors. Each test loads the
 * deck, then changes the model or edits the slide's timing XML directly, and saves as Pptx to
 * memory. It then checks the saved slide part through the entry helper and reopens the bytes to
 * read the change back. Shapes are matched by object identity within one presentation and by name
 * after a reload, because the reopened deck holds its own shape objects.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Animations: the main sequence's effects are read from a slide's timing, an effect is
 * added, the deck saved and read back.
 */
class SequenceExTest {
    /**
     * The path is relative to the working directory, so these tests expect to run from the project
     * root.
     */
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    /**
     * Returns the first shape on the slide whose public_() value equals id, or null when none
     * does.
     */
    private static ShapeEx shapeById(SlideEx slide, long id) {
        for (int i = 0; i < slide.getShapes().getCount(); i++)
            if (slide.getShapes().get_Item(i).public_() == id)
                return slide.getShapes().get_Item(i);
        return null;
    }

    @Test
    void effectsAreReadAddedSavedAndReadBack() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        // Index 1 is the second slide, saved as ppt/slides/slide2.xml; it holds the deck's only
        // effect.
        SlideEx slide = pres.getSlides().get_Item(1);
        SequenceEx main = slide.getTimeline().getMainSequence();
        assertEquals(1, main.getCount());
        EffectEx appear = main.get_Item(0);
        assertEquals(EffectTypeEx.Appear, appear.getType());
        assertEquals(EffectPresetClassTypeEx.Entrance, appear.getPresetClassType());
        assertEquals(0, appear.getTriggerType()); // on click
        assertSame(shapeById(slide, 47), appear.getTargetShape());

        // Picks the first shape that is not the appear effect's target, so the new effect animates
        // a different shape.
        ShapeEx other = null;
        for (int i = 0; i < slide.getShapes().getCount() && other == null; i++)
            if (slide.getShapes().get_Item(i) != appear.getTargetShape())
                other = slide.getShapes().get_Item(i);
        EffectEx fade = main.addEffect(other, EffectTypeEx.Fade, 0, 2); // after the previous one
        assertEquals(EffectTypeEx.Fade, fade.getType());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        String xml = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        // presetID 10 together with filter "fade" is how the saved XML marks the added fade
        // effect.
        assertTrue(xml.contains("presetID=\"10\""));
        assertTrue(xml.contains("filter=\"fade\""));
        // the after-effect waits for the appear effect (1 ms) in a group of its own
        assertTrue(xml.contains("<p:cond delay=\"1\""));
        assertFalse(xml.contains("p:iterate")); // new nodes iterate over nothing
        PresentationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
        SlideEx slide2 = again.getSlides().get_Item(1);
        SequenceEx seq = slide2.getTimeline().getMainSequence();
        assertEquals(2, seq.getCount());
        assertEquals(EffectTypeEx.Appear, seq.get_Item(0).getType());
        assertEquals(EffectTypeEx.Fade, seq.get_Item(1).getType());
        assertEquals(2, seq.get_Item(1).getTriggerType());
        // The target is compared by name because the reloaded deck holds new shape objects.
        assertEquals(other.getName(), seq.get_Item(1).getTargetShape().getName());
        // every time node has its own id
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<p:cTn id=\"(\\d+)\"").matcher(xml);
        java.util.Set<String> ids = new java.util.HashSet<String>();
        int count = 0;
        while (m.find()) { ids.add(m.group(1)); count++; }
        assertEquals(count, ids.size());
        assertTrue(count >= 9);
    }

    @Test
    void aSlideWithoutTimingGetsOneAndAnUnknownPresetIsRefused() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        SlideEx slide = pres.getSlides().get_Item(0);
        SequenceEx main = slide.getTimeline().getMainSequence();
        // The first slide has no timing, yet getMainSequence returns an empty sequence that
        // effects can be added to.
        assertEquals(0, main.getCount());
        ShapeEx title = slide.getShapes().get_Item(0);
        // Bounce is refused with NotSupportedException. The Appear added next is the only effect
        // found after the reload, so the refused call leaves nothing behind.
        assertThrows(com.aspose.ms.System.NotSupportedException.class,
                () -> main.addEffect(title, EffectTypeEx.Bounce, 0, 0));
        main.addEffect(title, EffectTypeEx.Appear, 0, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        SequenceEx seq = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0)
                .getTimeline().getMainSequence();
        assertEquals(1, seq.getCount());
        assertEquals(EffectTypeEx.Appear, seq.get_Item(0).getType());
        assertEquals(title.getName(), seq.get_Item(0).getTargetShape().getName());
    }

    @Test
    void anInteractiveSequenceStartsOnItsTriggerShape() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        SlideEx slide = pres.getSlides().get_Item(0);
        ShapeEx trigger = slide.getShapes().get_Item(0);
        ShapeEx target = slide.getShapes().get_Item(1);
        // add(trigger) creates a sequence started by the first shape and returns it, so the fade
        // on the second shape goes into that sequence rather than the main one.
        slide.getTimeline().getInteractiveSequences().add(trigger).addEffect(target, EffectTypeEx.Fade, 0, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        String xml = entry(out.toByteArray(), "ppt/slides/slide1.xml");
        assertTrue(xml.contains("nodeType=\"interactiveSeq\""));
        assertTrue(xml.contains("evt=\"onClick\""));
        TimeLineEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0)
                .getTimeline();
        // After the reload the main sequence stays empty and the effect is found only in the one
        // interactive sequence, with trigger and target matched by name.
        assertEquals(0, again.getMainSequence().getCount());
        assertEquals(1, again.getInteractiveSequences().getCount());
        SequenceEx seq = again.getInteractiveSequences().get_Item(0);
        assertEquals(trigger.getName(), seq.getTriggerShape().getName());
        assertEquals(target.getName(), seq.get_Item(0).getTargetShape().getName());
        assertEquals(EffectTypeEx.Fade, seq.get_Item(0).getType());
    }

    @Test
    void aTextBuildIsReadWithItsEffectAndWrittenBack() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        SlideEx slide = pres.getSlides().get_Item(1);
        // as PowerPoint writes a paragraph-by-paragraph build: the effect's group id and a p:bldP for its shape
        XmlElement timing = ((XmlElement) slide.long_().getDocumentElement()).byte__3("timing", PresentationEx.PML_NS);
        com.aspose.ms.System.Xml.XmlNodeList cTns = timing.getElementsByTagName("p:cTn");
        for (int i = 0; i < cTns.getCount(); i++) {
            com.aspose.ms.System.Xml.XmlElement cTn = (com.aspose.ms.System.Xml.XmlElement) cTns.get_Item(i);
            // Only cTn elements with a presetClass attribute, which are the effect nodes, get
            // grpId 0, the same group id the bldP below carries.
            if (cTn.getAttribute("presetClass").length() > 0)
                cTn.setAttribute("grpId", "0");
        }
        XmlElement bldP = timing.do__3("bldLst", PresentationEx.PML_NS).do__3("bldP", PresentationEx.PML_NS);
        // spid 47 is the appear effect's target shape, and build "p" is read back as build type 2.
        bldP.setAttribute("spid", "47");
        bldP.setAttribute("grpId", "0");
        bldP.setAttribute("build", "p");

        TimeLineEx timeline = slide.getTimeline();
        assertEquals(1, timeline.getTextAnimationCollection().size());
        TextAnimationEx build = timeline.getTextAnimationCollection().get_Item(0);
        assertEquals(2, build.getBuildType()); // by first-level paragraphs
        // The first item of the build's do__2 is the main sequence's first effect object itself.
        assertSame(timeline.getMainSequence().get_Item(0), build.do__2.get_Item(0));
        // Build type 1 is written as allAtOnce and read back as 1, just as "p" maps to 2.
        build.setBuildType(1); // all at once
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        String xml = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        assertTrue(xml.contains("<p:bldP spid=\"47\" grpId=\"0\""), xml);
        assertTrue(xml.contains("build=\"allAtOnce\""));
        TextAnimationEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(1)
                .getTimeline().getTextAnimationCollection().get_Item(0);
        assertEquals(1, again.getBuildType());
    }

    @Test
    void aBuildOfNoEffectIsLeftOut() throws Exception {
        SlideEx slide = new PresentationEx(DECK).getSlides().get_Item(1);
        XmlElement timing = ((XmlElement) slide.long_().getDocumentElement()).byte__3("timing", PresentationEx.PML_NS);
        // The bldP names shape 99, not 47, the target of the slide's only effect. The build is
        // left out of the text animations while the effect is still read.
        timing.do__3("bldLst", PresentationEx.PML_NS).do__3("bldP", PresentationEx.PML_NS).setAttribute("spid", "99");
        TimeLineEx timeline = slide.getTimeline();
        assertEquals(0, timeline.getTextAnimationCollection().size());
        assertEquals(1, timeline.getMainSequence().getCount());
    }

    @Test
    void anEffectsMotionPathPropertyAnimationAndCommandAreReadAndWrittenBack() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        SlideEx slide = pres.getSlides().get_Item(1);
        // the appear effect also moves its shape along a path, animates its x position and calls a command
        XmlElement timing = ((XmlElement) slide.long_().getDocumentElement()).byte__3("timing", PresentationEx.PML_NS);
        // The behaviors container is found as the parent of the first p:set, so the new elements
        // sit beside it inside the appear effect.
        XmlElement behaviors = (XmlElement) timing.getElementsByTagName("p:set").get_Item(0).getParentNode();
        // Each appended element declares the p prefix itself, so the fragment given to setInnerXml
        // has its namespace bound.
        String p = " xmlns:p=\"" + PresentationEx.PML_NS + "\"";
        String target = "<p:tgtEl><p:spTgt spid=\"47\"/></p:tgtEl>";
        behaviors.setInnerXml(behaviors.getInnerXml()
                + "<p:animMotion" + p + " origin=\"layout\" path=\"M 0 0 L 0.25 -0.1 E\" pathEditMode=\"relative\" ptsTypes=\"AA\">"
                + "<p:cBhvr><p:cTn dur=\"2000\" fill=\"hold\"/>" + target + "<p:attrNameLst><p:attrName>ppt_x</p:attrName><p:attrName>ppt_y</p:attrName></p:attrNameLst></p:cBhvr>"
                + "<p:rCtr x=\"12500\" y=\"-5000\"/></p:animMotion>"
                + "<p:anim" + p + " calcmode=\"lin\" valueType=\"num\"><p:cBhvr additive=\"base\"><p:cTn dur=\"500\" fill=\"hold\"/>" + target
                + "<p:attrNameLst><p:attrName>ppt_x</p:attrName></p:attrNameLst></p:cBhvr><p:tavLst>"
                + "<p:tav tm=\"0\"><p:val><p:strVal val=\"0-#ppt_w/2\"/></p:val></p:tav><p:tav tm=\"100000\"><p:val><p:strVal val=\"#ppt_x\"/></p:val></p:tav></p:tavLst></p:anim>"
                + "<p:cmd" + p + " type=\"call\" cmd=\"playFrom(0.0)\"><p:cBhvr><p:cTn dur=\"1\"/>" + target + "</p:cBhvr></p:cmd>");

        EffectEx effect = slide.getTimeline().getMainSequence().get_Item(0);
        assertEquals(3, effect.getBehaviors().size()); // the p:set stays a node
        MotionEffectEx motion = (MotionEffectEx) effect.getBehaviors().get_Item(0);
        // The path "M 0 0 L 0.25 -0.1 E" gives three commands: a move, a line to (0.25, -0.1) at
        // index 1, and the end.
        assertEquals(3, motion.getPath().getCount());
        assertEquals(MotionCommandPathTypeEx.LineTo, motion.getPath().getCommandType(1));
        assertEquals(new java.awt.geom.Point2D.Float(0.25f, -0.1f), motion.getPath().getPoints(1)[0]);
        // The rCtr x and y come through unscaled as 12500 and -5000.
        assertEquals(new java.awt.geom.Point2D.Float(12500, -5000), motion.getRotationCenter());
        PropertyEffectEx property = (PropertyEffectEx) effect.getBehaviors().get_Item(1);
        assertEquals(PropertyCalcModeTypeEx.Linear, property.getCalcMode());
        assertEquals(PropertyValueTypeEx.Number, property.getValueType());
        // The second tav, at tm 100000, returns its strVal "#ppt_x" as the value.
        assertEquals("#ppt_x", property.getPoints().get_Item(1).getValue());
        // Behavior 2 is the p:cmd, and its shape target resolves to the slide's own shape 47
        // object.
        assertSame(shapeById(slide, 47), ((CommandEffectEx) effect.getBehaviors().get_Item(2)).getShapeTarget());
        motion.setAngle(90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        String xml = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        assertTrue(xml.contains("path=\"M 0 0 L 0.25 -0.1 E\""), xml);
        // Angle 90 is written in 60000ths of a degree: 90 × 60000 = 5400000.
        assertTrue(xml.contains("rAng=\"5400000\""));
        assertTrue(xml.contains("<p:attrName>ppt_y</p:attrName>"));
        EffectEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(1)
                .getTimeline().getMainSequence().get_Item(0);
        MotionEffectEx motion2 = (MotionEffectEx) again.getBehaviors().get_Item(0);
        assertEquals(90, motion2.getAngle(), 1e-3);
        assertEquals(1, motion2.getOrigin()); // layout
        assertEquals(2, ((PropertyEffectEx) again.getBehaviors().get_Item(1)).getPoints().getCount());
        assertEquals("playFrom(0.0)", ((CommandEffectEx) again.getBehaviors().get_Item(2)).getCommandString());
    }

    /**
     * Scans the saved Pptx zip for the named part and returns it decoded as UTF-8, or null when no
     * entry has that name.
     */
    private static String entry(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;)
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }
}
