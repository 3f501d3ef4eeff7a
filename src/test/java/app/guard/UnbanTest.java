/*
 * Covers the add, list and remove replies of .unban and its refusals. It also covers the request
 * unban private message that UnbanRequestListener answers. The last test checks the cancelled flag
 * of ChatMessageEvent as a sent message passes through the event handlers.
 */
package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UnbanTest extends GuardTest {

    @Test
    void addListRemove() throws Exception {
        String added = run(".unban add Bob", ".unban add Bob");
        // Splitting with limit -1 and subtracting one counts the occurrences, so adding Bob twice
        // must send the remove command only once.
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
        // A name with an extra word is refused without any server command and leaves the list
        // empty.
        assertFalse(run(".unban add Bob Ben").contains("[Server]"));
        assertTrue(guard().getSettings().getUnbanList().isEmpty());
    }

    @Test
    void unbanRequestIsAnsweredOnlyWhenOnAndAsked() throws Exception {
        // The private-message form with colour codes between its parts. Stripped, it reads
        // [Premium┃Carl -> mir] Request Unban, which is matched case-insensitively.
        String request = "chat \u00a76[\u00a7r\u00a76Premium\u00a78\u2503\u00a76Carl\u00a7r\u00a76 -> \u00a7r\u00a76mir\u00a7r\u00a76] \u00a7r\u00a7fRequest Unban\u00a7r";
        // The request option is off by default, so even a correct request goes unanswered.
        assertFalse(run(request).contains("[Server]"));
        guard().getSettings().setUnbanRequestCommand(true);
        guard().getSettings().setUnbanRequestWebhookUrl("http://127.0.0.1:6060/unban");
        // The form fits, but the text is not request unban, so nothing is sent.
        assertFalse(run("chat [Premium\u2503Carl -> mir] hallo").contains("[Server]"));
        String sent = run(request);
        // Premium┃Carl is resolved to Carl before the reply is queued.
        assertTrue(sent.contains("[Server] /msg Carl Dein Entbannungsantrag wurde an den Besitzer weitergeleitet!"));
        assertTrue(sent.contains("[Chat] \u00a78[\u00a74\u00a7lUserGuard\u00a78]\u00a7c \u00a76Carl\u00a7c hat einen Entbannungsantrag gestellt!"));
        assertTrue(sent.contains("[Webhook] {\"content\":\"Carl hat einen Entbannungsantrag gestellt!\"}"));
    }

    @Test
    void sentMessagesGoThroughTheEventAndItsCancelledFlagComesBack() throws Exception {
        assertTrue(run("say hallo").contains("[Send] hallo (not cancelled)"));
        // Adding the Canceller's entries to the loaded handlers makes the next send pass through
        // it.
        guard().getCommandRegistry().getLoaded().addAll(new Canceller().getEntries());
        assertTrue(run("say #geheim").contains("[Send] #geheim (cancelled)"));
        // The flag is set again on each new event, so a plain message after a cancelled one is
        // still sent.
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
