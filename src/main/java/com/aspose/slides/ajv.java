/*
 * Pairs readers with same-typed void methods for doubles, booleans, a String and ints, plus
 * read-only access to an ajd, an aju and, through this_, an aij.
 */
package com.aspose.slides;

interface ajv
{

    ajd do__2();

    aju if__2();

    double for_();

    void do__3(double value);

    boolean int_();

    void do__4(boolean value);

    boolean new_();

    void if__3(boolean value);

    double try_();

    void if__4(double value);

    double byte_();

    void for__2(double value);

    boolean case_();

    void for__3(boolean value);

    String char_();

    void do__5(String value);

    int else_();

    void do__6(int value);

    int goto_();

    void if__5(int value);

    int long_();

    void for__4(int value);

    aij this_();

    int void_();

    void int__2(int value);
}
