/*
 * Runs a raffle among the players online at the moment of the call. It checks the winner count,
 * optionally broadcasts all names, then draws winners without repeats. A spin animation of 15
 * randomly picked names is scheduled as delayed tasks four ticks apart. A final task, two ticks
 * after the last spin, shows each player whether they won and broadcasts the winner list.
 */
package org.beltefen.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.beltefen.LotteryMC;
import org.beltefen.utils.MessageUtils;

public class Raffle {

    /**
     * MainCommand guarantees winnersNumber is at least 1; only the upper bound is checked here.
     */
    public static void raffle(CommandSender commandSender, boolean showParticipants, LotteryMC lotteryMC, int winnersNumber){

        Random random = new Random();
        List<String> playerNames = new ArrayList<>();
        Collection<? extends Player> players = Bukkit.getOnlinePlayers();
        List<Player> playersList = new ArrayList<>(players);

        List<String> names = players.stream().map(Player::getName).toList();
        // This also covers an empty server: with no one online, any count of 1 or more exceeds 0,
        // so the method returns before nextInt could be called with 0, which throws.
        if (winnersNumber > playersList.size()){
            commandSender.sendMessage(MessageUtils.getColoredMessage("&4Invalid argument! The number of winners must be less than or equal to the number of players."));
            return;

        }
        if (showParticipants){
            Bukkit.broadcastMessage("Participants: "+names.toString());
        }

        // Random names flashed on screen during the spin animation
        for (int i = 0; i < 15; i++) {
            // Names are drawn with replacement from all players, so a name can repeat and winners
            // can appear in the spin.
            int number = random.nextInt(players.size());
            playerNames.add(playersList.get(number).getName());
        }

        List<String> winners = new ArrayList<>();
        List<Player> playerWinners = new ArrayList<>();

        for (int i = 0; i < winnersNumber; i++) {
            // Removing each pick from playersList keeps winners unique. This must follow the spin
            // sampling, which indexes playersList by players.size() and would go out of bounds
            // after removals.
            Player winnerAux = playersList.remove(random.nextInt(playersList.size()));
            playerWinners.add(winnerAux);
            winners.add(winnerAux.getName());
        }



        int delay = 0;

        // Spin frames run at ticks 0, 4, ..., 56, and each plays a sound to everyone, showing + to
        // the drawn player and - to the rest.
        for (String playerName : playerNames) {
            Bukkit.getScheduler().runTaskLater(lotteryMC, () -> {
                for (Player player : players) {
                    player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_HIT, 1.0F, 1.0F);
                    if (player.getName().equals(playerName)) {
                        player.sendTitle(MessageUtils.getColoredMessage("&a+"), MessageUtils.getColoredMessage("&f" + playerName), 0, 40, 0);
                    } else {
                        player.sendTitle(MessageUtils.getColoredMessage("&c-"), MessageUtils.getColoredMessage("&f" + playerName), 0, 40, 0);
                    }

                }
            }, delay);
            delay += 4;
        }
        // After 15 frames, delay is 60, so results appear at tick 62 and replace the last 40-tick
        // spin title still on screen.
        Bukkit.getScheduler().runTaskLater(lotteryMC, () ->{
            for (Player player : players){
                player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_PLACE, 1.0F, 1.0F);
                if (!playerWinners.contains(player)){
                    player.sendTitle(MessageUtils.getColoredMessage("&c-"),MessageUtils.getColoredMessage("&fYou weren't selected :C"), 0, 40, 0);
                }
            }
            for (Player winner : playerWinners){
                winner.sendTitle(MessageUtils.getColoredMessage("&a+"), MessageUtils.getColoredMessage("&fYou won!"), 0, 40, 0);

            }
            Bukkit.broadcastMessage(MessageUtils.getColoredMessage("&a&l Winners: &f"+winners.toString()));

        }, delay + 2);

    }
}
