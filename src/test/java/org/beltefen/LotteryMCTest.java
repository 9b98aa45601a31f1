package org.beltefen;

import static org.bukkit.StandInServer.SHOWN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LotteryMCTest {

    /**
     * Player lines start with "[" and the name, so "[" + name + WON matches only that player's
     * winning title.
     */
    private static final String WON = "] title: \u00a7a+ | \u00a7fYou won!";

    private Player alice;

    @BeforeEach
    void load() throws Exception {
        StandInServer.load("Alice", "Bob", "Carol");
        // The players map keeps insertion order, so this is Alice.
        alice = Bukkit.getOnlinePlayers().iterator().next();
        alice.setOp(true);
    }

    private String lotterymc(Player player, String args) {
        Bukkit.dispatchCommand(player, "lotterymc " + args);
        return SHOWN.get(SHOWN.size() - 1);
    }

    private long count(String text) {
        return SHOWN.stream().filter(line -> line.contains(text)).count();
    }

    @Test
    void enablingLogsTheVersion() {
        assertTrue(SHOWN.get(0).endsWith("has been initialized. Version: 1.0"));
    }

    @Test
    void infoCommands() {
        String help = "[Alice] chat: \u00a77- /lotterymc help";
        // "lotterymc " splits to the command word alone, so args is empty and the help is shown.
        assertEquals(help, lotterymc(alice, ""));
        assertEquals(help, lotterymc(alice, "help"));
        assertEquals(help, lotterymc(alice, "nothing"));
        assertTrue(lotterymc(alice, "about").contains("helps you run raffles"));
        assertTrue(lotterymc(alice, "github").endsWith("https://code.example/plugin-dev"));
    }

    @Test
    void raffleShowsParticipantsThenTellsTheWinners() {
        lotterymc(alice, "raffle true 2");
        // Four copies, one per player and one for the console; with the enable line that makes the
        // five lines checked next, so nothing else is shown before the draw.
        assertEquals(4, count("Participants: [Alice, Bob, Carol]"));
        assertEquals(5, SHOWN.size());
        Bukkit.getScheduler().runWaitingTasks();
        String winners = SHOWN.get(SHOWN.size() - 1);
        assertEquals(2, count(WON));
        for (String name : new String[] {"Alice", "Bob", "Carol"}) {
            boolean won = SHOWN.contains("[" + name + WON);
            assertEquals(!won, SHOWN.contains("[" + name + "] title: \u00a7c- | \u00a7fYou weren't selected :C"));
            assertEquals(won, winners.contains(name));
            // Each player gets exactly 16 titles and 16 sounds, with the final result title among
            // them.
            assertEquals(16, count("[" + name + "] title: "));
            assertEquals(16, count("[" + name + "] sound: "));
        }
    }

    @Test
    void raffleDefaultsToOneWinner() {
        lotterymc(alice, "raffle");
        Bukkit.getScheduler().runWaitingTasks();
        assertEquals(1, count(WON));
        assertEquals(0, count("Participants"));
        lotterymc(alice, "raffle true");
        // Four, not eight, since the plain raffle above listed no participants.
        assertEquals(4, count("Participants"));
    }

    @Test
    void refusalsDrawNothing() {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lotterymc raffle");
        // Index 1, because index 0 is the enable line.
        assertTrue(SHOWN.get(1).endsWith("You must be a player!"));
        alice.setOp(false);
        assertTrue(lotterymc(alice, "raffle").contains("not allowed"));
        alice.setOp(true);
        assertTrue(lotterymc(alice, "raffle maybe").contains("true or false"));
        assertTrue(lotterymc(alice, "raffle maybe 2").contains("true or false"));
        assertTrue(lotterymc(alice, "raffle true two").contains("valid number"));
        assertTrue(lotterymc(alice, "raffle true 0").contains("at least 1 winner"));
        assertTrue(lotterymc(alice, "raffle true 4").contains("less than or equal"));
        Bukkit.getScheduler().runWaitingTasks();
        // The enable line plus seven refusals; running the scheduler added nothing, so no refused
        // raffle scheduled a draw.
        assertEquals(8, SHOWN.size());
    }
}
