// Stand-in for the game host's sample player base class; the real host is not in this repository.
package sp;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;

public abstract class AbstractSamplePlayer extends AbstractPlayer {
	public AbstractSamplePlayer() {
		super("SamplePlayer");
	}

	@Override
	public void initialize() {
	}

	@Override
	public void inputResult() {
	}
}
