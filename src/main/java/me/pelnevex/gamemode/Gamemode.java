/*
 * Switches the game mode of the player who sends one of four commands. onEnable registers the
 * permission node held in playerPermission with the server's plugin manager, and onCommand checks
 * that same node by its string name before each switch. Permitted players get the new mode, a
 * green confirmation and a sound. Others get a red refusal, a sound and brief blindness. Commands
 * from non-player senders change nothing.
 */
package me.pelnevex.gamemode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Gamemode extends JavaPlugin {
    /**
     * Its node string matches the literal passed to hasPermission in onCommand, so renaming one
     * means renaming the other.
     */
    public Permission playerPermission = new Permission("playergamemode.allow");

    @Override
    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();
        // Runs once at enable, so the node is added before any command is handled.
        pm.addPermission(playerPermission);
    }

    @Override
    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Command names compare case-insensitively. The instanceof check is what makes the cast
        // below valid, so a console sender matches no branch and gets no reply.
        if (cmd.getName().equalsIgnoreCase("gmc") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("playergamemode.allow")) {
                player.setGameMode(GameMode.CREATIVE);
                player.sendMessage(ChatColor.GREEN + "You have set your gamemode to creative!");
                player.playSound(player.getLocation(), Sound.BURP, 1, 1);
            }
            // The two permission checks are complementary, so exactly one of the two blocks runs
            // on each call.
            if (!player.hasPermission("playergamemode.allow")) {
                player.sendMessage(ChatColor.RED + "You cannot execute this command!");
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
                // Blindness lasts 20 ticks, about one second at the normal 20 ticks per second,
                // with amplifier 10.
                player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 10));
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("gms") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("playergamemode.allow")) {
                player.setGameMode(GameMode.SURVIVAL);
                player.sendMessage(ChatColor.GREEN + "You have set your gamemode to survival!");
                player.playSound(player.getLocation(), Sound.BURP, 1, 1);
            }
            if (!player.hasPermission("playergamemode.allow")) {
                player.sendMessage(ChatColor.RED + "You cannot execute this command!");
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
                player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 10));
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("gmsp") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("playergamemode.allow")) {
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(ChatColor.GREEN + "You have set your gamemode to " + ChatColor.UNDERLINE + ChatColor.GREEN + "spectator mode!");
                player.playSound(player.getLocation(), Sound.BURP, 1, 1);
            }
            if (!player.hasPermission("playergamemode.allow")) {
                player.sendMessage(ChatColor.RED + "You cannot execute this command!");
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
                player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 10));
            }
        } else if (cmd.getName().equalsIgnoreCase("gma") && sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("playergamemode.allow")) {
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(ChatColor.GREEN + "You have set your gamemode to adventure mode!");
                player.playSound(player.getLocation(), Sound.BURP, 1, 1);
            }
            if (!player.hasPermission("playergamemode.allow")) {
                player.sendMessage(ChatColor.RED + "You cannot execute this command!");
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
                player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 10));
            }
        }
        // Every path returns true, so Bukkit never shows a usage message, even for senders that
        // matched no branch.
        return true;
    }
}
