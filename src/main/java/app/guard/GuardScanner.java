/*
 * Runs player checks and turns each hit into an event. Most checks look at wn entries in
 * ave.A().f.j, other than ave.A().h, whose ave.A().h.g value is at most 50.0F. They compare these
 * against the UserGuard whitelist and scammer ID list, a '!' name rule, a rank lookup and item
 * names. Two ChatChannelMessageEvent handlers drive everything. One reruns the enabled scans and
 * the position-group pass on every message. The other parses a six-token plot-entry message and
 * runs the PLOT_NOTIFY checks for that one player. Both do nothing unless the settings are enabled
 * and UserBotAPI.isBotEnabled() is true.
 */
package app.guard;

import de.carl.extensions.UserBotAPI;

import java.util.Iterator;

import org.userstudios.UserGuard;

import unnamed.a;
import unnamed.ave;
import unnamed.pk;
import unnamed.wn;
import unnamed.zx;

public class GuardScanner extends EventRegistry {

    /**
     * Unlike the scans below, there is no distance limit: every wn in ave.A().f.j except ave.A().h
     * is checked. A ScammerEvent fires only when the real name equals realname exactly, the name
     * is not whitelisted, and the cd().getId() string is in the scammer list. A matching name with
     * an unlisted ID fires nothing, and several listed entities sharing the name each fire.
     */
    public void checkNameMatch(String realname) {
        Iterator iterator = ave.A().f.j.iterator();

        while (iterator.hasNext()) {
            wn entity = (wn) iterator.next();
            if (!entity.equals(ave.A().h)
                    && !UserGuard.getInstance().getWhitelistedPlayers().contains(UserBotAPI.fetchRealPlayerName(entity.e_()))
                    && UserBotAPI.fetchRealPlayerName(entity.e_()).equals(realname)
                    && UserGuard.getInstance().getScammers().contains(entity.cd().getId().toString())) {
                new ScammerEvent(UserBotAPI.fetchRealPlayerName(entity.e_())).onEvent();
            }
        }

    }

    /**
     * Single-name form of runDeviceScan used by the plot-entry path. Whitelisted names return
     * early; otherwise a '!' anywhere in the name, as in "a!b", fires a BlacklistEvent.
     */
    public void checkChatName(String realname) {
        if (UserGuard.getInstance().getWhitelistedPlayers().contains(realname)) {
            return;
        }

        if (realname.contains("!")) {
            new BlacklistEvent(realname).onEvent();
        }

    }

    /**
     * Applies the '!' rule of checkChatName to entities other than ave.A().h whose
     * ave.A().h.g(entity) is at most 50.0F; a value of exactly 50.0 still counts.
     */
    public void runDeviceScan() {
        Iterator iterator = ave.A().f.j.iterator();

        while (iterator.hasNext()) {
            wn entity = (wn) iterator.next();
            if (!entity.equals(ave.A().h) && ave.A().h.g(entity) <= 50.0F) {
                // whitelisted players are skipped
                if (UserGuard.getInstance().getWhitelistedPlayers().contains(UserBotAPI.fetchRealPlayerName(entity.e_()))) {
                    continue;
                }

                if (UserBotAPI.fetchRealPlayerName(entity.e_()).contains("!")) {
                    new BlacklistEvent(UserBotAPI.fetchRealPlayerName(entity.e_())).onEvent();
                }
            }
        }

    }

    /**
     * Scammers are matched here by the cd().getId() string, not by name, so a listed ID fires a
     * ScammerEvent whatever name the entity shows; the event still carries the real name.
     */
    public void runScammerScan() {
        Iterator iterator = ave.A().f.j.iterator();

        while (iterator.hasNext()) {
            wn entity = (wn) iterator.next();
            if (!entity.equals(ave.A().h) && ave.A().h.g(entity) <= 50.0F) {
                if (UserGuard.getInstance().getWhitelistedPlayers().contains(UserBotAPI.fetchRealPlayerName(entity.e_()))) {
                    continue;
                }

                if (UserGuard.getInstance().getScammers().contains(entity.cd().getId().toString())) {
                    new ScammerEvent(UserBotAPI.fetchRealPlayerName(entity.e_())).onEvent();
                }
            }
        }

    }

