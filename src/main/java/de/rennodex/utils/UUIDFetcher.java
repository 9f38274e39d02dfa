package de.rennodex.utils;

import java.util.UUID;

import org.bukkit.Bukkit;

public class UUIDFetcher {

	// Der Server kennt die UUID auch von Offlinespielern (Usercache und Mojang)
	@SuppressWarnings("deprecation")
	public static UUID getUUID(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

}
