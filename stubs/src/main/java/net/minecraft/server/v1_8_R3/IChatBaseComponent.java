// Stand-in (stubs/) for the Spigot 1.8.8 server, written from what Axtsentials calls; not Bukkit's code.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** A chat text; ChatSerializer.a reads it from its JSON form. */
public class IChatBaseComponent {

	private final String text;

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			JsonElement element = JsonParser.parseString(json);
			if (element.isJsonObject()) {
				element = element.getAsJsonObject().get("text");
			}
			return new IChatBaseComponent(element.getAsString());
		}
	}
}
