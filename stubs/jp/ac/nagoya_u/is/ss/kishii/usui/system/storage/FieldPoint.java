// Stand-in for the game host's field cell; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public class FieldPoint {
	public final int x;
	public final int y;

	public FieldPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
