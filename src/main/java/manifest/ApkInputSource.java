/*
 * Opens the APK as a zip and sets its AndroidManifest.xml entry's stream as the byte stream a SAX
 * parser reads.
 */
package manifest;

import java.io.IOException;
import java.util.zip.ZipFile;

import org.xml.sax.InputSource;

// The AndroidManifest.xml entry of an APK (a zip file)
public class ApkInputSource extends InputSource {
	public ApkInputSource(String apkFileName) throws IOException {
		ZipFile apk = new ZipFile(apkFileName);
		setByteStream(apk.getInputStream(apk.getEntry("AndroidManifest.xml")));
	}
}
