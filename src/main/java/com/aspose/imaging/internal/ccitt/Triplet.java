/*
 * Holds three integers, built either as one of two fixed sets, (3, 1, 0) or (4, 1, 0), or by
 * reading three consecutive slots of an integer array; fromTable reads from the built-in
 * seven-entry table.
 */
package com.aspose.imaging.internal.ccitt;

public class Triplet {
    // Seven (first, second, third) entries, looked up with an offset of -3..3.
    private static final int[] TABLE = new int[] { 7, 3, 0, 6, 3, 0, 3, 3, 0, 1, 1, 0, 3, 2, 0, 6, 2, 0, 7, 2, 0 };
    private int first;
    private int second;
    private int third;

    public static Triplet createSmall() {
        final Triplet triplet = new Triplet();
        triplet.setFirst(3);
        triplet.setSecond(1);
        triplet.setThird(0);
        return triplet;
    }

    public static Triplet createLarge() {
        final Triplet triplet = new Triplet();
        triplet.setFirst(4);
        triplet.setSecond(1);
        triplet.setThird(0);
        return triplet;
    }

    public int getFirst() {
        return this.first;
    }

    public void setFirst(final int first) {
        this.first = first;
    }

    public int getSecond() {
        return this.second;
    }

    public void setSecond(final int second) {
        this.second = second;
    }

    public int getThird() {
        return this.third;
    }

    public void setThird(final int third) {
        this.third = third;
    }

    public static Triplet fromTable(final int offset) {
        // Shifting by 3 turns offsets -3..3 into entries 0..6: offset -3 gives (7, 3, 0) and
        // offset 0 gives (1, 1, 0); any offset outside that range runs off the array and throws.
        return fromArray(Triplet.TABLE, offset + 3);
    }

    public static Triplet fromArray(final int[] array, final int index) {
        // Entry 4, for example, starts at slot 12.
        final int position = index * 3;
        final Triplet triplet = new Triplet();
        triplet.setFirst(array[position]);
        triplet.setSecond(array[position + 1]);
        triplet.setThird(array[position + 2]);
        return triplet;
    }
}
