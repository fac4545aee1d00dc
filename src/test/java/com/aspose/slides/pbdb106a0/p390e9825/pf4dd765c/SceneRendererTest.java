/*
 * Renders a scene page holding a hand-built WMF picture and a blue ellipse into a 200 by 100 RGB
 * image, then samples four pixels. The page is 150 by 75 points, so the drawing is scaled by 4/3
 * to fill the image. wmf assembles the metafile byte by byte in little-endian order: header,
 * checksum, metafile header, then records.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.Rect;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/** A WMF picture of the scene played through the bitmap renderer. */
class SceneRendererTest {

    /** A placeable WMF of 100 by 100 units: a red solid brush and a rectangle over the left half. */
    private static byte[] wmf() {
        // A 22-byte placeable header and an 18-byte metafile header are followed by records of 10,
        // 10, 14, 8, 14 and 6 bytes, 102 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(22 + 18 + 10 + 10 + 14 + 8 + 14 + 6).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x9AC6CDD7).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 100).putShort((short) 100)
                .putShort((short) 96).putInt(0);
        // The checksum is the XOR of the first ten 16-bit words, the 20 bytes written so far.
        short sum = 0;
        for (int i = 0; i < 20; i += 2)
            sum ^= b.getShort(i);
        b.putShort(sum);
        // The metafile size in words leaves out the placeable header: (102 - 22) / 2 = 40.
        int words = (b.capacity() - 22) / 2;
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(words).putShort((short) 1).putInt(7).putShort((short) 0);
        // Each record starts with its size in 16-bit words, here 5 words, which is 10 bytes.
        b.putInt(5).putShort((short) 0x020B).putShort((short) 0).putShort((short) 0);          // SETWINDOWORG 0, 0
        b.putInt(5).putShort((short) 0x020C).putShort((short) 100).putShort((short) 100);      // SETWINDOWEXT 100 x 100
        b.putInt(7).putShort((short) 0x02FC).putShort((short) 0).putInt(0x0000FF).putShort((short) 0); // CREATEBRUSHINDIRECT red
        b.putInt(4).putShort((short) 0x012D).putShort((short) 0);                              // SELECTOBJECT 0
        // The arguments run bottom, right, top, left, so the rectangle spans x 0 to 50 and y 0 to
        // 100 of the 100-unit window.
        b.putInt(7).putShort((short) 0x041B).putShort((short) 100).putShort((short) 50).putShort((short) 0).putShort((short) 0); // RECTANGLE
        b.putInt(3).putShort((short) 0);                                                       // EOF
        return b.array();
    }

    @Test
    void drawsAWmfPictureAndAnEllipseOnThePage() {
        ShapeNode page = new ShapeNode(150, 75);                       // 200 x 100 px
        // 75 points square is 100 by 100 px, so each window unit is one pixel and the rectangle
        // covers x 0 to 50.
        page.add(new ImageElement(new Point2D.Float(0, 0), new SizeF(75, 75), wmf(), null, null));
        GeometryList ellipse = new GeometryList();
        PathNode figure = new PathNode();
        // The bounds of 90, 15, 45, 45 points become x 120 to 180 and y 20 to 80 px, with the
        // centre at (150, 50).
        figure.add(new ArcAngles(new Rect(90, 15, 45, 45)));
        figure.setClosed(true);
        ellipse.add(figure);
        ellipse.setFill(new com.aspose.ms.System.Drawing.SolidBrush(com.aspose.ms.System.Drawing.Color.fromArgb(0, 0, 255)));
        page.add(ellipse);

        // A new TYPE_INT_RGB image starts black, so the white pixels checked show that the page
        // background was painted.
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        new b().do__18(page, image.createGraphics());

        assertEquals(0xFF0000, image.getRGB(20, 50) & 0xFFFFFF);       // the metafile's rectangle (left half)
        assertEquals(0xFFFFFF, image.getRGB(80, 50) & 0xFFFFFF);       // its right half: the white page
        assertEquals(0x0000FF, image.getRGB(150, 50) & 0xFFFFFF);      // the ellipse's middle
        // (122, 22) lies near the top-left corner of the bounds, outside the curve.
        assertEquals(0xFFFFFF, image.getRGB(122, 22) & 0xFFFFFF);      // outside the ellipse, inside its bounds
    }
}
