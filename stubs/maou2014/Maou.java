// Stand-in for an opponent player of the game host that VSMode builds and drops.
package maou2014;

public class Maou {
	public Maou(String name) {
	}
}
