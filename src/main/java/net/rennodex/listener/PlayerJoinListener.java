/*
 * Runs the plugin's join-time setup for each joining player. It refreshes prefixes, gives an
 * optional join book and action bar, and sets the join message by permission. It also makes sure
 * the player has an entry with a starting balance in the money file. On first join it records the
 * player in a players file and broadcasts a running count. Both YAML files are loaded from disk on
 * each join and saved only when a new entry is written.
 */
package net.rennodex.listener;

import de.rennodex.utils.ActionBar;
import de.rennodex.utils.Var;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.rennodex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Loaded before the existence check below; a missing file yields an empty config, so the
		// player is treated as new.
		File file = new File("plugins//Axtsentials//Playermoney.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Main.setPrefix is applied to every online player, not only the one who joined.
		for(Player all : Bukkit.getOnlinePlayers()) {
			Main.setPrefix(all);
		}
		
		if(Main.getInstace().getConfig().getBoolean("Book.Join.enable")) {
			ItemStack item = new ItemStack(Material.WRITTEN_BOOK);
			BookMeta meta = (BookMeta) item.getItemMeta();
			// Runs before the meta is set, so it is matched against a blank written book.
			p.getInventory().removeItem(item);
			meta.setAuthor(Main.getInstace().getConfig().getString("Book.Join.Author"));
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Book.Join.Displayname")));
			// Literal backslash-n sequences in the config text become real line breaks on the
			// page.
			meta.addPage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Book.Join.Message").replace("%player", p.getName()).replace("\\n", "\n")));
			item.setItemMeta(meta);
			if(!Main.getInstace().getConfig().getBoolean("Book.Join.ItemInHand")) {
				// The config slot is 1-based, so Slot 1 maps to inventory index 0.
				p.getInventory().setItem(Main.getInstace().getConfig().getInt("Book.Join.Slot")-1, item);
			} else {
				p.getInventory().setItemInHand(item);
			}
		}
		
		if(Main.getInstace().getConfig().getBoolean("Actionbar.enable")) {
			ActionBar.sendActionBarTime(p, ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Actionbar.Message").replace("%player", p.getName())), Main.getInstace().getConfig().getInt("Actionbar.Zeit.Sekunden"));
		}
		
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// Keyed by UUID, so a renamed player keeps one entry; the stored Name is written only when
		// the entry is first created.
		if(!cfg.contains(p.getUniqueId().toString())) {
			
			cfg.options().header("Setze das Anfangsgeld und das Zeichen in der Config! \nStandartwert: 100 €");
			cfg.options().copyHeader(true);
			
			// New balances start at "Geld.Standartwert" from the main config.
			cfg.set(p.getUniqueId().toString()+".Geld", Main.getInstace().getConfig().getInt("Geld.Standartwert"));
			cfg.set(p.getUniqueId().toString()+".Name", p.getName());
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
		}
		
		// The Player node is checked before the Team node, so a player holding both gets the
		// Player message, and one holding neither gets an empty string.
		if(p.hasPermission(Main.getInstace().getConfig().getString("JoinMessage.Permissions.Player"))) {
			// %prefix here is taken from the config "Prefix" value rather than Var.prefix.
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("JoinMessage.Player")).replace("%prefix", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix"))).replace("%player", p.getName()));
		} else if(p.hasPermission(Main.getInstace().getConfig().getString("JoinMessage.Permissions.Team"))) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("JoinMessage.Team")).replace("%prefix", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix"))).replace("%player", p.getName()));
		} else {
			e.setJoinMessage("");
		}
		
		if(Main.getInstace().getConfig().getBoolean("WelcomeMessage.enable")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("WelcomeMessage.Message").replace("%player", p.getName()).replace("%prefix", Var.prefix)));
		}
		File file2 = new File("plugins//Axtsentials//Player//players.yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		if(Main.getInstace().getConfig().getBoolean("FirstPlayerJoin.enable")) {
			if(!cfg2.contains(p.getUniqueId().toString())) {
				cfg2.set(p.getUniqueId().toString()+".Player", p.getName());
				// Records the first join as day.month.year hour:minute in the server's default
				// time zone.
				SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				String original = date.format(new Date());
				cfg2.set(p.getUniqueId().toString()+".Uhrzeit", original);
				// The count shares the file with the UUID entries and starts at 0 when absent, so
				// the first recorded player is number 1, and 41 stored becomes 42 for %zahl.
				int i = cfg2.getInt("Player.Anzahl")+1;
				cfg2.set("Player.Anzahl", i);
				String zahl = Integer.toString(i);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("FirstPlayerJoin.Message").replace("%prefix", Var.prefix).replace("%player", p.getName()).replace("%zahl", zahl)));
				try {
					// Saved only when a new player was recorded, so the count and the entry are
					// written together.
					cfg2.save(file2);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		
	}
	
}
