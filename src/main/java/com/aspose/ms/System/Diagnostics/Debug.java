/*
 * Static debug helpers. The assert_ and fail methods throw AssertionError on a false condition
 * whether or not JVM assertions are enabled. Every write, writeIf, writeLine and writeLineIf
 * overload ends in print, whose body is empty, so the text is built and then dropped. Indent and
 * auto-flush settings are only held in static fields that no output path reads, and close, flush,
 * indent and unindent throw NotImplementedException.
 */
package com.aspose.ms.System.Diagnostics;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;

public class Debug {

    /**
     * Only set_AutoFlush changes this; flush throws, and nothing else reads the flag.
     */
    private static boolean autoFlush = true;

    private static int indentLevel = 0;

    private static int indentSize = 0;

    /**
     * Used by writeThrowable(Throwable), and so also by writeLine(Object) when the value is a
     * Throwable.
     */
    private static ThrowableInformationLevel defaultLevel = ThrowableInformationLevel.Full;

    /**
     * The throw is explicit, so the check runs even when the JVM runs without -ea.
     */
    public static void assert_(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    /** Same as assert_(condition), under the name 001's bitstream callers use. */
    public static void assertTrue(boolean condition) {
        assert_(condition);
    }

    public static void assert_(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Message and detail are joined with one space, so "bad" and "x=3" give "bad x=3".
     */
    public static void assert_(boolean condition, String message, String detailMessage) {
        if (!condition) {
            throw new AssertionError(message + " " + detailMessage);
        }
    }

    public static void close() {
        throw new NotImplementedException();
    }

    /**
     * Throws on every call; there is no condition to pass.
     */
    public static void fail(String message) {
        throw new AssertionError(message);
    }

    public static void fail(String message, String detailMessage) {
        throw new AssertionError(message + " " + detailMessage);
    }

    public static void flush() {
        throw new NotImplementedException();
    }

    public static void indent() {
        throw new NotImplementedException();
    }

    public static void unindent() {
        throw new NotImplementedException();
    }

    /**
     * value.toString() runs before print drops the text, so a null value still throws
     * NullPointerException.
     */
    public static void write(Object value) {
        print(value.toString());
    }

    public static void write(String message) {
        print(message);
    }

    /**
     * The category comes first, so value 5 with category "io" gives "io: 5".
     */
    public static void write(Object value, String category) {
        print(StringExtensions.format("{0}: {1}", category, value.toString()));
    }

    public static void write(String message, String category) {
        print(StringExtensions.format("{0}: {1}", category, message));
    }

    public static void writeIf(boolean condition, Object value) {
        if (condition) {
            write(value);
        }
    }

    public static void writeIf(boolean condition, String message) {
        if (condition) {
            write(message);
        }
    }

    public static void writeIf(boolean condition, Object value, String category) {
        if (condition) {
            write(value, category);
        }
    }

    public static void writeIf(boolean condition, String message, String category) {
        if (condition) {
            write(message, category);
        }
    }

    // Debug output is discarded
    public static void print(java.lang.String message) {
    }

    /**
     * Ignores both the format and the args; nothing is formatted.
     */
    public static void print(java.lang.String format, java.lang.Object... args) {
    }

    public static void writeLine(String message) {
        print(message);
    }

    /**
     * A Throwable goes to writeThrowable at defaultLevel instead of plain toString; a null value
     * throws NullPointerException.
     */
    public static void writeLine(Object value) {
        if (value instanceof Throwable) {
            writeThrowable(((Throwable) value));
        } else {
            print(value.toString());
        }
    }

    /**
     * Writes the "category: " prefix through write, then the value through writeLine; both reach
     * the empty print.
     */
    public static void writeLine(Object value, String category) {
        write(category + ": ");
        writeLine(value);
    }

    public static void writeLine(String message, String category) {
        write(category + ": ");
        writeLine(message);
    }

    public static void writeLineIf(boolean condition, Object value) {
        if (condition) {
            writeLine(value);
        }
    }

    public static void writeLineIf(boolean condition, String message) {
        if (condition) {
            writeLine(message);
        }
    }

    public static void writeLineIf(boolean condition, Object value, String category) {
        if (condition) {
            writeLine(value, category);
        }
    }

    public static void writeLineIf(boolean condition, String message, String category) {
        if (condition) {
            writeLine(message, category);
        }
    }

    /**
     * Message and Full both print toString, so the level only changes anything for None; a null
     * level throws NullPointerException at the switch.
     */
    public static void writeThrowable(Throwable throwable, ThrowableInformationLevel level) {
        switch (level) {
            case None:
                return;
            case Message:
                print(throwable.toString());
                return;
            case Full:
                print(throwable.toString());
                return;
        }
    }
    public static void writeThrowable(Throwable throwable) {
        writeThrowable(throwable, defaultLevel);
    }

    public static boolean get_AutoFlush() {
        return autoFlush;
    }

    public static void set_AutoFlush(boolean value) {
        autoFlush = value;
    }

    public static int get_IndentLevel() {
        return indentLevel;
    }

    public static void set_IndentLevel(int value) {
        indentLevel = value;
    }

    public static int get_IndentSize() {
        return indentSize;
    }

    public static void set_IndentSize(int value) {
        indentSize = value;
    }

    /**
     * Index 0 is this method's own frame, so index 1 is the method that called getCallerClassName,
     * and that method's class name is returned.
     */
    public static String getCallerClassName () {
        StackTraceElement[] stElements = new Throwable().getStackTrace();
        return stElements[1].getClassName();
    }

    public enum ThrowableInformationLevel { None, Message, Full }
}