    /**
     * Every nearby non-whitelisted entity produces a ScammerReportEvent with its rank and real
     * name; no other test is made here.
     */
    public void runRankScan() {
        Iterator iterator = ave.A().f.j.iterator();

        while (iterator.hasNext()) {
            wn entity = (wn) iterator.next();
            if (!entity.equals(ave.A().h) && ave.A().h.g(entity) <= 50.0F) {
                if (UserGuard.getInstance().getWhitelistedPlayers().contains(UserBotAPI.fetchRealPlayerName(entity.e_()))) {
                    continue;
                }

                new ScammerReportEvent(UserBotAPI.fetchPlayerRank(entity.e_()), UserBotAPI.fetchRealPlayerName(entity.e_())).onEvent();
            }
        }

    }

    /**
     * The nested do-while loops do the filtering. The inner loop returns once the iterator is
     * exhausted and skips ave.A().h. The outer loop skips entities whose ave.A().h.g value exceeds
     * 50.0F. No whitelist check is made in this scan.
     */
    public void runYeezyScan() {
        Iterator iterator = ave.A().f.j.iterator();

        while (true) {
            wn entity;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    entity = (wn) iterator.next();
                } while (entity.equals(ave.A().h));
            } while (ave.A().h.g(entity) > 50.0F);

