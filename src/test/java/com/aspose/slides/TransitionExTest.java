/*
 * Tests read the slide-show transitions of the first two slides of a shared test deck, change
 * them, save to an in-memory Pptx and load those bytes again. Each test builds its own
 * PresentationEx from the file, so edits made in one test never reach another. Reading back from
 * the saved bytes checks what was serialized, not the in-memory object. The entry helper unzips
 * one named part, so assertions can also look at raw slide XML, content types and media.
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
 * A slide's transition is read from its p:transition, changed, saved and
 * read back; the new element stands before the slide's p:timing.
 */
class TransitionExTest {
    /**
     * Path of the shared deck. Slides 0 and 1 are read from it, and every save in this class goes
     * to a ByteArrayOutputStream.
     */
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    @Test
    void transitionInAlternateContentIsReadFromFallbackAndReplaced() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        // slide 1: mc:AlternateContent, p14 Choice and a Fallback <p:transition spd="slow" advTm="3000"><p:fade/>
        TransitionEx fade = pres.getSlides().get_Item(0).getSlideShowTransition();
        // The type comes from the Fallback's fade child, and advTm="3000" reaches
        // getAdvanceAfterTime as 3000 unchanged.
        assertEquals(TransitionTypeEx.Fade, fade.getType());
        assertEquals(3000, fade.getAdvanceAfterTime());
        // The fallback fade has no from-black setting in its markup, so the option reads false
        // until it is set just below.
        assertFalse(((OptionalBlackTransitionEx) fade.getValue()).getFromBlack());
        ((OptionalBlackTransitionEx) fade.getValue()).setFromBlack(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        String slide = entry(out.toByteArray(), "ppt/slides/slide1.xml");
        // After the change is saved, the transition is written as a plain element, so the wrapper
        // name no longer occurs anywhere in slide1.xml.
        assertFalse(slide.contains("AlternateContent"));
        TransitionEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0)
                .getSlideShowTransition();
        assertEquals(TransitionTypeEx.Fade, again.getType());
        assertTrue(((OptionalBlackTransitionEx) again.getValue()).getFromBlack());
    }

    @Test
    void transitionIsReadChangedAndSaved() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        TransitionEx wipe = pres.getSlides().get_Item(1).getSlideShowTransition(); // <p:wipe dir="r"/>, spd="slow"
        assertEquals(TransitionTypeEx.Wipe, wipe.getType());
        assertEquals(TransitionSideDirectionTypeEx.Right, ((SideDirectionTransitionEx) wipe.getValue()).getDirection());
        // spd="slow" reads as speed 2, and the setSpeed(1) call below must read back as 1.
        assertEquals(2, wipe.getSpeed());
        assertTrue(wipe.getAdvanceOnClick());

        // Changing the type replaces what getValue returns, so the cast on the next line expects a
        // SplitTransitionEx.
        wipe.setType(TransitionTypeEx.Split);
        ((SplitTransitionEx) wipe.getValue()).setOrientation(1);
        wipe.setSpeed(1);
        wipe.setAdvanceAfterTime(1500);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        TransitionEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(1)
                .getSlideShowTransition();
        assertEquals(TransitionTypeEx.Split, again.getType());
        SplitTransitionEx split = (SplitTransitionEx) again.getValue();
        assertEquals(1, split.getOrientation());
        // Only the orientation was set, so the direction comes from the saved element with no
        // direction attribute.
        assertEquals(1, split.getDirection()); // "out" when absent
        assertEquals(1, again.getSpeed());
        assertEquals(1500, again.getAdvanceAfterTime());

        String slide = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        // A limit of -1 keeps trailing empty pieces, so the number of pieces minus one counts the
        // openings. A count of 1 means the old wipe was replaced in place and not added to.
        assertEquals(1, slide.split("<p:transition ", -1).length - 1);
        // The transition must stand before the slide's timing element, which is the order the
        // slide XML keeps.
        assertTrue(slide.indexOf("<p:transition ") < slide.indexOf("<p:timing>"));
    }

    @Test
    void transitionSoundIsSavedAsNewPartAndReadBack() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        TransitionEx wipe = pres.getSlides().get_Item(1).getSlideShowTransition();
        // Fourteen ASCII bytes shaped like the start of a WAV header. Only their exact round trip
        // is checked, and US_ASCII turns each \0 into a single zero byte.
        byte[] sound = "RIFF\0\0\0\0WAVEfmt ".getBytes(StandardCharsets.US_ASCII);
        wipe.setAudioData(sound);
        wipe.setSoundMode(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        // entry decodes the part as UTF-8. Re-encoding it as US_ASCII gives back the same bytes
        // only because every byte is below 0x80.
        assertArrayEquals(sound, entry(out.toByteArray(), "ppt/media/audio1.wav").getBytes(StandardCharsets.US_ASCII));
        // The new media part must also be registered in the content types with audio/wav, or the
        // package would not name its type.
        assertTrue(entry(out.toByteArray(), "[Content_Types].xml").contains("PartName=\"/ppt/media/audio1.wav\" ContentType=\"audio/wav\""));
        TransitionEx again = new PresentationEx(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(1)
                .getSlideShowTransition();
        assertEquals(0, again.getSoundMode());
        assertArrayEquals(sound, again.getAudioData());
    }

    @Test
    void extensionListIsSavedInsideItsTransition() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        SlideEx slide = pres.getSlides().get_Item(1);
        ((XmlElement) slide.long_().getDocumentElement()).byte__3("transition", PresentationEx.PML_NS).do__3("extLst", PresentationEx.PML_NS);
        // Fetching the transition after the DOM edit builds it from markup that already holds the
        // extension list, which the save below must keep.
        slide.getSlideShowTransition();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        String xml = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        // (?s) lets .* cross line breaks, and " ?" accepts both <p:extLst/> and <p:extLst />. The
        // whole XML is the failure message.
        assertTrue(xml.matches("(?s).*<p:extLst ?/></p:transition>.*"), xml);
    }

    /**
     * Scans the entries in zip order and returns the first whose name matches exactly, decoded as
     * UTF-8.
     */
    private static String entry(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // No entry had that name. Callers then get null, and their contains or matches call
        // throws.
        return null;
    }
}
