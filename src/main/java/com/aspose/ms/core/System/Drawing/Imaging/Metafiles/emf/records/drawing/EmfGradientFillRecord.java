/*
 * Reads, writes and renders a gradient fill: bounds, a vertex count, a group count, a mode word,
 * then the vertices and the index groups. Modes 0 and 1 mean rectangle groups of two vertex
 * indexes (8 bytes each), and mode 2 means triangle groups of three (12 bytes each). Any other
 * mode leaves the groups unread, unwritten and unrendered. read checks both counts against the
 * remaining bytes before allocating, getInheritedSize and write follow the same mode branches, and
 * doRender swaps the transforms around the per-mode fills.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.GradientRectangle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.GradientTriangle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects.TriVertex;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.io.IOException;

public class EmfGradientFillRecord extends EmfRecord {

    private Rectangle bounds;
    /**
     * nVer counts 16-byte vertices; nTri counts rectangles or triangles, depending on ulMode.
     */
    private int nVer;
    private int nTri;
    /**
     * 0 is a left-to-right rectangle gradient, 1 a top-to-bottom one, and 2 triangles.
     */
    private int ulMode;

    private TriVertex[] vertexObjects;

    /**
     * read fills at most one of these arrays, chosen by ulMode; the other stays null.
     */
    private GradientRectangle[] rectVertexIndexes;
    private GradientTriangle[] triangleVertexIndexes;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        nVer = LittleEndian.getDWORD(data, offset);
        offset += 4;
        nTri = LittleEndian.getDWORD(data, offset);
        offset += 4;
        ulMode = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Dividing the remaining byte count by the 16-byte vertex size, instead of multiplying
        // nVer, keeps the comparison from overflowing; 40 bytes left accepts at most 2 vertices,
        // and a negative count is rejected.
        if (nVer < 0 || nVer > (data.length - offset) / 16) {
            throw new IOException("Invalid vertex count: " + nVer);
        }
        vertexObjects = new TriVertex[nVer];
        for (int i = 0; i < nVer; i++) {
            vertexObjects[i] = LittleEndian.getTriVertex(data, offset);
            offset += 16;
        }

        if (isRectFillMode()) {
            // Same check for 8-byte rectangles, measured after the vertices; 20 bytes left allows
            // 2.
            if (nTri < 0 || nTri > (data.length - offset) / 8) {
                throw new IOException("Invalid gradient rectangle count: " + nTri);
            }
            rectVertexIndexes = new GradientRectangle[nTri];
            for (int i = 0; i < nTri; i++) {
                rectVertexIndexes[i] = LittleEndian.getGradientRectangle(data, offset);
                offset += 8;
            }
        } else if (isTriangleFillMode()) {
            // Triangles take 12 bytes each, so 30 bytes left allows 2.
            if (nTri < 0 || nTri > (data.length - offset) / 12) {
                throw new IOException("Invalid gradient triangle count: " + nTri);
            }
            triangleVertexIndexes = new GradientTriangle[nTri];
            for (int i = 0; i < nTri; i++) {
                triangleVertexIndexes[i] = LittleEndian.getGradientTriangle(data, offset);
                offset += 12;
            }
        }
    }

    @Override
    public int getId() {
        return 118;
    }

    @Override
    public int getInheritedSize() {
        // 28 fixed bytes (16 bounds plus three 4-byte words) plus 16 per vertex; 2 vertices and 1
        // rectangle give 28 + 32 + 8 = 68.
        int result = 28 + 16 * nVer;
        if (isRectFillMode()) {
            result += 8 * nTri;
        } else if (isTriangleFillMode()) {
            result += 12 * nTri;
        }
        return result;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;
        LittleEndian.putDWORD(data, offset, nVer);
        offset += 4;
        LittleEndian.putDWORD(data, offset, nTri);
        offset += 4;
        LittleEndian.putDWORD(data, offset, ulMode);
        offset += 4;
        // Writes in read's order using nVer and nTri as lengths, so the arrays must hold at least
        // that many entries.
        for (int i = 0; i < nVer; i++) {
            LittleEndian.putTriVertex(data, offset, vertexObjects[i]);
            offset += 16;
        }
        if (isRectFillMode()) {
            for (int i = 0; i < nTri; i++) {
                LittleEndian.putGradientRectangle(data, offset, rectVertexIndexes[i]);
                offset += 8;
            }
        } else if (isTriangleFillMode()) {
            for (int i = 0; i < nTri; i++) {
                LittleEndian.putGradientTriangle(data, offset, triangleVertexIndexes[i]);
                offset += 12;
            }
        }
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Both transforms are saved first so the finally block can restore them even if a fill
        // throws.
        Graphics msGraphics = target.getMsGraphics();
        Matrix baseTransformBackup = msGraphics.getBaseTransform();
        Matrix transformBackup = msGraphics.getTransform();
        try {
            // For the duration of the fills the base transform becomes the active transform and
            // the base is reset to identity; the finally block puts both back.
            msGraphics.setTransform(baseTransformBackup);
            msGraphics.setBaseTransform(Matrix.IdentityTransform);
            if (isRectFillMode()) {
                renderRectangleFillMode(target);
            } else if (isTriangleFillMode()) {
                renderTriangleFillMode(target);
            }
        } finally {
            msGraphics.setBaseTransform(baseTransformBackup);
            msGraphics.setTransform(transformBackup);
        }
    }

    private void renderTriangleFillMode(MetafilePlayer target) {
        // A triangle naming any index outside the vertex array is skipped, and the remaining
        // triangles still render.
        for (GradientTriangle triangleVertexIndex : triangleVertexIndexes) {
            if (!isVertexIndex(triangleVertexIndex.getVertex1())
                    || !isVertexIndex(triangleVertexIndex.getVertex2())
                    || !isVertexIndex(triangleVertexIndex.getVertex3())) {
                continue;
            }
            TriVertex v1 = vertexObjects[triangleVertexIndex.getVertex1()];
            TriVertex v2 = vertexObjects[triangleVertexIndex.getVertex2()];
            TriVertex v3 = vertexObjects[triangleVertexIndex.getVertex3()];

            PointF[] points = new PointF[] {
                    new PointF(v1.getX(), v1.getY()),
                    new PointF(v2.getX(), v2.getY()),
                    new PointF(v3.getX(), v3.getY())
            };

            Color[] colors = new Color[] {
                    getVertexColor(v1),
                    getVertexColor(v2),
                    getVertexColor(v3)
            };

            GraphicsPath path = new GraphicsPath();
            path.addPolygon(points);

            // Triangles whose path bounds report empty are not filled.
            if (!path.getBounds().isEmpty()) {
                PathGradientBrush brush = new PathGradientBrush(path);
                // The first vertex serves as both center point and center color, and the surround
                // colors match the three path points one to one.
                brush.setCenterColor(colors[0]);
                brush.setCenterPoint(points[0]);
                brush.setSurroundColors(colors);
                target.getMsGraphics().fillPath(brush, path);
            }
        }
    }

    private void renderRectangleFillMode(MetafilePlayer target) {
        for (GradientRectangle rectVertexIndex : rectVertexIndexes) {
            if (!isVertexIndex(rectVertexIndex.getUpperLeft())
                    || !isVertexIndex(rectVertexIndex.getLowerRight())) {
                continue;
            }
            TriVertex upperLeft = vertexObjects[rectVertexIndex.getUpperLeft()];
            TriVertex lowerRight = vertexObjects[rectVertexIndex.getLowerRight()];
            // Width and height are lower-right minus upper-left; (10,20) and (50,40) give a 40 by
            // 20 rectangle.
            com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(
                    upperLeft.getX(),
                    upperLeft.getY(),
                    lowerRight.getX() - upperLeft.getX(),
                    lowerRight.getY() - upperLeft.getY());

            LinearGradientBrush brush = null;
            // Mode 0 runs the gradient along the horizontal midline: for (10,20)-(50,40), centerY
            // is 30 and the brush spans (10,30) to (50,30). Otherwise it runs down the vertical
            // midline from (30,20) to (30,40). The upper-left color is always at the start.
            if (ulMode == 0) {
                float centerY = (upperLeft.getY() + lowerRight.getY()) / 2.0f;
                PointF leftPt = new PointF(upperLeft.getX(), centerY);
                PointF rightPt = new PointF(lowerRight.getX(), centerY);
                Color leftColor = getVertexColor(upperLeft);
                Color rigthColor = getVertexColor(lowerRight);

                brush = new LinearGradientBrush(leftPt, rightPt, leftColor, rigthColor);
            } else {
                float centerX = (upperLeft.getX() + lowerRight.getX()) / 2.0f;
                PointF topPt = new PointF(centerX, upperLeft.getY());
                PointF bottomPt = new PointF(centerX, lowerRight.getY());
                Color topColor = getVertexColor(upperLeft);
                Color bottomColor = getVertexColor(lowerRight);

                brush = new LinearGradientBrush(topPt, bottomPt, topColor, bottomColor);
            }

            target.getMsGraphics().fillRectangle(brush, rect);
        }
    }

    private Color getVertexColor(TriVertex v) {
        // Vertex channels are 16-bit, so shifting right by 8 and masking keeps the high byte:
        // 0xFF00 becomes 255 and 0x8000 becomes 128. Only red, green and blue are used.
        return Color.fromArgb((v.getRed() >> 8) & 255,
                (v.getGreen() >> 8) & 255,
                (v.getBlue() >> 8) & 255);
    }

    private boolean isVertexIndex(long index) {
        // The valid range is 0 to vertexObjects.length - 1; rendering uses this check before
        // indexing the vertex array.
        return index >= 0 && index < vertexObjects.length;
    }

    private boolean isRectFillMode() {
        // Both rectangle modes share one byte layout; only the gradient direction chosen in
        // renderRectangleFillMode differs.
        return ulMode == 0 || ulMode == 1;
    }

    private boolean isTriangleFillMode() {
        return ulMode == 2;
    }

}
