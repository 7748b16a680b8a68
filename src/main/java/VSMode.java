/*
 * Plays one game between UsuiPlayer_2 and a Version2 player built from a fixed 14-value weight
 * vector. The Maou, KajiGodGod, Someone, Someone2 and Test objects are created and then discarded.
 * Only TA1 and player3 are handed to PuyoPuyo, which runs at priority 10 with the visual left on.
 */
import UsuiPlayer.UsuiPlayer_2;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import maou2014.Maou;

import moc.liamtoh900ognek.KajiGodGod;

import player.Someone;
import player.Someone2;

import solraNo.Test;
import solraNo.Version2;

public class VSMode {
	public static void main(String[] args) {
		new Maou("Maou");
		new KajiGodGod("KajiGod");
		AbstractPlayer TA1 = new UsuiPlayer_2("Usui");
		new Someone();
		new Someone2();
				
		int[] inputa = new int[]{-68,-42,60,66,-13,6,54,-60,-68,22,13,-34,42,35};
		new Test(inputa);
		AbstractPlayer player3 = new Version2(inputa);
		
		PuyoPuyo puyopuyo = new PuyoPuyo(TA1, player3);
		puyopuyo.setPriority(10);
		puyopuyo.puyoPuyo();

	}
}
