/*
 * Tests Main's sentence splitting from the outside. One test calls main in-process with System.out
 * captured, then checks the printed summary and the bytes of the .sentsplit file written beside
 * the input. The other two start Main as a separate process and read its merged output and exit
 * code.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//testele ruleaza in target/, langa en-sent.bin
public class MainTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private String run(String file){
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes each println reach buf before it is read.
		System.setOut(new PrintStream(buf, true));
		try{
			Main.main(new String[]{file});
		} finally{
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(old);
		}
		return buf.toString();
	}

	//la eroare Main iese din JVM, deci ruleaza separat
	private Process child(String... args) throws Exception{
		// Reuses the running JVM and the test classpath so the child loads the same Main.
		String[] cmd = {System.getProperty("java.home")+"/bin/java", "-cp", System.getProperty("java.class.path"), "Main"};
		String[] all = java.util.Arrays.copyOf(cmd, cmd.length+args.length);
		System.arraycopy(args, 0, all, cmd.length, args.length);
		// Merging stderr lets the test find the ERROR text through getInputStream.
		return new ProcessBuilder(all).redirectErrorStream(true).start();
	}

	@Test public void splitsEachLineIntoSentences() throws Exception{
		File in = tmp.newFile("in.txt");
		Files.write(in.toPath(), "Mr. Smith went to Washington. He stayed.\nAna merge acasă. Ea e obosită.\n".getBytes(StandardCharsets.UTF_8));
		String printed = run(in.getPath());
		assertTrue(printed, printed.contains("DONE. Read 2 lines, written 4 sentences in total."));
		// Each sentence ends in CRLF, and the "Mr." abbreviation stays inside its sentence.
		assertArrayEquals("Mr. Smith went to Washington.\r\nHe stayed.\r\nAna merge acasă.\r\nEa e obosită.\r\n".getBytes(StandardCharsets.UTF_8),
			Files.readAllBytes(new File(in.getPath()+".sentsplit").toPath()));
	}

	@Test public void missingInputPrintsError() throws Exception{
		File in = new File(tmp.getRoot(), "lipsa.txt");
		assertTrue(new String(child(in.getPath()).getInputStream().readAllBytes()).contains("ERROR: "+in.getPath()));
		assertFalse(new File(in.getPath()+".sentsplit").exists());
	}

	@Test public void wrongArgumentCountPrintsUsage() throws Exception{
		Process p = child();
		String printed = new String(p.getInputStream().readAllBytes());
		// Output is drained before waitFor so a full pipe cannot stall the child; usage exits with
		// status 1.
		assertEquals(1, p.waitFor());
		assertEquals("Rulare: java -jar SentenceSplitter.jar fisier-intrare", printed.trim());
	}
}
