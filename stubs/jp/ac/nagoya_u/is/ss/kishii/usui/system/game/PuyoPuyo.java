// Stand-in for the game host that plays a game or a match; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.Random;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * A one-player game, or a match of games until one player has won two.
 */
public class PuyoPuyo {
	static final int MAX_TURNS = 200;

	final AbstractPlayer[] players;
	final GameInfo gameInfo = new GameInfo();
	final Random random = new Random();
	int priority = Thread.NORM_PRIORITY;
	boolean visual = true;

	public PuyoPuyo(AbstractPlayer p) {
		players = new AbstractPlayer[] { p };
	}

	public PuyoPuyo(AbstractPlayer p1, AbstractPlayer p2) {
		players = new AbstractPlayer[] { p1, p2 };
	}

	public void setPriority(int p) {
		priority = p;
	}

	public void offVisual() {
		visual = false;
	}

	/** Plays on the calling thread and returns when done. */
	public void puyoPuyo() {
		Thread thread = Thread.currentThread();
		int oldPriority = thread.getPriority();
		thread.setPriority(priority);
		try {
			do {
				playGame();
				for (AbstractPlayer p : players) {
					p.inputResult();
				}
			} while (players.length == 2 && gameInfo.wins[0] < 2 && gameInfo.wins[1] < 2);
		} finally {
			thread.setPriority(oldPriority);
		}
	}

	private Puyo newPair() {
		return new Puyo(PuyoType.values()[random.nextInt(5)], PuyoType.values()[random.nextInt(5)]);
	}

	private static Puyo copy(Puyo p) {
		return new Puyo(p.first, p.second);
	}

	private void playGame() {
		Puyo[] pairs = { newPair(), newPair(), newPair() };
		Board[] boards = new Board[players.length];
		for (int i = 0; i < players.length; i++) {
			boards[i] = new Board(new Field(), copy(pairs[0]), copy(pairs[1]), copy(pairs[2]));
		}
		for (int i = 0; i < players.length; i++) {
			players[i].gameInfo = gameInfo;
			players[i].myBoard = boards[i];
			players[i].enemyBoard = players.length == 2 ? boards[1 - i] : null;
			players[i].initialize();
		}
		for (int turn = 1;; turn++) {
			Action[] actions = new Action[players.length];
			for (int i = 0; i < players.length; i++) {
				actions[i] = players[i].doMyTurn();
			}
			for (int i = 0; i < players.length; i++) {
				place(boards, i, actions[i]);
			}
			Puyo pair = newPair();
			for (Board b : boards) {
				b.field = b.field.dropOjama(b.ojama.remove(0));
				b.ojama.add(0);
				b.current = b.next;
				b.next = b.nextNext;
				b.nextNext = copy(pair);
			}
			if (visual) {
				draw(turn, boards);
			}
			boolean dead1 = boards[0].field.isDead();
			boolean dead2 = players.length == 2 && boards[1].field.isDead();
			if (dead1 || dead2 || turn == MAX_TURNS) {
				if (players.length == 1) {
					if (visual) {
						System.out.println("The game lasted " + turn + " turns.");
					}
					return;
				}
				int winner;
				if (dead1 != dead2) {
					winner = dead1 ? 1 : 0;
				} else {
					int count1 = countPuyos(boards[0].field), count2 = countPuyos(boards[1].field);
					winner = count1 == count2 ? random.nextInt(2) : (count1 < count2 ? 0 : 1);
				}
				gameInfo.wins[winner]++;
				if (visual) {
					System.out.println(GameInfo.PlayerNumber.values()[winner] + " (" + players[winner].name
							+ ") won the game. Wins: " + gameInfo.wins[0] + " - " + gameInfo.wins[1]);
				}
				return;
			}
		}
	}

	/**
	 * Places board i's pair by the action's direction and column; its clear first cancels the
	 * board's own pending ojama, and the rest goes to the opponent's last entry.
	 */
	private void place(Board[] boards, int i, Action action) {
		Board board = boards[i];
		board.current.setDirection(action.getDirection());
		board.field = board.field.getNextField(board.current, action.getColmNumber());
		int sent = board.field.cleared * board.field.links / 4;
		for (int k = 0; k < board.ojama.size() && sent > 0; k++) {
			int cancel = Math.min(sent, board.ojama.get(k));
			board.ojama.set(k, board.ojama.get(k) - cancel);
			sent -= cancel;
		}
		if (boards.length == 2) {
			Board enemy = boards[1 - i];
			int last = enemy.ojama.size() - 1;
			enemy.ojama.set(last, enemy.ojama.get(last) + sent);
		}
	}

	private static int countPuyos(Field field) {
		int count = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			count += field.getTop(x);
		}
		return count;
	}

	private static void draw(int turn, Board[] boards) {
		StringBuilder sb = new StringBuilder("turn " + turn + "\n");
		for (int y = Field.HEIGHT - 1; y >= 0; y--) {
			for (Board b : boards) {
				for (int x = 0; x < Field.WIDTH; x++) {
					PuyoType t = b.field.getPuyoType(x, y);
					sb.append(t == null ? '.' : t == PuyoType.OJAMA_PUYO ? 'O' : t.name().charAt(0));
				}
				sb.append("  ");
			}
			sb.append('\n');
		}
		System.out.print(sb);
	}
}
