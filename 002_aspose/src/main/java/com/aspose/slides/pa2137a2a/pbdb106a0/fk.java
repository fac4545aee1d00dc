package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.msMath;

/**
 * The Math role under the name 002's callers use: each member hands on to msMath (or java.lang.Math).
 */
public final class fk {
    private fk() {
    }

    public static double int__6(double a) { return msMath.round(a); }

    public static int int__2(int a, int b) { return msMath.min(a, b); }
    public static long int__2(long a, long b) { return msMath.min(a, b); }
    public static float int__2(float a, float b) { return msMath.min(a, b); }
    public static double int__2(double a, double b) { return msMath.min(a, b); }

    public static float do__15(float a, float b) { return msMath.max(a, b); }
    public static double do__15(double a, double b) { return msMath.max(a, b); }

    public static int do__5(int a) { return msMath.abs(a); }
    public static long do__5(long a) { return msMath.abs(a); }
    public static float do__5(float a) { return msMath.abs(a); }
    public static double do__5(double a) { return msMath.abs(a); }

    public static double do__3(double a) { return msMath.abs(a); }
    public static float do__4(float a) { return msMath.abs(a); }
    public static double do__4(double a) { return msMath.abs(a); }

    public static double final_(double a) { return Math.sqrt(a); }
    public static double case_(double a) { return Math.cos(a); }
    public static double byte__2(double a) { return Math.sin(a); }
    public static double catch_(double a) { return Math.exp(a); }
    public static double for_(double a) { return msMath.floor(a); }
    public static double if__3(double a) { return msMath.ceiling(a); }
}
