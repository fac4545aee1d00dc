/*
 * Builds CSS token regular expressions out of string fragments, maps each integer token type to
 * one pattern text and one flag value, and hands out compiled Regex objects for each pair of token
 * type and offset. The fragment fields are joined in declaration order: small pieces such as
 * escapes, name characters, numbers and optional whitespace feed larger ones such as strings,
 * URLs, selectors, unit values and function calls. getDefinitions fills definitionCache once,
 * through register, with one TokenDefinition per type. lookupPattern then compiles a definition's
 * pattern, adding a \G prefix when offset is 0, and stores the Regex in keyCache under a
 * PatternKey so later calls with the same pair reuse it. Both caches are static, so every caller
 * in the process shares them.
 */
package com.aspose.css.tokens;

import aspose.pdf.html.HtmlWeb;

/**
 * Regular-expression patterns for CSS tokens, compiled on demand and cached.
 */
public final class CssPatterns {
    /**
     * The CSS token pattern cache
     */
    private static com.aspose.ms.System.Collections.Generic.Dictionary<PatternKey, com.aspose.ms.System.Text.RegularExpressions.Regex> keyCache = new com.aspose.ms.System.Collections.Generic.Dictionary<PatternKey, com.aspose.ms.System.Text.RegularExpressions.Regex>();

    /**
     * Maps each token type number to its TokenDefinition. It stays null until the first
     * getDefinitions call builds it, and lookupPattern reaches it only through that method.
     * register dereferences this field, so calling register before getDefinitions has assigned the
     * dictionary would throw a NullPointerException.
     */
    private static com.aspose.ms.System.Collections.Generic.Dictionary<java.lang.Integer, TokenDefinition> definitionCache;

