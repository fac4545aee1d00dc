package aspose.pdf;

/**
 * Arc of the document object model.
 */
public class Arc extends Shape
{
}
