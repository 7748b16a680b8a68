// Stand-in for an opponent player of the game host that VSMode builds and drops.
package moc.liamtoh900ognek;

public class KajiGodGod {
	public KajiGodGod(String name) {
	}
}
