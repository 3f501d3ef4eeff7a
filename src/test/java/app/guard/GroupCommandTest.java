/*
 * Drives the group commands through the console host and checks their chat replies and the
 * resulting GroupManager and GroupRenderer state. GARTEN is the shared setup: create a group with
 * max 2, look at one block, set corner 1, look at another, set corner 2. The last test writes the
 * config and boots a fresh host to see what a restart keeps.
 */
package app.guard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupCommandTest extends GuardTest {

    /**
     * look x y z points the simulated player at a block, so the setpos commands store (1,64,1) and
     * (5,66,5).
     */
    private static final String[] GARTEN = {".creategroup Garten 2", "look 1 64 1", ".setpos Garten 1", "look 5 66 5", ".setpos Garten 2"};

    @Test
    void createGroup() throws Exception {
        assertTrue(run(".creategroup Garten 2").contains("eine neue \u00a76Positionen-Gruppe\u00a7c erstellt"));
        // The number after the name becomes the group's max.
        assertEquals(2, guard().getGroupManager().getGroup("Garten").getMax());
    }

    @Test
    void setPosTakesTheBlockLookedAt() throws Exception {
        assertTrue(run(GARTEN).contains("\u00a76zweite Position\u00a7c f\u00fcr die Positionen-Gruppe \u00a76'Garten'"));
        PositionGroup garten = guard().getGroupManager().getGroup("Garten");
        assertEquals(1, garten.getCorner1().getX());
        assertEquals(66, garten.getCorner2().getY());
    }

    @Test
    void groupListShowsCornersOrTheNotice() throws Exception {
        assertTrue(run(".grouplist").contains("Du hast noch keine \u00a76Positionen-Gruppen\u00a7c eingerichtet!"));
        run(GARTEN);
        String list = run(".creategroup Leer 1", ".grouplist");
        // A group without corners is still listed, with nicht verfügbar in place of each corner.
        assertTrue(list.contains("N: \u00a76Garten\u00a7c P1: \u00a76X: 1 Y: 64 Z: 1\u00a7c P2: \u00a76X: 5 Y: 66 Z: 5"));
        assertTrue(list.contains("N: \u00a76Leer\u00a7c P1: \u00a76nicht verf\u00fcgbar\u00a7c P2: \u00a76nicht verf\u00fcgbar"));
    }

    @Test
    void shownGroupsAreDrawnOnEachRenderUntilOff() throws Exception {
        run(GARTEN);
        // Nothing is drawn until a group is shown.
        assertFalse(run("render").contains("[Draw]"));
        // Corners (1,64,1) and (5,66,5) become a box from 1,64,1 to 6,67,6, because one is added
        // to each high edge.
        assertTrue(run(".showgroup Garten", "render").contains("[Draw] box 1.0 64.0 1.0 -> 6.0 67.0 6.0"));
        // off empties the shown list, and all shows every group.
        assertFalse(run(".showgroup off", "render").contains("[Draw]"));
        assertTrue(run(".showgroup all", "render").contains("[Draw] box"));
    }

    @Test
    void deleteGroupRemovesItFromGroupsAndShown() throws Exception {
        run(GARTEN);
        run(".showgroup all");
        assertTrue(run(".deletegroup Garten").contains("wurde erfolgreich entfernt"));
        assertNull(guard().getGroupManager().getGroup("Garten"));
        // The group must also leave the shown list, or the renderer would keep drawing it.
        assertTrue(guard().getGroupRenderer().getVisibleGroups().isEmpty());
    }

    @Test
    void refusals() throws Exception {
        run(".creategroup Garten 2");
        // creategroup without a max is a syntax error.
        assertTrue(run(".creategroup Garten").contains("Ung\u00fcltiger \u00a76Syntax\u00a7c. Syntax\u00a7c: .creategroup"));
        assertTrue(run(".creategroup ALL 3").contains("darf nicht"));
        assertTrue(run(".creategroup Garten 5").contains("Es existiert bereits"));
        assertTrue(run(".setpos Garten 3").contains("Syntax\u00a7c: .setpos"));
        assertTrue(run(".setpos Hof 1").contains("Es existiert keine"));
        // With no block looked at, setpos refuses, which is why corner 1 is still null below.
        assertTrue(run(".setpos Garten 1").contains("Du must auf einen \u00a76festen\u00a7c Block gucken!"));
        assertTrue(run(".showgroup Hof").contains("Es existiert keine"));
        assertTrue(run(".deletegroup Hof").contains("Es existiert bereits \u00a76keine Positionen-Gruppe"));
        // After all the refusals, only the first Garten exists, and it is unchanged.
        assertEquals(1, guard().getGroupManager().getGroups().size());
        assertNull(guard().getGroupManager().getGroup("Garten").getCorner1());
        assertEquals(2, guard().getGroupManager().getGroup("Garten").getMax());
    }

    @Test
    void groupsWithBothCornersAreSavedAndLoaded() throws Exception {
        run(GARTEN);
        // Leer gets no corners. Hof sets both corners while looking at the same block, so both lie
        // at -2,60,7.
        run(".creategroup Leer 1", ".creategroup Hof 3", "look -2 60 7", ".setpos Hof 1", ".setpos Hof 2");
        // Called directly, in place of the shutdown hook.
        guard().configManager.writeConfig();

        // Booting again without clearing the folder reads the files written just before.
        host = ConsoleHost.boot();

        // Groups come back in saved order, and Leer, which had no corners, is not among them.
        assertEquals(List.of("Garten", "Hof"), guard().getGroupManager().getGroups().stream().map(PositionGroup::getName).toList());
        PositionGroup hof = guard().getGroupManager().getGroup("Hof");
        assertEquals(3, hof.getMax());
        assertEquals(-2, hof.getCorner1().getX());
        assertEquals(7, hof.getCorner2().getZ());
    }
}
