/*
 * Keeps a registry of CSS property descriptors, each holding a name, a numeric id, an inherited
 * flag, the keyword ids it accepts and, for a shorthand, the ids of its sub-properties. The two
 * static maps are filled in one pass by initialize, triggered by the first lookup through either
 * of two synchronized static methods that share one class lock. getAllowedKeywords builds a
 * shorthand's keyword list on demand by recursing through getById into its sub-properties, and
 * caches the result on the instance. The nested DefaultCssProperty turns a declaration into a
 * value object in createHandler by switching on the id, so each registry entry and its switch case
 * must agree.
 */
package com.aspose.css.properties;

import com.aspose.i.collections.items.Item;
import com.aspose.css.Context;
import com.aspose.css.properties.values.AlignContentValue;
import com.aspose.css.properties.values.AlignItemsValue;
import com.aspose.css.properties.values.AlignmentAdjustValue;
import com.aspose.css.properties.values.AlignmentBaselineValue;
import com.aspose.css.properties.values.AnimationDelayValue;
import com.aspose.css.properties.values.AnimationNameValue;
import com.aspose.css.properties.values.AnimationValue;
import com.aspose.css.properties.values.AzimuthValue;
import com.aspose.css.properties.values.BackfaceVisibilityValue;
import com.aspose.css.properties.values.BackgroundAttachmentValue;
import com.aspose.css.properties.values.BackgroundClipValue;
import com.aspose.css.properties.values.BackgroundColorValue;
import com.aspose.css.properties.values.BackgroundImageValue;
import com.aspose.css.properties.values.BackgroundOriginValue;
import com.aspose.css.properties.values.BackgroundPositionValue;
import com.aspose.css.properties.values.BackgroundRepeatValue;
import com.aspose.css.properties.values.BackgroundSizeValue;
import com.aspose.css.properties.values.BackgroundValue;
import com.aspose.css.properties.values.BaselineShiftValue;
import com.aspose.css.properties.values.BehaviorAdditiveTypeInfo;
import com.aspose.css.properties.values.BleedValue;
import com.aspose.css.properties.values.BookmarkLevelValue;
import com.aspose.css.properties.values.BookmarkStateValue;
import com.aspose.css.properties.values.BookmarkTargetValue;
import com.aspose.css.properties.values.BorderBottomColorValue;
import com.aspose.css.properties.values.BorderBottomLeftRadiusValue;
import com.aspose.css.properties.values.BorderBottomRightRadiusValue;
import com.aspose.css.properties.values.BorderBottomValue;
import com.aspose.css.properties.values.BorderBottomWidthValue;
import com.aspose.css.properties.values.BorderColorValue;
import com.aspose.css.properties.values.BorderImageOutsetValue;
import com.aspose.css.properties.values.BorderImageRepeatValue;
import com.aspose.css.properties.values.BorderImageSliceValue;
import com.aspose.css.properties.values.BorderImageValue;
import com.aspose.css.properties.values.BorderImageWidthValue;
import com.aspose.css.properties.values.BorderLeftColorValue;
import com.aspose.css.properties.values.BorderLeftValue;
import com.aspose.css.properties.values.BorderLeftWidthValue;
import com.aspose.css.properties.values.BorderRadiusValue;
import com.aspose.css.properties.values.BorderRightColorValue;
import com.aspose.css.properties.values.BorderRightStyleValue;
import com.aspose.css.properties.values.BorderRightValue;
import com.aspose.css.properties.values.BorderRightWidthValue;
import com.aspose.css.properties.values.BorderStyleValue;
import com.aspose.css.properties.values.BorderTopColorValue;
import com.aspose.css.properties.values.BorderTopLeftRadiusValue;
import com.aspose.css.properties.values.BorderTopRightRadiusValue;
import com.aspose.css.properties.values.BorderTopStyleValue;
import com.aspose.css.properties.values.BorderTopValue;
import com.aspose.css.properties.values.BorderTopWidthValue;
import com.aspose.css.properties.values.BorderValue;
import com.aspose.css.properties.values.BorderWidthValue;
import com.aspose.css.properties.values.BottomValue;
import com.aspose.css.properties.values.BoxShadowValue;
import com.aspose.css.properties.values.BoxSizingValue;
import com.aspose.css.properties.values.BreakAfterValue;
import com.aspose.css.properties.values.BreakBeforeValue;
import com.aspose.css.properties.values.BreakInsideValue;
import com.aspose.css.properties.values.BulletTypeInfo;
import com.aspose.css.properties.values.CaptionSideValue;
import com.aspose.css.properties.values.CatalogInfo;
import com.aspose.css.properties.values.ChartShapeTypeInfo;
import com.aspose.css.properties.values.ClearValue;
import com.aspose.css.properties.values.ClipValue;
import com.aspose.css.properties.values.ColorState;
import com.aspose.css.properties.values.ColorValue;
import com.aspose.css.properties.values.ColumnCountValue;
import com.aspose.css.properties.values.ColumnFillValue;
import com.aspose.css.properties.values.ColumnGapValue;
import com.aspose.css.properties.values.ColumnRuleColorValue;
import com.aspose.css.properties.values.ColumnRuleStyleValue;
import com.aspose.css.properties.values.ColumnRuleValue;
import com.aspose.css.properties.values.ColumnRuleWidthValue;
import com.aspose.css.properties.values.ColumnSpanValue;
import com.aspose.css.properties.values.ColumnWidthValue;
import com.aspose.css.properties.values.ColumnsValue;
import com.aspose.css.properties.values.ContentValue;
import com.aspose.css.properties.values.CounterIncrementValue;
import com.aspose.css.properties.values.CounterResetValue;
import com.aspose.css.properties.values.CropValue;
import com.aspose.css.properties.values.CueAfterValue;
import com.aspose.css.properties.values.CueBeforeValue;
import com.aspose.css.properties.values.CueValue;
import com.aspose.css.properties.values.CursorValue;
import com.aspose.css.properties.values.DirectionValue;
import com.aspose.css.properties.values.DisplayValue;
import com.aspose.css.properties.values.DocumentWriter;
import com.aspose.css.properties.values.DropInitialAfterAdjustValue;
import com.aspose.css.properties.values.DropInitialBeforeAdjustValue;
import com.aspose.css.properties.values.DropInitialBeforeAlignValue;
import com.aspose.css.properties.values.DropInitialSizeValue;
import com.aspose.css.properties.values.ElevationValue;
import com.aspose.css.properties.values.EmptyCellsValue;
import com.aspose.css.properties.values.EmptyStroke;
import com.aspose.css.properties.values.EncodingLoader;
import com.aspose.css.properties.values.FitValue;
import com.aspose.css.properties.values.FlateEncoder;
import com.aspose.css.properties.values.FlexBasisValue;
import com.aspose.css.properties.values.FlexDirectionValue;
import com.aspose.css.properties.values.FlexFlowValue;
import com.aspose.css.properties.values.FlexGrowValue;
import com.aspose.css.properties.values.FlexShrinkValue;
import com.aspose.css.properties.values.FlexValue;
import com.aspose.css.properties.values.FloatOffsetValue;
import com.aspose.css.properties.values.FloatValue;
import com.aspose.css.properties.values.FontFamily;
import com.aspose.css.properties.values.FontFamilyValue;
import com.aspose.css.properties.values.FontLanguageOverrideValue;
import com.aspose.css.properties.values.FontLoader;
import com.aspose.css.properties.values.FontMetricsLoader;
import com.aspose.css.properties.values.FontRecord;
import com.aspose.css.properties.values.FontSizeAdjustValue;
import com.aspose.css.properties.values.FontStretchValue;
import com.aspose.css.properties.values.FontValue;
import com.aspose.css.properties.values.FontVariantAlternatesValue;
import com.aspose.css.properties.values.FontVariantCapsValue;
import com.aspose.css.properties.values.FontVariantEastAsianValue;
import com.aspose.css.properties.values.FontVariantNumericValue;
import com.aspose.css.properties.values.FontVariantValue;
import com.aspose.css.properties.values.FontWeightValue;
import com.aspose.css.properties.values.GraphicsState;
import com.aspose.css.properties.values.GridCellValue;
import com.aspose.css.properties.values.GridColumnAlignValue;
import com.aspose.css.properties.values.GridColumnSpanValue;
import com.aspose.css.properties.values.GridColumnValue;
import com.aspose.css.properties.values.GridColumnsValue;
import com.aspose.css.properties.values.GridFlowValue;
import com.aspose.css.properties.values.GridRowAlignValue;
import com.aspose.css.properties.values.GridRowSizingValue;
import com.aspose.css.properties.values.GridRowSpanValue;
import com.aspose.css.properties.values.GridRowValue;
import com.aspose.css.properties.values.GridRowsValue;
import com.aspose.css.properties.values.GridTemplateValue;
import com.aspose.css.properties.values.HangingPunctuationValue;
import com.aspose.css.properties.values.HatchPaint;
import com.aspose.css.properties.values.HeightValue;
import com.aspose.css.properties.values.HexEncoder;
import com.aspose.css.properties.values.HyphensValue;
import com.aspose.css.properties.values.IconValue;
import com.aspose.css.properties.values.ImageOrientationValue;
import com.aspose.css.properties.values.ImageResolutionValue;
import com.aspose.css.properties.values.ImeModeValue;
import com.aspose.css.properties.values.InlineBoxAlignValue;
import com.aspose.css.properties.values.JustifyContentValue;
import com.aspose.css.properties.values.LeftValue;
import com.aspose.css.properties.values.LetterSpacingValue;
import com.aspose.css.properties.values.LineBreakValue;
import com.aspose.css.properties.values.LineHeightValue;
import com.aspose.css.properties.values.LineStackingRubyValue;
import com.aspose.css.properties.values.LineStackingShiftValue;
import com.aspose.css.properties.values.LineStackingStrategyValue;
import com.aspose.css.properties.values.LineStackingValue;
import com.aspose.css.properties.values.LineStyle;
import com.aspose.css.properties.values.ListStyleImageValue;
import com.aspose.css.properties.values.ListStylePositionValue;
import com.aspose.css.properties.values.ListStyleTypeValue;
import com.aspose.css.properties.values.ListStyleValue;
import com.aspose.css.properties.values.MarginBottomValue;
import com.aspose.css.properties.values.MarginLeftValue;
import com.aspose.css.properties.values.MarginRightValue;
import com.aspose.css.properties.values.MarginTopValue;
import com.aspose.css.properties.values.MarginValue;
import com.aspose.css.properties.values.MarksValue;
import com.aspose.css.properties.values.MarqueeDirectionValue;
import com.aspose.css.properties.values.MarqueeLoopValue;
import com.aspose.css.properties.values.MarqueePlayCountValue;
import com.aspose.css.properties.values.MarqueeSpeedValue;
import com.aspose.css.properties.values.MarqueeStyleValue;
import com.aspose.css.properties.values.Matrix2;
import com.aspose.css.properties.values.MaxHeightValue;
import com.aspose.css.properties.values.MaxWidthValue;
import com.aspose.css.properties.values.MinHeightValue;
import com.aspose.css.properties.values.MoveToValue;
import com.aspose.css.properties.values.NavDownValue;
import com.aspose.css.properties.values.NavIndexValue;
import com.aspose.css.properties.values.NavLeftValue;
import com.aspose.css.properties.values.NavRightValue;
import com.aspose.css.properties.values.NavUpValue;
import com.aspose.css.properties.values.ObjectFitValue;
import com.aspose.css.properties.values.ObjectPositionValue;
import com.aspose.css.properties.values.OpacityValue;
import com.aspose.css.properties.values.OrderValue;
import com.aspose.css.properties.values.OrphansValue;
import com.aspose.css.properties.values.OutlineColorValue;
import com.aspose.css.properties.values.OutlineOffsetValue;
import com.aspose.css.properties.values.OutlineStyleValue;
import com.aspose.css.properties.values.OutlineValue;
import com.aspose.css.properties.values.OutlineWidthValue;
import com.aspose.css.properties.values.OverflowStyleValue;
import com.aspose.css.properties.values.OverflowValue;
import com.aspose.css.properties.values.OverflowWrapValue;
import com.aspose.css.properties.values.OverflowYValue;
import com.aspose.css.properties.values.PaddingBottomValue;
import com.aspose.css.properties.values.PaddingLeftValue;
import com.aspose.css.properties.values.PaddingRightValue;
import com.aspose.css.properties.values.PaddingTopValue;
import com.aspose.css.properties.values.PaddingValue;
import com.aspose.css.properties.values.PageBreakAfterValue;
import com.aspose.css.properties.values.PageBreakBeforeValue;
import com.aspose.css.properties.values.PageBreakInsideValue;
import com.aspose.css.properties.values.PagePolicyValue;
import com.aspose.css.properties.values.PaintSource;
import com.aspose.css.properties.values.PairEnum;
import com.aspose.css.properties.values.PatternContext;
import com.aspose.css.properties.values.PatternSource;
import com.aspose.css.properties.values.PauseAfterValue;
import com.aspose.css.properties.values.PauseBeforeValue;
import com.aspose.css.properties.values.PauseValue;
import com.aspose.css.properties.values.PerspectiveOriginValue;
import com.aspose.css.properties.values.PerspectiveValue;
import com.aspose.css.properties.values.PitchValue;
import com.aspose.css.properties.values.PlayDuringValue;
import com.aspose.css.properties.values.PointData;
import com.aspose.css.properties.values.PositionValue;
import com.aspose.css.properties.values.PresetShapeDefinitions;
import com.aspose.css.properties.values.QuotesValue;
import com.aspose.css.properties.values.RenderOptions;
import com.aspose.css.properties.values.RestAfterValue;
import com.aspose.css.properties.values.RestValue;
import com.aspose.css.properties.values.RichnessValue;
import com.aspose.css.properties.values.RightValue;
import com.aspose.css.properties.values.RotationValue;
import com.aspose.css.properties.values.RubyAlignValue;
import com.aspose.css.properties.values.RubyOverhangValue;
import com.aspose.css.properties.values.RubyPositionValue;
import com.aspose.css.properties.values.RubySpanValue;
import com.aspose.css.properties.values.SixValueEnum;
import com.aspose.css.properties.values.SizeValue;
import com.aspose.css.properties.values.SolidPaint;
import com.aspose.css.properties.values.SpeakAsValue;
import com.aspose.css.properties.values.SpeakNumeralValue;
import com.aspose.css.properties.values.SpeakPunctuationValue;
import com.aspose.css.properties.values.SpeakValue;
import com.aspose.css.properties.values.SpeechRateValue;
import com.aspose.css.properties.values.StressValue;
import com.aspose.css.properties.values.StringEncoder;
import com.aspose.css.properties.values.StringSetValue;
import com.aspose.css.properties.values.TabSizeValue;
import com.aspose.css.properties.values.TableLayoutValue;
import com.aspose.css.properties.values.TargetNameValue;
import com.aspose.css.properties.values.TargetNewValue;
import com.aspose.css.properties.values.TargetPositionValue;
import com.aspose.css.properties.values.TargetValue;
import com.aspose.css.properties.values.TextAlignLastValue;
import com.aspose.css.properties.values.TextCombineHorizontalValue;
import com.aspose.css.properties.values.TextCombineModeValue;
import com.aspose.css.properties.values.TextDecorationColorValue;
import com.aspose.css.properties.values.TextDecorationLineValue;
import com.aspose.css.properties.values.TextDecorationStyleValue;
import com.aspose.css.properties.values.TextDecorationValue;
import com.aspose.css.properties.values.TextEmphasisColorValue;
import com.aspose.css.properties.values.TextEmphasisPositionValue;
import com.aspose.css.properties.values.TextEmphasisStyleValue;
import com.aspose.css.properties.values.TextEmphasisValue;
import com.aspose.css.properties.values.TextHeightValue;
import com.aspose.css.properties.values.TextIndentValue;
import com.aspose.css.properties.values.TextJustifyValue;
import com.aspose.css.properties.values.TextOrientationValue;
import com.aspose.css.properties.values.TextOverflowValue;
import com.aspose.css.properties.values.TextSegmentList;
import com.aspose.css.properties.values.TextShadowValue;
import com.aspose.css.properties.values.TextSpaceCollapseValue;
import com.aspose.css.properties.values.TextState;
import com.aspose.css.properties.values.TextTransformValue;
import com.aspose.css.properties.values.TextUnderlinePositionValue;
import com.aspose.css.properties.values.TextWrapValue;
import com.aspose.css.properties.values.ThreeValueEnum;
import com.aspose.css.properties.values.TopValue;
import com.aspose.css.properties.values.TransformOriginValue;
import com.aspose.css.properties.values.TransformStyleValue;
import com.aspose.css.properties.values.TransformValue;
import com.aspose.css.properties.values.TransitionDelayValue;
import com.aspose.css.properties.values.TransitionDurationValue;
import com.aspose.css.properties.values.TransitionPropertyValue;
import com.aspose.css.properties.values.TransitionTimingFunctionValue;
import com.aspose.css.properties.values.TransitionValue;
import com.aspose.css.properties.values.UnicodeBidiValue;
import com.aspose.css.properties.values.VerticalAlignValue;
import com.aspose.css.properties.values.VisibilityValue;
import com.aspose.css.properties.values.VoiceBalanceValue;
import com.aspose.css.properties.values.VoiceDurationValue;
import com.aspose.css.properties.values.VoiceFamilyValue;
import com.aspose.css.properties.values.VolumeValue;
import com.aspose.css.properties.values.WhiteSpaceValue;
import com.aspose.css.properties.values.WidowsValue;
import com.aspose.css.properties.values.WidthValue;
import com.aspose.css.properties.values.WordBreakValue;
import com.aspose.css.properties.values.WordSpacingValue;
import com.aspose.css.properties.values.WordWrapValue;
import com.aspose.css.properties.values.WritingModeValue;
import com.aspose.css.properties.values.XrefEntry;
import com.aspose.css.properties.values.ZIndexValue;
import com.aspose.css.properties.values.support.EmfArcRecord;
import com.aspose.css.properties.values.support.base.IntEnumTypeA;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.css.tokens.InvalidTokenException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.List;

