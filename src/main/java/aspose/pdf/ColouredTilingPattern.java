package aspose.pdf;

/**
 * ColouredTilingPattern of the document object model.
 */
public class ColouredTilingPattern extends TilingPattern
{
}
