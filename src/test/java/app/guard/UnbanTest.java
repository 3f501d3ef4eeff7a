package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UnbanTest extends GuardTest {

    @Test
    void addListRemove() throws Exception {
        String added = run(".unban add Bob", ".unban add Bob");
        assertEquals(1, added.split("/p remove Bob", -1).length - 1);
        assertTrue(added.contains("Dieser \u00a76Spieler\u00a7c ist bereits auf der Unban-Liste!"));
        assertTrue(run(".unban list").contains("[Chat] \u00a7c\u00a76Bob"));
        assertTrue(run(".unban remove Bob").contains("wurde von der Unban-Liste entfernt"));
        assertTrue(run(".unban list").contains("Du hast noch keine Spieler auf deiner \u00a76Unban-Liste\u00a7c!"));
    }

    @Test
    void refusals() throws Exception {
        assertTrue(run(".unban").contains("Syntax\u00a7c: .unban <\u00a76list"));
        assertTrue(run(".unban add").contains("Syntax\u00a7c: .unban <\u00a76add"));
        assertTrue(run(".unban remove Bob").contains("ist nicht auf der Unban-Liste"));
        assertFalse(run(".unban add Bob Ben").contains("[Server]"));
        assertTrue(guard().getSettings().getUnbanList().isEmpty());
    }

    @Test
    void sentMessagesGoThroughTheEventAndItsCancelledFlagComesBack() throws Exception {
        assertTrue(run("say hallo").contains("[Send] hallo (not cancelled)"));
        guard().getModuleManager().getLoaded().addAll(new Canceller().getEntries());
        assertTrue(run("say #geheim").contains("[Send] #geheim (cancelled)"));
        assertTrue(run("say hallo").contains("[Send] hallo (not cancelled)"));
    }

    /** Cancels the messages that start with '#'. */
    public static class Canceller extends EventRegistry {
        @EventHandler(event = ChatMessageEvent.class)
        public void onSend(ChatMessageEvent event) {
            event.setCancelled(event.getMessage().startsWith("#"));
        }
    }
}
