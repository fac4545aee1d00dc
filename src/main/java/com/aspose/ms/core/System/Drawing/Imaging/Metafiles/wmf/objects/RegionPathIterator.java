/*
 * Walks a region's outline by chaining the path iterators of its rectangles in array order, each
 * under the same transform. The index selects the current rectangle; when its iterator runs out,
 * next moves on to the following rectangle, and the whole walk ends after the last one.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

public final class RegionPathIterator implements PathIterator {

    private RegionData m_regionData;
    private AffineTransform m_transform;
    private int m_currentRectangleIndex;
    private java.awt.geom.PathIterator m_currentRectangleIterator;

    public RegionPathIterator(RegionData regdata, AffineTransform at) {
        m_regionData = regdata;
        m_transform = at;
        // With no rectangles no iterator is created, and isDone reports true at its first check.
        if (m_currentRectangleIndex < m_regionData.rectangles.length)
        {
            m_currentRectangleIterator = m_regionData.rectangles[m_currentRectangleIndex].getPathIterator(m_transform);
        }
    }

    @Override
    public int getWindingRule() {
        // 1 is the PathIterator value for the non-zero winding rule.
        return 1;
    }

    @Override
    public boolean isDone() {
        // Done only when no rectangles remain, or the current one is exhausted and it is the last.
        if (m_currentRectangleIndex >= m_regionData.rectangles.length)
            return true;
        if (!m_currentRectangleIterator.isDone())
            return false;
        if (m_currentRectangleIndex+1 >= m_regionData.rectangles.length)
            return true;
        
        return false;
    }

    @Override
    public void next() {
         if (m_currentRectangleIndex >= m_regionData.rectangles.length)
            return;
        m_currentRectangleIterator.next();
        if (m_currentRectangleIterator.isDone())
        {
            // switch to next rectangle
            m_currentRectangleIndex++;
            if (m_currentRectangleIndex < m_regionData.rectangles.length)
                m_currentRectangleIterator = m_regionData.rectangles[m_currentRectangleIndex].getPathIterator(m_transform);
        }
    }

    @Override
    public int currentSegment(float[] coords) {
        // Delegates to the current rectangle's iterator, which already applies the transform.
        return m_currentRectangleIterator.currentSegment(coords);
    }

    @Override
    public int currentSegment(double[] coords) {
        return m_currentRectangleIterator.currentSegment(coords);
    }
}
