package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/**
 * The pie chart of deck.pptx's third slide (values 120 and 80, both points
 * black) drawn into the slide through PieSectors; the same chart as a 3-D pie, its first point
 * red, shows its walls below the top, darker.
 */
class PieChartRenderTest {
    /** deck.pptx with its pie chart part changed as given (each pair: text, its replacement). */
    private static PresentationEx deck(String... replacements) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("src/test/resources/pptx/deck.pptx"));
                ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/charts/chart2.xml")) {
                    String xml = new String(data, StandardCharsets.UTF_8);
                    for (int i = 0; i < replacements.length; i += 2)
                        xml = xml.replace(replacements[i], replacements[i + 1]);
                    data = xml.getBytes(StandardCharsets.UTF_8);
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
            }
        }
        return new PresentationEx(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    void pieChartIsDrawnIntoItsFrame() throws Exception {
        // the chart frame: 4680000, 1800000 EMU, 3960000 x 2880000: 491, 189, 416 x 302 px; the pie
        // a circle of 226 px round the frame's centre 699, 340
        BufferedImage slide = deck().getSlides().get_Item(2).getThumbnail(1f, 1f);
        assertEquals(0x000000, slide.getRGB(760, 340) & 0xFFFFFF);       // 120 of 200: 12 o'clock to 7
        assertEquals(0x000000, slide.getRGB(640, 310) & 0xFFFFFF);       // 80: 7 to 12 o'clock
        assertEquals(0xFFFFFF, slide.getRGB(699, 210) & 0xFFFFFF);       // above the pie
        assertEquals(0xFFFFFF, slide.getRGB(830, 340) & 0xFFFFFF);       // right of it

        // as a 3-D pie at 30 degrees: an ellipse of 226 x 113 px, 19.6 px deep, top at 273
        BufferedImage threeD = deck("pieChart>", "pie3DChart>", "<c:idx val=\"0\"/><c:spPr><a:solidFill><a:srgbClr val=\"000000\"/>",
                "<c:idx val=\"0\"/><c:spPr><a:solidFill><a:srgbClr val=\"ff0000\"/>").getSlides().get_Item(2).getThumbnail(1f, 1f);
        assertEquals(0xFF0000, threeD.getRGB(760, 330) & 0xFFFFFF);      // the red top
        assertEquals(0xB20000, threeD.getRGB(740, 395) & 0xFFFFFF);      // its wall below the rim
        assertEquals(0x000000, threeD.getRGB(640, 320) & 0xFFFFFF);      // the black point's top
        assertEquals(0xFFFFFF, threeD.getRGB(699, 260) & 0xFFFFFF);      // above the flattened pie
    }
}
