// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, main class, version, authors, and the commands with their aliases. */
public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;
	private final List<String> authors = new ArrayList<>();
	private final Map<String, List<String>> commands = new LinkedHashMap<>();

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> yml = new Yaml().load(in);
		// A missing name, main or version becomes the text "null" here, unlike Bukkit, which
		// throws InvalidDescriptionException.
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		version = String.valueOf(yml.get("version"));
		authors.addAll(list(yml.get("author")));
		authors.addAll(list(yml.get("authors")));
		Map<?, ?> declared = (Map<?, ?>) yml.get("commands");
		if (declared != null) {
			for (Map.Entry<?, ?> e : declared.entrySet()) {
				Object aliases = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("aliases") : null;
				commands.put(String.valueOf(e.getKey()), list(aliases));
			}
		}
	}

	private static List<String> list(Object value) {
		List<String> list = new ArrayList<>();
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		} else if (value != null) {
			list.add(String.valueOf(value));
		}
		return list;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return Collections.unmodifiableList(authors);
	}

	public Map<String, List<String>> getCommands() {
		return commands;
	}
}
