package com.aspose.slides;

/**
 * Decides whether the objects of a document saved as HTML (its pictures) are embedded in it or
 * linked from it, and saves the linked ones.
 */
public interface ILinkEmbedController
{
	/**
	 * A LinkEmbedDecision value for the object: id numbers the objects of the document.
	 */
	int getObjectStoringLocation(int id, byte[] entityData, String semanticName, String contentType, String recommendedExtension);

	/**
	 * The URL the document refers to a linked object by.
	 */
	String getUrl(int id, int referrer);

	/**
	 * Saves a linked object where its URL points.
	 */
	void saveExternal(int id, byte[] entityData);
}
