/*
 * Stores the single server spawn point from the player's current position. It takes no arguments;
 * any argument only shows the usage line. It writes Spawn.X, Y, Z, Yaw, Pitch and Welt together
 * and saves the config. The spawn command reads these keys and treats the presence of Spawn.X as
 * proof that a spawn is set.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDSetspawn implements CommandExecutor {

	

	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            Player player = (Player)sender;
            if (player.hasPermission(Main.getInstace().getConfig().getString("Spawn.Permissions.Create")))
            {
                if (args.length == 0)
                {
                    Location loc = player.getLocation();
                    double x = loc.getX();
                    double y = loc.getY();
                    double z = loc.getZ();
                    // getYaw and getPitch return floats, which are widened to double here; the
                    // spawn command casts them back to float before teleporting.
                    double yaw = loc.getYaw();
                    double pitch = loc.getPitch();
                    // Only the world's name is stored, so the spawn command must look the world up
                    // again by that name.
                    String welt = loc.getWorld().getName();
                    Main.getInstace().getConfig().set("Spawn.X", x);
                    Main.getInstace().getConfig().set("Spawn.Y", y);
                    Main.getInstace().getConfig().set("Spawn.Z", z);
                    Main.getInstace().getConfig().set("Spawn.Yaw", yaw);
                    Main.getInstace().getConfig().set("Spawn.Pitch", pitch);
                    Main.getInstace().getConfig().set("Spawn.Welt", welt);
                    // Saving straight away keeps the spawn on disk, so a later config reload does
                    // not drop it.
                    Main.getInstace().saveConfig();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Spawn.Messages.Create").replace("%prefix", Var.prefix).replace("%player", player.getName())));
                }
                else
                {
                    // Any argument, even one, sends only this usage line and leaves the stored
                    // spawn unchanged.
                    player.sendMessage(Var.prefix + " /setspawn");
                }
            }
            else
            {
                player.sendMessage(Var.noperm);
            }
        }
        else
        {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
        }
        return true;
    }
}