/**
 * One CSS property: its name, its numeric id, whether it is inherited, and the keyword ids it
 * accepts. All instances live in two static lookup tables that are filled on first use by
 * initialize. The id is the key shared by byId, by the sub-property lists of shorthands and by the
 * switch in DefaultCssProperty.createHandler, so these three must stay in agreement whenever an
 * entry is added or renumbered.
 */
public abstract class CssProperty {
    /**
     * The exact key under which the property is stored in byName. getByName compares a normalized
     * input against it, so the literals registered in initialize are the spelling a lookup has to
     * produce.
     */
    String name;

    /**
     * Key in byId and selector in createHandler. The field is public and not final, but it must
     * not change after register has run: byId would keep the old key, and createHandler would
     * build the value class of a different property.
     */
    public int id;

    /**
     * Fixed at construction and not changed anywhere in this class.
     */
    boolean inherited;
    /**
     * Before the first call to getAllowedKeywords this holds only the property's own keyword ids,
     * or null for a shorthand built with isSubProperties true. That first call replaces it with
     * the merged list, which also holds every keyword of every sub-property, and sets resolved.
     */
    private int[] allowedKeywords;

    /**
     * Property ids, not keyword ids. Every entry must be registered in initialize. The references
     * must not form a cycle: resolution recurses through getById, and resolved is set only after
     * the merge, so a cycle would never end.
     */
    private int[] subProperties;
    /**
     * Guards the one-time merge. Once it is true the cached array is returned as is, and nothing
     * recomputes it.
     */
    private boolean resolved;

    /**
     * Returns the keyword ids this property accepts, merging in those of its sub-properties on the
     * first call and caching the result. The result is never null: a property with neither own
     * keywords nor sub-properties yields an empty array. The order is own keywords first, as
     * declared. Then come the keywords each sub-property adds, in sub-property order. Last,
     * keyword 2, if present, is moved to the final slot. Example for background (17,
     * sub-properties 18, 20, 21, 23, 24): 18 contributes 81, 82, 76, 199. Then 20, already
     * resolved to 68, 201, 76, 199, 2, adds 68, 201, 2. 21 adds 70, 69; 23 adds 71, 73, 72, 74,
     * 75, 51 to 58, 9, 67; and 24 adds 77, 80, 78, 79. The 2 that landed after 201 is then moved,
     * giving 81, 82, 76, 199, 68, 201, 70, 69, 71, 73, 72, 74, 75, 51 to 58, 9, 67, 77, 80, 78,
     * 79, 2. The returned array is the cached field itself, so writing into it changes what every
     * later caller sees.
     */
    public final int[] getAllowedKeywords() {
        // A shorthand's merge calls this method on each sub-property, so every longhand it reaches
        // is resolved and cached along the way. A later direct call on that longhand, or on
        // another shorthand that shares it, skips this branch. After border has been resolved, for
        // example, border-color finds border-left-color (48) already merged to 68, 201, 76, 199,
        // 2.
        if (!resolved) {
            List<Integer> keywords;
            // A shorthand built with isSubProperties true has no own keywords, so its list starts
            // empty and is filled only from its sub-properties.
            if (allowedKeywords == null) {
                // With the list empty, the first sub-property sets the order of every keyword it
                // shares with later ones. That is why border's result keeps border-left-color's
                // 68, 201, 76, 199 ahead of any style or width keyword.
                keywords = new List<Integer>();
            } else {
                // Boxing copy, because an int[] cannot back a List<Integer>. The own ids are
                // copied as they stand, without a duplicate check, so a repeated id in the
                // declared array stays repeated in the result.
                Integer[] integerArray = new Integer[allowedKeywords.length];
                // For flex the declared array is {70}, so this fills a one-element array and the
                // merge starts from 70. For font it holds twelve ids, from 155 to 76 in declared
                // order, with 2 at index 9 until the move below.
                for (int i = 0; i < allowedKeywords.length; i++) {
                    integerArray[i] = allowedKeywords[i];
                }
                keywords = new List<Integer>(ArrayBase.wrap(integerArray));
            }

            // add the keywords of every sub-property that are not listed yet
            if ((subProperties != null)) {
                // Each sub-property resolves itself through its own getAllowedKeywords call before
                // its keywords are read. A nested shorthand therefore contributes the keywords of
                // the longhands two levels down. Border, for example, lists border-left,
                // border-top and the other sides, and each of those is itself a shorthand.
                for (int subPropertyId : subProperties) {
                    // Triggers initialize if the tables are still empty. Every id listed as a
                    // sub-property has to be registered for this resolution to work.
                    CssProperty subProp = CssProperty.getById(subPropertyId);

                    // Reads the sub-property's merged array, not its declared one, so a 2 from a
                    // sub-property arrives after that sub-property's other keywords. For
                    // border-top, the color entry (59) yields 68, 201, 76, 199, 2, and 2 is
                    // appended right after 199, before any style keyword.
                    for (int keywordId : subProp.getAllowedKeywords()) {
                        // Only keywords that come from sub-properties are checked for duplicates.
                        // The first occurrence keeps its position, so the order of the
                        // sub-property list decides the order of the merged result. The check is a
                        // linear scan, which makes each merge quadratic in list length, but it
                        // runs only once per property.
                        if (!keywords.contains(Integer.valueOf(keywordId))) {
                            // Appended at the end. For border-top, the list after the color and
                            // style entries is 68, 201, 76, 199, 2, 70, 88 to 96; the style
                            // entry's own 199 and 76 are skipped.
                            keywords.add(keywordId);
                        }
                    }
                }
            }
            // keyword 2 is moved to the end of the list
            if (keywords.contains(Integer.valueOf(2))) {
                // Plain longhands go through this move too. Nav-up declares 97, 33, 380, 381, 2,
                // 199, 76 and resolves to 97, 33, 380, 381, 199, 76, 2. Move-to declares 103, 418,
                // 2, 199, 76 and resolves to 103, 418, 199, 76, 2.
                keywords.remove(Integer.valueOf(2));
                // When 2 is already last, as in voice-family's 4, 34, 267, 266, 265, 199, 76, 2,
                // the remove and add leave the order unchanged. In a shorthand, this is the step
                // that takes a 2 appended in mid-list by an early sub-property to the very end.
                keywords.add(2);
            }
            // From here on allowedKeywords no longer tells the property's own keywords apart from
            // those taken over from sub-properties.
            allowedKeywords = new int[keywords.size()];
            for (int j = 0; j < keywords.size(); j++) {
                // Unboxing cannot meet a null here, because every element was added from an int.
                // The array's length is the list size, so each duplicate skipped above makes it
                // shorter than the sum of the input lists.
                allowedKeywords[j] = keywords.get(j);
            }
            // Set only after the new array is stored. If a sub-property lookup throws before this
            // point, the flag stays false and allowedKeywords still holds the own ids, so the next
            // call repeats the whole merge from the same starting point.
            resolved = true;
        }
        return allowedKeywords;
    }

