package com.aspose.slides.callout;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.TextureMap;

import org.junit.jupiter.api.Test;

/** The writers' bounds of a page scene: a nested canvas's matrix applies first, then the enclosing one. */
class TransformBuilderVisitorTest {

    @Test
    void nestedCanvasMatricesApplyInnerFirst() {
        ShapeNode2 outer = new ShapeNode2();
        outer.setContent(new TextureMap(1, 0, 0, 1, 100, 50));
        ShapeNode2 inner = new ShapeNode2();
        inner.setContent(new TextureMap(2, 0, 0, 2, 0, 0));
        inner.add(new ArcAngles(new Rect(10, 20, 30, 40)));
        outer.add(inner);
        outer.add(new ArcAngles(new Rect(0, 0, 5, 5)));

        Rect bounds = new TransformBuilderVisitor().buildTransform(outer);

        // Inner arc: scaled to (20, 40, 60 x 80), then moved by (100, 50); the outer arc lies at (100, 50).
        assertEquals(100f, bounds.getX());
        assertEquals(50f, bounds.getY());
        assertEquals(180f, bounds.getRight());
        assertEquals(170f, bounds.getBottom());
        // The canvas's own matrix is left as it was.
        assertEquals(2f, inner.getContent().getScaleX());
        assertEquals(0f, inner.getContent().getTranslateX());
    }
}
