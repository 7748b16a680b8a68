// Stand-in for the game host's puyo colours; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public enum PuyoType {
	BLUE_PUYO, GREEN_PUYO, PURPLE_PUYO, RED_PUYO, YELLOW_PUYO, OJAMA_PUYO
}
