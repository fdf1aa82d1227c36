// Stands in for a Bukkit server. Usage: java org.bukkit.StandInServer <operator>..., then
// "<player> <command>" lines on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class StandInServer implements Server, PluginManager {
    private final Properties yml = new Properties();
    private final Set<String> permissions = new HashSet<>();
    private final String[] operators;
    private final JavaPlugin plugin;

    public StandInServer(String... operators) throws Exception {
        this.operators = operators;
        yml.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void addPermission(Permission perm) {
        if (!permissions.add(perm.getName())) {
            throw new IllegalArgumentException(perm.getName());
        }
    }

    public void dispatch(String line) {
        String[] words = line.split(" ");
        if (words.length < 2 || !yml.getProperty(words[1], "").startsWith("{")) {
            return;
        }
        String name = words[0];
        CommandSender sender = System.out::println;
        if (!name.equals("console")) {
            sender = new Player() {
                public void sendMessage(String message) {
                    System.out.println(name + ": " + message);
                }

                // Any name in operators passes every permission check, whatever permission is
                // asked, unlike Bukkit, which checks the named permission.
                public boolean hasPermission(String permission) {
                    return Arrays.asList(operators).contains(name);
                }

                public void setGameMode(GameMode mode) {
                    sendMessage("mode " + mode);
                }

                public Location getLocation() {
                    return new Location();
                }

                // Location, volume and pitch are ignored and only the sound name is printed,
                // unlike Bukkit, which plays the sound to the player.
                public void playSound(Location location, Sound sound, float volume, float pitch) {
                    sendMessage("sound " + sound);
                }

                public boolean addPotionEffect(PotionEffect effect) {
                    sendMessage("effect " + effect);
                    return true;
                }
            };
        }
        plugin.onCommand(sender, new Command(words[1]) { }, words[1], new String[0]);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.dispatch(in.nextLine());
        }
        server.plugin.onDisable();
    }
}
