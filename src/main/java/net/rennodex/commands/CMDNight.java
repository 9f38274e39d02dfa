/*
 * Switches the calling player's world to a fixed time of day. Each branch reads its permission
 * node or message template from the plugin config and fills in the %prefix and %player
 * placeholders. A player without the permission gets the shared no-permission text, and a
 * non-player sender gets a console notice.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDNight implements CommandExecutor {

 
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission(Main.getInstace().getConfig().getString("Commands.Night.Permissions"))) {
                // setTime changes the clock of the whole world, so every player in that world sees
                // the new time, not only the sender.
                p.getWorld().setTime(17500);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Commands.Night.Message").replace("%prefix", Var.prefix).replace("%player", p.getName())));
            }else {
                p.sendMessage(Var.noperm);
            }
        }else {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
        }
        
        // Every branch returns true, so Bukkit never falls back to printing the command's usage
        // text.
        return true;
    }

}
