/*
 * Callbacks fired when the video reaches its start or its end.
 */
package video.dx.player.dtpv;

public interface SeekListener {
    void onVideoStartReached();

    void onVideoEndReached();
}
