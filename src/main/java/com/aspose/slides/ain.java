package com.aspose.slides;

/**
 * A record that holds a rectangle as four values: left, top, width and height. The implementers
 * name the accessors either getFirst…setFourth or if__2…int__2; each name hands on to the other,
 * and an implementer overrides one of the two sets.
 */
interface ain {
    default int getFirst() { return if__2(); }
    default void setFirst(int value) { do__2(value); }
    default int getSecond() { return for_(); }
    default void setSecond(int value) { if__3(value); }
    default int getThird() { return int_(); }
    default void setThird(int value) { for__2(value); }
    default int getFourth() { return new_(); }
    default void setFourth(int value) { int__2(value); }

    default int if__2() { return getFirst(); }
    default void do__2(int value) { setFirst(value); }
    default int for_() { return getSecond(); }
    default void if__3(int value) { setSecond(value); }
    default int int_() { return getThird(); }
    default void for__2(int value) { setThird(value); }
    default int new_() { return getFourth(); }
    default void int__2(int value) { setFourth(value); }
}
