package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Job 4 (transitions): a slide's transition is read from its p:transition, changed, saved and
 * read back; the new element stands before the slide's p:timing.
 */
class TransitionExTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    @Test
    void transitionIsReadChangedAndSaved() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        TransitionEx wipe = pres.getSlides().get_Item(1).getSlideShowTransition(); // <p:wipe dir="r"/>, spd="slow"
        assertEquals(TransitionTypeEx.Wipe, wipe.getType());
        assertEquals(TransitionSideDirectionTypeEx.Right, ((SideDirectionTransitionEx) wipe.getValue()).getDirection());
        assertEquals(2, wipe.getSpeed());
        assertTrue(wipe.getAdvanceOnClick());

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
        assertEquals(1, split.getDirection()); // "out" when absent
        assertEquals(1, again.getSpeed());
        assertEquals(1500, again.getAdvanceAfterTime());

        String slide = entry(out.toByteArray(), "ppt/slides/slide2.xml");
        assertEquals(1, slide.split("<p:transition ", -1).length - 1);
        assertTrue(slide.indexOf("<p:transition ") < slide.indexOf("<p:timing>"));
    }

    private static String entry(byte[] zip, String name) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                if (e.getName().equals(name))
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
