/*
 * Handles the lotterymc command by rejecting non-player senders and senders without the
 * lotterymc.commands.lotterymc permission. It then dispatches on the first argument to the about
 * text, the repository link, a raffle, or the help listing. For a raffle, it turns the optional
 * second and third arguments into a show-participants flag and a winner count before calling
 * Raffle.raffle, which does the drawing and the animation.
 */
package org.beltefen.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.beltefen.LotteryMC;
import org.beltefen.utils.MessageUtils;

public class MainCommand implements CommandExecutor {

    /**
     * Plugin instance, used here for the shared chat prefix and passed on to Raffle so it can
     * schedule tasks.
     */
    private LotteryMC lotterymc;
    public MainCommand (LotteryMC lotterymc){

        this.lotterymc = lotterymc;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender type is checked before the permission, so the console gets the player-only
        // message whatever its permissions.
        if (!(sender instanceof Player)){
            sender.sendMessage(MessageUtils.getColoredMessage(lotterymc.getPREFIX() + " &fYou must be a player!"));
            return true;
        }
        if (!sender.hasPermission("lotterymc.commands.lotterymc")){
            sender.sendMessage(MessageUtils.getColoredMessage("&4You are not allowed to execute this command."));
            return true;
        }


        if (args.length == 0){
            help(sender);
        } else {
            // Subcommand matching ignores case, and any unrecognized word, including "help", falls
            // to the default branch.
            switch (args[0].toLowerCase()) {
                case "about":
                    sender.sendMessage(MessageUtils.getColoredMessage("&aLotteryMC helps you run raffles among the players on the server"));
                    break;
                case "raffle":
                    // With no flag or count, the raffle hides participants and picks one winner,
                    // as with "/lotterymc raffle".
                    if (args.length < 2){
                        Raffle.raffle(sender, false, lotterymc,1);
                    } else if (args.length == 2) {
                        if (args[1].equalsIgnoreCase("false")){
                            Raffle.raffle(sender, false, lotterymc,1);
                        }
                        else if (args[1].equalsIgnoreCase("true")){
                            Raffle.raffle(sender, true, lotterymc,1);
                        }
                        else {
                            sender.sendMessage(MessageUtils.getColoredMessage("&4Invalid argument! You need to use true or false"));
                        }
                    } else {
                        // With three or more arguments, the count is parsed and range-checked
                        // before the flag, so "raffle maybe 0" reports the winner count rather
                        // than the flag. Arguments after the third are ignored, and "raffle true
                        // 3" shows participants and draws three winners.
                        try {
                            int winners = Integer.parseInt(args[2]);
                            if (winners<1){
                                sender.sendMessage(MessageUtils.getColoredMessage("&4Invalid argument! There must be at least 1 winner "));
                            } else {
                                if (args[1].equalsIgnoreCase("false")){
                                    Raffle.raffle(sender, false, lotterymc,winners);
                                }
                                else if (args[1].equalsIgnoreCase("true")){
                                    Raffle.raffle(sender, true, lotterymc,winners);
                                }
                                else {
                                    sender.sendMessage(MessageUtils.getColoredMessage("&4Invalid argument! You need to use true or false"));
                                }
                            }

                        } catch (NumberFormatException e) {
                            sender.sendMessage(MessageUtils.getColoredMessage("&4Invalid argument! You need to provide a valid number"));
                        }

                    }
                    break;
                case "github":
                    sender.sendMessage(MessageUtils.getColoredMessage("&ahttps://code.example/plugin-dev"));
                    break;
                default:
                    help(sender);
            }
        }
        // Returning true on every path keeps Bukkit from also sending the command's usage text.
        return true;
    }

    /**
     * Lists the subcommands, and is also shown when there are no arguments or the first argument
     * is not recognized.
     */
    public void help(CommandSender sender){
        sender.sendMessage(MessageUtils.getColoredMessage("&4&l===========Comandos de &f&lTestPlugin&4&l==========="));
        sender.sendMessage(MessageUtils.getColoredMessage("&7- /lotterymc about"));
        sender.sendMessage(MessageUtils.getColoredMessage("&7- /lotterymc raffle (true/false) (number of winners) &f - True will show the participants at the start of the raffle, false will hide them. Number of winners must be an integer"));
        sender.sendMessage(MessageUtils.getColoredMessage("&7- /lotterymc github"));
        sender.sendMessage(MessageUtils.getColoredMessage("&7- /lotterymc help"));


    }
}
