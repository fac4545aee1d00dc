package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;
import org.junit.jupiter.api.Test;

/**
 * A 3-D pie sector (quarter of a 200 x 100 ellipse
 * at 10,20, 30 deep) lays out its rim points, bounds and hit areas, and hands its top, walls and
 * shading planes to its effects when drawn.
 */
class PieSectorTest {
    private static PieSector quarter(Effects effects) throws Exception {
        return new PieSector(10, 20, 200, 100, 30, 0, 90, Color2.fromRgb(200, 40, 40), 2, 0, 1, effects);
    }

    @Test
    void quarterSectorLaysOutAndDrawsIntoItsEffects() throws Exception {
        Effects effects = new Effects(Color2.black(), 1);
        PieSector sector = quarter(effects);

        assertEquals(0f, sector.getStartAngle(), 1e-3);
        assertEquals(90f, sector.getSweepAngle(), 1e-3);
        assertEquals(210f, sector.startPoint.getX(), 1e-3);
        assertEquals(70f, sector.startPoint.getY(), 1e-3);
        assertEquals(110f, sector.endPoint.getX(), 1e-3);
        assertEquals(120f, sector.endPoint.getY(), 1e-3);
        // the front wall hangs the depth below the rim: the bottom reaches 120 + 30
        assertEquals(new Rect(110, 70, 100, 80), sector.computeBounds());

        assertTrue(sector.hitTest(new PathPoint(150, 90)));      // on the top face
        assertTrue(sector.hitTest(new PathPoint(180, 110)));     // below the rim, on the front wall
        assertFalse(sector.hitTest(new PathPoint(50, 50)));      // the other side of the pie

        sector.draw(new Graphics2());
        // top face + the one front wall; both shading planes filled and stroked
        assertEquals(1, effects.getBevelEffect().paths.size());
        assertEquals(1, effects.getBevelEffect().walls.size());
        assertEquals(2, effects.getOutlineEffect().paths.size());
        assertEquals(2, effects.getFillRegion().paths.size());
        Rect bounds = sector.computeBounds();
        for (int i = 0; i < effects.getOutlineEffect().paths.size(); i++)
            for (PathPoint p : ((Path) effects.getOutlineEffect().paths.get_Item(i)).getPoints()) {
                assertTrue(p.getX() >= bounds.getLeft() - 0.01 && p.getX() <= bounds.getRight() + 0.01, p.toString());
                assertTrue(p.getY() >= bounds.getTop() - 0.01 && p.getY() <= bounds.getBottom() + 0.01, p.toString());
            }
    }

    @Test
    void splitAtKeepsOneEdgePlaneOnEachSlice() throws Exception {
        PieSector[] slices = quarter(null).splitAt(45);

        assertEquals(2, slices.length);
        assertTrue(slices[0].split && slices[1].split);
        assertEquals(90f, slices[0].getOpacity(), 1e-3);
        assertEquals(45f, slices[0].getRawSweepAngle(), 1e-3);
        assertEquals(45f, slices[1].getRawStartAngle(), 1e-3);
        assertSame(PolygonHitTester.INSTANCE, slices[0].backShading);
        assertSame(PolygonHitTester.INSTANCE, slices[1].frontShading);
        assertEquals(1, quarter(null).splitAt(0).length); // on the border: one copy
    }
}
