/*
 * Converts & color codes into Minecraft chat formatting.
 */
package org.beltefen.utils;

import org.bukkit.ChatColor;

public class MessageUtils {

    public static String getColoredMessage(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
