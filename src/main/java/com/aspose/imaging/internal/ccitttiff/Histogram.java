/*
 * Accumulates values into size + 1 integer bins and moves to the next bin on each nextBin call; on
 * creation it installs its own primary and secondary handlers on the coder, and switchHandlers
 * replaces both with a second pair.
 */
package com.aspose.imaging.internal.ccitttiff;

class Histogram extends CoderObserver {
    private final int[] bins;
    private int binIndex;

    public Histogram(final com.aspose.imaging.internal.ccitt.LineCoder coder, final int size) {
        super(coder, size);
        this.bins = new int[size + 1];
        coder.primaryHandler = new InitialPrimaryHandler(this);
        coder.secondaryHandler = new InitialSecondaryHandler(this);
    }

    public int[] getBins() {
        return this.bins;
    }

    public void switchHandlers() {
        this.getCoder().primaryHandler = new SwitchedPrimaryHandler(this);
        this.getCoder().secondaryHandler = new SwitchedSecondaryHandler(this);
    }

    // Adds to the current bin, stepping back to the last existing bin when the index is past the end.
    final void addToBin(final int value) {
        boolean added = false;
        int stepBack = 0;
        while (!added) {
            try {
                // With size 2 the bins are 0..2; at index 5 the write fails at 5, 4 and 3 and then
                // lands in bin 2.
                this.bins[this.binIndex - stepBack] += value;
                added = true;
            }
            catch (ArrayIndexOutOfBoundsException ex) {
                stepBack++;
            }
        }
    }

    final void nextBin() {
        ++this.binIndex;
    }
}
