/*
 * Holds a black-and-white pair, a weight for each color and an index into the pair that starts at
 * 0, which is the color the constructor puts first; toggle flips the index and reset returns it to
 * 0, and each can notify an optional listener.
 */
package com.aspose.imaging.internal.ccitt;

import com.aspose.ms.System.Drawing.Color;

public class ColorToggle {
    /**
     * Weights match colors by slot: 25500 for white and 0 for black.
     */
    private final Color[] colors = new Color[2];
    private final int[] weights = new int[2];
    private int index;
    public ColorChangeListener listener;
    public final com.aspose.imaging.internal.callbacks.Callback observer = new ToggleCallback(this);

    public ColorToggle(final boolean whiteFirst) {
        if (whiteFirst) {
            this.colors[0] = Color.getWhite();
            this.colors[1] = Color.getBlack();
            this.weights[0] = 25500;
            this.weights[1] = 0;
        }
        else {
            this.colors[0] = Color.getBlack();
            this.colors[1] = Color.getWhite();
            this.weights[0] = 0;
            this.weights[1] = 25500;
        }
    }

    public Color currentColor() {
        return this.colors[this.index];
    }

    public int currentWeight() {
        return this.weights[this.index];
    }

    /**
     * Gives the other slot without moving the index: 0 gives 1, and 1 gives 0.
     */
    public int nextIndex() {
        int next = this.index + 1;
        if (next > 1) {
            next = 0;
        }
        return next;
    }

    public int getIndex() {
        return this.index;
    }

    public void reset() {
        // Unlike toggle, this notifies only when the index actually changes.
        if (this.index != 0) {
            this.index = 0;
            if (this.listener != null) {
                this.listener.onColorChanged();
            }
        }
    }

    public void toggle() {
        if (++this.index == 2) {
            this.index = 0;
        }
        if (this.listener != null) {
            this.listener.onColorChanged();
        }
    }
}
