/*
 * Gives per-point access to sparse value arrays held by a PointPairHolder. Each point has a flag
 * byte whose bits 1, 2, 4 and 8 say whether it carries an x, y, z or extra value. The values are
 * packed without gaps, so the constructor works out once where each point's value sits and the
 * getters look it up.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.Array;

public class PointIndexMap {
    private int[] xIndex;
    private int[] yIndex;
    private int[] zIndex;
    private int[] wIndex;
    private PointPairHolder source;

    // Maps each point to its slot in the per-component value arrays; -1 where the flag bit is absent.
    public PointIndexMap(PointPairHolder set) {
        // The source is kept by reference, but the index arrays are built only here, so they
        // reflect the flags as they stand at construction.
        this.source = set;
        this.xIndex = new int[Array.view(set.flags).size()];
        this.yIndex = new int[Array.view(set.flags).size()];
        this.zIndex = new int[Array.view(set.flags).size()];
        this.wIndex = new int[Array.view(set.flags).size()];
        int iterX = 0;
        int iterY = 0;
        int iterZ = 0;
        int iterW = 0;
        for (int i = 0; i < Array.view(set.flags).size(); i++) {
            byte flags = set.flags[i];
            // Example: flags 1, 0, 3 give x slots 0, -1, 1 and y slots -1, -1, 0, because only
            // points carrying a bit advance that bit's counter.
            if ((flags & 255 & 1) == 1) {
                this.xIndex[i] = iterX;
                iterX++;
            } else {
                this.xIndex[i] = -1;
            }
            if ((flags & 255 & 2) == 2) {
                this.yIndex[i] = iterY;
                iterY++;
            } else {
                this.yIndex[i] = -1;
            }
            if ((flags & 255 & 4) == 4) {
                this.zIndex[i] = iterZ;
                iterZ++;
            } else {
                this.zIndex[i] = -1;
            }
            if ((flags & 255 & 8) == 8) {
                this.wIndex[i] = iterW;
                iterW++;
            } else {
                this.wIndex[i] = -1;
            }
        }
    }

    public int getCount() {
        return Array.view(this.source.flags).size();
    }

    public float getX(int index) {
        if (this.xIndex[index] == -1) {
            return -1.0f;
        }
        return this.source.xValues[this.xIndex[index]];
    }

    public float getY(int index) {
        if (this.yIndex[index] == -1) {
            return 0.0f;
        }
        return this.source.yValues[this.yIndex[index]];
    }

    public float getZ(int index) {
        if (this.zIndex[index] == -1) {
            return 0.0f;
        }
        return this.source.zValues[this.zIndex[index]];
    }

    public PointData getW(int index) {
        if (this.wIndex[index] == -1) {
            return null;
        }
        return this.source.extras[this.wIndex[index]];
    }
}
