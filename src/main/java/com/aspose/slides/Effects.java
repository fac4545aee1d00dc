package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.Pen2;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;

/**
 * What a 3-D pie sector hands over to be drawn: the bevel (top faces and walls), the outline, the
 * shading planes' fill and their stroke.
 */
class Effects {
    private final BevelEffect bevelEffect = new BevelEffect();
    private final OutlineEffect outlineEffect;
    private final Region fillRegion = new Region();
    private final Region strokeRegion = new Region();

    Effects(Color2 outlineColor, float outlineWidth) {
        outlineEffect = new OutlineEffect(outlineColor, outlineWidth);
    }

    BevelEffect getBevelEffect() {
        return bevelEffect;
    }

    OutlineEffect getOutlineEffect() {
        return outlineEffect;
    }

    Region getFillRegion() {
        return fillRegion;
    }

    Region getStrokeRegion() {
        return strokeRegion;
    }

    /** Paths to fill (a widened path as its outline). */
    static class Region {
        final ArrayList paths = new ArrayList();

        void addPath(Path path) {
            paths.addItem(path);
        }

        void addWidened(Path path, float width) {
            addPath(path);
        }
    }

    /** Top faces (paths) and walls. */
    static class BevelEffect {
        final ArrayList paths = new ArrayList();
        final ArrayList walls = new ArrayList();

        void addPath(Path path) {
            paths.addItem(path);
        }

        void addBevel(Path path, float size) {
            walls.addItem(path);
        }

        void addBevelPair(Path path, float size, Path outerPath) {
            walls.addItem(path);
        }
    }

    /** The outlines, drawn with one pen. */
    static class OutlineEffect {
        final ArrayList paths = new ArrayList();
        private final Color2 color;
        private final float width;

        OutlineEffect(Color2 color, float width) {
            this.color = color;
            this.width = width;
        }

        void addPath(Path path) {
            paths.addItem(path);
        }

        Pen2 createPen(Path baseCurve) {
            Pen2 pen = new Pen2(color);
            pen.setWidth(width);
            return pen;
        }
    }
}
