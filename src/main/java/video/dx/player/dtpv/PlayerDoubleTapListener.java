/*
 * Callbacks for a player double-tap gesture; each has an empty default body, so implementers
 * override only the events they need.
 */
package video.dx.player.dtpv;

public interface PlayerDoubleTapListener {
    default void onDoubleTapStarted(float posX, float posY) {
    }

    default void onDoubleTapProgressUp(float posX, float posY) {
    }

    default void onDoubleTapProgressDown(float posX, float posY) {
    }

    default void onDoubleTapFinished() {
    }
}
