/*
 * Prints the package attribute of an APK's manifest, taking the APK path from the first argument.
 * It streams the parse events from AndroidManifestReader over an ApkInputSource into an empty DOM
 * document, then reads the first manifest element.
 */
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;

import manifest.AndroidManifestReader;
import manifest.ApkInputSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Main {
	public static void main(String args[]){

		if(args.length > 0 ){
			String apkFileName = args[0];
			Document manifestDocument = null;
			try {
				String appId = "";
				manifestDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				Transformer t = TransformerFactory.newInstance().newTransformer();
				// A transformer built without a stylesheet copies its input unchanged, so this
				// only turns the SAX events into DOM nodes.
				t.transform(new SAXSource(new AndroidManifestReader(), new  ApkInputSource(apkFileName)), new DOMResult(manifestDocument));
				// get from android manifest file
				Element manifest = (Element) manifestDocument.getElementsByTagName("manifest").item(0);
				// getAttribute returns an empty string when the attribute is absent, so an
				// "AppId:" line with no value is printed.
				appId = manifest.getAttribute("package");
				System.out.println("AppId:" + appId);
			}
			catch (ParserConfigurationException | TransformerException | IOException ex) {
				// Any parse, transform or read failure ends here with only this message.
				System.out.println(apkFileName+"got error please check");
			}

		}
		else {
			System.out.println("no argument");
		}
	}
}
