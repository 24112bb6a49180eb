/*
 * Captures System.out while Main runs first on a bundled APK and then on a missing file. It then
 * checks the app id line and the error line, in that order.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
	@Test
	public void printsAppIdOrError() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Main.main(new String[]{"src/test/resources/test.apk"});
		Main.main(new String[]{"missing.apk"});
		assertEquals("AppId:com.example.test\nmissing.apkgot error please check\n", out.toString());
	}
}