    IntEnumTypeA<Item> valueList = new EmfArcRecord();

    /**
     * For lazy initialization
     */
    private static Dictionary<Integer, CssProperty> byId;
    /**
     * Both maps are created together by initialize and stay null until the first getById or
     * getByName call. getById tests only byId, and getNameMap tests only byName. That works
     * because initialize assigns both maps before it registers anything.
     */
    private static Dictionary<String, CssProperty> byName;

    /**
     * With isSubProperties true the varargs are property ids, and the property starts with no own
     * keywords. With false they are keyword ids, and the property has no sub-properties. A
     * property that needs both uses the other constructor.
     */
    CssProperty(int id, String name, boolean inherited, boolean isSubProperties, int... values) {
        this.name = name;
        this.id = id;
        this.inherited = inherited;
        // There is no third branch: every vararg is read one way or the other. The unused field
        // stays null, subProperties for a longhand and allowedKeywords for a shorthand, until
        // getAllowedKeywords replaces the latter.
        if (isSubProperties) {
            // Java passes the explicit new int[] of each register call as the varargs array
            // itself. Each call in initialize builds its own literal, so no two properties share
            // this array.
            subProperties = values;
        } else {
            // The declared list is kept only until the first getAllowedKeywords call. Resolved
            // starts with its default false, so even a longhand goes through the merge and gets
            // its 2 moved: color's 68, 201, 2, 76, 199 becomes 68, 201, 76, 199, 2.
            allowedKeywords = values;
        }
    }

    /**
     * For a shorthand that also accepts keywords of its own, as flex and font do. Own keywords
     * come first in the merged result, ahead of anything taken from the sub-properties.
     */
    CssProperty(int id, String name, boolean inherited, int[] subProperties, int... values) {
        this.name = name;
        this.id = id;
        this.inherited = inherited;
        // Unlike the other constructor, both fields start non-null here. The merge therefore takes
        // the copying branch first and then runs the sub-property loop.
        this.subProperties = subProperties;
        allowedKeywords = values;
    }

