package aspose.pdf;

/**
 * SquareNote of the document object model.
 */
public class SquareNote extends Attachment
{
}
