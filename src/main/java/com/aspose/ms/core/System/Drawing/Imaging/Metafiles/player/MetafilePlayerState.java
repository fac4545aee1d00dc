package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.EmfFont;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * The device context state of a metafile player: mapping (window, viewport, map mode, world
 * transform), selected objects, clip, current path and the text and fill modes. SaveDC pushes a
 * copy, RestoreDC takes it back.
 */
public class MetafilePlayerState implements Cloneable {
    /** MM_TEXT: logical units are device pixels. */
    public int mapMode = 1;
    public Rectangle m_window = new Rectangle(0, 0, 1, 1);
    public Rectangle m_viewport = new Rectangle(0, 0, 1, 1);
    /** World transform set by the records. */
    public AffineTransform m_userTransform = new AffineTransform();
    /** Window to viewport mapping of the map mode. */
    public AffineTransform m_mapModeTransform;
    /** The full logical to device transform. */
    public AffineTransform m_transform;

    public EmfPen m_currentPen;
    public EmfBrush m_currentBrush;
    public EmfFont m_font;

    public Shape userClip;
    public Shape deviceClip;
    public Shape effectiveClip;

    public GeneralPath m_currentPath;

    public Color textColor = Color.BLACK;
    public Color backcolor = Color.WHITE;
    /** Background mode OPAQUE (GDI default): gaps of text and hatches are filled. */
    public boolean useBackgroundColor = true;
    public int textAlign;
    public int textCharExtra;
    /** 1 = ALTERNATE, 2 = WINDING. */
    public int polyFillMode = 1;
    public float miterLimit = 10f;
    /** Foreground mix mode; 13 = R2_COPYPEN. */
    public int rop2 = 13;
    public int brushOrgX;
    public int brushOrgY;
    /** 1 = counterclockwise (default), 2 = clockwise. */
    public int arcDirection = 1;

    /** The winding rule for paths of the current poly fill mode. */
    public int getWindingRule() {
        return polyFillMode == 2 ? PathIterator.WIND_NON_ZERO : PathIterator.WIND_EVEN_ODD;
    }

    public int getArcDirection() {
        return arcDirection;
    }

    public Rectangle getViewport() {
        return m_viewport;
    }

    public void setViewport(Rectangle viewport) {
        m_viewport = viewport;
    }

    public Rectangle getWindow() {
        return m_window;
    }

    public void setWindow(Rectangle window) {
        m_window = window;
    }

    /**
     * A copy whose window, viewport, transforms and path are new objects, so changes made after a
     * save do not reach the saved state. Pens, brushes, fonts and clip shapes are shared: they are
     * replaced, never changed.
     */
    @Override
    public Object clone() {
        MetafilePlayerState copy;
        try {
            copy = (MetafilePlayerState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.m_window = new Rectangle(m_window);
        copy.m_viewport = new Rectangle(m_viewport);
        copy.m_userTransform = m_userTransform == null ? null : new AffineTransform(m_userTransform);
        copy.m_mapModeTransform = m_mapModeTransform == null ? null : new AffineTransform(m_mapModeTransform);
        copy.m_transform = m_transform == null ? null : new AffineTransform(m_transform);
        copy.m_currentPath = m_currentPath == null ? null : (GeneralPath) m_currentPath.clone();
        return copy;
    }

    /** Same as clone: every mutable member is copied. */
    public Object deepClone() {
        return clone();
    }
}
