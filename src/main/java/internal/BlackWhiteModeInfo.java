package internal;

/** The black-and-white mode of an image drawn in a graphics state; the table reader only reads the list. */
final class BlackWhiteModeInfo
{
}
