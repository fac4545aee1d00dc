package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsContainer;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.context.GdiContext;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.context.GdiPlusContext;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsObjectType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays EMF records on the Graphics2D of the target and EMF+ records on the target Graphics
 * itself. When playback switches between the two kinds, the state of the one left is kept and
 * the state of the other put back, so GDI and GDI+ transforms and clips don't mix.
 */
public class EmfPlayer extends MetafilePlayer {
    private static final int MODE_NONE = 0;
    private static final int MODE_EMF = 1;
    private static final int MODE_EMF_PLUS = 2;

    private int mode = MODE_NONE;
    private GdiContext gdiContext;
    private final GdiPlusContext gdiPlusContext;

    /** EMF+ object table: object id to object. */
    private final Map<Integer, EmfPlusGraphicsObjectType> emfPlusObjects = new HashMap<Integer, EmfPlusGraphicsObjectType>();
    /** States saved by EmfPlusSave, by stack index. */
    private final Map<Integer, GraphicsState> emfPlusSavedStates = new HashMap<Integer, GraphicsState>();
    /** Open containers, by stack index. */
    private final Map<Integer, GraphicsContainer> emfPlusContainers = new HashMap<Integer, GraphicsContainer>();
    /** Transforms the EMF+ world transform is relative to: the player base, then one per open container. */
    private final Deque<Matrix> emfPlusBaseTransforms = new ArrayDeque<Matrix>();

    public EmfPlayer(Graphics msGraphics, Matrix transform) {
        super(msGraphics, transform);
        emfPlusBaseTransforms.push(msGraphics.getTransform());
        gdiPlusContext = new GdiPlusContext(msGraphics);
    }

    /** Called before each EMF record: puts back the GDI state if EMF+ records were played last. */
    public void beforeEmfRecordRender() {
        if (mode == MODE_EMF_PLUS) {
            gdiPlusContext.updateFrom(msGraphics);
            if (gdiContext != null) {
                gdiContext.applyTo(m_graphics);
            }
            // the pen, brush and font are applied again on the next drawing
            restoreState(0);
        }
        mode = MODE_EMF;
    }

    /** Called before each EMF+ record: puts back the GDI+ state if EMF records were played last. */
    public void beforeEmfPlusRecordRender() {
        if (mode != MODE_EMF_PLUS) {
            if (gdiContext == null) {
                gdiContext = new GdiContext(m_graphics);
            } else {
                gdiContext.updateFrom(m_graphics);
            }
            gdiPlusContext.applyTo(msGraphics);
        }
        mode = MODE_EMF_PLUS;
    }

    public EmfPlusGraphicsObjectType emfPlusGetGraphicsObject(int id) {
        return emfPlusObjects.get(id);
    }

    public void emfPlusSetGraphicsObject(int id, EmfPlusGraphicsObjectType graphicsObject) {
        emfPlusObjects.put(id, graphicsObject);
    }

    public void emfPlusSaveGraphicsState(int stackIndex) {
        emfPlusSavedStates.put(stackIndex, msGraphics.save());
    }

    public void emfPlusRestoreGraphicsState(int stackIndex) {
        GraphicsState state = emfPlusSavedStates.remove(stackIndex);
        if (state != null) {
            msGraphics.restore(state);
        }
    }

    public void emfPlusBeginContainer(int stackIndex, RectangleF destRect, RectangleF srcRect, int unit) {
        emfPlusContainers.put(stackIndex, msGraphics.beginContainer(destRect, srcRect, unit));
        emfPlusBaseTransforms.push(msGraphics.getTransform());
    }

    public void emfPlusBeginContainer(int stackIndex) {
        emfPlusContainers.put(stackIndex, msGraphics.beginContainer());
        emfPlusBaseTransforms.push(msGraphics.getTransform());
    }

    public void emfPlusEndContainer(int stackIndex) {
        GraphicsContainer container = emfPlusContainers.remove(stackIndex);
        if (container != null) {
            msGraphics.endContainer(container);
            if (emfPlusBaseTransforms.size() > 1) {
                emfPlusBaseTransforms.pop();
            }
        }
    }

    /** Sets the world transform, relative to the transform of the player or the open container. */
    public void emfPlusSetWorldTransform(Matrix matrix) {
        Matrix transform = matrix.deepClone();
        transform.multiply(emfPlusBaseTransforms.peek(), 1 /* MatrixOrder.Append */);
        msGraphics.setTransform(transform);
    }

    public void emfPlusResetWorldTransform() {
        msGraphics.setTransform(emfPlusBaseTransforms.peek().deepClone());
    }
}
