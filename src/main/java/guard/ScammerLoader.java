/*
 * Handles the default event by downloading a JSON array from a fixed HTTP endpoint and replacing
 * the UserGuard scammer collection with each element's uuid string. Both static fields are shared
 * by every instance: stopped ends the work at almost every step, and a state from one to six holds
 * the handler in a loop instead of loading.
 */
package guard;

import app.guard.DefaultEventHandler;
import app.guard.EventHandler;
import app.guard.EventRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.userstudios.UserGuard;

public class ScammerLoader extends EventRegistry {
	public static int state;

	public static boolean stopped;

	@EventHandler(event = DefaultEventHandler.class)
	public void onEvent(DefaultEventHandler event) {
		if (stopped)
			return;

		if (state != 0) {
			if (stopped)
				return;
			switch (state) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				// Spins until stopped is set and never loads the list
				while (!stopped) {
				}
				return;
			default:
				break;
			}
		}
		// Null comes back when the download fails or stopped is set, or when state is one to four.
		String source = fetchScammers();
		if (stopped)
			return;
		try {
			// A null body throws here, so the handler returns before the existing list is cleared
			// and the old entries stay.
			source.hashCode();
		} catch (NullPointerException e) {
			if (stopped)
				return;
			return;
		}
		if (stopped)
			return;
		// Clearing comes before parsing, so a body that Gson cannot read as an array leaves the
		// list empty.
		UserGuard.getInstance().getScammers()
				.clear();

		if (stopped)
			return;
		JsonArray jArray = new Gson().fromJson(source,
				JsonArray.class);
		if (stopped)
			return;
		Iterator<JsonElement> iterator = jArray.iterator();
		if (stopped)
			return;

		while (true) {
			if (stopped)
				return;
			if (iterator.hasNext()) {
				if (stopped)
					return;
				JsonElement jsonElement = iterator.next();
				if (stopped)
					return;
				// Each element must be an object with a string uuid field, or this throws and
				// leaves only the entries added so far.
				UserGuard.getInstance().getScammers()
						.add(jsonElement.getAsJsonObject().get("uuid").getAsString());
				if (!stopped)
					continue;
				return;
			}
			break;
		}
		if (stopped)
			return;
	}

	public String fetchScammers() {
		if (stopped)
			return null;
		try {
			if (stopped)
				return null;
			URL url = new URL("http://listserver.example:6060/scammer/scammers");
			if (stopped)
				return null;
			URLConnection connection = url.openConnection();
			if (stopped)
				return null;
			connection
					.setRequestProperty(
							"User-Agent",
							"Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
			if (stopped)
				return null;
			if (state != 0) {
				if (stopped)
					return null;
				switch (state) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					// Spins until stopped is set and never reads the response
					while (!stopped) {
					}
					return null;
				default:
					break;
				}
			}
			if (stopped)
				return null;
			// Connection or HTTP errors throw here and reach the catch below.
			InputStream in = connection.getInputStream();

			if (stopped)
				return null;
			String encoding = connection.getContentEncoding();

			if (stopped)
				return null;
			// the content encoding names a compression, not a charset; the list is read as UTF-8
			if ("gzip".equalsIgnoreCase(encoding))
				in = new GZIPInputStream(in);
			try {
				// The finally block closes the stream, including the wrapped one when the body is
				// gzip-compressed.
				return IOUtils.toString(in, "UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			if (stopped)
				return null;
			System.out.println("Die Scammer-Liste konnte nicht geladen werden.");
			if (stopped)
				return null;
		}
		return null;
	}
}
