package app.guard;

import host.ConsoleHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.userstudios.UserGuard;

/**
 * Starts the addon through the console host with an empty data folder and captures what it prints.
 */
abstract class GuardTest {

    final PrintStream console = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    ConsoleHost host;

    @BeforeEach
    void boot() throws Exception {
        FileUtils.deleteDirectory(new File("UserGuard"));
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        host = ConsoleHost.boot();
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /** Feeds the lines to the host and returns what was printed meanwhile. */
    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            host.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static UserGuard guard() {
        return UserGuard.getInstance();
    }
}
