/*
 * Starts one game for SamplePlayer01 alone through the single-player PuyoPuyo constructor, and
 * calls offVisual only after puyoPuyo returns.
 */
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import player.SamplePlayer01;

public class MainClass {
	public static void main(String[] args) {
		AbstractPlayer player = new SamplePlayer01();
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
		puyopuyo.offVisual();
	}
}
