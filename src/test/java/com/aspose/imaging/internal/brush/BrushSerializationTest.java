/*
 * Round-trips brushes through BrushWriter and BrushReader. Both use contexts over the same
 * ResourceStore field, so anything the writer puts in the store is there for the reader in the
 * same test. write wraps a byte stream in a SerializationContext and closes its writer before
 * taking the bytes. read returns success as a flag and the brush through a one-element array. The
 * tests compare solid, hatch, texture and linear gradient brushes field by field, and expect no
 * brush or an exception for input that is incomplete or unsupported.
 */
package com.aspose.imaging.internal.brush;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.colors.PointHolder;
import com.aspose.imaging.internal.colors.RectangleHolder;
import com.aspose.imaging.internal.graphics.Brush;
import com.aspose.imaging.internal.graphics.HatchBrush;
import com.aspose.imaging.internal.graphics.InterpolationColor;
import com.aspose.imaging.internal.graphics.LinearGradientBrush;
import com.aspose.imaging.internal.graphics.PathGradientBrush;
import com.aspose.imaging.internal.graphics.SolidBrush;
import com.aspose.imaging.internal.graphics.TextureBrush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Brushes written by BrushWriter and read back by BrushReader, through one resource store.
 */
public class BrushSerializationTest {
    private final ResourceStore resources = new ResourceStore();

    private byte[] write(Brush brush) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SerializationContext context = new SerializationContext(this.resources, out);
        new BrushWriter(context).write(brush);
        context.getWriter().close();
        return out.toByteArray();
    }

    private Brush read(byte[] document) {
        Brush[] brush = {null};
        boolean ok = new BrushReader(new SerializationContext(this.resources, new ByteArrayInputStream(document))).read(brush);
        // The flag and the slot must agree: true only with a brush, false only with null. The
        // refusal tests below rely on read returning null.
        assertEquals(ok, brush[0] != null);
        return brush[0];
    }

    @Test
    public void brushesComeBackAsWritten() {
        // The colour's alpha is 0x80, so alpha must survive serialisation along with RGB.
        SolidBrush solid = (SolidBrush) this.read(this.write(new SolidBrush(Color.fromArgb(0x80102030))));
        assertEquals(0x80102030, solid.getColor().toArgb());

        // Foreground and background colours differ, so a mix-up between them is caught.
        HatchBrush hatch = (HatchBrush) this.read(this.write(new HatchBrush(7, Color.fromArgb(0xFFFF0000), Color.fromArgb(0xFF00FF00))));
        assertEquals(7, hatch.getHatchStyle());
        assertEquals(0xFFFF0000, hatch.getForegroundColor().toArgb());
        assertEquals(0xFF00FF00, hatch.getBackgroundColor().toArgb());

        TextureBrush texture = new TextureBrush(new byte[] {1, 2, 3});
        texture.setTransform(new Matrix(2, 0, 0, 3, 10.5f, -4));
        texture.setWrapMode(3);
        texture.setOpacity(0.25f);
        texture.setImageArea(new RectangleHolder(1, 2, 30, 40));
        // The second colour has zero alpha, so the colour map must keep transparency.
        texture.setColorMap(new Color[] {Color.fromArgb(0xFF000000), Color.fromArgb(0x00FFFFFF)});
        byte[] document = this.write(texture);
        String xml = new String(document, StandardCharsets.UTF_8);
        assertTrue(xml.contains("<TextureBrush"), xml);
        // The matrix is written as six space-separated floats in element order, in Java's
        // float-to-string form such as 10.5 and -4.0.
        assertTrue(xml.contains("Transform=\"2.0 0.0 0.0 3.0 10.5 -4.0\""), xml);
        TextureBrush t = (TextureBrush) this.read(document);
        assertArrayEquals(new byte[] {1, 2, 3}, t.getImageData());
        // Reading parses the attribute back into the same six elements in the same order.
        assertArrayEquals(new float[] {2, 0, 0, 3, 10.5f, -4}, t.getTransform().getElements());
        assertEquals(3, t.getWrapMode());
        assertEquals(0.25f, t.getOpacity());
        assertEquals(30, t.getImageArea().getWidth());
        assertEquals(2, t.getImageArea().getY());
        assertEquals(2, t.getColorMap().length);
        assertEquals(0x00FFFFFF, t.getColorMap()[1].toArgb());

        LinearGradientBrush linear = new LinearGradientBrush(new RectangleHolder(0, 0, 100, 50), 45, true);
        linear.setStartColor(Color.fromArgb(0xFF0000FF));
        linear.setBlendFactors(new float[] {0, 0.5f, 1});
        linear.setBlendPositions(new float[] {0, 0.3f, 1});
        linear.setInterpolationColors(new InterpolationColor[] {
                new InterpolationColor(Color.fromArgb(0xFF111111), 0), new InterpolationColor(Color.fromArgb(0xFF222222), 1)});
        LinearGradientBrush l = (LinearGradientBrush) this.read(this.write(linear));
        assertEquals(45, l.getAngle());
        assertTrue(l.isScaled());
        assertEquals(100, l.getRectangle().getWidth());
        assertEquals(0xFF0000FF, l.getStartColor().toArgb());
        assertNull(l.getEndColor()); // not written, so not set
        assertNull(l.getTransform());
        // Positions and factors hold different values, so a swap between them on read fails these
        // checks.
        assertArrayEquals(new float[] {0, 0.3f, 1}, l.getBlendPositions());
        assertArrayEquals(new float[] {0, 0.5f, 1}, l.getBlendFactors());
        assertEquals(2, l.getInterpolationColors().length);
        assertEquals(1f, l.getInterpolationColors()[1].getPosition());
        assertEquals(0xFF222222, l.getInterpolationColors()[1].getColor().toArgb());
    }

    /**
     * Refusals show up in two forms: read returns a null brush, or write throws
     * NotSupportedException.
     */
    @Test
    public void whatCannotBeReadOrWrittenIsRefused() {
        // A path gradient without its path is written, but the reader needs the path: no brush.
        assertNull(this.read(this.write(new PathGradientBrush(null, new PointHolder(5, 6)))));
        // No file gives the encoding of path geometry.
        assertThrows(com.aspose.ms.System.NotSupportedException.class,
                () -> this.write(new PathGradientBrush(new GraphicsPath(), new PointHolder(5, 6))));
        // An element of another name is no brush; a solid brush without its colour neither.
        assertNull(this.read("<Pen Color=\"#FF000000\"/>".getBytes(StandardCharsets.UTF_8)));
        assertNull(this.read("<SolidBrush/>".getBytes(StandardCharsets.UTF_8)));
    }
}
