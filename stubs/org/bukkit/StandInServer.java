// Stand-in for a Minecraft server: enables the plugin for the players in its arguments, then runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer {

    public static final PluginDescriptionFile DESCRIPTION = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));

    // What the console and the players were shown, as printed.
    public static final List<String> SHOWN = new ArrayList<>();

    static void show(String line) {
        SHOWN.add(line);
        System.out.println(line);
    }

    public static void main(String[] args) throws Exception {
        load(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.split(" +", 2);
            Player player = Bukkit.players.get(words[0]);
            if (words.length == 2 && words[0].equals("op") && Bukkit.players.containsKey(words[1])) {
                Bukkit.players.get(words[1]).setOp(true);
            } else if (words.length == 2 && player != null && words[1].startsWith("/")) {
                Bukkit.dispatchCommand(player, words[1].substring(1));
            } else {
                Bukkit.dispatchCommand(Bukkit.console, line);
            }
            Bukkit.scheduler.runWaitingTasks();
        }
    }

    // Starts anew with these players online, registers plugin.yml's commands and enables its main.
    public static void load(String... playerNames) throws Exception {
        SHOWN.clear();
        Bukkit.players.clear();
        Bukkit.commands.clear();
        Bukkit.console = new ConsoleCommandSender() {
            @Override
            public void sendMessage(String message) {
                show(message);
            }

            @Override
            public boolean hasPermission(String name) {
                return true;
            }
        };
        Bukkit.scheduler = new Scheduler();
        for (String name : playerNames) {
            Bukkit.players.put(name, new OnlinePlayer(name));
        }
        for (Object name : DESCRIPTION.getCommands().keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand());
        }
        ((JavaPlugin) Class.forName(DESCRIPTION.getMain()).getDeclaredConstructor().newInstance()).onEnable();
    }

    private static class OnlinePlayer implements Player {

        private final String name;
        private boolean op;

        OnlinePlayer(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setOp(boolean value) {
            op = value;
        }

        @Override
        public boolean hasPermission(String name) {
            // Unlike Bukkit, this ignores the permission name and its declared default, so only
            // ops pass any check.
            return op;
        }

        @Override
        public Location getLocation() {
            // A blank Location on each call, not where the player stands.
            return new Location();
        }

        @Override
        public void sendMessage(String message) {
            show("[" + name + "] chat: " + message);
        }

        @Override
        public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
            // Fade and stay times are ignored; the title and subtitle are only printed.
            show("[" + name + "] title: " + title + " | " + subtitle);
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            // Location, volume and pitch are ignored.
            show("[" + name + "] sound: " + sound);
        }
    }

    private static class Scheduler implements BukkitScheduler {

        private final List<Task> waiting = new ArrayList<>();
        private long tick;

        private record Task(long tick, Runnable runnable) implements BukkitTask {
        }

        @Override
        public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
            // Unlike Bukkit, nothing runs on its own after the delay; the task waits for
            // runWaitingTasks.
            Task task = new Task(tick + delay, runnable);
            waiting.add(task);
            return task;
        }

        @Override
        public void runWaitingTasks() {
            while (!waiting.isEmpty()) {
                waiting.sort(Comparator.comparingLong(Task::tick));
                Task next = waiting.remove(0);
                // The clock jumps to each task's tick, so no real time passes.
                tick = next.tick();
                next.runnable().run();
            }
        }
    }
}
