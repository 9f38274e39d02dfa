/*
 * Teleports a player to the spawn point stored under the Spawn keys in the config. With no
 * argument the sender is moved, after a delay if Spawn.Cooldown.enable is true. With one argument
 * naming an online player, and the extra TeleportOther permission, that player is moved at once.
 * Both paths rebuild the location from the config when the teleport happens. Missing spawn data,
 * bad argument counts and offline names each get their own message.
 */
package net.rennodex.commands;

import de.rennodex.utils.Var;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDSpawn implements CommandExecutor {
	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (sender instanceof Player)
        {
            // final lets the anonymous Runnable below capture the player for the delayed teleport.
            final Player p = (Player)sender;
            if (p.hasPermission(Main.getInstace().getConfig().getString("Spawn.Permissions.Teleport")))
            {
                // Only Spawn.X is tested; the set-spawn command writes all six spawn keys
                // together, so this one key stands for the whole set.
                if (Main.getInstace().getConfig().contains("Spawn.X"))
                {
                    // && binds tighter than ||, so this reads as: no argument, or exactly one
                    // argument that resolves to an online player. Two or more arguments, or one
                    // offline name, fall through to the else branches below.
                    if (args.length == 0 || args.length == 1 && Bukkit.getPlayer(args[0]) != null)
                    {
                        Player target = args.length == 0 ? p : Bukkit.getPlayer(args[0]);
                        // Moving someone else needs Spawn.Permissions.TeleportOther on top of the
                        // base Teleport permission already checked.
                        if (args.length == 1 && !p.hasPermission(Main.getInstace().getConfig().getString("Spawn.Permissions.TeleportOther")))
                        {
                            p.sendMessage(Var.noperm);
                        }
                        else if (args.length == 1 || !Main.getInstace().getConfig().getBoolean("Spawn.Cooldown.enable"))
                        {
                            // Every field of this Location, world included, is overwritten below,
                            // so none of the target's current position carries over.
                            Location loc = target.getLocation();
                            double x = Main.getInstace().getConfig().getDouble("Spawn.X");
                            double y = Main.getInstace().getConfig().getDouble("Spawn.Y");
                            double z = Main.getInstace().getConfig().getDouble("Spawn.Z");
                            double yaw = Main.getInstace().getConfig().getDouble("Spawn.Yaw");
                            double pitch = Main.getInstace().getConfig().getDouble("Spawn.Pitch");
                            String welt = Main.getInstace().getConfig().getString("Spawn.Welt");
                            World world = Bukkit.getWorld(welt);
                            loc.setX(x);
                            loc.setY(y);
                            loc.setZ(z);
                            // Location keeps yaw and pitch as floats, so the doubles read from the
                            // config are narrowed back.
                            loc.setYaw((float)yaw);
                            loc.setPitch((float)pitch);
                            loc.setWorld(world);
                            target.teleport(loc);
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Spawn.Messages.Teleport").replace("%prefix", Var.prefix).replace("%player", target.getName())));
                        }
                        else
                        {
                            // The delay is given in ticks at 20 per second:
                            // Spawn.Cooldown.Sekunden = 3 gives 3 * 20 = 60 ticks. The spawn keys
                            // are read again inside run, so a spawn changed during the wait is the
                            // one used.
                            Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable()
                            {
                                @Override
								public void run()
                                {
                                    // The player's location is read only when the task runs, and
                                    // the player is teleported even if they have moved during the
                                    // delay.
                                    Location loc = p.getLocation();
                                    double x = Main.getInstace().getConfig().getDouble("Spawn.X");
                                    double y = Main.getInstace().getConfig().getDouble("Spawn.Y");
                                    double z = Main.getInstace().getConfig().getDouble("Spawn.Z");
                                    double yaw = Main.getInstace().getConfig().getDouble("Spawn.Yaw");
                                    double pitch = Main.getInstace().getConfig().getDouble("Spawn.Pitch");
                                    String welt = Main.getInstace().getConfig().getString("Spawn.Welt");
                                    World world = Bukkit.getWorld(welt);
                                    loc.setX(x);
                                    loc.setY(y);
                                    loc.setZ(z);
                                    loc.setYaw((float)yaw);
                                    loc.setPitch((float)pitch);
                                    loc.setWorld(world);
                                    p.teleport(loc);
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Spawn.Messages.Teleport").replace("%prefix", Var.prefix).replace("%player", p.getName())));
                                }
                            }, Main.getInstace().getConfig().getInt("Spawn.Cooldown.Sekunden") * 20);
                        }
                    }
                    else if (args.length != 1)
                    {
                        p.sendMessage(Var.prefix + " /spawn [Player]");
                    }
                    else
                    {
                        // The only case left is a single argument whose player is not online.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("SpielerIstNichtOnline").replace("%prefix", Var.prefix).replace("%target", args[0])));
                    }
                }
                else
                {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', 
                            Main.getInstace().getConfig().getString("Spawn.Messages.SpawnNotExist").replace("%prefix", Var.prefix).replace("%player", p.getName())));
                }
            }
            else
            {
                p.sendMessage(Var.noperm);
            }
        }
        else
        {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("DuMusstEinSpielerSein").replace("%prefix", Var.prefix)));
        }
        return true;
    }
}