    /**
     * A backslash, one to six hex digits, then at most one whitespace character or a CRLF pair
     * that ends the escape. Example: in "\26 x" the match is the backslash, "26" and the space,
     * leaving "x" for the next token. Each doubled backslash in the Java literal becomes one regex
     * backslash, so "\\\\(" here is a regex literal backslash followed by an opening group.
     */
    private static final String hexEscape = com.aspose.ms.System.StringExtensions.concat("\\\\(", "[0-9a-f]", "){1,6}(\\r\\n|[ \\t\\r\\n\\f])?");
    /**
     * Either a hex escape or a backslash followed by one character that is not a newline, carriage
     * return, form feed or hex digit. Example: "\." matches through the second alternative. "\4"
     * cannot match there because 4 is a hex digit, so it is read as a hex escape instead.
     */
    private static final String escapeSequence = com.aspose.ms.System.StringExtensions.concat("(", hexEscape, ")|\\\\[^\\r\\n\\f0-9a-f]");
    /**
     * Characters that may begin a name: underscore, a letter from the a-z class, a character from
     * the octal range class, or an escape sequence. Digits and '-' are missing here, unlike
     * nameChar, and identifier relies on this difference to stop names from starting with a digit.
     */
    private static final String nameStart = com.aspose.ms.System.StringExtensions.concat("[_a-z]|(", "[\\0240-\\0377]", ")|(", escapeSequence, ")");
    /**
     * Characters allowed after the first one in a name: everything in nameStart plus digits and
     * '-'. nameToken repeats this fragment on its own, and identifier repeats it after one
     * nameStart.
     */
    private static final String nameChar = com.aspose.ms.System.StringExtensions.concat("[_a-z0-9-]|(", "[\\0240-\\0377]", ")|(", escapeSequence, ")");
    /**
     * An optional leading '-', one nameStart character, then any number of nameChar characters.
     * Example: "-moz-box" matches as '-', 'm', then "oz-box". "9col" has no match at its start
     * because 9 is not a nameStart character. Every other fragment declared below that needs a
     * name reuses this field.
     */
    private static final String identifier = com.aspose.ms.System.StringExtensions.concat("-?(", nameStart, ")(", nameChar, ")*");
    /**
     * One or more name characters with no rule for the first one, so a token such as "123" or "-x"
     * passes here even though identifier rejects "123". hashSelector builds on this looser form.
     */
    private static final String nameToken = com.aspose.ms.System.StringExtensions.concat("(", nameChar, ")+");
    /**
     * Characters allowed in an unquoted URL body: '!', '#', '$', '%', '&', the ASCII range from
     * '*' to '~', the octal range class, or escapes. By ASCII order the class leaves out space,
     * both quote marks and both parentheses, so a body scan stops at ')', a quote or whitespace.
     */
    private static final String urlChars = com.aspose.ms.System.StringExtensions.concat("([!#$%&*-~]|(", "[\\0240-\\0377]", ")|(", escapeSequence, "))*");
    /**
     * Zero or more spaces, tabs, carriage returns, line feeds or form feeds, wrapped as an
     * optional group. It can match the empty string, so every fragment that embeds it still
     * matches when no whitespace is present.
     */
    private static final String optionalWhitespace = com.aspose.ms.System.StringExtensions.concat("(", "[ \\t\\r\\n\\f]+", ")?");
    /**
     * A double-quoted string: any character except line breaks, form feed, backslash or '"'; a
     * backslash followed by a line break, which lets a string go on to the next line; or an escape
     * sequence, all between two '"'. Example: "\"a\\\"b\"" in Java text, which is the input "a\"b"
     * in quotes, matches through the escape alternative for the inner quote.
     */
    private static final String doubleQuotedString = com.aspose.ms.System.StringExtensions.concat("\\\"([^\\n\\r\\f\\\\\"]|\\\\(", "\\n|\\r\\n|\\r|\\f", ")|(", escapeSequence, "))*\\\"");
    /**
     * The single-quoted counterpart of doubleQuotedString, with "'" taking the place of '"' both
     * in the excluded class and as the delimiter.
     */
    private static final String singleQuotedString = com.aspose.ms.System.StringExtensions.concat("\\\'([^\\n\\r\\f\\\\\']|\\\\(", "\\n|\\r\\n|\\r|\\f", ")|(", escapeSequence, "))*\\\'");
    /**
     * The same body as doubleQuotedString with no closing quote, optionally ending in a lone
     * backslash. A string cut off by a line break or the end of input still yields a match
     * covering the opening quote and the body before the break.
     */
    private static final String unterminatedDoubleQuoted = com.aspose.ms.System.StringExtensions.concat("\\\"([^\\n\\r\\f\\\\\"]|\\\\(", "\\n|\\r\\n|\\r|\\f", ")|(", escapeSequence, "))*\\\\?");
    /**
     * The single-quoted form of the unterminated pattern, with the same body rules and an optional
     * trailing backslash in place of the closing "'".
     */
    private static final String unterminatedSingleQuoted = com.aspose.ms.System.StringExtensions.concat("\\\'([^\\n\\r\\f\\\\\']|\\\\(", "\\n|\\r\\n|\\r|\\f", ")|(", escapeSequence, "))*\\\\?");
    /**
     * One complete string in either quote style; the double-quoted alternative is tried first.
     * urlToken, localUrl, urlQuoted, twoStrings and familyName embed this fragment.
     */
    private static final String stringToken = com.aspose.ms.System.StringExtensions.concat("(", doubleQuotedString, ")|(", singleQuotedString, ")");
    /**
     * Either unterminated string form. No closing quote is required, so this also matches the
     * first part of a properly closed string: given "ab" in double quotes, the double-quoted
     * alternative consumes the opening quote and "ab" and stops before the closing quote, one
     * character shorter than stringToken.
     */
    private static final String badString = com.aspose.ms.System.StringExtensions.concat("(", unterminatedDoubleQuoted, ")|(", unterminatedSingleQuoted, ")");
    private static final String comment = com.aspose.ms.System.StringExtensions.concat("(", "\\/\\*[^*]*\\*+([^/*][^*]*\\*+)*", ")|(", "\\/\\*[^*]*(\\*+[^/*][^*]*)*", ")");
    /**
     * Matches "url(" then either an unquoted body (urlChars) or a quoted string, each with
     * optional whitespace on both sides, then ")". Each of the three letters may be written
     * plainly, as a backslash with up to four zeros, one of two hex pairs and an optional
     * whitespace or CRLF terminator, or as a backslash before the letter. Example: "url( a.png )"
     * matches through the first alternative.
     */
    private static final String urlToken = com.aspose.ms.System.StringExtensions.concat("(", "(u|\\\\0{0,4}(55|75)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\u)", "(r|\\\\0{0,4}(52|72)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\r)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")(", urlChars, ")(", optionalWhitespace, ")\\))|(", "(u|\\\\0{0,4}(55|75)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\u)", "(r|\\\\0{0,4}(52|72)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\r)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")(", stringToken, ")(", optionalWhitespace, ")\\))");
    /**
     * "local(" written with the same escape alternatives per letter, then either a run of
     * identifiers each with optional whitespace before it, or one quoted string, then ")".
     * Example: "local( open sans )" matches as whitespace, "open", whitespace, "sans", whitespace,
     * ")". Because the identifier group repeats zero or more times, "local()" also matches.
     */
    private static final String localUrl = com.aspose.ms.System.StringExtensions.concat("(", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "(o|\\\\0{0,4}(4f|6f)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\o)", "(c|\\\\0{0,4}(43|63)(\\r\\n|[ \\t\\r\\n\\f])?)", "(a|\\\\0{0,4}(41|61)(\\r\\n|[ \\t\\r\\n\\f])?)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\(((", optionalWhitespace, ")(", identifier, "))*(", optionalWhitespace, ")\\))|(", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "(o|\\\\0{0,4}(4f|6f)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\o)", "(c|\\\\0{0,4}(43|63)(\\r\\n|[ \\t\\r\\n\\f])?)", "(a|\\\\0{0,4}(41|61)(\\r\\n|[ \\t\\r\\n\\f])?)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")(", stringToken, ")(", optionalWhitespace, ")\\))");
    /**
     * An unquoted url( form with no closing parenthesis required. Its character class uses the
     * ranges '*' to '[' and ']' to '~', which leave out the backslash, so a backslash enters only
     * through escapeSequence; parentheses, quotes and spaces are out as in urlChars. Example:
     * "url(a.png" matches in full.
     */
    private static final String urlUnquoted = com.aspose.ms.System.StringExtensions.concat("(u|\\\\0{0,4}(55|75)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\u)", "(r|\\\\0{0,4}(52|72)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\r)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")([!#$%&*-\\[\\]-~]|(", "[\\0240-\\0377]", ")|(", escapeSequence, "))*(", optionalWhitespace, ")");
    /**
     * "url(", optional whitespace, a complete string, then optional whitespace, with no closing
     * parenthesis required, so "url('a.png'" matches in full.
     */
    private static final String urlQuoted = com.aspose.ms.System.StringExtensions.concat("(u|\\\\0{0,4}(55|75)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\u)", "(r|\\\\0{0,4}(52|72)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\r)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")(", stringToken, ")(", optionalWhitespace, ")");
    /**
     * "url(", optional whitespace, then an unterminated string through badString. A quote left
     * open before the end of a line still matches here.
     */
    private static final String urlBad = com.aspose.ms.System.StringExtensions.concat("(u|\\\\0{0,4}(55|75)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\u)", "(r|\\\\0{0,4}(52|72)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\r)", "(l|\\\\0{0,4}(4c|6c)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\l)", "\\((", optionalWhitespace, ")(", badString, ")");
    /**
     * Any of the three open-ended url forms, tried in the order unquoted, quoted, bad. None of
     * them needs a closing parenthesis, unlike urlToken, so this pattern accepts input cut off
     * inside a url( call.
     */
    private static final String urlAnyForm = com.aspose.ms.System.StringExtensions.concat("(", urlUnquoted, ")|(", urlQuoted, ")|(", urlBad, ")");
    /**
     * A literal dot followed by an identifier. Example: ".nav-item" matches; ".2col" does not,
     * because identifier cannot start with a digit.
     */
    private static final String classSelector = com.aspose.ms.System.StringExtensions.concat("\\.", identifier);
    /**
     * '#' followed by nameToken. The first character has no special rule, so "#123" and "#-a" both
     * match even though they are not identifiers.
     */
    private static final String hashSelector = com.aspose.ms.System.StringExtensions.concat("#(", nameToken, ")");
    /**
     * A comma plus any whitespace after it, so the spaces after a separator belong to the comma
     * token. Example: ", b" yields the comma token ", " and leaves "b".
     */
    private static final String comma = com.aspose.ms.System.StringExtensions.concat(",", optionalWhitespace);

    static {
        com.aspose.ms.System.StringExtensions.concat("/", optionalWhitespace, "|,", optionalWhitespace);
    }

    /**
     * slash, plus, minus, tilde, ampersand, greaterThan and lessThan share one shape: a single
     * literal character followed by optionalWhitespace, so trailing whitespace becomes part of the
     * operator token. Example: "/ 2" yields a slash token "/ " and leaves "2".
     */
    private static final String slash = com.aspose.ms.System.StringExtensions.concat("/", optionalWhitespace);
    /**
     * The plus sign needs the escape because a bare + is a regex quantifier and would make the
     * pattern invalid at its start.
     */
    private static final String plus = com.aspose.ms.System.StringExtensions.concat("\\+", optionalWhitespace);
    private static final String minus = com.aspose.ms.System.StringExtensions.concat("\\-", optionalWhitespace);
    private static final String tilde = com.aspose.ms.System.StringExtensions.concat("~", optionalWhitespace);
    private static final String ampersand = com.aspose.ms.System.StringExtensions.concat("\\&", optionalWhitespace);
    private static final String greaterThan = com.aspose.ms.System.StringExtensions.concat(">", optionalWhitespace);
    private static final String lessThan = com.aspose.ms.System.StringExtensions.concat("<", optionalWhitespace);
    /**
     * One or two colons then an identifier, so ":hover" and "::before" both match. Three colons
     * fail at the third one because identifier cannot start with ':'.
     */
    private static final String pseudoSelector = com.aspose.ms.System.StringExtensions.concat(":{1,2}(", identifier, ")");
    /**
     * An optional identifier or '*', followed by a required '|'. Examples: "svg|", "*|" and a bare
     * "|" all match.
     */
    private static final String namespacePrefix = com.aspose.ms.System.StringExtensions.concat("((", identifier, ")|\\*)?\\|");
    /**
     * An identifier with an optional namespace prefix, so "svg|rect" and plain "rect" both match.
     * The unprefixed form overlaps with identifier, so the same input can match both types 2 and
     * 30.
     */
    private static final String namespacedIdent = com.aspose.ms.System.StringExtensions.concat("(", namespacePrefix, ")?", identifier);
    /**
     * '*' with an optional namespace prefix, so "*", "*|*" and "svg|*" all match.
     */
    private static final String namespacedAny = com.aspose.ms.System.StringExtensions.concat("(", namespacePrefix, ")?\\*");
    /**
     * One or two colons, an identifier and an opening parenthesis, such as ":not(". The arguments
     * and the closing ")" are left for the following tokens.
     */
    private static final String pseudoFunction = com.aspose.ms.System.StringExtensions.concat(":{1,2}", identifier, "\\(");
    /**
     * '[' followed by optional whitespace and a possibly namespaced attribute name, such as "[
     * href" or "[xlink|href". The operator, value and ']' are matched by the separate types
     * registered for them.
     */
    private static final String attributeStart = com.aspose.ms.System.StringExtensions.concat("\\[(", optionalWhitespace, ")(", namespacedIdent, ")");
    /**
     * "counter(" with exactly one identifier and ")", with no whitespace allowed inside, such as
     * "counter(item)".
     */
    private static final String counterFunction = com.aspose.ms.System.StringExtensions.concat("counter\\(", identifier, "\\)");
    /**
     * "counter(", an identifier, a comma with optional whitespace on either side, a second
     * identifier and ")". Example: "counter(item, decimal)".
     */
    private static final String counterWithSeparator = com.aspose.ms.System.StringExtensions.concat("counter\\(", identifier, "(", optionalWhitespace, "),(", optionalWhitespace, ")", identifier, "\\)");
    /**
     * '@' followed by nine letter groups, each accepting the plain letter or the escape forms used
     * in urlToken. Some groups here list no backslash-letter alternative, so those letters can be
     * written only plainly or in hex.
     */
    private static final String namespaceRule = com.aspose.ms.System.StringExtensions.concat("@", "(n|\\\\0{0,4}(4e|6e)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\n)", "(a|\\\\0{0,4}(41|61)(\\r\\n|[ \\t\\r\\n\\f])?)", "(m|\\\\0{0,4}(4d|6d)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\m)", "(e|\\\\0{0,4}(45|65)(\\r\\n|[ \\t\\r\\n\\f])?)", "(s|\\\\0{0,4}(53|73)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\s)", "(p|\\\\0{0,4}(50|70)(\\r\\n|[ \\t\\r\\n\\f])?|\\\\p)", "(a|\\\\0{0,4}(41|61)(\\r\\n|[ \\t\\r\\n\\f])?)", "(c|\\\\0{0,4}(43|63)(\\r\\n|[ \\t\\r\\n\\f])?)", "(e|\\\\0{0,4}(45|65)(\\r\\n|[ \\t\\r\\n\\f])?)");
    /**
     * '|' with trailing optional whitespace. It is escaped because a bare '|' is regex
     * alternation.
     */
    private static final String pipe = com.aspose.ms.System.StringExtensions.concat("\\|", optionalWhitespace);
    /**
     * Every unit pattern from here to dppxResolution repeats one number fragment in the first
     * group and puts the unit in its own group. The number is an optional character from the sign
     * class, then digits with an optional fraction or a fraction with no integer part. Examples:
     * "1.5em", ".5em" and "-2em" match; "5.em" fails because a dot must be followed by a digit.
     */
    private static final String emLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(em)");
    private static final String exLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(ex)");
    private static final String pxLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(px)");
    private static final String cmLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(cm)");
    private static final String mmLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(mm)");
    private static final String inLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(in)");
    private static final String ptLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(pt)");
    private static final String pcLength = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(pc)");
    private static final String degAngle = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(deg)");
    private static final String radAngle = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(rad)");
    private static final String gradAngle = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(grad)");
    private static final String msTime = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(ms)");
    /**
     * The unit here is the single letter 's'. "5ms" does not match this pattern, since after "5"
     * it needs 's' but finds 'm'; msTime handles that input.
     */
    private static final String secTime = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(s)");
    private static final String hzFrequency = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(hz)");
    /**
     * The number followed by "khz". hzFrequency does not match "2khz", because after "2" it
     * expects 'h' and finds 'k'.
     */
    private static final String khzFrequency = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(khz)");
    /**
     * The number followed by any identifier as its unit, e.g. "3vw". It also matches inputs that
     * the fixed-unit patterns match, such as "10px", so which type a caller asks for decides the
     * result.
     */
    private static final String unitIdent = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(", identifier, ")");
    /**
     * The number followed by '%', such as "50%" or "-.5%". dimensionWithPercent, colorFunction and
     * the percentage token type all reuse this fragment.
     */
    private static final String percentage = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")%");
    /**
     * The resolution patterns follow the same number-then-unit shape with "dpi", "dpcm" and
     * "dppx". "2dpcm" does not match the dpi pattern, because after "dpi" is reached nothing more
     * is needed but the input has 'c' at the position of 'i'.
     */
    private static final String dpiResolution = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(dpi)");
    private static final String dpcmResolution = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(dpcm)");
    private static final String dppxResolution = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(dppx)");
    /**
     * A choice of the eight length units in this fixed order. No unit in the list is a prefix of
     * another one, so the order never changes which alternative matches. Example: "12pt" matches
     * only the pt alternative.
     */
    private static final String dimension = com.aspose.ms.System.StringExtensions.concat("(", emLength, ")|(", exLength, ")|(", pxLength, ")|(", cmLength, ")|(", mmLength, ")|(", inLength, ")|(", ptLength, ")|(", pcLength, ")");
    /**
     * The same eight lengths plus a percentage, so "50%" matches here but not in dimension.
     */
    private static final String dimensionWithPercent = com.aspose.ms.System.StringExtensions.concat("(", emLength, ")|(", exLength, ")|(", pxLength, ")|(", cmLength, ")|(", mmLength, ")|(", inLength, ")|(", ptLength, ")|(", pcLength, ")|(", percentage, ")");
    /**
     * The lengths and percentage plus the literal "auto"; the last group is opened by "|(" and
     * closed inside the "auto)" literal. rectFunction and insetRectFunction use this fragment for
     * each of their four arguments.
     */
    private static final String dimensionWithAuto = com.aspose.ms.System.StringExtensions.concat("(", emLength, ")|(", exLength, ")|(", pxLength, ")|(", cmLength, ")|(", mmLength, ")|(", inLength, ")|(", ptLength, ")|(", pcLength, ")|(", percentage, ")|(", "auto)");
    /**
     * Optional whitespace, then either an "aN+b" form, a bare integer, ODD or EVEN, then optional
     * whitespace. Example: "2N+1" matches as "2", "N", "+", "1"; "N" alone also matches because
     * the coefficient and the offset part are both optional. The pattern spells the letters in
     * upper case.
     */
    private static final String nthExpression = com.aspose.ms.System.StringExtensions.concat(optionalWhitespace, "([-|+]?(", "[+|-]?[0-9]+", ")?N", optionalWhitespace, "([-|+]?", optionalWhitespace, "", "[+|-]?[0-9]+", ")?|", "[+|-]?[0-9]+", "|(ODD)|(EVEN))", optionalWhitespace);
    /**
     * Two complete strings separated by exactly one space, such as "'a' 'b'". Two spaces or a tab
     * between them fail, because the separator is a literal space and not optionalWhitespace.
     */
    private static final String twoStrings = com.aspose.ms.System.StringExtensions.concat("(", stringToken, ") (", stringToken, ")");
    /**
     * '#' followed by six or three hex digits, with the six-digit form tried first, then optional
     * whitespace. Example: "#a0b1c2" matches in full; "#abcd" matches only "#abc" through the
     * three-digit form and leaves "d".
     */
    private static final String hexColor = com.aspose.ms.System.StringExtensions.concat("#(([0-9A-Fa-f]{6})|([0-9A-Fa-f]{3}))", optionalWhitespace);
    /**
     * Six alternatives: rgb with three integers, rgb with three percentages, rgba with three
     * integers and a number, rgba with three percentages and a number, hsl with an integer and two
     * percentages, and hsla adding a number. Example: "rgb(255, 0, 0)" matches the first
     * alternative and "rgb(10%,0%,0%)" the second; mixing integers and percentages matches none of
     * them.
     */
    private static final String colorFunction = com.aspose.ms.System.StringExtensions.concat("rgb\\(", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, "\\)|", "rgb\\(", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, "\\)|", "rgba\\(", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)|", "rgba\\(", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)|", "hsl\\(", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, "\\)|", "hsla\\(", optionalWhitespace, "[+|-]?[0-9]+", optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, percentage, optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * '!' with optional whitespace before "important", so "!important" and "! important" both
     * match.
     */
    private static final String importantFlag = com.aspose.ms.System.StringExtensions.concat("!(", optionalWhitespace, ")important");
    /**
     * Two integers joined by '/' with no whitespace allowed, such as "16/9". "16 / 9" fails at the
     * space.
     */
    private static final String aspectRatio = com.aspose.ms.System.StringExtensions.concat("(", "[+|-]?[0-9]+", ")/(", "[+|-]?[0-9]+", ")");
    /**
     * "rect(" then four dimensionWithAuto values separated by commas, each value with optional
     * whitespace around it, then ")". Example: "rect(0px, auto, 10%, 2em)" matches. Three values
     * fail, because all three commas are required.
     */
    private static final String rectFunction = com.aspose.ms.System.StringExtensions.concat("rect\\((", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, ")\\)");
    /**
     * The same four-value structure as rectFunction with the prefix "inset-rect(" in place of
     * "rect(".
     */
    private static final String insetRectFunction = com.aspose.ms.System.StringExtensions.concat("inset-rect\\((", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", dimensionWithAuto, ")(", optionalWhitespace, ")\\)");
    /**
     * "attr(" with one identifier and optional whitespace on both sides, such as "attr( title )".
     * A second argument after a comma makes the closing ")" fail to match.
     */
    private static final String attrFunction = com.aspose.ms.System.StringExtensions.concat("attr\\((", optionalWhitespace, ")(", identifier, ")(", optionalWhitespace, ")\\)");
    /**
     * Either one or more identifiers, each followed by any amount of whitespace, or a single
     * quoted string. Example: "open sans serif" matches as three identifiers with the spaces
     * between them; a quoted "'Open Sans'" goes through the string alternative.
     */
    private static final String familyName = com.aspose.ms.System.StringExtensions.concat("(((", identifier, ")(", "[ \\t\\r\\n\\f]+", ")*", ")+)|(", stringToken, ")");
    /**
     * "cubic-bezier(" with four comma-separated numbers, each with optional surrounding
     * whitespace, such as "cubic-bezier(0.25, 0.1, 0.25, 1)". All four values are required.
     */
    private static final String cubicBezierFunction = com.aspose.ms.System.StringExtensions.concat("cubic-bezier\\((", optionalWhitespace, ")(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(", optionalWhitespace, "),(", optionalWhitespace, ")(", "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", ")(", optionalWhitespace, ")\\)");
    /**
     * "matrix(" with exactly six comma-separated bare numbers. As in every transform pattern
     * below, the number has no unit part, so "matrix(1,0,0,1,0,0)" matches while a value with a
     * unit after a number does not.
     */
    private static final String matrixFunction = com.aspose.ms.System.StringExtensions.concat("matrix\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * "translate(" with one number and an optional second one after a comma. Example:
     * "translate(10, 20)" and "translate(10)" both match.
     */
    private static final String translateFunction = com.aspose.ms.System.StringExtensions.concat("translate\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "(,", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ")?", "\\)");
    /**
     * translatex, translatey and translatez each take exactly one bare number; these three names
     * are written in lower case in the pattern.
     */
    private static final String translateXFunction = com.aspose.ms.System.StringExtensions.concat("translatex\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String translateYFunction = com.aspose.ms.System.StringExtensions.concat("translatey\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String translateZFunction = com.aspose.ms.System.StringExtensions.concat("translatez\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * The rotate family takes one bare number each; nothing in the pattern names an angle unit, so
     * "rotate(45)" matches and "rotate(45deg)" stops before "deg".
     */
    private static final String rotateFunction = com.aspose.ms.System.StringExtensions.concat("rotate\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String rotateXFunction = com.aspose.ms.System.StringExtensions.concat("rotatex\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String rotateYFunction = com.aspose.ms.System.StringExtensions.concat("rotatey\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String rotateZFunction = com.aspose.ms.System.StringExtensions.concat("rotatez\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * scale follows translate: one number, with an optional second number after a comma.
     */
    private static final String scaleFunction = com.aspose.ms.System.StringExtensions.concat("scale\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "(,", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ")?", "\\)");
    private static final String scaleXFunction = com.aspose.ms.System.StringExtensions.concat("scalex\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String scaleYFunction = com.aspose.ms.System.StringExtensions.concat("scaley\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String scaleZFunction = com.aspose.ms.System.StringExtensions.concat("scalez\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * skew also accepts one or two numbers; skewX and skewY below take exactly one and spell their
     * last letter in upper case.
     */
    private static final String skewFunction = com.aspose.ms.System.StringExtensions.concat("skew\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "(,", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ")?", "\\)");
    private static final String skewXFunction = com.aspose.ms.System.StringExtensions.concat("skewX\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String skewYFunction = com.aspose.ms.System.StringExtensions.concat("skewY\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * translate3d and scale3d need exactly three comma-separated numbers, and rotate3d needs four.
     */
    private static final String translate3dFunction = com.aspose.ms.System.StringExtensions.concat("translate3d\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String rotate3dFunction = com.aspose.ms.System.StringExtensions.concat("rotate3d\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    private static final String scale3dFunction = com.aspose.ms.System.StringExtensions.concat("scale3d\\(", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace, "\\)");
    /**
     * "matrix3d(" followed by sixteen comma-separated bare numbers, one per continuation line,
     * each with optional whitespace around it. Dropping a line changes the count the pattern
     * requires.
     */
    private static final String matrix3dFunction = com.aspose.ms.System.StringExtensions.concat("matrix3d\\(",
            optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            ",", optionalWhitespace, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", optionalWhitespace,
            "\\)");

    static {
        com.aspose.ms.System.StringExtensions.concat("rect\\(", optionalWhitespace, dimensionWithAuto, optionalWhitespace, ",", optionalWhitespace, dimensionWithAuto, optionalWhitespace, ",", optionalWhitespace, dimensionWithAuto, optionalWhitespace, ",", optionalWhitespace, dimensionWithAuto, optionalWhitespace, "\\)");
        com.aspose.ms.System.StringExtensions.concat("inset-rect\\(", optionalWhitespace, dimension, optionalWhitespace, ",", optionalWhitespace, dimension, optionalWhitespace, ",", optionalWhitespace, dimension, optionalWhitespace, ",", optionalWhitespace, dimension, optionalWhitespace, "\\)");
    }

    /**
     * The font feature functions stylistic, styleset, character-variant, swash, ornaments and
     * annotation each take exactly one identifier with no whitespace inside the parentheses, e.g.
     * "swash(flowing)".
     */
    private static final String stylisticFeature = com.aspose.ms.System.StringExtensions.concat("stylistic\\(", identifier, "\\)");
    private static final String stylesetFeature = com.aspose.ms.System.StringExtensions.concat("styleset\\(", identifier, "\\)");
    private static final String characterVariantFeature = com.aspose.ms.System.StringExtensions.concat("character-variant\\(", identifier, "\\)");
    private static final String swashFeature = com.aspose.ms.System.StringExtensions.concat("swash\\(", identifier, "\\)");
    private static final String ornamentsFeature = com.aspose.ms.System.StringExtensions.concat("ornaments\\(", identifier, "\\)");
    private static final String annotationFeature = com.aspose.ms.System.StringExtensions.concat("annotation\\(", identifier, "\\)");
    /**
     * "format(" then one character from a quote class, optional whitespace, an identifier,
     * optional whitespace, another quote-class character and ")". Example: format("woff") matches
     * with "woff" as the identifier.
     */
    private static final String formatFunction = com.aspose.ms.System.StringExtensions.concat("format\\([\\\"|\\\']", optionalWhitespace, identifier, optionalWhitespace, "[\\\"|\\\']\\)");

    /**
     * Registers a token definition under its token type.
     *
     * @param definition The definition
     */
    private static void register(TokenDefinition definition) {
        // Stores the definition under its own token type, so the key always equals getTokenType()
        // of the value.
        definitionCache.add(definition.getTokenType(), definition);
    }

    /**
     * Gets the definitions, building them on first use.
     *
     * @return The definitions.
     */
    private static com.aspose.ms.System.Collections.Generic.Dictionary<java.lang.Integer, TokenDefinition> getDefinitions() {
        // The definition table is built only on the first call; later calls find the field set and
        // return the same dictionary without rebuilding it.
        if (definitionCache == null) {
            // The field is assigned before any register call, because register writes into
            // definitionCache and would otherwise dereference null.
            definitionCache = new com.aspose.ms.System.Collections.Generic.Dictionary<java.lang.Integer, TokenDefinition>();
            // Each call pairs a token type number with its pattern and the boolean passed to
            // TokenDefinition. Lookups go by number, so the order of these calls has no effect on
            // which pattern lookupPattern returns. The numbers used are distinct, and some in the
            // range are never registered, for example 45 and 528, so lookupPattern must not be
            // asked for those.
            register(new TokenDefinition(29, classSelector, true));
            register(new TokenDefinition(2, identifier, true));
            // Types 2, 30, 31 and 32 overlap: "div" matches both identifier and namespacedIdent,
            // and "*|" matches both namespacedAny's prefix and namespacePrefix. The type a caller
            // requests decides which shape is accepted.
            register(new TokenDefinition(30, namespacedIdent, true));
            register(new TokenDefinition(31, namespacedAny, true));
            register(new TokenDefinition(32, namespacePrefix, true));
            register(new TokenDefinition(33, hashSelector, true));
            // Type 23 covers line breaks as well as spaces, tabs and form feeds; type 200,
            // registered further down, leaves out carriage return and line feed.
            register(new TokenDefinition(23, "[ \\t\\r\\n\\f]+", true));
            register(new TokenDefinition(34, comma, true));
            register(new TokenDefinition(35, pseudoSelector, true));
            register(new TokenDefinition(25, pseudoFunction, true));
            register(new TokenDefinition(20, "\\)", true));
            register(new TokenDefinition(22, "\\]", true));
            register(new TokenDefinition(36, attributeStart, true));
            register(new TokenDefinition(37, "=", true));
            register(new TokenDefinition(38, "~=", true));
            register(new TokenDefinition(39, "\\|=", true));
            register(new TokenDefinition(40, "\\^=", true));
            register(new TokenDefinition(41, "\\$=", true));
            register(new TokenDefinition(42, "\\*=", true));
            // Type 4 requires the closing quote, while type 5 (badString, registered near the end)
            // accepts an open one. On a properly closed string both match, with type 5 one
            // character shorter.
            register(new TokenDefinition(4, stringToken, true));
            register(new TokenDefinition(43, plus, true));
            register(new TokenDefinition(44, minus, true));
            register(new TokenDefinition(46, greaterThan, true));
            register(new TokenDefinition(47, lessThan, true));
            register(new TokenDefinition(48, tilde, true));
            register(new TokenDefinition(49, ampersand, true));
            register(new TokenDefinition(50, pipe, true));
            register(new TokenDefinition(17, "\\{", true));
            register(new TokenDefinition(18, "\\}", true));
            register(new TokenDefinition(16, ";", true));
            register(new TokenDefinition(15, ":", true));
            // The bare number, with no unit. On "12px" this matches only "12", because nothing
            // after the digits is required.
            register(new TokenDefinition(9, "[+|-]?([0-9]+(\\.[0-9]+)?|\\.[0-9]+)", true));
            register(new TokenDefinition(51, emLength, true));
            register(new TokenDefinition(52, exLength, true));
            register(new TokenDefinition(53, pxLength, true));
            register(new TokenDefinition(54, cmLength, true));
            register(new TokenDefinition(55, mmLength, true));
            register(new TokenDefinition(56, inLength, true));
            register(new TokenDefinition(57, ptLength, true));
            register(new TokenDefinition(58, pcLength, true));
            register(new TokenDefinition(59, degAngle, true));
            register(new TokenDefinition(60, radAngle, true));
            register(new TokenDefinition(61, gradAngle, true));
            register(new TokenDefinition(62, msTime, true));
            register(new TokenDefinition(63, secTime, true));
            register(new TokenDefinition(64, hzFrequency, true));
            register(new TokenDefinition(65, khzFrequency, true));
            // Type 66 overlaps with the fixed units 51 to 65: "10px" matches both 53 and 66.
            register(new TokenDefinition(66, unitIdent, true));
            register(new TokenDefinition(67, percentage, true));
            register(new TokenDefinition(68, hexColor, true));
            // Type 69 requires the closing parenthesis, while type 6 (urlAnyForm) accepts url
            // forms that stop before it.
            register(new TokenDefinition(69, urlToken, true));
            register(new TokenDefinition(6, urlAnyForm, true));
            // Keyword patterns are literal text with nothing after it, so "none" also matches the
            // first four characters of "nonetheless". The same holds between "repeat" (77) and
            // "repeat-x" (78), and between "small" (144) and "smaller" (150).
            register(new TokenDefinition(70, "none", true));
            register(new TokenDefinition(71, "left", true));
            register(new TokenDefinition(72, "center", true));
            register(new TokenDefinition(73, "right", true));
            register(new TokenDefinition(74, "top", true));
            register(new TokenDefinition(75, "bottom", true));
            register(new TokenDefinition(13, "<!--", true));
            register(new TokenDefinition(14, "-->", true));
            register(new TokenDefinition(24, "\\/\\*[^*]*\\*+([^/*][^*]*\\*+)*\\/", true));
            register(new TokenDefinition(7, comment, true));
            register(new TokenDefinition(76, importantFlag, true));
            register(new TokenDefinition(77, "repeat", true));
            register(new TokenDefinition(78, "repeat-x", true));
            register(new TokenDefinition(79, "repeat-y", true));
            register(new TokenDefinition(80, "no-repeat", true));
            register(new TokenDefinition(81, "scroll", true));
            register(new TokenDefinition(82, "fixed", true));
            register(new TokenDefinition(83, "collapse", true));
            register(new TokenDefinition(84, "separate", true));
            register(new TokenDefinition(85, "thin", true));
            register(new TokenDefinition(86, "thick", true));
            register(new TokenDefinition(87, "medium", true));
            register(new TokenDefinition(88, "hidden", true));
            register(new TokenDefinition(89, "dotted", true));
            register(new TokenDefinition(90, "dashed", true));
            register(new TokenDefinition(91, "solid", true));
            register(new TokenDefinition(92, "double", true));
            register(new TokenDefinition(93, "groove", true));
            register(new TokenDefinition(94, "ridge", true));
            register(new TokenDefinition(95, "inset", true));
            register(new TokenDefinition(96, "outset", true));
            register(new TokenDefinition(97, "auto", true));
            register(new TokenDefinition(98, "both", true));
            // rectFunction is registered twice, as 99 and as 416, so both numbers produce the same
            // pattern text with the same flags.
            register(new TokenDefinition(99, rectFunction, true));
            // Passes false, so this type's flags are 0, while the related unions 101 and 102 pass
            // true and get 66.
            register(new TokenDefinition(100, dimension, false));
            register(new TokenDefinition(101, dimensionWithAuto, true));
            register(new TokenDefinition(102, dimensionWithPercent, true));
            register(new TokenDefinition(103, "normal", true));
            register(new TokenDefinition(104, "open-quote", true));
            register(new TokenDefinition(105, "close-quote", true));
            register(new TokenDefinition(106, "no-open-quote", true));
            register(new TokenDefinition(107, "no-close-quote", true));
            register(new TokenDefinition(108, attrFunction, true));
            register(new TokenDefinition(109, "crosshair", true));
            register(new TokenDefinition(110, "default", true));
            register(new TokenDefinition(111, "pointer", true));
            register(new TokenDefinition(112, "move", true));
            register(new TokenDefinition(113, "e-resize", true));
            register(new TokenDefinition(114, "ne-resize", true));
            register(new TokenDefinition(115, "nw-resize", true));
            register(new TokenDefinition(116, "n-resize", true));
            register(new TokenDefinition(117, "se-resize", true));
            register(new TokenDefinition(118, "sw-resize", true));
            register(new TokenDefinition(119, "s-resize", true));
            register(new TokenDefinition(120, "w-resize", true));
            register(new TokenDefinition(121, "text", true));
            register(new TokenDefinition(122, "wait", true));
            register(new TokenDefinition(123, "progress", true));
            register(new TokenDefinition(124, "help", true));
            register(new TokenDefinition(125, "rtl", true));
            register(new TokenDefinition(126, "ltr", true));
            register(new TokenDefinition(127, "inline", true));
            register(new TokenDefinition(128, "block", true));
            register(new TokenDefinition(129, "list-item", true));
            register(new TokenDefinition(130, "inline-block", true));
            register(new TokenDefinition(131, "table", true));
            register(new TokenDefinition(132, "inline-table", true));
            register(new TokenDefinition(133, "table-row-group", true));
            register(new TokenDefinition(134, "table-header-group", true));
            register(new TokenDefinition(135, "table-footer-group", true));
            register(new TokenDefinition(136, "table-row", true));
            register(new TokenDefinition(137, "table-column-group", true));
            register(new TokenDefinition(138, "table-column", true));
            register(new TokenDefinition(139, "table-cell", true));
            register(new TokenDefinition(140, "table-caption", true));
            // familyName accepts either a run of identifiers separated by whitespace or one quoted
            // string, so unquoted multi-word names match as a single token.
            register(new TokenDefinition(141, familyName, true));
            register(new TokenDefinition(142, "xx-small", true));
            register(new TokenDefinition(143, "x-small", true));
            register(new TokenDefinition(144, "small", true));
            register(new TokenDefinition(145, "large", true));
            register(new TokenDefinition(146, "x-large", true));
            register(new TokenDefinition(147, "xx-large", true));
            register(new TokenDefinition(148, "xxx-large", true));
            // Listed before 149, but since the table is keyed by number the order of these two
            // lines changes nothing.
            register(new TokenDefinition(150, "smaller", true));
            register(new TokenDefinition(149, "larger", true));
            register(new TokenDefinition(151, "small-caps", true));
            register(new TokenDefinition(152, "bold", true));
            register(new TokenDefinition(153, "bolder", true));
            register(new TokenDefinition(154, "lighter", true));
            register(new TokenDefinition(155, "caption", true));
            register(new TokenDefinition(156, "icon", true));
            register(new TokenDefinition(157, "menu", true));
            register(new TokenDefinition(158, "message-box", true));
            register(new TokenDefinition(159, "small-caption", true));
            register(new TokenDefinition(160, "status-bar", true));
            register(new TokenDefinition(161, "outside", true));
            register(new TokenDefinition(162, "inside", true));
            register(new TokenDefinition(163, "disc", true));
            register(new TokenDefinition(164, "circle", true));
            register(new TokenDefinition(165, "square", true));
            register(new TokenDefinition(166, "decimal", true));
            register(new TokenDefinition(167, "decimal-leading-zero", true));
            register(new TokenDefinition(168, "lower-roman", true));
            register(new TokenDefinition(169, "upper-roman", true));
            register(new TokenDefinition(170, "lower-greek", true));
            register(new TokenDefinition(171, "lower-latin", true));
            register(new TokenDefinition(172, "upper-latin", true));
            register(new TokenDefinition(173, "armenian", true));
            register(new TokenDefinition(174, "georgian", true));
            register(new TokenDefinition(175, "lower-alpha", true));
            register(new TokenDefinition(176, "upper-alpha", true));
            // An integer with no fraction, registered with false. On "3.5" it matches only "3".
            register(new TokenDefinition(177, "[+|-]?[0-9]+", false));
            register(new TokenDefinition(178, "invert", true));
            register(new TokenDefinition(179, "visible", true));
            register(new TokenDefinition(180, "avoid", true));
            register(new TokenDefinition(181, twoStrings, true));
            register(new TokenDefinition(182, "justify", true));
            register(new TokenDefinition(183, "underline", true));
            register(new TokenDefinition(184, "overline", true));
            register(new TokenDefinition(185, "line-through", true));
            register(new TokenDefinition(186, "blink", true));
            register(new TokenDefinition(187, "embed", true));
            register(new TokenDefinition(188, "bidi-override", true));
            register(new TokenDefinition(189, "baseline", true));
            register(new TokenDefinition(190, "middle", true));
            register(new TokenDefinition(191, "sub", true));
            register(new TokenDefinition(192, "super", true));
            register(new TokenDefinition(193, "text-top", true));
            register(new TokenDefinition(194, "text-bottom", true));
            register(new TokenDefinition(195, "pre", true));
            register(new TokenDefinition(196, "nowrap", true));
            register(new TokenDefinition(197, "pre-wrap", true));
            register(new TokenDefinition(198, "pre-line", true));
            register(new TokenDefinition(199, "inherit", true));
            // Spaces, tabs and form feeds only; unlike type 23 it stops at a line break.
            // Registered with false.
            register(new TokenDefinition(200, "[ \\t\\f]+", false));
            // colorFunction is registered with false, so its flags are 0, unlike hexColor (68),
            // which passes true.
            register(new TokenDefinition(201, colorFunction, false));
            register(new TokenDefinition(202, "show", true));
            register(new TokenDefinition(203, "hide", true));
            register(new TokenDefinition(204, "italic", true));
            register(new TokenDefinition(205, "oblique", true));
            register(new TokenDefinition(206, "always", true));
            register(new TokenDefinition(207, "static", true));
            register(new TokenDefinition(208, "relative", true));
            register(new TokenDefinition(209, "absolute", true));
            register(new TokenDefinition(210, "capitalize", true));
            register(new TokenDefinition(211, "uppercase", true));
            register(new TokenDefinition(212, "lowercase", true));
            register(new TokenDefinition(213, slash, true));
            register(new TokenDefinition(214, "left-side", true));
            register(new TokenDefinition(215, "far-left", true));
            register(new TokenDefinition(216, "center-left", true));
            register(new TokenDefinition(217, "center-right", true));
            register(new TokenDefinition(218, "far-right", true));
            register(new TokenDefinition(219, "right-side", true));
            register(new TokenDefinition(220, "leftwards", true));
            register(new TokenDefinition(221, "rightwards", true));
            register(new TokenDefinition(238, "behind", true));
            register(new TokenDefinition(239, "below", true));
            register(new TokenDefinition(240, "level", true));
            register(new TokenDefinition(241, "above", true));
            register(new TokenDefinition(242, "higher", true));
            register(new TokenDefinition(243, "lower", true));
            register(new TokenDefinition(270, namespaceRule, true));
            register(new TokenDefinition(222, "@page", true));
            register(new TokenDefinition(223, ":first", true));
            register(new TokenDefinition(224, ":left", true));
            register(new TokenDefinition(225, ":right", true));
            register(new TokenDefinition(244, "x-low", true));
            register(new TokenDefinition(245, "low", true));
            register(new TokenDefinition(246, "high", true));
            register(new TokenDefinition(247, "x-high", true));
            register(new TokenDefinition(226, "@media", true));
            register(new TokenDefinition(227, "all", true));
            register(new TokenDefinition(228, "braille", true));
            register(new TokenDefinition(229, "embossed", true));
            register(new TokenDefinition(230, "handheld", true));
            register(new TokenDefinition(231, "print", true));
            register(new TokenDefinition(232, "projection", true));
            register(new TokenDefinition(233, "screen", true));
            register(new TokenDefinition(234, "speech", true));
            register(new TokenDefinition(235, "tty", true));
            register(new TokenDefinition(236, "tv", true));
            register(new TokenDefinition(248, "mix", true));
            register(new TokenDefinition(249, "once", true));
            register(new TokenDefinition(250, "digits", true));
            register(new TokenDefinition(251, "continuous", true));
            register(new TokenDefinition(252, "code", true));
            register(new TokenDefinition(253, "spell-out", true));
            register(new TokenDefinition(254, "x-slow", true));
            register(new TokenDefinition(255, "slow", true));
            register(new TokenDefinition(256, "fast", true));
            register(new TokenDefinition(257, "x-fast", true));
            register(new TokenDefinition(258, "faster", true));
            register(new TokenDefinition(259, "slower", true));
            register(new TokenDefinition(260, "silent", true));
            register(new TokenDefinition(261, "x-soft", true));
            register(new TokenDefinition(262, "soft", true));
            register(new TokenDefinition(263, "loud", true));
            register(new TokenDefinition(264, "x-loud", true));
            register(new TokenDefinition(265, "male", true));
            register(new TokenDefinition(266, "female", true));
            register(new TokenDefinition(267, "child", true));
            register(new TokenDefinition(237, "@import", true));
            register(new TokenDefinition(268, nthExpression, true));
            register(new TokenDefinition(269, "run-in", true));
            register(new TokenDefinition(271, counterFunction, true));
            register(new TokenDefinition(272, counterWithSeparator, true));
            register(new TokenDefinition(273, "wavy", true));
            register(new TokenDefinition(274, "objects", true));
            register(new TokenDefinition(275, "spaces", true));
            register(new TokenDefinition(276, "ink", true));
            register(new TokenDefinition(277, "edges", true));
            register(new TokenDefinition(278, "dot", true));
            register(new TokenDefinition(279, "double-circle", true));
            register(new TokenDefinition(280, "filled", true));
            register(new TokenDefinition(281, "open", true));
            register(new TokenDefinition(282, "sesame", true));
            register(new TokenDefinition(283, "triangle", true));
            register(new TokenDefinition(284, "first", true));
            register(new TokenDefinition(285, "last", true));
            register(new TokenDefinition(286, "allow-end", true));
            register(new TokenDefinition(287, "force-end", true));
            register(new TokenDefinition(288, "break-word", true));
            register(new TokenDefinition(289, "manual", true));
            register(new TokenDefinition(290, "loose", true));
            register(new TokenDefinition(291, "strict", true));
            register(new TokenDefinition(292, "end", true));
            register(new TokenDefinition(293, "start", true));
            register(new TokenDefinition(294, "inter-word", true));
            register(new TokenDefinition(295, "inter-ideograph", true));
            register(new TokenDefinition(296, "inter-cluster", true));
            register(new TokenDefinition(297, "distribute", true));
            register(new TokenDefinition(298, "kashida", true));
            register(new TokenDefinition(299, "preserve", true));
            register(new TokenDefinition(300, "preserve-breaks", true));
            register(new TokenDefinition(301, "alphabetic", true));
            register(new TokenDefinition(302, "break-all", true));
            register(new TokenDefinition(303, "keep-all", true));
            register(new TokenDefinition(304, "horizontal-tb", true));
            register(new TokenDefinition(305, "vertical-rl", true));
            register(new TokenDefinition(306, "vertical-lr", true));
            register(new TokenDefinition(307, "mixed-right", true));
            register(new TokenDefinition(308, "upright", true));
            register(new TokenDefinition(309, "sideways-right", true));
            register(new TokenDefinition(310, "sideways-left", true));
            register(new TokenDefinition(311, "sideways", true));
            register(new TokenDefinition(312, "use-glyph-orientation", true));
            register(new TokenDefinition(313, "alpha", true));
            register(new TokenDefinition(314, "alphanumeric", true));
            register(new TokenDefinition(315, "latin", true));
            register(new TokenDefinition(316, "numeric", true));
            register(new TokenDefinition(317, "compress", true));
            register(new TokenDefinition(318, "use-glyphs", true));
            register(new TokenDefinition(319, "no-compress", true));
            register(new TokenDefinition(320, "border-box", true));
            register(new TokenDefinition(321, "padding-box", true));
            register(new TokenDefinition(322, "content-box", true));
            register(new TokenDefinition(323, "cover", true));
            register(new TokenDefinition(324, "contain", true));
            register(new TokenDefinition(325, "fill", true));
            register(new TokenDefinition(326, "stretch", true));
            register(new TokenDefinition(327, "round", true));
            register(new TokenDefinition(328, "space", true));
            register(new TokenDefinition(329, "scrollbar", true));
            register(new TokenDefinition(330, "panner", true));
            register(new TokenDefinition(331, "marquee", true));
            register(new TokenDefinition(332, "rows", true));
            register(new TokenDefinition(333, "columns", true));
            register(new TokenDefinition(334, "ruby", true));
            register(new TokenDefinition(335, "ruby-base", true));
            register(new TokenDefinition(336, "ruby-text", true));
            register(new TokenDefinition(337, "ruby-base-group", true));
            register(new TokenDefinition(338, "ruby-text-group", true));
            register(new TokenDefinition(339, "compact", true));
            register(new TokenDefinition(340, "reverse", true));
            register(new TokenDefinition(341, "forward", true));
            register(new TokenDefinition(342, "slide", true));
            register(new TokenDefinition(343, "alternate", true));
            register(new TokenDefinition(344, "infinite", true));
            register(new TokenDefinition(345, "alternate-reverse", true));
            register(new TokenDefinition(346, "linear", true));
            register(new TokenDefinition(347, "ease", true));
            register(new TokenDefinition(348, "ease-in", true));
            register(new TokenDefinition(349, "ease-out", true));
            register(new TokenDefinition(350, "ease-in-out", true));
            register(new TokenDefinition(351, cubicBezierFunction, true));
            register(new TokenDefinition(352, "forwards", true));
            register(new TokenDefinition(353, "backwards", true));
            register(new TokenDefinition(354, "running", true));
            register(new TokenDefinition(355, "paused", true));
            register(new TokenDefinition(356, "@keyframes", true));
            register(new TokenDefinition(357, "from", true));
            register(new TokenDefinition(358, "to", true));
            register(new TokenDefinition(359, "not", true));
            register(new TokenDefinition(360, "only", true));
            register(new TokenDefinition(361, "and", true));
            register(new TokenDefinition(362, dpiResolution, true));
            register(new TokenDefinition(363, dpcmResolution, true));
            register(new TokenDefinition(429, dppxResolution, true));
            // The opening parenthesis is registered with false, while the closing one (20) passes
            // true.
            register(new TokenDefinition(19, "\\(", false));
            // aspectRatio is registered with false; the pattern is digits, '/', digits, so the
            // flags cover no letters here.
            register(new TokenDefinition(366, aspectRatio, false));
            register(new TokenDefinition(369, "content\\(\\)", true));
            register(new TokenDefinition(370, "content\\(before\\)", true));
            register(new TokenDefinition(371, "content\\(after\\)", true));
            register(new TokenDefinition(372, "content\\(first-letter\\)", true));
            register(new TokenDefinition(373, "env\\(url\\)", true));
            register(new TokenDefinition(374, "env\\(date\\)", true));
            register(new TokenDefinition(375, "env\\(time\\)", true));
            register(new TokenDefinition(376, "env\\(date-time\\)", true));
            register(new TokenDefinition(377, "crop", true));
            register(new TokenDefinition(378, "cross", true));
            register(new TokenDefinition(379, "closed", true));
            register(new TokenDefinition(380, "current", true));
            register(new TokenDefinition(381, "root", true));
            register(new TokenDefinition(382, matrixFunction, true));
            register(new TokenDefinition(383, translateFunction, true));
            register(new TokenDefinition(384, translateXFunction, true));
            register(new TokenDefinition(385, translateYFunction, true));
            register(new TokenDefinition(386, translateZFunction, true));
            register(new TokenDefinition(387, rotateFunction, true));
            register(new TokenDefinition(388, rotateXFunction, true));
            register(new TokenDefinition(389, rotateYFunction, true));
            register(new TokenDefinition(390, rotateZFunction, true));
            register(new TokenDefinition(391, scaleFunction, true));
            register(new TokenDefinition(392, scaleXFunction, true));
            register(new TokenDefinition(393, scaleYFunction, true));
            register(new TokenDefinition(394, scaleZFunction, true));
            register(new TokenDefinition(395, skewFunction, true));
            register(new TokenDefinition(396, skewXFunction, true));
            register(new TokenDefinition(397, skewYFunction, true));
            register(new TokenDefinition(398, translate3dFunction, true));
            register(new TokenDefinition(399, rotate3dFunction, true));
            register(new TokenDefinition(400, scale3dFunction, true));
            register(new TokenDefinition(401, matrix3dFunction, true));
            register(new TokenDefinition(402, "flat", true));
            register(new TokenDefinition(403, "preserve-3d", true));
            register(new TokenDefinition(404, "row", true));
            register(new TokenDefinition(405, "row-reverse", true));
            register(new TokenDefinition(406, "column", true));
            register(new TokenDefinition(407, "column-reverse", true));
            register(new TokenDefinition(408, "wrap", true));
            register(new TokenDefinition(409, "wrap-reverse", true));
            register(new TokenDefinition(410, "flex-start", true));
            register(new TokenDefinition(411, "flex-end", true));
            register(new TokenDefinition(412, "space-between", true));
            register(new TokenDefinition(413, "space-around", true));
            register(new TokenDefinition(414, "meet", true));
            register(new TokenDefinition(415, "slice", true));
            register(new TokenDefinition(416, rectFunction, true));
            register(new TokenDefinition(417, insetRectFunction, true));
            register(new TokenDefinition(418, "here", true));
            register(new TokenDefinition(419, "clip", true));
            register(new TokenDefinition(420, "ellipsis", true));
            register(new TokenDefinition(421, "distribute-letter", true));
            register(new TokenDefinition(422, "distribute-space", true));
            register(new TokenDefinition(423, "line-edge", true));
            register(new TokenDefinition(424, "before", true));
            register(new TokenDefinition(425, "after", true));
            register(new TokenDefinition(426, "inter-character", true));
            register(new TokenDefinition(427, "scale-down", true));
            // The literal digit "1". It matches the first character of "10" or "1.5" as well,
            // since nothing after it is required.
            register(new TokenDefinition(428, "1", true));
            register(new TokenDefinition(430, "from-image", true));
            register(new TokenDefinition(431, "snap", true));
            register(new TokenDefinition(432, "balance", true));
            register(new TokenDefinition(433, "use-script", true));
            register(new TokenDefinition(434, "no-change", true));
            register(new TokenDefinition(435, "reset-size", true));
            register(new TokenDefinition(436, "hanging", true));
            register(new TokenDefinition(437, "ideographic", true));
            register(new TokenDefinition(438, "mathematical", true));
            register(new TokenDefinition(439, "central", true));
            register(new TokenDefinition(440, "text-after-edge", true));
            register(new TokenDefinition(441, "text-before-edge", true));
            register(new TokenDefinition(442, "inline-line-height", true));
            register(new TokenDefinition(443, "block-line-height", true));
            register(new TokenDefinition(444, "max-height", true));
            register(new TokenDefinition(445, "grid-height", true));
            register(new TokenDefinition(446, "exclude-ruby", true));
            register(new TokenDefinition(447, "include-ruby", true));
            register(new TokenDefinition(448, "consider-shifts", true));
            register(new TokenDefinition(449, "disregard-shifts", true));
            register(new TokenDefinition(450, "before-edge", true));
            register(new TokenDefinition(451, "after-edge", true));
            register(new TokenDefinition(452, "initial", true));
            register(new TokenDefinition(453, "x-weak", true));
            register(new TokenDefinition(454, "weak", true));
            register(new TokenDefinition(455, "strong", true));
            register(new TokenDefinition(456, "x-strong", true));
            register(new TokenDefinition(457, "literal-punctuation", true));
            register(new TokenDefinition(458, "no-punctuation", true));
            register(new TokenDefinition(459, "caps-height", true));
            register(new TokenDefinition(460, "ultra-condensed", true));
            register(new TokenDefinition(461, "extra-condensed", true));
            register(new TokenDefinition(462, "condensed", true));
            register(new TokenDefinition(463, "semi-condensed", true));
            register(new TokenDefinition(464, "semi-expanded", true));
            register(new TokenDefinition(465, "expanded", true));
            register(new TokenDefinition(466, "extra-expanded", true));
            register(new TokenDefinition(467, "ultra-expanded", true));
            register(new TokenDefinition(468, stylisticFeature, true));
            register(new TokenDefinition(469, "historical-forms", true));
            register(new TokenDefinition(470, stylesetFeature, true));
            register(new TokenDefinition(471, characterVariantFeature, true));
            register(new TokenDefinition(472, swashFeature, true));
            register(new TokenDefinition(473, ornamentsFeature, true));
            register(new TokenDefinition(474, annotationFeature, true));
            register(new TokenDefinition(475, "@top-left-corner", true));
            register(new TokenDefinition(476, "@top-left", true));
            register(new TokenDefinition(477, "@top-center", true));
            register(new TokenDefinition(478, "@top-right", true));
            register(new TokenDefinition(479, "@top-right-corner", true));
            register(new TokenDefinition(480, "@bottom-left-corner", true));
            register(new TokenDefinition(481, "@bottom-left", true));
            register(new TokenDefinition(482, "@bottom-center", true));
            register(new TokenDefinition(483, "@bottom-right", true));
            register(new TokenDefinition(484, "@bottom-right-corner", true));
            register(new TokenDefinition(485, "@left-top", true));
            register(new TokenDefinition(486, "@left-middle", true));
            register(new TokenDefinition(487, "@left-bottom", true));
            register(new TokenDefinition(488, "@right-top", true));
            register(new TokenDefinition(489, "@right-middle", true));
            register(new TokenDefinition(490, "@right-bottom", true));
            register(new TokenDefinition(491, "all-small-caps", true));
            register(new TokenDefinition(492, "petite-caps", true));
            register(new TokenDefinition(493, "all-petite-caps", true));
            register(new TokenDefinition(494, "titling-caps", true));
            register(new TokenDefinition(495, "unicase", true));
            register(new TokenDefinition(496, "jis78", true));
            register(new TokenDefinition(497, "jis83", true));
            register(new TokenDefinition(498, "jis90", true));
            register(new TokenDefinition(499, "jis04", true));
            register(new TokenDefinition(500, "simplified", true));
            register(new TokenDefinition(501, "traditional", true));
            register(new TokenDefinition(502, "full-width", true));
            register(new TokenDefinition(503, "proportional-width", true));
            register(new TokenDefinition(504, "common-ligatures", true));
            register(new TokenDefinition(505, "no-common-ligatures", true));
            register(new TokenDefinition(506, "discretionary-ligatures", true));
            register(new TokenDefinition(507, "no-discretionary-ligatures", true));
            register(new TokenDefinition(508, "historical-ligatures", true));
            register(new TokenDefinition(509, "no-historical-ligatures", true));
            register(new TokenDefinition(510, "contextual", true));
            register(new TokenDefinition(511, "no-contextual", true));
            register(new TokenDefinition(512, "lining-nums", true));
            register(new TokenDefinition(513, "oldstyle-nums", true));
            register(new TokenDefinition(514, "proportional-nums", true));
            register(new TokenDefinition(515, "tabular-nums", true));
            register(new TokenDefinition(516, "diagonal-fractions", true));
            register(new TokenDefinition(517, "stacked-fractions", true));
            register(new TokenDefinition(518, "ordinal", true));
            register(new TokenDefinition(519, "slashed-zero", true));
            // Page size keywords are stored with an upper-case letter followed by a digit, exactly
            // as written here.
            register(new TokenDefinition(520, "A5", true));
            register(new TokenDefinition(521, "A4", true));
            register(new TokenDefinition(522, "A3", true));
            register(new TokenDefinition(523, "B5", true));
            register(new TokenDefinition(524, "B4", true));
            register(new TokenDefinition(525, "letter", true));
            register(new TokenDefinition(526, "legal", true));
            register(new TokenDefinition(527, "ledger", true));
            register(new TokenDefinition(364, "landscape", true));
            register(new TokenDefinition(365, "portrait", true));
            register(new TokenDefinition(530, "@counter-style", true));
            register(new TokenDefinition(531, "page", true));
            register(new TokenDefinition(532, "avoid-page", true));
            register(new TokenDefinition(533, "avoid-column", true));
            register(new TokenDefinition(534, "grid", true));
            register(new TokenDefinition(535, "inline-grid", true));
            register(new TokenDefinition(536, "font-size", true));
            register(new TokenDefinition(537, "text-size", true));
            register(new TokenDefinition(538, "max-size", true));
            register(new TokenDefinition(539, "front", true));
            register(new TokenDefinition(540, "back", true));
            register(new TokenDefinition(541, "window", true));
            register(new TokenDefinition(542, "tab", true));
            register(new TokenDefinition(543, "parent", true));
            register(new TokenDefinition(544, "new", true));
            register(new TokenDefinition(545, "modal", true));
            register(new TokenDefinition(546, "active", true));
            register(new TokenDefinition(547, "inactive", true));
            register(new TokenDefinition(548, "disabled", true));
            register(new TokenDefinition(549, "horizontal", true));
            register(new TokenDefinition(550, "vertical", true));
            // The unterminated string type, registered late in the list; its position has no
            // effect on lookup.
            register(new TokenDefinition(5, badString, true));
            register(new TokenDefinition(551, "@font-face", true));
            register(new TokenDefinition(552, formatFunction, true));
            // localUrl, for local(...) with identifiers or a string, goes under its own type next
            // to formatFunction.
            register(new TokenDefinition(553, localUrl, true));
            register(new TokenDefinition(554, "src", true));
            // The last registration. A new token type needs a number that no line above uses, or
            // two definitions would share one key.
            register(new TokenDefinition(555, "@charset", true));
        }
        // The same dictionary instance is returned on every call after the first one.
        return definitionCache;
    }

    /**
     * Looks up the compiled pattern for a token type, creating and caching it on first use.
     *
     * @param tokenType The token type.
     * @param offset    When 0, the pattern is anchored with \G.
     * @return The pattern.
     */
    public static com.aspose.ms.System.Text.RegularExpressions.Regex lookupPattern(int tokenType, int offset) {
        // The key combines both arguments, so the anchored (offset 0) and unanchored forms of one
        // type are cached apart. Any nonzero offset yields the unanchored pattern, but offsets 3
        // and 7 still create two separate keys and two Regex objects with the same text.
        PatternKey key = new PatternKey(tokenType, offset);
        // The pattern is compiled only on the first request for a given pair; later requests skip
        // straight to the cached Regex.
        if (!keyCache.containsKey(key)) {
            TokenDefinition matchingDef;
            // Precondition: tokenType must be one of the numbers registered in getDefinitions,
            // because the code below reads getPattern and getFlags from the result with no other
            // path.
            matchingDef = getDefinitions().get(tokenType);

            // When offset is 0 the pattern gets a \G prefix, which pins the match to the position
            // where the search starts. Example: with \G, type 38 ("~=") on "a~=b" searched from 0
            // fails, while the unanchored form finds "~=" at index 1.
            String pattern = (offset == 0) ? com.aspose.ms.System.StringExtensions.concat("\\G", matchingDef.getPattern()) : matchingDef.getPattern();
            // The definition's flags are passed unchanged as the Regex options: 66 for definitions
            // built with true, 0 for those built with false.
            com.aspose.ms.System.Text.RegularExpressions.Regex pat = new com.aspose.ms.System.Text.RegularExpressions.Regex(pattern, matchingDef.getFlags());
            // Stored under the same key that was just checked, so the next request with this pair
            // returns this exact Regex.
            keyCache.add(key, pat);
        }
        // Reads back from the cache on both paths, so the first caller and later callers get the
        // same object.
        return keyCache.get(key);
    }

    /**
     * Holds one token type's number, regex text and option flags. Instances are created only in
     * getDefinitions and never changed, since all three fields are final.
     */
    static class TokenDefinition {
        private final int tokenType;
        private final String pattern;
        private final int flags;

        /**
         * Stores the number and pattern as given and turns the boolean into a numeric flag value;
         * the boolean itself is not kept.
         */
        public TokenDefinition(int tokenType, String pattern, boolean ignoreCase) {
            this.tokenType = tokenType;
            this.pattern = pattern;

            // Regex options passed to the compiled pattern
            int flags = 0;
            // true maps to 66 and false keeps 0. No other value is possible, so getFlags returns
            // either 0 or 66.
            if (ignoreCase) {
                flags = 66;
            }
            this.flags = flags;
        }

        /**
         * Read by lookupPattern as the options argument of the Regex it compiles.
         */
        public final int getFlags() {
            return flags;
        }

        public final String getPattern() {
            return pattern;
        }

        public final int getTokenType() {
            return tokenType;
        }

        /**
         * Serves as a hash function for a particular type.
         *
         * @return A hash code for the current object.
         */
        @Override
        public int hashCode() {
            // The token type itself serves as the hash, so distinct registered numbers give
            // distinct hashes.
            return this.tokenType;
        }

        /**
         * Determines whether the specified object is equal to the current object.
         *
         * @param obj The object to compare with the current object.
         * @return true if the specified object is equal to the current
         *         object; otherwise, false.
         */
        @Override
        public boolean equals(Object obj) {
            // Casts the argument; when the cast yields no definition the method returns false
            // below.
            TokenDefinition def = com.aspose.ms.lang.TagValueCast.as(obj, TokenDefinition.class);

            if (HtmlWeb.referenceEquals(null, def))
                return false;

            // Equality reduces to comparing hash codes, which are token types, so two definitions
            // with the same number and different patterns count as equal.
            if (this.hashCode() == def.hashCode())
                return true;
            return false;
        }
    }

    /**
     * Cache key for keyCache: a token type paired with an offset, with the hash computed once in
     * the constructor. The fields are not final, but nothing shown changes them after
     * construction.
     */
    static final class PatternKey {
        private int hash;
        private int tokenType;
        private int offset;

        /**
         * Creates a cache key from a token type and an offset.
         *
         * @param left  The token type
         * @param right The offset
         */
        public PatternKey(int left, int right) {
            // The hash XORs both numbers after multiplying each by 37. Example: type 2 with offset
            // 0 gives 74 ^ 0 = 74, and type 2 with offset 1 gives 74 ^ 37 = 111. Swapping the
            // values gives the same hash, since (1, 2) and (2, 1) both give 111, so equals must
            // compare the fields separately.
            this.hash = left * 37;
            this.hash ^= right * 37;
            this.tokenType = left;
            this.offset = right;
        }

        /**
         * Get the hash code.
         *
         * @return The hash code
         */
        @Override
        public final int hashCode() {
            // Returns the value fixed in the constructor; equal keys always share it because it
            // depends only on the two fields that equals compares.
            return this.hash;
        }

        /**
         * Two keys are equal when both the token type and the offset match.
         *
         * @param obj The object to compare with
         * @return true if obj is a key with the same token type and offset
         */
        @Override
        public final boolean equals(Object obj) {
            // Any object that is not a PatternKey, including null, is unequal, because instanceof
            // is false for null.
            if (!(obj instanceof PatternKey))
                return false;
            PatternKey other = (PatternKey) obj;
            // Both parts must match, so keys with the same hash but swapped values, such as (1, 2)
            // and (2, 1), stay distinct in the cache.
            return this.tokenType == other.tokenType && this.offset == other.offset;
        }
    }
}