            // Slots 0 to entity.bi.b.length - 1 are read through bi.e(i), and null slots are
            // skipped. The event fires once per matching slot, so two items whose q() contains
            // "Yeezys" give two YeezyEvents in one scan. The match is case-sensitive.
            for (int i = 0; i < entity.bi.b.length; ++i) {
                zx slot = entity.bi.e(i);
                if (slot != null && slot.q().contains("Yeezys")) {
                    new YeezyEvent(UserBotAPI.fetchRealPlayerName(entity.e_())).onEvent();
                }
            }
        }
    }

    /**
     * Single-name form of runRankScan used by the plot-entry path; whitelisted names return before
     * any event is created.
     */
    public void reportPlayer(String rank, String realname) {
        if (UserGuard.getInstance().getWhitelistedPlayers().contains(realname)) {
            return;
        }

        new ScammerReportEvent(rank, realname).onEvent();
    }

    /**
     * Both corners must be set before isInside is called, so a group with either corner missing
     * is skipped entirely and its entity list is left as it was.
     */
    public void handleEntry(PositionGroup group) {
        if (group.getCorner1() == null) {
            return;
        }

        if (group.getCorner2() == null) {
            return;
        }

        // Uses iterator.remove so entries can be dropped while the list is walked. An entity stays
        // only if it is still in ave.A().f.f and isInside accepts its PlayerEntry position.
        if (!group.getEntities().isEmpty()) {
            Iterator iterator = group.getEntities().iterator();

            while (iterator.hasNext()) {
                pk ent = (pk) iterator.next();
                if (ave.A().f.f.contains(ent)) {
                    PlayerEntry playerEntry = new PlayerEntry(ent);
                    if (group.isInside(playerEntry.getPosition())) {
                        continue;
                    }
                }

                // entities no longer in the world or outside the area are dropped
                iterator.remove();
            }
        }

        // The adding pass sees the pruned list, so a place freed by a player who left counts
        // toward getMax within the same call.
        Iterator players = ave.A().f.j.iterator();

        while (players.hasNext()) {
            wn entity = (wn) players.next();
            if (!entity.equals(ave.A().h) && ave.A().h.g(entity) <= 50.0F) {
                PlayerEntry playerEntry = new PlayerEntry(entity);
                // New players are only added while the list is below getMax. For example,
                // with a maximum of 3 and three entries still inside, a fourth player inside the
                // area is not added.
                if (!group.getEntities().contains(entity) && group.getEntities().size() < group.getMax()) {
                    // A player added here already passes the contains test below, so adding and
                    // GroupCommands never both happen for one player in one call.
                    if (group.isInside(playerEntry.getPosition())) {
                        group.getEntities().add(entity);
                    }
                }

                // A player who is inside the area but could not be added because the list was full
                // fires a GroupCommands event instead.
                if (!group.getEntities().contains(entity)) {
                    // handleEntry runs on each chat message while position scanning is on, so a
                    // player who stays inside while the list is full fires GroupCommands again
                    // every time.
                    if (group.isInside(playerEntry.getPosition())) {
                        (new GroupCommands(group, UserBotAPI.fetchRealPlayerName(entity.e_()))).onEvent();
                    }
                }
            }
        }

    }

    /**
     * The position pass and the Yeezy scan have no check mode. Rank, device and scammer scans run
     * here only in NORMAL mode; their PLOT_NOTIFY forms are handled by onPlayerMessage.
     */
    @EventHandler(
            event = ChatChannelMessageEvent.class
    )
    public void onChatMessage(ChatChannelMessageEvent event) {

        if (!UserGuard.getInstance().getSettings().isEnabled()) {
            return;
        }

        // Every received message triggers all enabled NORMAL-mode scans. The position pass runs
        // first, so stale entries are pruned before the other scans run.
        if (UserBotAPI.isBotEnabled()) {
            if (UserGuard.getInstance().getSettings().isPositionScanEnabled()) {
                Iterator iterator = UserGuard.getInstance().getGroupManager().getGroups().iterator();

                while (iterator.hasNext()) {
                    PositionGroup group = (PositionGroup) iterator.next();
                    handleEntry(group);
                }
            }

            if (UserGuard.getInstance().getSettings().isRankScanEnabled()) {
                if (UserGuard.getInstance().getSettings().getRankScanCheckMode().equals(CheckMode.NORMAL)) {
                    this.runRankScan();
                }
            }

            if (UserGuard.getInstance().getSettings().isYeezyScanEnabled()) {
                this.runYeezyScan();
            }

            if (UserGuard.getInstance().getSettings().isDeviceScanEnabled() && UserGuard.getInstance().getSettings().getDeviceScanCheckMode().equals(CheckMode.NORMAL)) {
                this.runDeviceScan();
            }

            if (UserGuard.getInstance().getSettings().isScammerScanEnabled() && UserGuard.getInstance().getSettings().getScammerScanCheckMode().equals(CheckMode.NORMAL)) {
                this.runScammerScan();
            }

        }
    }

    @EventHandler(
            event = ChatChannelMessageEvent.class
    )
    public void onPlayerMessage(ChatChannelMessageEvent event) {

        if (!UserGuard.getInstance().getSettings().isEnabled()) {
            return;
        }

        if (UserBotAPI.isBotEnabled()) {
            // The message must split on single spaces into exactly six tokens, start with the
            // fixed prefix and contain the fixed phrase. For tokens t0 to t5, the player comes
            // from t2, passed through a.a and then fetchRealPlayerName.
            if (event.getMessage().split(" ").length == 6) {
                if (event.getMessage().startsWith("§r§8[§r§6GrieferGames§r§8] §r§8[") && event.getMessage().contains("§r§7betrat dein Grundstück.§r")) {
                    System.out.println(UserBotAPI.fetchRealPlayerName(a.a(event.getMessage().split(" ")[2])) + "eeeee");
                    // Each PLOT_NOTIFY check splits the message again and looks the name up again.
                    // checkNameMatch then searches all of ave.A().f.j for that name without the
                    // 50.0F limit.
                    if (UserGuard.getInstance().getSettings().isRankScanEnabled() && UserGuard.getInstance().getSettings().getRankScanCheckMode().equals(CheckMode.PLOT_NOTIFY)) {
                        this.reportPlayer(UserBotAPI.fetchPlayerRank(a.a(event.getMessage().split(" ")[2])), UserBotAPI.fetchRealPlayerName(a.a(event.getMessage().split(" ")[2])));
                    }

                    if (UserGuard.getInstance().getSettings().isDeviceScanEnabled() && UserGuard.getInstance().getSettings().getDeviceScanCheckMode().equals(CheckMode.PLOT_NOTIFY)) {
                        this.checkChatName(UserBotAPI.fetchRealPlayerName(a.a(event.getMessage().split(" ")[2])));
                    }

                    if (UserGuard.getInstance().getSettings().isScammerScanEnabled() && UserGuard.getInstance().getSettings().getScammerScanCheckMode().equals(CheckMode.PLOT_NOTIFY)) {
                        this.checkNameMatch(UserBotAPI.fetchRealPlayerName(a.a(event.getMessage().split(" ")[2])));
                    }
                }

            }
        }
    }
}
