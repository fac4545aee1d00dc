/*
 * Checks that font creation keeps an installed family with the asked size and style, and that it
 * swaps a family the registry does not know for one it does, still keeping the asked style.
 */
package com.aspose.slides.rendering.fonts;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Font;
import com.aspose.slides.textlayout.FontStyle;
import org.junit.jupiter.api.Test;

/** Slide text gets a font for any family name: an installed family as asked, a missing one substituted. */
class FontFactoryTest {

    @Test
    void installedFamilyIsUsedAndMissingOneIsSubstituted() {
        assertTrue(FontRegistry.isInstalled("DejaVu Sans"));
        assertFalse(FontRegistry.isInstalled("NoSuchFamilyXyz"));
        assertFalse(FontRegistry.isInstalled(""));

        Font asked = FontFactory.createFont("DejaVu Sans", 12f, FontStyle.BOLD);
        assertEquals("DejaVu Sans", asked.getName());
        assertEquals(FontStyle.BOLD, asked.getStyle());
        assertEquals(12f, asked.getSize());

        // The substitute's name is passed as the failure message, so a failing run shows which
        // family was chosen.
        Font substituted = FontFactory.createFont("NoSuchFamilyXyz", 10f, FontStyle.ITALIC);
        assertTrue(FontRegistry.isInstalled(substituted.getName()), substituted.getName());
        assertEquals(FontStyle.ITALIC, substituted.getStyle());
    }
}
