/*
 * Draws a 96 by 48 image, left half red and right half blue, encodes it as PNG and writes it
 * through the RTF picture writer at position (10, 20). The test checks the control words of the
 * picture header and the hex payload. It then rebuilds the payload into a BMP file and reads it
 * back to confirm the size and the colours. The whole RTF is also saved under target so it can be
 * opened by hand.
 */
package com.aspose.slides.rtf.pictures;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** A slide picture written as an RTF picture group. */
class RtfPictureWriterTest {

    @Test
    void writesThePictureHeaderAndItsBytesAsHex() throws Exception {
        BufferedImage picture = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 96; x++)
                picture.setRGB(x, y, x < 48 ? Color.RED.getRGB() : Color.BLUE.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);

        String rtf = new RtfPictureWriter(new Point2D.Float(10, 20), new Dimension(96, 48), png.toByteArray(), null)
                .toString();

        // At a resolution of 96 on both axes, posx would be 1440 / 96 * 10 = 150 and picw would be
        // round(96 / 96 * 2540) = 2540.
        float dpi = MetafileUtil.dpiX;
        // The native size is in hundredths of a millimetre, the goal size and position in twips.
        String prefix = "\\pard\\posx" + fmt(1440 / dpi * 10) + "\\posy" + fmt(1440 / MetafileUtil.dpiY * 20)
                + " {\\pict\\dibitmap0\\picw" + Math.round(96 / dpi * 2540) + "\\pich" + Math.round(48 / MetafileUtil.dpiY * 2540)
                + "\\picwgoal" + fmt(1440 / dpi * 96) + "\\pichgoal" + fmt(1440 / MetafileUtil.dpiY * 48) + "\\ ";
        assertTrue(rtf.startsWith(prefix), rtf.substring(0, Math.min(120, rtf.length())));
        assertTrue(rtf.endsWith("}\r\n\\par "));

        // The hex data (two uppercase digits a byte) holds the picture again: a bitmap from its info
        // header on (40 bytes, no palette at 24 or 32 bits), which a BMP file header makes a file.
        Matcher hex = Pattern.compile("\\\\ ([0-9A-F]+)\\}").matcher(rtf);
        assertTrue(hex.find());
        String digits = hex.group(1);
        assertTrue(digits.startsWith("28000000"), digits.substring(0, 8));
        // The first 14 bytes stay free for the BMP file header written later, and the hex digits
        // fill the rest, two digits per byte.
        byte[] data = new byte[14 + digits.length() / 2];
        for (int i = 14; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(digits.substring(2 * (i - 14), 2 * (i - 14) + 2), 16);
        // Offset 14 of the info header is the low byte of its bit count; at 24 bits or more no
        // palette follows, so the pixels start right after the 40-byte header.
        assertTrue(data[14 + 14] >= 24);
        // The file header is written little-endian as 'BM', the total size, a reserved zero and
        // the pixel offset 54 = 14 + 40.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).put((byte) 'B').put((byte) 'M').putInt(data.length).putInt(0).putInt(54);
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(data));
        assertEquals(96, back.getWidth());
        assertEquals(48, back.getHeight());
        assertEquals(Color.RED.getRGB(), back.getRGB(10, 10));
        assertEquals(Color.BLUE.getRGB(), back.getRGB(80, 40));

        Path out = Path.of("target", "rtf-picture.rtf");
        Files.createDirectories(out.getParent());
        Files.write(out, ("{\\rtf1\\ansi " + rtf + "}").getBytes(StandardCharsets.US_ASCII));
    }

    private static String fmt(float value) {
        // Whole values print without a decimal point, so 150.0 gives "150" while 12.5 stays
        // "12.5", as the expected prefix needs.
        return value == (int) value ? Integer.toString((int) value) : Float.toString(value);
    }
}
