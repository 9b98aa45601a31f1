/*
 * Bukkit plugin entry point that, on enable, binds the lotterymc command to MainCommand and logs a
 * colored startup line with the plugin version.
 */
package org.beltefen;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.beltefen.commands.MainCommand;
import org.beltefen.utils.MessageUtils;

public class LotteryMC extends JavaPlugin {

    /**
     * Uses & color codes and is shared with MainCommand through getPREFIX, so startup and chat
     * messages carry the same tag.
     */
    private static final String PREFIX = "&8[&c&lLotteryMC&8]";
    private final String VERSION = getDescription().getVersion();

    @Override
    public void onEnable() {
        registerCommands();
        Bukkit.getConsoleSender().sendMessage(MessageUtils.getColoredMessage(PREFIX + " &ehas been initialized. Version: "+ VERSION));
    }

    public void registerCommands(){
        getCommand("lotterymc").setExecutor(new MainCommand(this));
    }

    public String getPREFIX() {
        return PREFIX;
    }
}
