/*
 * Picks a sequence of placements by exhaustive search over move codes, where code i means column
 * i/4 with the direction Puyolib decodes from i%4. Each ply applies the current piece to the
 * previous ply's field through getNextField, and the last ply is scored by Evaluator.getEval in
 * score mode or by Parameterizer.getDeletedPuyoNum in chain mode. The setters change the mode,
 * depth and chain threshold that later search calls use. The pieces passed to search have their
 * directions changed while it runs.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Searcher {
	/**
	 * Static, so every Searcher and every search call share the helpers created by the most recent
	 * constructor.
	 */
	static Puyolib puyolib;
	static Parameterizer parameterizer;
	Evaluator evaluator;
	/**
	 * In chain mode, search returns null unless the best getDeletedPuyoNum result reaches this
	 * value.
	 */
	int mintodelete;
	String purpose; // "score" or "chain"
	int searchdepth;

	Searcher(Evaluator eval) {
		evaluator = eval;
		mintodelete = 25;
		purpose = "score"; // 初期はスコアを伸ばすことが目的
		searchdepth = 3; // 初期は2手先読み

		puyolib = new Puyolib();
		parameterizer = new Parameterizer();
	}

	public void setMinToDelete(int min) {
		mintodelete = min;
	}

	public void setPurpose(String str) {
		purpose = str;
	}

	public void setSearchDepth(int depth) {
		searchdepth = depth;
	}

	/**
	 * Loops skip codes 2 and 23, so the last code visited is 22, and the test for all indices at
	 * 22 marks the final iteration, where the best route is returned. Only a strictly greater
	 * result replaces the best, so ties go to the earliest route.
	 */
	public Action[] search(Field field, Puyo puyo, Puyo nextpuyo,
			Puyo nextnextpuyo) {
		Field nextField = null;
		Field nextnextField = null;

		// Initial bests for score and chain mode; a route is recorded only when its result is
		// strictly greater.
		int max = -100000;
		int max2 = -10;
		int[] route = new int[3];

		switch (searchdepth) {
		case 1:
			break;

		case 2:
			for (int i1 = 0; i1 < 24; i1++) {
				// Code 2 decodes to column 0 with LEFT and code 23 to column 5 with RIGHT; both
				// are skipped at every ply.
				if (i1 == 2 || i1 == 23)
					;
				else {
					// 先読み1手目。
					puyo.setDirection(puyolib.convertInttoPuyodir(i1));
					// i1/4 selects column 0 to 5 for codes 0 to 23.
					nextField = field.getNextField(puyo, i1 / 4);

					for (int i2 = 0; i2 < 24; i2++) {
						if (i2 == 2 || i2 == 23)
							;
						else {
							// 先読み2手目。
							if (purpose.equals("score")) {
								int tmp = evaluator
										.getEval(nextField, nextpuyo, i2 / 4,
												puyolib.convertInttoPuyodir(i2));
								if (tmp > max) {
									max = tmp;
									route[0] = i1;
									route[1] = i2;
								}
								// At depth 2, route[2] is never set, so the third action here is
								// always code 0: column 0 with DOWN.
								if (i1 == 22 && i2 == 22) {
									Action[] action = {
											new Action(
													puyolib.convertInttoPuyodir(route[0]),
													route[0] / 4),
											new Action(
													puyolib.convertInttoPuyodir(route[1]),
													route[1] / 4),
											new Action(
													puyolib.convertInttoPuyodir(route[2]),
													route[2] / 4) };
									return action;
								}
							} else if (purpose.equals("chain")) {
								int tmp = parameterizer
										.getDeletedPuyoNum(nextField,
												nextpuyo, i2 / 4,
												puyolib.convertInttoPuyodir(i2));
								if (tmp > max2) {
									max2 = tmp;
									route[0] = i1;
									route[1] = i2;
								}
								// Chain mode at depth 2 returns two actions, while score mode
								// returns three.
								if (i1 == 22 && i2 == 22 &&i2==22&& max2 >= mintodelete) {
									Action[] tmpact = {
											new Action(
													puyolib.convertInttoPuyodir(route[0]),
													route[0] / 4),
											new Action(
													puyolib.convertInttoPuyodir(route[1]),
													route[1] / 4) };
									System.out.println(tmpact.toString());
									return tmpact;
								}
								// Null tells the caller that no two-move route clears at least
								// mintodelete puyos.
								if (i1 == 22 && i2 == 22&& max2 < mintodelete) {
									return null;
								}
							}
						}
					}
				}
			}
			break;

		case 3:

			for (int i1 = 0; i1 < 24; i1++) {
				if (i1 == 2 || i1 == 23)
					;
				else {
					// 先読み1手目。
					puyo.setDirection(puyolib.convertInttoPuyodir(i1));
					nextField = field.getNextField(puyo, i1 / 4);

					for (int i2 = 0; i2 < 24; i2++) {
						if (i2 == 2 || i2 == 23)
							;
						else {
							// 先読み2手目。
							nextpuyo.setDirection(puyolib.convertInttoPuyodir(i2));
							// Built once per second move and reused for every third-move
							// candidate.
							nextnextField = nextField
									.getNextField(nextpuyo, i2 / 4);

							for (int i3 = 0; i3 < 24; i3++) {
								if (i3 == 2 || i3 == 23)
									;
								else {
									// 先読み3手目。
									if (purpose.equals("score")) {
										int tmp = evaluator.getEval(nextnextField,
												nextnextpuyo, i3 / 4,
												puyolib.convertInttoPuyodir(i3));
										if (tmp > max) {
											max = tmp;
											route[0] = i1;
											route[1] = i2;
											route[2] = i3;
										}
										if (i1 == 22 && i2 == 22 && i3 == 22) {
											Action[] action = {
													new Action(
															puyolib.convertInttoPuyodir(route[0]),
															route[0] / 4),
													new Action(
															puyolib.convertInttoPuyodir(route[1]),
															route[1] / 4),
													new Action(
															puyolib.convertInttoPuyodir(route[2]),
															route[2] / 4) };
											return action;
										}
									} else if (purpose.equals("chain")) {
										// getDeletedPuyoNum sets the direction on nextnextpuyo
										// before simulating the drop.
										int tmp = parameterizer
												.getDeletedPuyoNum(
														nextnextField,
														nextnextpuyo, i3 / 4,
														puyolib.convertInttoPuyodir(i3));
										if (tmp > max2) {
											max2 = tmp;
											route[0] = i1;
											route[1] = i2;
											route[2] = i3;
										}
										if (i1 == 22 && i2 == 22 && i3 == 22 && max2 >= mintodelete) {
											System.out.println("max2:"+max2);
											Action[] tmpact = {
													new Action(
															puyolib.convertInttoPuyodir(route[0]),
															route[0] / 4),
													new Action(
															puyolib.convertInttoPuyodir(route[1]),
															route[1] / 4),
													new Action(
															puyolib.convertInttoPuyodir(route[2]),
															route[2] / 4) };
											System.out.println(tmpact.toString());
											return tmpact;
										}
										// Null tells the caller that no three-move route clears at
										// least mintodelete puyos.
										if (i1 == 22 && i2 == 22 && i3 == 22  && max2 < mintodelete) {
											return null;
										}
									}
								}
							}
						}
					}
				}
			}
			break;

		default:
			break;
		}

		// Reached when the depth is neither 2 nor 3, or the purpose is neither "score" nor
		// "chain"; route then still holds zeros, giving three column-0 DOWN actions.
		Action[] action = {
				new Action(puyolib.convertInttoPuyodir(route[0]), route[0] / 4),
				new Action(puyolib.convertInttoPuyodir(route[1]), route[1] / 4),
				new Action(puyolib.convertInttoPuyodir(route[2]), route[2] / 4) };
		return action;
	}
}
