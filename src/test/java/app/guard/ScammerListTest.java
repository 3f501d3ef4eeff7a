/*
 * Checks the scammer list that is fetched on joining. A successful fetch replaces the list in
 * memory, and a failed one keeps the old entries and reports the failure.
 */
package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ListServer;

import java.util.List;

import org.junit.jupiter.api.Test;

class ScammerListTest extends GuardTest {

    private static final String LISTED = "6a1f2c3d-0000-4000-8000-000000000001";

    @Test
    void joinLoadsTheListAndTheScanFindsThem() throws Exception {
        // old is added first so the test can see whether the fetch replaced it.
        guard().getScammers().add("old");
        guard().getSettings().setScammerScanEnabled(true);
        guard().getSettings().setScammerScanCheckMode(CheckMode.NORMAL);
        run("join");
        assertEquals(List.of(LISTED, "6a1f2c3d-0000-4000-8000-000000000002"), guard().getScammers());

        // The UUID after the coordinates must match an entry of the loaded list for Sam to be
        // caught.
        String sent = run("player Spieler\u2503Sam 3 64 3 " + LISTED, "chat hallo");
        assertTrue(sent.contains("[Server] /msg Sam Du wurdest als Scammer erkannt."));
        assertTrue(sent.contains("[Server] /p kick Sam"));
    }

    @Test
    void aFailedFetchKeepsTheList() throws Exception {
        guard().getScammers().add("old");
        // Stopping the ListServer makes the fetch fail; finally restarts it so later tests still
        // have it.
        ListServer.stop();
        try {
            assertTrue(run("join").contains("Die Scammer-Liste konnte nicht geladen werden."));
            assertEquals(List.of("old"), guard().getScammers());
        } finally {
            ListServer.start();
        }
    }
}
