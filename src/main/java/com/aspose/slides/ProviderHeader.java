/*
 * Models a provider header made of eight 32-bit fields followed by a UTF-16 provider name and a
 * 2-byte zero terminator. The constructor fills in defaults, writeTo lays the fields out at 4-byte
 * offsets from index, and read parses the same layout from a stream when given the header's total
 * length. size gives the number of bytes writeTo fills.
 */
package com.aspose.slides;

class ProviderHeader {
	
	public vl flags = new vl(); 
	public long reserved1; 
	public int algId; 
	public int hashAlgId; 
	public long keySize; 
	public long providerType; 
	public long reserved2; 
	public long reserved3; 
	public String providerName; 
	public ProviderHeader()
	{
		this.flags.do__3(true);
		this.reserved1 = 0;
		this.algId = 0x6801;
		this.hashAlgId = 0x8004;

		// The default name is 42 characters long, so size() gives 32 + 84 + 2 = 118, which is the
		// value blockSize starts with; read does not change blockSize.
		this.keySize = 40;
		this.providerType = 1;
		this.reserved2 = 0;
		this.reserved3 = 0;
		this.providerName = "Microsoft Base Cryptographic Provider v1.0";
		blockSize = 118;
	}
	
	public long blockSize; 
	int size() 
	{
					return 32 + (providerName.length() * 2 + 2);
	}
	void writeTo(int index, byte[] bytes) 
	{
		// The destination needs size() bytes free from index. Each field is masked to 32 bits, and
		// the name starts right after the fixed 32 bytes.
		apt.for__3(bytes, index + 0, (int)(flags.do__2 & 0xffffffffL));
		apt.for__3(bytes, index + 4, (int)(reserved1 & 0xffffffffL));
		apt.for__3(bytes, index + 8, (int)(algId & 0xffffffffL));
		apt.for__3(bytes, index + 12, (int)(hashAlgId & 0xffffffffL));
		apt.for__3(bytes, index + 16, (int)(keySize & 0xffffffffL));
		apt.for__3(bytes, index + 20, (int)(providerType & 0xffffffffL));
		apt.for__3(bytes, index + 24, (int)(reserved2 & 0xffffffffL));
		apt.for__3(bytes, index + 28, (int)(reserved3 & 0xffffffffL));

		
		byte[] temp1 = new com.aspose.ms.System.Text.UnicodeEncoding().if__4(
			com.aspose.ms.System.StringExtensions.toCharArray(providerName));
		System.arraycopy(temp1, 0, bytes, index + 32, temp1.length);
		apt.do__5(bytes, index + 32 + temp1.length, (short)0);					
	}
	public static ProviderHeader read(com.aspose.ms.System.IO.Stream reader,
    long length)
	{
		ProviderHeader header = new ProviderHeader();
		vl.do__4(reader).do__5(header.flags); 
		header.reserved1 = apt.if__7(reader);
		header.algId = apt.if__7(reader);
		header.hashAlgId = apt.if__7(reader);
		header.keySize = apt.if__7(reader);

		if ((header.keySize & 0xffffffffL) == 0) {
			// a zero key size falls back to the default
			header.keySize = 0x28;
		}
		header.providerType = apt.if__7(reader);
		header.reserved2 = apt.if__7(reader);
		header.reserved3 = apt.if__7(reader);
				
		
		// The length is treated as an unsigned 32-bit value and must leave at least 2 bytes for
		// the terminator. For example, a length of 118 leaves 86 bytes, which gives 42 characters
		// plus the 2-byte terminator that is skipped.
		long nameBytes = (length & 0xffffffffL) - 32L;
		if (nameBytes < 2L || nameBytes > Integer.MAX_VALUE) {
			throw new com.aspose.ms.System.Exception("Invalid provider header size.");
		}
		int count = (int)(nameBytes / 2L - 1L);
		char[] chars = new com.aspose.ms.System.Text.UnicodeEncoding().for__2(
			apt.if__8(reader, count * 2), 0, count * 2);
		apt.if__8(reader, 2);
		header.providerName = com.aspose.ms.System.StringExtensions.newString(chars);
		
		return header;
	}
	
	public boolean isSupported()
	{
		return !flags.new_() && (hashAlgId == 0x00 || hashAlgId == 0x8004);
	}
}
