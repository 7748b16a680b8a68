// Stand-in for one player's side of a game in the game host; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Board {
	Field field;
	Puyo current;
	Puyo next;
	Puyo nextNext;
	/** Ojama due after this player's next placement, the one after, and the one after that. */
	final List<Integer> ojama = new ArrayList<Integer>(Arrays.asList(0, 0, 0));

	Board(Field field, Puyo current, Puyo next, Puyo nextNext) {
		this.field = field;
		this.current = current;
		this.next = next;
		this.nextNext = nextNext;
	}

	public Field getField() {
		return field;
	}

	public Puyo getCurrentPuyo() {
		return current;
	}

	public Puyo getNextPuyo() {
		return next;
	}

	public Puyo getNextNextPuyo() {
		return nextNext;
	}

	public List<Integer> getNumbersOfOjamaList() {
		return ojama;
	}

	public int getTotalNumberOfOjama() {
		int sum = 0;
		for (int n : ojama) {
			sum += n;
		}
		return sum;
	}
}
