/*
 * Fills a SimpleEnum name table for underline styles, pairing each name with the
 * TextUnderlineTypeEx constant itself rather than a literal number.
 */
package com.aspose.slides;

/**
 * Name table of TextUnderlineTypeEx: each name and value here matches the constant of the same name in TextUnderlineTypeEx.
 */
final class UnderlineEnumConverter extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * enumClass and valueClass go to SimpleEnum unchanged, and every name is registered only after
     * super has run.
     */
    UnderlineEnumConverter(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Names are registered in the order listed, starting with NotDefined; each value is
        // whatever the matching constant holds.
        do__2("NotDefined", TextUnderlineTypeEx.NotDefined);
        do__2("None", TextUnderlineTypeEx.None);
        do__2("Words", TextUnderlineTypeEx.Words);
        do__2("Single", TextUnderlineTypeEx.Single);
        do__2("Double", TextUnderlineTypeEx.Double);
        do__2("Heavy", TextUnderlineTypeEx.Heavy);
        do__2("Dotted", TextUnderlineTypeEx.Dotted);
        // Each heavy style follows its plain one (Dotted then HeavyDotted), down to HeavyWavy;
        // DoubleWavy has no heavy form.
        do__2("HeavyDotted", TextUnderlineTypeEx.HeavyDotted);
        do__2("Dashed", TextUnderlineTypeEx.Dashed);
        do__2("HeavyDashed", TextUnderlineTypeEx.HeavyDashed);
        do__2("LongDashed", TextUnderlineTypeEx.LongDashed);
        do__2("HeavyLongDashed", TextUnderlineTypeEx.HeavyLongDashed);
        do__2("DotDash", TextUnderlineTypeEx.DotDash);
        do__2("HeavyDotDash", TextUnderlineTypeEx.HeavyDotDash);
        do__2("DotDotDash", TextUnderlineTypeEx.DotDotDash);
        do__2("HeavyDotDotDash", TextUnderlineTypeEx.HeavyDotDotDash);
        do__2("Wavy", TextUnderlineTypeEx.Wavy);
        do__2("HeavyWavy", TextUnderlineTypeEx.HeavyWavy);
        do__2("DoubleWavy", TextUnderlineTypeEx.DoubleWavy);
    }
}
