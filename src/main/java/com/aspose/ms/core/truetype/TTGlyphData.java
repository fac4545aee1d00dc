package com.aspose.ms.core.truetype;

import java.util.ArrayList;

/**
 * Outline of one glyph as read from the glyf table: points in font design units (the em square is
 * getEmHeight units high), each flagged on/off the curve and marking the end of its contour.
 * Components of a composite glyph are appended one after the other.
 */
public class TTGlyphData {
    private final int mEmHeight;
    private final Points mPoints = new Points();

    public TTGlyphData(int emHeight) {
        mEmHeight = emHeight;
    }

    public final int getEmHeight() {
        return mEmHeight;
    }

    public final Points getPoints() {
        return mPoints;
    }

    /**
     * Points in absolute coordinates. The glyf table stores each coordinate as a delta from the
     * previous point, so add() accumulates; setAbsoluteCoordinates sets the origin the next delta
     * is added to (the offset of a composite component).
     */
    public static class Points {
        private final ArrayList<int[]> mCoords = new ArrayList<int[]>();
        private final ArrayList<Boolean> mOnCurve = new ArrayList<Boolean>();
        private final ArrayList<Boolean> mEndOfContour = new ArrayList<Boolean>();
        private int mX;
        private int mY;

        public final void setAbsoluteCoordinates(int x, int y) {
            mX = x;
            mY = y;
        }

        public final void add(int dx, int dy, boolean onCurve, boolean endOfContour) {
            mX += dx;
            mY += dy;
            mCoords.add(new int[]{mX, mY});
            mOnCurve.add(onCurve);
            mEndOfContour.add(endOfContour);
        }

        public final int getCount() {
            return mCoords.size();
        }

        public final int getX(int index) {
            return mCoords.get(index)[0];
        }

        public final int getY(int index) {
            return mCoords.get(index)[1];
        }

        public final boolean isOnCurve(int index) {
            return mOnCurve.get(index);
        }

        public final boolean isEndOfContour(int index) {
            return mEndOfContour.get(index);
        }
    }
}
