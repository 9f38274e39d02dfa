/*
 * Holds chat texts and money settings read once from the plugin config when this class first
 * loads, so later config changes are not seen here.
 */
package de.rennodex.utils;

import net.rennodex.main.Main;

import org.bukkit.ChatColor;

public class Var {
	
	public static String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix"));
	
	/**
	 * Any "%prefix" placeholder in the message is replaced by the color-translated prefix.
	 */
	public static String noperm = ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("NoPermissions")).replace("%prefix", ChatColor.translateAlternateColorCodes('&', Main.getInstace().getConfig().getString("Prefix")));

	public static int anfangsgeld = Main.getInstace().getConfig().getInt("Geld.Standartwert");
	
	public static String zeichen = Main.getInstace().getConfig().getString("Geld.Zeichen");

}
