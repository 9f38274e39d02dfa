// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.command;

public class Command {

	private final String name;
	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