    /**
     * Builds both lookup tables in one pass. Registration order does not matter for shorthands
     * that list sub-properties registered later, such as animation before animation-name, because
     * sub-property ids are first looked up in getAllowedKeywords, after the whole table exists.
     * Each id and each name must be unique, since byId and byName hold one property per key. Every
     * id registered here also needs a case in DefaultCssProperty.createHandler. If a register call
     * fails partway, both maps are already non-null, so later lookups use the partly filled maps
     * and do not run initialize again.
     */
    private static void initialize() {
        // A fresh map replaces whatever was there, so a second run would drop every registered
        // property. The two synchronized callers invoke this only while their map is still null.
        byId = new Dictionary<Integer, CssProperty>();
        byName = new Dictionary<String, CssProperty>();

        // The entries come in three shapes. Longhands are built with false and a keyword list,
        // shorthands with true and a list of property ids, and the two mixed entries, flex and
        // font, with separate arrays. Keyword ids recur across many properties, and the merge
        // compares them by value, so a given id must stand for the same keyword in every list.
        register(new DefaultCssProperty(1, "align-content", false, false, new int[]{410, 411, 72, 412, 413, 326, 76, 199}));
        register(new DefaultCssProperty(2, "align-items", false, false, new int[]{410, 411, 72, 189, 326, 76, 199}));
        register(new DefaultCssProperty(5, "align-self", false, false, new int[]{410, 411, 72, 189, 326, 97, 76, 199}));
        register(new DefaultCssProperty(3, "alignment-adjust", false, false,
                new int[]{97, 189, 450, 441, 190, 439, 451, 440, 437, 301, 436, 438, 51, 52, 53, 54, 55, 56, 57, 58, 67,
                76, 199}));
        register(new DefaultCssProperty(4, "alignment-baseline", false, false,
                new int[]{189, 433, 450, 441, 451, 440, 439, 190, 437, 301, 436, 438, 76, 199}));
        // A shorthand: with true, the array lists property ids, and the order of those ids sets
        // the order of the merged keywords. Its keywords come entirely from the animation-*
        // entries registered just below it.
        register(new DefaultCssProperty(6, "animation", false, true, new int[]{12, 9, 14, 7, 11, 8, 10}));
        // Animation's first sub-property, so its resolved list 70, 76, 199, 2 opens the animation
        // merge. Duration (9) then adds 62, 63, and the timing function (14) adds 346 to 351. The
        // delay (7) adds nothing, iteration count (11) adds 177, 344, and direction (8) adds 103,
        // 340, 343, 345. Fill mode (10) adds 352, 353, 98, and 2 is then moved last.
        register(new DefaultCssProperty(12, "animation-name", false, false, new int[]{70, 2, 76, 199}));
        // Delay and duration declare the same four ids, so whichever comes second in a
        // sub-property list contributes nothing. In animation, that is the delay.
        register(new DefaultCssProperty(7, "animation-delay", false, false, new int[]{62, 63, 76, 199}));
        register(new DefaultCssProperty(9, "animation-duration", false, false, new int[]{62, 63, 76, 199}));
        register(new DefaultCssProperty(8, "animation-direction", false, false, new int[]{103, 340, 343, 345, 76, 199}));
        register(new DefaultCssProperty(14, "animation-timing-function", false, false, new int[]{346, 347, 348, 349, 350, 351, 76, 199}));
        register(new DefaultCssProperty(10, "animation-fill-mode", false, false, new int[]{70, 352, 353, 98, 76, 199}));
        register(new DefaultCssProperty(13, "animation-play-state", false, false, new int[]{354, 355, 76, 199}));
        register(new DefaultCssProperty(11, "animation-iteration-count", true, false, new int[]{177, 344, 199, 76}));
        register(new DefaultCssProperty(15, "azimuth", true, false,
                new int[]{59, 60, 61, 238, 214, 215, 216, 217, 218, 219, 220, 221, 71, 73, 72, 76, 199}));
        // Background's first sub-property, so 81, 82, 76, 199 lead background's merged list and
        // fix where 76 and 199 sit in it.
        register(new DefaultCssProperty(18, "background-attachment", false, false, new int[]{81, 82, 76, 199}));
        register(new DefaultCssProperty(19, "background-clip", false, false, new int[]{320, 321, 322, 34, 76, 199}));
        // On its own this resolves to 68, 201, 76, 199, 2. That is the same result as every other
        // entry here that declares 68, 201, 2, 76, 199.
        register(new DefaultCssProperty(20, "background-color", false, false, new int[]{68, 201, 2, 76, 199}));
        // Declares 199 before 76, but inside background's merge both are already present from the
        // attachment entry. Only 70 and 69 are added, so the declared order of 199 and 76 here has
        // no effect there.
        register(new DefaultCssProperty(21, "background-image", false, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(22, "background-origin", false, false, new int[]{320, 321, 322, 34, 76, 199}));
        register(new DefaultCssProperty(23, "background-position", false, false,
                new int[]{71, 73, 72, 74, 75, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        // Last of background's sub-properties. It adds 77, 80, 78, 79, and only the moved 2 comes
        // after them.
        register(new DefaultCssProperty(24, "background-repeat", false, false, new int[]{77, 80, 78, 79, 199, 76}));
        // The resolution of this entry is worked through in getAllowedKeywords. Background-color
        // is the only sub-property with 2, and the merge leaves that 2 in the middle of the list
        // until it is moved to the end.
        register(new DefaultCssProperty(17, "background", false, true, new int[]{18, 20, 21, 23, 24}));
        register(new DefaultCssProperty(25, "background-size", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 67, 97, 323, 324, 199}));
        register(new DefaultCssProperty(16, "backface-visibility", true, false, new int[]{179, 88, 199, 76}));
        register(new DefaultCssProperty(26, "baseline-shift", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 67, 189, 191, 192, 199, 76}));
        register(new DefaultCssProperty(39, "border-collapse", true, false, new int[]{83, 84, 199, 76}));
        // The four sub-properties declare the same keyword list, so the merge adds each keyword
        // once. Border-left-color resolves to 68, 201, 76, 199, 2, the other three add nothing
        // new, and that is also the final result.
        register(new DefaultCssProperty(40, "border-color", false, true, new int[]{48, 59, 53, 34}));
        register(new DefaultCssProperty(56, "border-spacing", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199}));
        // All four style longhands declare 70, 88 to 96, 199, 76, so border-style resolves to
        // exactly that list. With no 2 present, nothing is moved.
        register(new DefaultCssProperty(57, "border-style", false, true, new int[]{49, 62, 54, 37}));
        register(new DefaultCssProperty(44, "border-image-slice", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 325, 199}));
        register(new DefaultCssProperty(46, "border-image-width", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 97, 199}));
        register(new DefaultCssProperty(45, "border-image-source", false, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(43, "border-image-repeat", false, false, new int[]{326, 77, 327, 328, 199}));
        register(new DefaultCssProperty(42, "border-image-outset", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199}));
        // Merged: source gives 70, 69, 199, 76; slice adds 51 to 58, 9, 67, 325; width adds 97;
        // outset adds nothing; repeat adds 326, 77, 327, 328. No 2 appears, so no move happens.
        register(new DefaultCssProperty(41, "border-image", false, true, new int[]{45, 44, 46, 42, 43}));
        // Resolves to 68, 201, 76, 199 from the top color, then 70 and 88 to 96 from the style,
        // then 51 to 58, 9, 85, 86, 87 from the width. The 2 is moved from after 199 to the very
        // end.
        register(new DefaultCssProperty(58, "border-top", false, true, new int[]{59, 62, 63}));
        register(new DefaultCssProperty(59, "border-top-color", false, false, new int[]{68, 201, 2, 76, 199}));
        // Every style longhand in the table declares this list, including column-rule-style and
        // outline-style. Its leading 70 is therefore the first keyword after the color ones in
        // each of those merges.
        register(new DefaultCssProperty(62, "border-top-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(63, "border-top-width", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // Same shape as border-top: color, style and width ids in that order over identical lists,
        // so the merged result matches border-top's.
        register(new DefaultCssProperty(33, "border-bottom", false, true, new int[]{34, 37, 38}));
        register(new DefaultCssProperty(34, "border-bottom-color", false, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(37, "border-bottom-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(38, "border-bottom-width", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // First side in border's list, so its resolved list becomes border's whole result.
        // Border-top, border-right and border-bottom add no keyword that is not already present.
        register(new DefaultCssProperty(47, "border-left", false, true, new int[]{48, 49, 50}));
        register(new DefaultCssProperty(48, "border-left-color", false, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(49, "border-left-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(50, "border-left-width", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // Built with false, so border-radius merges nothing from the four corner entries (60, 61,
        // 36, 35). Its list is only the one declared here, which has 213 in addition to the corner
        // keywords.
        register(new DefaultCssProperty(51, "border-radius", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 213, 199, 76}));
        register(new DefaultCssProperty(60, "border-top-left-radius", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(61, "border-top-right-radius", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(36, "border-bottom-right-radius", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(35, "border-bottom-left-radius", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(52, "border-right", false, true, new int[]{53, 54, 55}));
        register(new DefaultCssProperty(53, "border-right-color", false, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(54, "border-right-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(55, "border-right-width", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // Like border-style, the four width longhands declare identical lists. The result is 51 to
        // 58, 9, 85, 86, 87, 199, 76, unchanged.
        register(new DefaultCssProperty(64, "border-width", false, true, new int[]{50, 63, 55, 38}));
        // A nested shorthand. Border lists border-left, border-top, border-right and
        // border-bottom, and each of those is a shorthand over color, style and width ids.
        // Resolving border therefore resolves twelve longhands in that side order.
        register(new DefaultCssProperty(32, "border", false, true, new int[]{47, 58, 52, 33}));
        register(new DefaultCssProperty(27, "bleed", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 199, 76}));
        register(new DefaultCssProperty(29, "bookmark-level", false, false, new int[]{177, 70, 199, 76}));
        register(new DefaultCssProperty(30, "bookmark-state", false, false, new int[]{281, 379, 199, 76}));
        register(new DefaultCssProperty(31, "bookmark-target", false, false, new int[]{69, 70, 199, 76}));
        register(new DefaultCssProperty(28, "bookmark-label", true, false, new int[]{4, 369, 371, 370, 372, 199, 76}));
        register(new DefaultCssProperty(65, "bottom", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 97, 199, 76}));
        // No sub-properties, so the merge only moves 2. The result is 70, 95, 34, 51 to 58, 68,
        // 201, 199, 76, 2.
        register(new DefaultCssProperty(67, "box-shadow", false, false,
                new int[]{70, 95, 34, 51, 52, 53, 54, 55, 56, 57, 58, 68, 201, 2, 199, 76}));
        register(new DefaultCssProperty(69, "caption-side", true, false, new int[]{74, 75, 199, 76}));
        register(new DefaultCssProperty(68, "box-sizing", true, false, new int[]{322, 321, 320, 199, 76}));
        // Break-before, break-after and break-inside declare one list. It is the page-break-before
        // and page-break-after list with 531, 406, 532, 533 inserted before 199, 76.
        register(new DefaultCssProperty(293, "break-before", true, false, new int[]{97, 206, 180, 71, 73, 531, 406, 532, 533, 199, 76}));
        register(new DefaultCssProperty(292, "break-after", true, false, new int[]{97, 206, 180, 71, 73, 531, 406, 532, 533, 199, 76}));
        register(new DefaultCssProperty(294, "break-inside", true, false, new int[]{97, 206, 180, 71, 73, 531, 406, 532, 533, 199, 76}));
        register(new DefaultCssProperty(70, "clear", false, false, new int[]{70, 71, 73, 98, 199, 76}));
        register(new DefaultCssProperty(71, "clip", false, false, new int[]{99, 97, 199, 76}));
        // Marked inherited, while the border, outline and text-decoration color longhands that
        // declare the same keyword list are not. The flag is stored apart from the keywords, so
        // identical lists say nothing about inheritance.
        register(new DefaultCssProperty(72, "color", true, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(73, "column-count", false, false, new int[]{177, 97, 76, 199}));
        register(new DefaultCssProperty(74, "column-fill", false, false, new int[]{432, 97, 76, 199}));
        register(new DefaultCssProperty(75, "column-gap", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 103, 76, 199}));
        register(new DefaultCssProperty(77, "column-rule-color", false, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(78, "column-rule-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(79, "column-rule-width", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // Same merge as a border side: 68, 201, 76, 199, then 70 and 88 to 96, then 51 to 58, 9,
        // 85, 86, 87, then 2.
        register(new DefaultCssProperty(76, "column-rule", false, true, new int[]{77, 78, 79}));
        register(new DefaultCssProperty(82, "column-width", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(81, "column-span", false, false, new int[]{227, 428, 199, 76}));
        // Merged: column-width gives 51 to 58, 9, 199, 76, and column-span adds 227, 428.
        register(new DefaultCssProperty(80, "columns", false, true, new int[]{82, 81}));
        register(new DefaultCssProperty(83, "content", false, false, new int[]{103, 70, 4, 271, 272, 104, 105, 106, 107, 69, 108, 199, 76}));
        // Counter-increment and counter-reset declare the same list with 2 first. Each resolves to
        // 177, 70, 199, 2.
        register(new DefaultCssProperty(84, "counter-increment", false, false, new int[]{2, 177, 70, 199}));
        register(new DefaultCssProperty(85, "counter-reset", false, false, new int[]{2, 177, 70, 199}));
        register(new DefaultCssProperty(86, "crop", false, false, new int[]{416, 417, 97, 199, 76}));
        register(new DefaultCssProperty(88, "cue-after", false, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(89, "cue-before", false, false, new int[]{70, 69, 199, 76}));
        // Built with false, so cue does not merge cue-after and cue-before. Its list matches
        // theirs but comes only from this declaration.
        register(new DefaultCssProperty(87, "cue", false, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(90, "cursor", true, false,
                new int[]{69, 97, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 124, 123, 199,
                76}));
        register(new DefaultCssProperty(91, "direction", true, false, new int[]{126, 125, 199, 76}));
        register(new DefaultCssProperty(92, "display", false, false,
                new int[]{127, 128, 129, 130, 269, 339, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 334, 335, 336,
                337, 338, 534, 535, 70, 4, 199, 76}));
        register(new DefaultCssProperty(93, "dominant-baseline", true, false,
                new int[]{97, 433, 434, 435, 301, 436, 437, 438, 439, 190, 440, 441, 199, 76}));
        register(new DefaultCssProperty(99, "drop-initial-value", false, false, new int[]{452, 177, 199, 76}));
        register(new DefaultCssProperty(98, "drop-initial-size", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 67, 97, 199, 76}));
        register(new DefaultCssProperty(95, "drop-initial-after-align", false, false,
                new int[]{189, 433, 450, 441, 451, 440, 439, 190, 437, 301, 436, 438, 76, 199}));
        register(new DefaultCssProperty(94, "drop-initial-after-adjust", false, false,
                new int[]{439, 190, 451, 440, 437, 301, 438, 51, 52, 53, 54, 55, 56, 57, 58, 67, 76, 199}));
        register(new DefaultCssProperty(96, "drop-initial-before-adjust", false, false,
                new int[]{450, 441, 439, 190, 436, 438, 51, 52, 53, 54, 55, 56, 57, 58, 67, 76, 199}));
        register(new DefaultCssProperty(97, "drop-initial-before-align", false, false,
                new int[]{189, 433, 450, 441, 451, 440, 439, 190, 437, 301, 436, 438, 459, 76, 199}));
        register(new DefaultCssProperty(144, "icon", false, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(145, "image-orientation", true, false, new int[]{59, 60, 61, 199, 76}));
        register(new DefaultCssProperty(146, "image-resolution", true, false, new int[]{429, 363, 362, 430, 431, 199, 76}));
        register(new DefaultCssProperty(147, "ime-mode", false, false, new int[]{103, 97, 546, 547, 548, 199, 76}));
        register(new DefaultCssProperty(148, "inline-box-align", true, false, new int[]{452, 285, 177, 199, 76}));
        register(new DefaultCssProperty(100, "elevation", true, false, new int[]{59, 60, 61, 239, 240, 241, 242, 243, 76, 199}));
        register(new DefaultCssProperty(101, "empty-cells", true, false, new int[]{202, 203, 199, 76}));
        register(new DefaultCssProperty(102, "fit", true, false, new int[]{325, 88, 414, 415, 199, 76}));
        register(new DefaultCssProperty(103, "fit-position", true, false,
                new int[]{74, 75, 71, 73, 72, 51, 52, 53, 54, 55, 56, 57, 58, 67, 9, 199, 76}));
        register(new DefaultCssProperty(111, "float", false, false, new int[]{71, 73, 70, 199, 76}));
        register(new DefaultCssProperty(112, "float-offset", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 67, 9, 199, 76}));
        register(new DefaultCssProperty(105, "flex-basis", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 67, 9, 199, 76}));
        register(new DefaultCssProperty(106, "flex-direction", false, false, new int[]{404, 405, 406, 407, 199, 76}));
        register(new DefaultCssProperty(108, "flex-grow", false, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(109, "flex-shrink", false, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(110, "flex-wrap", false, false, new int[]{196, 408, 409, 199, 76}));
        // Merges 404, 405, 406, 407, 199, 76 from flex-direction, then 196, 408, 409 from
        // flex-wrap, whose 199 and 76 are skipped.
        register(new DefaultCssProperty(107, "flex-flow", false, true, new int[]{106, 110}));
        // The own keyword 70 comes first. Flex-grow then adds 9, 199, 76, flex-shrink adds nothing
        // new, and flex-basis adds 97, 51 to 58, 67. The result is 70, 9, 199, 76, 97, 51, 52, 53,
        // 54, 55, 56, 57, 58, 67.
        register(new DefaultCssProperty(104, "flex", false, new int[]{108, 109, 105}, new int[]{70}));
        register(new DefaultCssProperty(114, "font-family", true, false, new int[]{141, 199, 76}));
        // In the font merge this entry adds 142, 143, 144, 87, 145 to 150, 51 to 58 and 67. Its 9,
        // 199 and 76 are already present by then.
        register(new DefaultCssProperty(116, "font-size", true, false,
                new int[]{142, 143, 144, 87, 145, 146, 147, 148, 149, 150, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199,
                76}));
        register(new DefaultCssProperty(117, "font-size-adjust", true, false, new int[]{70, 9, 199, 76}));
        // First sub-property of font, so 103, 204, 205 directly follow font's own keywords.
        // Font-style's 199 and 76 are skipped as already present.
        register(new DefaultCssProperty(119, "font-style", true, false, new int[]{103, 204, 205, 199, 76}));
        register(new DefaultCssProperty(118, "font-stretch", true, false, new int[]{103, 460, 461, 462, 463, 464, 465, 466, 467, 199, 76}));
        register(new DefaultCssProperty(115, "font-language-override", true, false, new int[]{103, 4, 199, 76}));
        // Also a sub-property of font, so the keywords it merges from its six font-variant-*
        // entries are merged again when font resolves.
        register(new DefaultCssProperty(120, "font-variant", true, true, new int[]{126, 121, 122, 123, 124, 125}));
        register(new DefaultCssProperty(121, "font-variant-caps", true, false, new int[]{103, 151, 491, 492, 493, 494, 495, 199, 76}));
        register(new DefaultCssProperty(122, "font-variant-east-asian", true, false,
                new int[]{103, 496, 497, 498, 499, 500, 501, 502, 503, 334, 199, 76}));
        register(new DefaultCssProperty(123, "font-variant-ligatures", true, false,
                new int[]{103, 70, 504, 505, 506, 507, 508, 509, 510, 511, 199, 76}));
        register(new DefaultCssProperty(124, "font-variant-numeric", true, false,
                new int[]{103, 512, 513, 514, 515, 516, 517, 518, 519, 199, 76}));
        register(new DefaultCssProperty(125, "font-variant-position", true, false, new int[]{103, 191, 192, 199, 76}));
        // First sub-property of font-variant, so font-variant starts 103, 468 to 474, 199, 76.
        // Then caps adds 151 and 491 to 495, east-asian adds 496 to 503 and 334, and ligatures
        // adds 70 and 504 to 511. Numeric adds 512 to 519, and position adds 191, 192.
        register(new DefaultCssProperty(126, "font-variant-alternates", true, false, new int[]{103, 468, 469, 470, 471, 472, 473, 474, 199, 76}));
        // In font, this comes after the font-variant keywords and adds 152, 153, 154 and 9. Font's
        // result is its own ids without 2, then 103, 204, 205, then font-variant's 468 through
        // 192. Then come 152, 153, 154, 9, then font-size's additions, and 2 last.
        register(new DefaultCssProperty(127, "font-weight", true, false, new int[]{103, 152, 153, 154, 9, 199, 76}));
        // The own list already contains 2, and after the sub-property keywords are appended that 2
        // is moved to the very end. The sub-properties are font-style, font-variant, font-weight,
        // font-size and line-height, in that order. Font-variant is itself a shorthand, so
        // resolution goes two levels deep here.
        register(new DefaultCssProperty(113, "font", true, new int[]{119, 120, 127, 116, 153},
                new int[]{155, 156, 157, 158, 159, 160, 34, 4, 213, 2, 199, 76}));
        register(new DefaultCssProperty(149, "justify-content", false, false, new int[]{410, 411, 72, 412, 413, 199, 76}));
        register(new DefaultCssProperty(128, "grid-cell", false, false, new int[]{4, 199, 76}));
        register(new DefaultCssProperty(140, "grid-template", false, false, new int[]{4, 199, 76}));
        register(new DefaultCssProperty(129, "grid-column", false, false, new int[]{4, 177, 97, 293, 292, 199, 76}));
        register(new DefaultCssProperty(131, "grid-columns", false, false, new int[]{70, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(130, "grid-column-align", false, false, new int[]{293, 292, 72, 326, 199, 76}));
        register(new DefaultCssProperty(133, "grid-column-span", false, false, new int[]{177, 199, 76}));
        register(new DefaultCssProperty(132, "grid-column-sizing", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(134, "grid-flow", false, false, new int[]{70, 332, 333, 199, 76}));
        register(new DefaultCssProperty(135, "grid-row", false, false, new int[]{4, 177, 97, 293, 292, 199, 76}));
        register(new DefaultCssProperty(137, "grid-rows", false, false, new int[]{70, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(139, "grid-row-span", false, false, new int[]{177, 199, 76}));
        register(new DefaultCssProperty(138, "grid-row-sizing", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(136, "grid-row-align", false, false, new int[]{293, 292, 72, 326, 199, 76}));
        register(new DefaultCssProperty(141, "hanging-punctuation", true, false, new int[]{70, 284, 285, 286, 287, 199, 76}));
        register(new DefaultCssProperty(142, "height", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(143, "hyphens", false, false, new int[]{70, 289, 97, 199, 76}));
        register(new DefaultCssProperty(150, "left", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(151, "letter-spacing", true, false, new int[]{103, 51, 52, 53, 54, 55, 56, 57, 58, 67, 9, 199, 76}));
        register(new DefaultCssProperty(152, "line-break", true, false, new int[]{97, 103, 290, 291, 199, 76}));
        // Declares 9 twice, and the copy of own ids keeps both, so line-height resolves to 103, 9,
        // 51 to 58, 9, 67, 199, 76. As font's last sub-property it adds nothing there, since every
        // id it holds is already present.
        register(new DefaultCssProperty(153, "line-height", true, false, new int[]{103, 9, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(157, "line-stacking-strategy", true, false, new int[]{442, 443, 444, 445, 199, 76}));
        register(new DefaultCssProperty(155, "line-stacking-ruby", true, false, new int[]{447, 446, 199, 76}));
        register(new DefaultCssProperty(156, "line-stacking-shift", true, false, new int[]{448, 449, 199, 76}));
        // Merged: 442, 443, 444, 445, 199, 76 from the strategy entry, then 447, 446, then 448,
        // 449.
        register(new DefaultCssProperty(154, "line-stacking", true, true, new int[]{157, 155, 156}));
        register(new DefaultCssProperty(159, "list-style-image", true, false, new int[]{70, 69, 199, 76}));
        register(new DefaultCssProperty(160, "list-style-position", true, false, new int[]{162, 161, 199, 76}));
        register(new DefaultCssProperty(161, "list-style-type", true, false,
                new int[]{163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 70, 199, 76}));
        // Merged: 70, 69, 199, 76 from list-style-image, then 162, 161, then 163 to 176. The 70 in
        // list-style-type is skipped as a duplicate.
        register(new DefaultCssProperty(158, "list-style", true, true, new int[]{159, 160, 161}));
        register(new DefaultCssProperty(165, "margin-right", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(164, "margin-left", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(166, "margin-top", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(163, "margin-bottom", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        // The four margin longhands declare identical lists, so the merged list equals
        // margin-left's list: 97, 51 to 58, 9, 67, 199, 76.
        register(new DefaultCssProperty(162, "margin", false, true, new int[]{164, 166, 165, 163}));
        register(new DefaultCssProperty(167, "marks", false, false, new int[]{70, 378, 377, 199, 76}));
        register(new DefaultCssProperty(173, "max-height", false, false, new int[]{70, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(174, "max-width", false, false, new int[]{70, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(175, "min-height", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(176, "min-width", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(168, "marquee-direction", false, false, new int[]{340, 341, 199, 76}));
        register(new DefaultCssProperty(171, "marquee-speed", false, false, new int[]{255, 103, 256, 199, 76}));
        register(new DefaultCssProperty(172, "marquee-style", false, false, new int[]{81, 342, 343, 199, 76}));
        register(new DefaultCssProperty(169, "marquee-loop", true, false, new int[]{177, 344, 199, 76}));
        register(new DefaultCssProperty(170, "marquee-play-count", true, false, new int[]{177, 344, 199, 76}));
        // No sub-properties, so the merge only moves 2. The result is 103, 418, 199, 76, 2.
        register(new DefaultCssProperty(177, "move-to", false, false, new int[]{103, 418, 2, 199, 76}));
        register(new DefaultCssProperty(179, "nav-index", true, false, new int[]{177, 97, 199, 76}));
        // Nav-up, nav-right, nav-down and nav-left declare one list. Each resolves to 97, 33, 380,
        // 381, 199, 76, 2.
        register(new DefaultCssProperty(182, "nav-up", true, false, new int[]{97, 33, 380, 381, 2, 199, 76}));
        register(new DefaultCssProperty(181, "nav-right", true, false, new int[]{97, 33, 380, 381, 2, 199, 76}));
        register(new DefaultCssProperty(178, "nav-down", true, false, new int[]{97, 33, 380, 381, 2, 199, 76}));
        register(new DefaultCssProperty(180, "nav-left", true, false, new int[]{97, 33, 380, 381, 2, 199, 76}));
        register(new DefaultCssProperty(183, "object-fit", false, false, new int[]{325, 324, 323, 70, 427, 199, 76}));
        register(new DefaultCssProperty(184, "object-position", false, false,
                new int[]{71, 73, 72, 74, 75, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(185, "opacity", false, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(187, "orphans", true, false, new int[]{177, 199, 76}));
        register(new DefaultCssProperty(186, "order", true, false, new int[]{177, 199, 76}));
        // Its own 178 comes before the shared color keywords, so outline (188) starts with 178
        // rather than 68.
        register(new DefaultCssProperty(189, "outline-color", false, false, new int[]{178, 68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(191, "outline-style", false, false, new int[]{70, 88, 89, 90, 91, 92, 93, 94, 95, 96, 199, 76}));
        register(new DefaultCssProperty(192, "outline-width", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        register(new DefaultCssProperty(190, "outline-offset", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        // Outline-color resolves to 178, 68, 201, 76, 199, 2. Outline-style adds 70 and 88 to 96,
        // and outline-width adds 51 to 58, 9, 85, 86, 87. The 2 is then moved back to the end.
        register(new DefaultCssProperty(188, "outline", false, true, new int[]{189, 191, 192}));
        // Overflow-x and overflow-y declare identical lists, so the result equals either one: 179,
        // 88, 81, 97, 199, 76.
        register(new DefaultCssProperty(193, "overflow", false, true, new int[]{196, 197}));
        // Registered after overflow (193), which lists it. The lookup happens only during merging,
        // once every entry is in the map.
        register(new DefaultCssProperty(196, "overflow-x", false, false, new int[]{179, 88, 81, 97, 199, 76}));
        register(new DefaultCssProperty(197, "overflow-y", false, false, new int[]{179, 88, 81, 97, 199, 76}));
        register(new DefaultCssProperty(194, "overflow-style", true, false, new int[]{330, 112, 329, 331, 97, 34, 199, 76}));
        register(new DefaultCssProperty(195, "overflow-wrap", true, false, new int[]{103, 288, 199, 76}));
        // The padding longhands declare exactly the list of the border width longhands: 51 to 58,
        // 9, 85, 86, 87, 199, 76.
        register(new DefaultCssProperty(202, "padding-top", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        register(new DefaultCssProperty(201, "padding-right", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        register(new DefaultCssProperty(199, "padding-bottom", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        register(new DefaultCssProperty(200, "padding-left", false, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 85, 86, 87, 199, 76}));
        // Same pattern as margin: the four padding longhands share one list, so the merged list
        // equals padding-left's list.
        register(new DefaultCssProperty(198, "padding", false, true, new int[]{200, 202, 201, 199}));
        register(new DefaultCssProperty(203, "page-break-after", false, false, new int[]{97, 206, 180, 71, 73, 199, 76}));
        register(new DefaultCssProperty(204, "page-break-before", false, false, new int[]{97, 206, 180, 71, 73, 199, 76}));
        register(new DefaultCssProperty(205, "page-break-inside", false, false, new int[]{97, 180, 199, 76}));
        register(new DefaultCssProperty(206, "page-policy", false, false, new int[]{293, 284, 285, 199, 76}));
        register(new DefaultCssProperty(229, "size", false, false,
                new int[]{51, 52, 53, 54, 55, 56, 57, 58, 97, 364, 365, 520, 521, 522, 523, 524, 525, 526, 527, 199, 76}));
        register(new DefaultCssProperty(208, "pause-after", false, false, new int[]{62, 63, 67, 199, 76}));
        register(new DefaultCssProperty(209, "pause-before", false, false, new int[]{62, 63, 67, 199, 76}));
        // Built with false, so pause does not merge pause-after and pause-before. Its list,
        // identical to theirs, is only what is declared here.
        register(new DefaultCssProperty(207, "pause", false, false, new int[]{62, 63, 67, 199, 76}));
        register(new DefaultCssProperty(210, "perspective", false, false, new int[]{70, 9, 199, 76}));
        register(new DefaultCssProperty(211, "perspective-origin", false, false,
                new int[]{71, 72, 73, 74, 75, 51, 52, 53, 54, 55, 56, 57, 58, 67, 199, 76}));
        register(new DefaultCssProperty(213, "pitch-range", true, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(212, "pitch", true, false, new int[]{244, 245, 87, 246, 247, 64, 65, 199, 76}));
        register(new DefaultCssProperty(214, "play-during", false, false, new int[]{69, 70, 97, 248, 77, 199, 76}));
        register(new DefaultCssProperty(215, "position", false, false, new int[]{207, 208, 209, 82, 199, 76}));
        register(new DefaultCssProperty(216, "quotes", true, false, new int[]{181, 199, 76}));
        // Merges rest-before (220) first, and rest-after (219) repeats that list exactly. Rest
        // therefore resolves to 70, 62, 63, 453, 454, 87, 455, 456, 199, 76. Both entries are
        // registered just below.
        register(new DefaultCssProperty(218, "rest", false, true, new int[]{220, 219}));
        register(new DefaultCssProperty(217, "resize", true, false, new int[]{70, 98, 549, 550, 199, 76}));
        register(new DefaultCssProperty(219, "rest-after", false, false, new int[]{70, 62, 63, 453, 454, 87, 455, 456, 199, 76}));
        register(new DefaultCssProperty(220, "rest-before", false, false, new int[]{70, 62, 63, 453, 454, 87, 455, 456, 199, 76}));
        register(new DefaultCssProperty(221, "richness", true, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(222, "right", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(223, "rotation", true, false, new int[]{59, 60, 61, 76, 199}));
        register(new DefaultCssProperty(224, "rotation-point", false, false,
                new int[]{74, 71, 72, 73, 75, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(225, "ruby-align", true, false, new int[]{97, 293, 71, 72, 292, 73, 421, 422, 423, 199, 76}));
        register(new DefaultCssProperty(226, "ruby-overhang", true, false, new int[]{97, 293, 292, 70, 199, 76}));
        register(new DefaultCssProperty(227, "ruby-position", true, false, new int[]{424, 425, 426, 127, 199, 76}));
        register(new DefaultCssProperty(228, "ruby-span", true, false, new int[]{70, 108, 199, 76}));
        register(new DefaultCssProperty(232, "speak-header", true, false, new int[]{249, 206, 199, 76}));
        register(new DefaultCssProperty(231, "speak-as", true, false, new int[]{103, 253, 250, 457, 458, 199, 76}));
        register(new DefaultCssProperty(235, "speech-rate", true, false, new int[]{9, 254, 255, 87, 256, 257, 258, 259, 199, 76}));
        register(new DefaultCssProperty(236, "stress", true, false, new int[]{9, 199, 76}));
        register(new DefaultCssProperty(237, "string-set", true, false,
                new int[]{4, 369, 371, 370, 372, 374, 375, 376, 373, 34, 271, 272, 2, 199, 76}));
        register(new DefaultCssProperty(233, "speak-numeral", true, false, new int[]{250, 251, 199, 76}));
        register(new DefaultCssProperty(234, "speak-punctuation", true, false, new int[]{252, 70, 199, 76}));
        register(new DefaultCssProperty(230, "speak", true, false, new int[]{70, 103, 253, 199, 76}));
        register(new DefaultCssProperty(239, "tab-size", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 199, 76}));
        register(new DefaultCssProperty(238, "table-layout", false, false, new int[]{97, 82, 199, 76}));
        // The three target-* entries are registered just below this shorthand, which works only
        // because sub-property ids are resolved lazily.
        register(new DefaultCssProperty(298, "target", false, true, new int[]{297, 296, 295}));
        // First sub-property of target, so target resolves to 380, 381, 543, 544, 545, 4, 199, 76.
        // Then come 541, 542, 70 from target-new, and 241, 238, 539, 540 from target-position.
        register(new DefaultCssProperty(297, "target-name", false, false, new int[]{380, 381, 543, 544, 545, 4, 199, 76}));
        register(new DefaultCssProperty(296, "target-new", false, false, new int[]{541, 542, 70, 199, 76}));
        register(new DefaultCssProperty(295, "target-position", false, false, new int[]{241, 238, 539, 540, 199, 76}));
        register(new DefaultCssProperty(240, "text-align", true, false, new int[]{71, 73, 72, 182, 199, 76}));
        register(new DefaultCssProperty(241, "text-align-last", true, false, new int[]{97, 293, 292, 71, 73, 72, 182, 199, 76}));
        register(new DefaultCssProperty(243, "text-combine-mode", true, false, new int[]{97, 317, 318, 319, 199, 76}));
        register(new DefaultCssProperty(242, "text-combine-horizontal", true, false, new int[]{70, 227, 316, 250, 313, 315, 314, 9, 199, 76}));
        // Merged in the order color, line, style, skip: 68, 201, 76, 199, then 70, 183, 184, 185,
        // 186, then 91, 92, 89, 90, 273, then 274, 275, 276, 277. The 70 from the skip entry is
        // dropped as a duplicate. The 2 from the color entry ends last.
        register(new DefaultCssProperty(244, "text-decoration", false, true, new int[]{245, 246, 248, 247}));
        register(new DefaultCssProperty(245, "text-decoration-color", false, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(246, "text-decoration-line", false, false, new int[]{70, 183, 184, 185, 186, 76, 199}));
        register(new DefaultCssProperty(248, "text-decoration-style", false, false, new int[]{91, 92, 89, 90, 273, 76, 199}));
        register(new DefaultCssProperty(247, "text-decoration-skip", true, false, new int[]{70, 274, 275, 276, 277, 76, 199}));
        // Merged: 68, 201, 76, 199 from the color entry, then 70, 280, 281, 278, 164, 279, 283,
        // 282, 4 from style, then 241, 239, 71, 73 from position, and finally 2.
        register(new DefaultCssProperty(249, "text-emphasis", true, true, new int[]{250, 252, 251}));
        register(new DefaultCssProperty(250, "text-emphasis-color", true, false, new int[]{68, 201, 2, 76, 199}));
        register(new DefaultCssProperty(251, "text-emphasis-position", true, false, new int[]{241, 239, 71, 73, 76, 199}));
        register(new DefaultCssProperty(252, "text-emphasis-style", true, false, new int[]{70, 280, 281, 278, 164, 279, 283, 282, 4, 76, 199}));
        register(new DefaultCssProperty(255, "text-justify", true, false, new int[]{97, 70, 294, 295, 296, 297, 298, 76, 199}));
        register(new DefaultCssProperty(253, "text-height", true, false, new int[]{97, 536, 537, 538, 76, 199}));
        register(new DefaultCssProperty(254, "text-indent", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(256, "text-orientation", true, false, new int[]{307, 308, 309, 310, 311, 312, 199, 76}));
        register(new DefaultCssProperty(257, "text-overflow", true, false, new int[]{419, 420, 4, 199, 76}));
        register(new DefaultCssProperty(259, "text-space-collapse", true, false, new int[]{83, 299, 300, 199, 76}));
        register(new DefaultCssProperty(258, "text-shadow", true, false, new int[]{51, 52, 53, 54, 55, 56, 57, 58, 68, 201, 2, 199, 76}));
        register(new DefaultCssProperty(260, "text-transform", true, false, new int[]{210, 211, 212, 70, 502, 199, 76}));
        register(new DefaultCssProperty(261, "text-underline-position", true, false, new int[]{97, 301, 239, 71, 73, 199, 76}));
        register(new DefaultCssProperty(262, "text-wrap", true, false, new int[]{103, 70, 180, 199, 76}));
        register(new DefaultCssProperty(264, "transform", true, false,
                new int[]{70, 382, 383, 384, 385, 386, 387, 388, 389, 390, 391, 392, 393, 394, 395, 396, 397, 398, 399,
                400, 401, 199, 76}));
        register(new DefaultCssProperty(265, "transform-origin", false, false,
                new int[]{71, 72, 73, 74, 75, 51, 52, 53, 54, 55, 56, 57, 58, 67, 199, 76}));
        register(new DefaultCssProperty(266, "transform-style", false, false, new int[]{402, 403, 199, 76}));
        register(new DefaultCssProperty(268, "transition-delay", false, false, new int[]{62, 63, 76, 199}));
        register(new DefaultCssProperty(269, "transition-duration", false, false, new int[]{62, 63, 76, 199}));
        register(new DefaultCssProperty(271, "transition-timing-function", false, false, new int[]{346, 347, 348, 349, 350, 351, 76, 199}));
        // Resolves to 70, 227, 76, 199, 2 on its own. Its 2 is the one that ends last in
        // transition.
        register(new DefaultCssProperty(270, "transition-property", false, false, new int[]{70, 227, 2, 76, 199}));
        // Merged: 70, 227, 76, 199 from transition-property, 62, 63 from the duration, then 346 to
        // 351 from the timing function. The delay adds nothing, and 2 goes last.
        register(new DefaultCssProperty(267, "transition", false, true, new int[]{270, 269, 271, 268}));
        register(new DefaultCssProperty(263, "top", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(272, "unicode-bidi", false, false, new int[]{103, 187, 188, 199, 76}));
        register(new DefaultCssProperty(273, "vertical-align", false, false,
                new int[]{189, 191, 192, 74, 193, 190, 75, 194, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(274, "visibility", true, false, new int[]{179, 88, 83, 199, 76}));
        register(new DefaultCssProperty(277, "voice-family", true, false, new int[]{4, 34, 267, 266, 265, 199, 76, 2}));
        register(new DefaultCssProperty(275, "voice-balance", true, false, new int[]{9, 71, 72, 73, 220, 221, 199, 76, 2}));
        register(new DefaultCssProperty(276, "voice-duration", true, false, new int[]{97, 62, 63, 76, 2}));
        register(new DefaultCssProperty(283, "volume", true, false, new int[]{9, 67, 260, 261, 262, 87, 263, 264, 199, 76}));
        register(new DefaultCssProperty(284, "white-space", true, false, new int[]{103, 195, 196, 197, 198, 199, 76}));
        register(new DefaultCssProperty(285, "widows", true, false, new int[]{177, 199, 76}));
        register(new DefaultCssProperty(286, "width", false, false, new int[]{97, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67, 199, 76}));
        register(new DefaultCssProperty(288, "word-spacing", true, false, new int[]{103, 51, 52, 53, 54, 55, 56, 57, 58, 67, 9, 199, 76}));
        register(new DefaultCssProperty(287, "word-break", true, false, new int[]{103, 303, 302, 199, 76}));
        register(new DefaultCssProperty(291, "word-wrap", true, false, new int[]{103, 288, 199, 76}));
        register(new DefaultCssProperty(289, "writing-mode", true, false, new int[]{304, 305, 306, 199, 76}));
        // Last registration. Once it returns both maps are complete, and every later lookup is
        // answered from them.
        register(new DefaultCssProperty(290, "z-index", false, false, new int[]{177, 97, 199, 76}));
    }

    /**
     * Builds the value object for one declaration of this property. value and values are handed to
     * the value class, and ctx only where the value class takes it.
     */
    public abstract CssValue createHandler(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values, Context ctx);

    /**
     * Name-side lazy entry point. getByName goes through it, so byName is never read before
     * initialize has run.
     */
    private static synchronized Dictionary<String, CssProperty> getNameMap() {
        // Only byName is tested. Initialize assigns byId in the same call, so once this map exists
        // getById also finds its map non-null and does not rebuild.
        if (byName == null) {
            // Static synchronized methods lock the class object, so this method and getById share
            // one lock. Only one thread at a time can be inside initialize.
            initialize();
        }
        return byName;
    }

    /**
     * Adds the property to both maps under its id and its name. It is called only from initialize,
     * after both maps exist.
     */
    private static void register(CssProperty p) {
        byId.add(p.id, p);
        // The name is stored exactly as written in initialize, while getByName normalizes only the
        // string it looks up. Each registered literal therefore has to be a form that
        // normalization can produce.
        byName.add(p.name, p);
    }

    /**
     * Triggers initialize on first use. Registered ids have gaps (66 and 278 to 282 are absent),
     * so a caller can pass an id that has no entry.
     */
    public static synchronized CssProperty getById(int id) {
        // Also reached from getAllowedKeywords for each sub-property id. By then the maps exist,
        // so only the lookup runs.
        if (byId == null) {
            initialize();
        }
        // Unlike getByName, no containsKey check guards this lookup. An id without an entry, such
        // as 66, gets whatever the Dictionary's get yields for a missing key.
        return byId.get(id);
    }

    /**
     * Normalizes the input with StringUtil.normalize and returns null for any name that is not in
     * the table, so callers must handle null. The containsKey test comes first, so the result for
     * a missing name does not depend on what the map's get returns.
     */
    public static CssProperty getByName(String name) {
        // The parameter is overwritten, so both the test and the lookup below see the normalized
        // string, not the caller's original.
        name = StringUtil.normalize(name);
        // getNameMap is entered twice here, and each entry takes the class lock. Initialization
        // can happen only on the first of them.
        if (getNameMap().containsKey(name)) {
            return getNameMap().get(name);
        } else {
            return null;
        }
    }

    /**
     * The concrete property type that initialize registers. Instances differ only by their fields,
     * and the value class they build is picked by id inside createHandler.
     */
    static final class DefaultCssProperty<T extends CssValue> extends CssProperty {
        /**
         * Passes straight through; see the CssProperty constructor with the same parameters for
         * how isSubProperties changes the meaning of values.
         */
        DefaultCssProperty(int id, String name, boolean inherited, boolean isSubProperties, int... values) {
            super(id, name, inherited, isSubProperties, values);
        }

        /**
         * Passes straight through; used by the two mixed entries that have both sub-properties and
         * own keywords.
         */
        DefaultCssProperty(int id, String name, boolean inherited, int[] subProperties, int... values) {
            super(id, name, inherited, subProperties, values);
        }

        /**
         * Maps each registered id to its value class. The case labels cover every id registered in
         * initialize: 1 to 65, 67 to 277 and 283 to 298. The choice goes by id alone, not by name,
         * so renumbering an entry in initialize without moving its case changes which value class
         * handles that property.
         */
        @Override
        public final CssValue createHandler(ElevenValueEnum value, IGenericEnumerable<ElevenValueEnum> values, Context ctx) {
            // The cases run in ascending id order, while initialize registers in a different
            // order. A new property therefore needs a case added here separately from its register
            // call. The comments on the case groups below give the name under which each id is
            // registered.
            switch (id) {

                // Ids 1 to 5 are registered as align-content, align-items, alignment-adjust,
                // alignment-baseline and align-self, in that order.
                case 1:
                    return new AlignContentValue(value, values);
                case 2:
                    return new AlignItemsValue(value, values);
                case 3:
                    return new AlignmentAdjustValue(value, values);
                case 4:
                    return new AlignmentBaselineValue(value, values);
                case 5:
                    return new PresetShapeDefinitions(value, values);
                // Ids 6 to 14 are the animation entries: 6 animation, 7 animation-delay, 8
                // animation-direction, 9 animation-duration and 10 animation-fill-mode. Then come
                // 11 animation-iteration-count, 12 animation-name, 13 animation-play-state and 14
                // animation-timing-function. Only 6 is a shorthand.
                case 6:
                    return new AnimationValue(value, values);
                case 7:
                    return new AnimationDelayValue(value, values);
                case 8:
                    return new ThreeValueEnum(value, values);
                case 9:
                    return new PatternSource(value, values);
                case 10:
                    return new PaintSource(value, values);
                case 11:
                    return new SixValueEnum(value, values);
                case 12:
                    return new AnimationNameValue(value, values);
                case 13:
                    return new PairEnum(value, values);
                case 14:
                    return new LineStyle(value, values);
                // 15 is registered as azimuth and 16 as backface-visibility.
                case 15:
                    return new AzimuthValue(value, values);
                case 16:
                    return new BackfaceVisibilityValue(value, values);
                // Ids 17 to 25 are background (17) and its longhands: 18 attachment, 19 clip, 20
                // color, 21 image, 22 origin, 23 position, 24 repeat and 25 size.
                case 17:
                    return new BackgroundValue(value, values);
                case 18:
                    return new BackgroundAttachmentValue(value, values);
                case 19:
                    return new BackgroundClipValue(value, values);
                case 20:
                    return new BackgroundColorValue(value, values);
                case 21:
                    return new BackgroundImageValue(value, values);
                case 22:
                    return new BackgroundOriginValue(value, values);
                case 23:
                    return new BackgroundPositionValue(value, values);
                case 24:
                    return new BackgroundRepeatValue(value, values);
                case 25:
                    return new BackgroundSizeValue(value, values);
                // 26 is baseline-shift and 27 bleed. Then 28 to 31 are the bookmark entries:
                // label, level, state and target.
                case 26:
                    return new BaselineShiftValue(value, values);
                case 27:
                    return new BleedValue(value, values);
                case 28:
                    return new PointData(value, values);
                case 29:
                    return new BookmarkLevelValue(value, values);
                case 30:
                    return new BookmarkStateValue(value, values);
                case 31:
                    return new BookmarkTargetValue(value, values);
                // Ids 32 to 65 cover border and bottom: 32 border; 33 to 38 border-bottom with its
                // color, left and right radii, style and width; 39 border-collapse; 40
                // border-color; 41 to 46 border-image with outset, repeat, slice, source and
                // width. Then 47 to 50 border-left with color, style and width; 51 border-radius;
                // 52 to 55 border-right; 56 border-spacing; 57 border-style; 58 to 63 border-top
                // with color, both top radii, style and width; 64 border-width; 65 bottom.
                case 32:
                    return new BorderValue(value, values);
                case 33:
                    return new BorderBottomValue(value, values);
                case 34:
                    return new BorderBottomColorValue(value, values);
                case 35:
                    return new BorderBottomLeftRadiusValue(value, values);
                case 36:
                    return new BorderBottomRightRadiusValue(value, values);
                case 37:
                    return new HatchPaint(value, values);
                case 38:
                    return new BorderBottomWidthValue(value, values);
                case 39:
                    return new PatternContext(value, values);
                case 40:
                    return new BorderColorValue(value, values);
                case 41:
                    return new BorderImageValue(value, values);
                case 42:
                    return new BorderImageOutsetValue(value, values);
                case 43:
                    return new BorderImageRepeatValue(value, values);
                case 44:
                    return new BorderImageSliceValue(value, values);
                case 45:
                    return new RenderOptions(value, values);
                case 46:
                    return new BorderImageWidthValue(value, values);
                case 47:
                    return new BorderLeftValue(value, values);
                case 48:
                    return new BorderLeftColorValue(value, values);
                case 49:
                    return new EmptyStroke(value, values);
                case 50:
                    return new BorderLeftWidthValue(value, values);
                case 51:
                    return new BorderRadiusValue(value, values);
                case 52:
                    return new BorderRightValue(value, values);
                case 53:
                    return new BorderRightColorValue(value, values);
                case 54:
                    return new BorderRightStyleValue(value, values);
                case 55:
                    return new BorderRightWidthValue(value, values);
                case 56:
                    return new GraphicsState(value, values);
                case 57:
                    return new BorderStyleValue(value, values);
                case 58:
                    return new BorderTopValue(value, values);
                case 59:
                    return new BorderTopColorValue(value, values);
                case 60:
                    return new BorderTopLeftRadiusValue(value, values);
                case 61:
                    return new BorderTopRightRadiusValue(value, values);
                case 62:
                    return new BorderTopStyleValue(value, values);
                case 63:
                    return new BorderTopWidthValue(value, values);
                case 64:
                    return new BorderWidthValue(value, values);
                case 65:
                    return new BottomValue(value, values);
                // Case 65 is followed directly by 67, box-shadow, then 68 box-sizing, 69
                // caption-side, 70 clear, 71 clip and 72 color.
                case 67:
                    return new BoxShadowValue(value, values);
                case 68:
                    return new BoxSizingValue(value, values);
                case 69:
                    return new CaptionSideValue(value, values);
                case 70:
                    return new ClearValue(value, values);
                case 71:
                    return new ClipValue(value, values);
                case 72:
                    return new ColorValue(value, values);
                // 73 to 82 are the column entries: 73 column-count, 74 column-fill and 75
                // column-gap. Then come 76 column-rule with 77 to 79 its color, style and width,
                // 80 columns, 81 column-span and 82 column-width.
                case 73:
                    return new ColumnCountValue(value, values);
                case 74:
                    return new ColumnFillValue(value, values);
                case 75:
                    return new ColumnGapValue(value, values);
                case 76:
                    return new ColumnRuleValue(value, values);
                case 77:
                    return new ColumnRuleColorValue(value, values);
                case 78:
                    return new ColumnRuleStyleValue(value, values);
                case 79:
                    return new ColumnRuleWidthValue(value, values);
                case 80:
                    return new ColumnsValue(value, values);
                case 81:
                    return new ColumnSpanValue(value, values);
                case 82:
                    return new ColumnWidthValue(value, values);
                // The only case that passes ctx on. Every other value class is built from value
                // and values alone.
                case 83:
                    return new ContentValue(value, values, ctx);
                // 84 is counter-increment, 85 counter-reset, 86 crop, 87 cue, 88 cue-after, 89
                // cue-before, 90 cursor, 91 direction and 92 display.
                case 84:
                    return new CounterIncrementValue(value, values);
                case 85:
                    return new CounterResetValue(value, values);
                case 86:
                    return new CropValue(value, values);
                case 87:
                    return new CueValue(value, values);
                case 88:
                    return new CueAfterValue(value, values);
                case 89:
                    return new CueBeforeValue(value, values);
                case 90:
                    return new CursorValue(value, values);
                case 91:
                    return new DirectionValue(value, values);
                case 92:
                    return new DisplayValue(value, values);
                // 93 is dominant-baseline. 94 to 99 are the drop-initial entries: after-adjust,
                // after-align, before-adjust, before-align, size and value.
                case 93:
                    return new FontFamily(value, values);
                case 94:
                    return new DropInitialAfterAdjustValue(value, values);
                case 95:
                    return new FlateEncoder(value, values);
                case 96:
                    return new DropInitialBeforeAdjustValue(value, values);
                case 97:
                    return new DropInitialBeforeAlignValue(value, values);
                case 98:
                    return new DropInitialSizeValue(value, values);
                case 99:
                    return new CatalogInfo(value, values);
                // 100 is elevation, 101 empty-cells, 102 fit and 103 fit-position.
                case 100:
                    return new ElevationValue(value, values);
                case 101:
                    return new EmptyCellsValue(value, values);
                case 102:
                    return new FitValue(value, values);
                case 103:
                    return new DocumentWriter(value, values);
                // 104 is flex, followed by 105 flex-basis, 106 flex-direction, 107 flex-flow, 108
                // flex-grow, 109 flex-shrink and 110 flex-wrap.
                case 104:
                    return new FlexValue(value, values);
                case 105:
                    return new FlexBasisValue(value, values);
                case 106:
                    return new FlexDirectionValue(value, values);
                case 107:
                    return new FlexFlowValue(value, values);
                case 108:
                    return new FlexGrowValue(value, values);
                case 109:
                    return new FlexShrinkValue(value, values);
                case 110:
                    return new Matrix2(value, values);
                // 111 is float and 112 float-offset.
                case 111:
                    return new FloatValue(value, values);
                case 112:
                    return new FloatOffsetValue(value, values);
                // 113 to 127 are the font entries: 113 font, 114 font-family, 115
                // font-language-override, 116 font-size, 117 font-size-adjust, 118 font-stretch
                // and 119 font-style. Then come 120 font-variant with 121 to 126 its caps,
                // east-asian, ligatures, numeric, position and alternates parts, and 127
                // font-weight.
                case 113:
                    return new FontValue(value, values);
                case 114:
                    return new FontFamilyValue(value, values);
                case 115:
                    return new FontLanguageOverrideValue(value, values);
                case 116:
                    return new TextState(value, values);
                case 117:
                    return new FontSizeAdjustValue(value, values);
                case 118:
                    return new FontStretchValue(value, values);
                case 119:
                    return new XrefEntry(value, values);
                case 120:
                    return new FontVariantValue(value, values);
                case 121:
                    return new FontVariantCapsValue(value, values);
                case 122:
                    return new FontVariantEastAsianValue(value, values);
                case 123:
                    return new BehaviorAdditiveTypeInfo(value, values);
                case 124:
                    return new FontVariantNumericValue(value, values);
                case 125:
                    return new SolidPaint(value, values);
                case 126:
                    return new FontVariantAlternatesValue(value, values);
                case 127:
                    return new FontWeightValue(value, values);
                // 128 to 140 are the grid entries: 128 grid-cell, 129 grid-column, 130
                // grid-column-align, 131 grid-columns, 132 grid-column-sizing, 133
                // grid-column-span and 134 grid-flow. Then come 135 grid-row, 136 grid-row-align,
                // 137 grid-rows, 138 grid-row-sizing, 139 grid-row-span and 140 grid-template.
                case 128:
                    return new GridCellValue(value, values);
                case 129:
                    return new GridColumnValue(value, values);
                case 130:
                    return new GridColumnAlignValue(value, values);
                case 131:
                    return new GridColumnsValue(value, values);
                case 132:
                    return new ColorState(value, values);
                case 133:
                    return new GridColumnSpanValue(value, values);
                case 134:
                    return new GridFlowValue(value, values);
                case 135:
                    return new GridRowValue(value, values);
                case 136:
                    return new GridRowAlignValue(value, values);
                case 137:
                    return new GridRowsValue(value, values);
                case 138:
                    return new GridRowSizingValue(value, values);
                case 139:
                    return new GridRowSpanValue(value, values);
                case 140:
                    return new GridTemplateValue(value, values);
                // 141 is hanging-punctuation, 142 height, 143 hyphens, 144 icon, 145
                // image-orientation, 146 image-resolution, 147 ime-mode, 148 inline-box-align and
                // 149 justify-content.
                case 141:
                    return new HangingPunctuationValue(value, values);
                case 142:
                    return new HeightValue(value, values);
                case 143:
                    return new HyphensValue(value, values);
                case 144:
                    return new IconValue(value, values);
                case 145:
                    return new ImageOrientationValue(value, values);
                case 146:
                    return new ImageResolutionValue(value, values);
                case 147:
                    return new ImeModeValue(value, values);
                case 148:
                    return new InlineBoxAlignValue(value, values);
                case 149:
                    return new JustifyContentValue(value, values);
                // 150 is left, 151 letter-spacing, 152 line-break and 153 line-height. Then come
                // 154 line-stacking with 155 ruby, 156 shift and 157 strategy.
                case 150:
                    return new LeftValue(value, values);
                case 151:
                    return new LetterSpacingValue(value, values);
                case 152:
                    return new LineBreakValue(value, values);
                case 153:
                    return new LineHeightValue(value, values);
                case 154:
                    return new LineStackingValue(value, values);
                case 155:
                    return new LineStackingRubyValue(value, values);
                case 156:
                    return new LineStackingShiftValue(value, values);
                case 157:
                    return new LineStackingStrategyValue(value, values);
                // 158 is list-style with 159 image, 160 position and 161 type. 162 is margin with
                // 163 bottom, 164 left, 165 right and 166 top.
                case 158:
                    return new ListStyleValue(value, values);
                case 159:
                    return new ListStyleImageValue(value, values);
                case 160:
                    return new ListStylePositionValue(value, values);
                case 161:
                    return new ListStyleTypeValue(value, values);
                case 162:
                    return new MarginValue(value, values);
                case 163:
                    return new MarginBottomValue(value, values);
                case 164:
                    return new MarginLeftValue(value, values);
                case 165:
                    return new MarginRightValue(value, values);
                case 166:
                    return new MarginTopValue(value, values);
                // 167 is marks, and 168 to 172 are the marquee entries direction, loop,
                // play-count, speed and style. Then come 173 max-height, 174 max-width, 175
                // min-height and 176 min-width.
                case 167:
                    return new MarksValue(value, values);
                case 168:
                    return new MarqueeDirectionValue(value, values);
                case 169:
                    return new MarqueeLoopValue(value, values);
                case 170:
                    return new MarqueePlayCountValue(value, values);
                case 171:
                    return new MarqueeSpeedValue(value, values);
                case 172:
                    return new MarqueeStyleValue(value, values);
                case 173:
                    return new MaxHeightValue(value, values);
                case 174:
                    return new MaxWidthValue(value, values);
                case 175:
                    return new MinHeightValue(value, values);
                case 176:
                    return new BulletTypeInfo(value, values);
                // 177 is move-to, followed by the nav entries: 178 nav-down, 179 nav-index, 180
                // nav-left, 181 nav-right and 182 nav-up.
                case 177:
                    return new MoveToValue(value, values);
                case 178:
                    return new NavDownValue(value, values);
                case 179:
                    return new NavIndexValue(value, values);
                case 180:
                    return new NavLeftValue(value, values);
                case 181:
                    return new NavRightValue(value, values);
                case 182:
                    return new NavUpValue(value, values);
                // 183 is object-fit, 184 object-position, 185 opacity, 186 order and 187 orphans.
                // Then come 188 outline with 189 color, 190 offset, 191 style and 192 width.
                case 183:
                    return new ObjectFitValue(value, values);
                case 184:
                    return new ObjectPositionValue(value, values);
                case 185:
                    return new OpacityValue(value, values);
                case 186:
                    return new OrderValue(value, values);
                case 187:
                    return new OrphansValue(value, values);
                case 188:
                    return new OutlineValue(value, values);
                case 189:
                    return new OutlineColorValue(value, values);
                case 190:
                    return new OutlineOffsetValue(value, values);
                case 191:
                    return new OutlineStyleValue(value, values);
                case 192:
                    return new OutlineWidthValue(value, values);
                // 193 is overflow, 194 overflow-style, 195 overflow-wrap, 196 overflow-x and 197
                // overflow-y. Then come 198 padding with 199 bottom, 200 left, 201 right and 202
                // top.
                case 193:
                    return new OverflowValue(value, values);
                case 194:
                    return new OverflowStyleValue(value, values);
                case 195:
                    return new OverflowWrapValue(value, values);
                case 196:
                    return new HexEncoder(value, values);
                case 197:
                    return new OverflowYValue(value, values);
                case 198:
                    return new PaddingValue(value, values);
                case 199:
                    return new PaddingBottomValue(value, values);
                case 200:
                    return new PaddingLeftValue(value, values);
                case 201:
                    return new PaddingRightValue(value, values);
                case 202:
                    return new PaddingTopValue(value, values);
                // 203 to 205 are page-break-after, page-break-before and page-break-inside, and
                // 206 is page-policy. Then come 207 pause with 208 pause-after and 209
                // pause-before.
                case 203:
                    return new PageBreakAfterValue(value, values);
                case 204:
                    return new PageBreakBeforeValue(value, values);
                case 205:
                    return new PageBreakInsideValue(value, values);
                case 206:
                    return new PagePolicyValue(value, values);
                case 207:
                    return new PauseValue(value, values);
                case 208:
                    return new PauseAfterValue(value, values);
                case 209:
                    return new PauseBeforeValue(value, values);
                // 210 is perspective, 211 perspective-origin, 212 pitch, 213 pitch-range, 214
                // play-during, 215 position, 216 quotes and 217 resize. Then come 218 rest with
                // 219 rest-after and 220 rest-before, 221 richness, 222 right, 223 rotation and
                // 224 rotation-point. 225 to 228 are ruby-align, ruby-overhang, ruby-position and
                // ruby-span, and 229 is size.
                case 210:
                    return new PerspectiveValue(value, values);
                case 211:
                    return new PerspectiveOriginValue(value, values);
                case 212:
                    return new PitchValue(value, values);
                case 213:
                    return new FontRecord(value, values);
                case 214:
                    return new PlayDuringValue(value, values);
                case 215:
                    return new PositionValue(value, values);
                case 216:
                    return new QuotesValue(value, values);
                case 217:
                    return new EncodingLoader(value, values);
                case 218:
                    return new RestValue(value, values);
                case 219:
                    return new RestAfterValue(value, values);
                case 220:
                    return new StringEncoder(value, values);
                case 221:
                    return new RichnessValue(value, values);
                case 222:
                    return new RightValue(value, values);
                case 223:
                    return new RotationValue(value, values);
                case 224:
                    return new FontLoader(value, values);
                case 225:
                    return new RubyAlignValue(value, values);
                case 226:
                    return new RubyOverhangValue(value, values);
                case 227:
                    return new RubyPositionValue(value, values);
                case 228:
                    return new RubySpanValue(value, values);
                case 229:
                    return new SizeValue(value, values);
                // 230 is speak, 231 speak-as, 232 speak-header, 233 speak-numeral, 234
                // speak-punctuation, 235 speech-rate, 236 stress and 237 string-set.
                case 230:
                    return new SpeakValue(value, values);
                case 231:
                    return new SpeakAsValue(value, values);
                case 232:
                    return new FontMetricsLoader(value, values);
                case 233:
                    return new SpeakNumeralValue(value, values);
                case 234:
                    return new SpeakPunctuationValue(value, values);
                case 235:
                    return new SpeechRateValue(value, values);
                case 236:
                    return new StressValue(value, values);
                case 237:
                    return new StringSetValue(value, values);
                // 238 is table-layout and 239 tab-size. Then come 240 text-align, 241
                // text-align-last, 242 text-combine-horizontal, 243 text-combine-mode, 244
                // text-decoration with 245 color, 246 line, 247 skip and 248 style, and 249
                // text-emphasis with 250 color, 251 position and 252 style. The rest, up to 262,
                // are text-height, text-indent, text-justify, text-orientation, text-overflow,
                // text-shadow, text-space-collapse, text-transform, text-underline-position and
                // text-wrap.
                case 238:
                    return new TableLayoutValue(value, values);
                case 239:
                    return new TabSizeValue(value, values);
                case 240:
                    return new ChartShapeTypeInfo(value, values);
                case 241:
                    return new TextAlignLastValue(value, values);
                case 242:
                    return new TextCombineHorizontalValue(value, values);
                case 243:
                    return new TextCombineModeValue(value, values);
                case 244:
                    return new TextDecorationValue(value, values);
                case 245:
                    return new TextDecorationColorValue(value, values);
                case 246:
                    return new TextDecorationLineValue(value, values);
                case 247:
                    return new TextSegmentList(value, values);
                case 248:
                    return new TextDecorationStyleValue(value, values);
                case 249:
                    return new TextEmphasisValue(value, values);
                case 250:
                    return new TextEmphasisColorValue(value, values);
                case 251:
                    return new TextEmphasisPositionValue(value, values);
                case 252:
                    return new TextEmphasisStyleValue(value, values);
                case 253:
                    return new TextHeightValue(value, values);
                case 254:
                    return new TextIndentValue(value, values);
                case 255:
                    return new TextJustifyValue(value, values);
                case 256:
                    return new TextOrientationValue(value, values);
                case 257:
                    return new TextOverflowValue(value, values);
                case 258:
                    return new TextShadowValue(value, values);
                case 259:
                    return new TextSpaceCollapseValue(value, values);
                case 260:
                    return new TextTransformValue(value, values);
                case 261:
                    return new TextUnderlinePositionValue(value, values);
                case 262:
                    return new TextWrapValue(value, values);
                // 263 is top, 264 transform, 265 transform-origin and 266 transform-style. Then
                // come 267 transition with 268 delay, 269 duration, 270 property and 271
                // timing-function, 272 unicode-bidi, 273 vertical-align, 274 visibility, 275
                // voice-balance, 276 voice-duration and 277 voice-family.
                case 263:
                    return new TopValue(value, values);
                case 264:
                    return new TransformValue(value, values);
                case 265:
                    return new TransformOriginValue(value, values);
                case 266:
                    return new TransformStyleValue(value, values);
                case 267:
                    return new TransitionValue(value, values);
                case 268:
                    return new TransitionDelayValue(value, values);
                case 269:
                    return new TransitionDurationValue(value, values);
                case 270:
                    return new TransitionPropertyValue(value, values);
                case 271:
                    return new TransitionTimingFunctionValue(value, values);
                case 272:
                    return new UnicodeBidiValue(value, values);
                case 273:
                    return new VerticalAlignValue(value, values);
                case 274:
                    return new VisibilityValue(value, values);
                case 275:
                    return new VoiceBalanceValue(value, values);
                case 276:
                    return new VoiceDurationValue(value, values);
                case 277:
                    return new VoiceFamilyValue(value, values);
                // After 277 the cases resume at 283, volume, matching the ids left unregistered in
                // initialize. Then come 284 white-space, 285 widows, 286 width, 287 word-break,
                // 288 word-spacing, 289 writing-mode, 290 z-index and 291 word-wrap.
                case 283:
                    return new VolumeValue(value, values);
                case 284:
                    return new WhiteSpaceValue(value, values);
                case 285:
                    return new WidowsValue(value, values);
                case 286:
                    return new WidthValue(value, values);
                case 287:
                    return new WordBreakValue(value, values);
                case 288:
                    return new WordSpacingValue(value, values);
                case 289:
                    return new WritingModeValue(value, values);
                case 290:
                    return new ZIndexValue(value, values);
                case 291:
                    return new WordWrapValue(value, values);
                // 292 to 294 are break-after, break-before and break-inside. 295 to 298 are the
                // target entries: target-position, target-new, target-name and the target
                // shorthand.
                case 292:
                    return new BreakAfterValue(value, values);
                case 293:
                    return new BreakBeforeValue(value, values);
                case 294:
                    return new BreakInsideValue(value, values);
                case 295:
                    return new TargetPositionValue(value, values);
                case 296:
                    return new TargetNewValue(value, values);
                case 297:
                    return new TargetNameValue(value, values);
                case 298:
                    return new TargetValue(value, values);

            }
            // Reached only for an id that has no case above. The token that was being handled is
            // reported with the exception.
            throw new InvalidTokenException(value);
        }
    }
}
