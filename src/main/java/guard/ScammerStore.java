/*
 * Holds one string; while the static stopped flag is set, reads return null and writes are
 * ignored.
 */
package guard;

public class ScammerStore extends BaseStore {
	public String data;

	public static boolean stopped;

	public ScammerStore(String data) {
		this.data = data;
	}

	public String getData() {
		if (stopped)
			return null;

		return data;
	}

	public void setData(String data) {
		if (stopped)
			return;

		this.data = data;
	}
}
