/*
 * Pairs readers with same-typed void methods for one double, two IList, two int and two boolean
 * values; ajd and ajm results are read-only, and do__6 and if__6 take Object arrays.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.IList;

interface aim
{

    ajd if__2();

    ajm int_();

    double new_();

    void do__2(double value);

    int try_();

    void do__3(int value);

    IList byte_();

    void do__4(IList value);

    IList case_();

    void if__3(IList value);

    int char_();

    void if__4(int value);

    boolean else_();

    void do__5(boolean value);

    boolean goto_();

    void if__5(boolean value);

    void do__6(Object values[]);

    void if__6(Object values[]);
}
