package internal;

/** One layer of the font tables (FontAFM, FontPFM, FontOutline or Encoding): its name and font files, chained. */
final class FontFamily
{
    String name;
    FontVariant entries;
    FontFamily next;
}
