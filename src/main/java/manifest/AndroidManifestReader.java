/*
 * Turns an Android binary XML document, read whole into a little-endian buffer, into SAX start and
 * end events that pass through this filter's handlers. parse walks the chunks, remembers where the
 * string pool starts and builds each element's name and attributes from pool indexes through
 * string(). The pool chunk must come before any element chunk, since string() reads the saved pool
 * offset.
 */
package manifest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;

// Reports Android's binary XML (little-endian chunks) as SAX events
public class AndroidManifestReader extends XMLFilterImpl {
	ByteBuffer b;
	int pool;

	// the pool's string whose index stands at offset; "" for -1
	String string(int offset) throws IOException {
		int i = b.getInt(offset);
		if(i < 0) return "";
		// The byte offset is the pool start plus the value at pool+20 plus the i-th entry of the
		// int table at pool+28.
		int s = pool + b.getInt(pool + 20) + b.getInt(pool + 28 + 4 * i);
		// The first 16-bit value counts UTF-16 units, so for 5 units the 10 bytes after it are
		// decoded.
		return new String(b.array(), s + 2, 2 * b.getShort(s), "UTF-16LE");
	}

	@Override
	public void parse(InputSource input) throws IOException, SAXException {
		b = ByteBuffer.wrap(input.getByteStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		startDocument();
		// Chunks start after the 8-byte header, and each chunk's size at c+4 moves to the next
		// one.
		for(int c = 8; c < b.limit(); c += b.getInt(c + 4)){
			int type = b.getShort(c);
			if(type == 1) pool = c;
			// 0x102 starts an element, 0x103 ends it
			if(type == 0x102 || type == 0x103){
				String uri = string(c + 16), name = string(c + 20);
				if(type == 0x103) endElement(uri, name, name);
				else {
					AttributesImpl attributes = new AttributesImpl();
					// 20-byte attribute records start at c+36, and the count of them is the short
					// at c+28.
					for(int p = c + 36; p < c + 36 + 20 * b.getShort(c + 28); p += 20){
						String attribute = string(p + 4);
						// A negative string index means the value has no string, so the int at
						// p+16 is given as decimal text.
						attributes.addAttribute(string(p), attribute, attribute, "CDATA", b.getInt(p + 8) < 0 ? "" + b.getInt(p + 16) : string(p + 8));
					}
					startElement(uri, name, name, attributes);
				}
			}
		}
		endDocument();
	}
}
